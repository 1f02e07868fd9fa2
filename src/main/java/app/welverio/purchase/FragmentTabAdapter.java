package app.welverio.purchase;

import a.b.g.a.f;
import a.b.g.a.k;
import a.b.g.a.s;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends s {
    /**
     * The page count comes only from fragments. titles is not consulted for it.
     */
    public final List<f> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(k fm) {
        super(fm);
    }

    // Number of pages held by this adapter
    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public f getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
