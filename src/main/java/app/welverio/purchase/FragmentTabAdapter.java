/*
 * Pager adapter backed by two parallel lists that callers fill directly. The fragments list gives
 * the page count and each page, and titles gives the tab label at the same index.
 */
package app.welverio.purchase;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    // Number of pages held by this adapter
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every index below fragments.size(), or this get throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
