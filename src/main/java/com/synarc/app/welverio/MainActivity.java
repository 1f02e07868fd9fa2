/*
 * Launcher screen: it fills a FragmentTabAdapter with four purchase pages and their titles, shows
 * them in a ViewPager and builds one equal-width tab button per page that moves the pager to that
 * page. Two further buttons open the meter payment screen and the credit scan screen. Permission
 * results are passed on to the fragment the pager currently shows.
 */
package com.synarc.app.welverio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.welverio.purchase.FragmentTabAdapter;
import app.welverio.purchase.fragments.BemobilePrepaidFragment;
import app.welverio.purchase.fragments.DataBmobileFragment;
import app.welverio.purchase.fragments.PrepaidFragment;
import app.welverio.purchase.fragments.TopUpFragment;

/**
 * The launcher: the four purchase pages as tabs, one tab button per page title.
 */
public class MainActivity extends FragmentActivity {
    public FragmentTabAdapter adapter;
    /** Shows the pages; permission results go to the one on show. */
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Pages must be added before setAdapter so the pager sees all four; the order of the
        // addPage calls sets each page's index and tab position.
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        addPage(new TopUpFragment(), "Top-up");
        addPage(new PrepaidFragment(), "Prepaid");
        addPage(new BemobilePrepaidFragment(), "beMobile");
        addPage(new DataBmobileFragment(), "Data");
        pager = (ViewPager) findViewById(R.id.page);
        pager.setAdapter(adapter);

        LinearLayout tabs = (LinearLayout) findViewById(R.id.tabs);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The anonymous listener can only capture an effectively final copy of the loop index.
            final int page = i;
            Button tab = new Button(this);
            tab.setText(adapter.getPageTitle(i));
            tab.setAllCaps(false);
            // Zero padding leaves more room for the titles in the narrow equal-width buttons.
            tab.setPadding(0, 0, 0, 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPage(page);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        findViewById(R.id.pay_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, EsiPayActivity.class));
            }
        });
        findViewById(R.id.scan_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ScanCreditActivity.class));
            }
        });
    }

    public void addPage(Fragment fragment, String title) {
        // The fragments and titles lists stay parallel: the same index holds a page and its title.
        adapter.fragments.add(fragment);
        adapter.titles.add(title);
    }

    public void showPage(int position) {
        pager.setCurrentItem(position);
    }

    // The pages ask for permissions through this activity, so their results are handed on here.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fragment at the pager's current index receives the result.
        adapter.getItem(pager.getCurrentItem()).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
