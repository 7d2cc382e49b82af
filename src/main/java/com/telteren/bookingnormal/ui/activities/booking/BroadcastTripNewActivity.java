/*
 * Screen with a toolbar and two tabs, built in onCreate. setupToolbar sets the title and the back
 * arrow, and setupViewPager attaches TripPagerAdapter and links the tab layout to the pager. The
 * adapter creates its two fragments once, NormalTripFragment at index 0 and RideHistoryFragment at
 * index 1, and getPageTitle returns the tab labels for those same indexes.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.ActivityIncentivesBinding;
import com.app.main.ui.earnings.NormalTripFragment;
import app.earnings.RideHistoryFragment;
import app.resources.BaseActivity;

import java.util.ArrayList;

public class BroadcastTripNewActivity extends BaseActivity {

    private ActivityIncentivesBinding binding;

    /**
     * Convenience launcher: a caller needs only an Activity, and no extras are put on the intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BroadcastTripNewActivity.class);
        activity.startActivity(intent);
    }

    private void setupViewPager() {
        TripPagerAdapter adapter = new TripPagerAdapter(getSupportFragmentManager());
        // With two pages, a limit of 1 keeps the page next to the current one alive, so both tabs
        // stay loaded.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        // The tab labels come from TripPagerAdapter.getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringIds.broadcast_trips);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is shown in tvTitle, so the action bar's own title is hidden.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BroadcastNewBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set first, because setupToolbar and setupViewPager both read it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_incentives);

        setupToolbar();
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        // Returning true displays the inflated menu.
        return true;
    }

    class TripPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private ArrayList<Fragment> fragments = new ArrayList<>();

        TripPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // The order matters: each list index is the tab position that getPageTitle labels.
            fragments.add(new NormalTripFragment());
            fragments.add(new RideHistoryFragment());
        }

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
            switch (position) {
                case 0:
                    return BroadcastTripNewActivity.this.getString(StringIds.trip_type_normal);
                case 1:
                    return BroadcastTripNewActivity.this.getString(StringIds.trip_type_outstation);
                default:
                    // Positions beyond 1 get an empty title.
                    return "";
            }
        }
    }
}
