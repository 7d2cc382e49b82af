/*
 * Opens on one stop of a route's trip, chosen by index from the intent, and lists that stop's
 * passengers in a pager. onCreate must call setupViewPager before setupToolbar, because
 * setupViewPager reads the extras and resolves pendingLocation, which the toolbar title and the
 * adapter both read. The adapter builds two PassengerListFragment pages from the same trip and
 * route-location ids, differing in the boolean flag and the passenger list.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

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
import app.databinding.ActivityShuttlePassengerListBinding;
import app.earnings.PassengerListFragment;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;

import java.util.ArrayList;

/**
 * Shows the pick-up and drop-off passengers of one stop in two tabs.
 */
public class ShuttlePassengerListActivity extends BaseActivity {

    private ActivityShuttlePassengerListBinding binding;
    /**
     * Index into the trip's stop list; defaults to 0 when the extra is missing.
     */
    private int pendingPosition;
    private boolean forPickPassenger;
    private RouteDetailModel.Stop pendingLocation;
    /**
     * Read from the intent; it must be non-null with a trip whose stop list covers
     * pendingPosition, or the lookup in setupViewPager throws.
     */
    private RouteDetailModel selectedRouteModel;

    private void setupViewPager() {
        if (getIntent() != null) {
            pendingPosition = getIntent().getIntExtra("pendingLocationPosition", 0);
            selectedRouteModel = (RouteDetailModel) getIntent().getSerializableExtra("routeDetailModel");
            forPickPassenger = getIntent().getBooleanExtra("isForPickPassenger", false);
        }


        // Example: pendingPosition 2 selects the third stop; an index past the end throws
        // IndexOutOfBoundsException.
        pendingLocation = selectedRouteModel.getTrip().getStops().get(pendingPosition);

        // Passenger list view pager
        PassengerPagerAdapter adapter = new PassengerPagerAdapter(getSupportFragmentManager());
        // With two tabs, a limit of one keeps both pages alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        // The title is the selected stop's address, so pendingLocation must already be set.
        binding.toolbarLayout.tvTitle.setText(pendingLocation.getLocation().getLocationAddress());
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new PassengerListNavigationClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate layout
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_passenger_list);
        setupViewPager();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    /**
     * Keys must match those read in setupViewPager.
     */
    public static void start(Activity a, RouteDetailModel model, int pendingPosition, boolean forPickPassenger) {
        Intent intent = new Intent(a, ShuttlePassengerListActivity.class);
        intent.putExtra("routeDetailModel", model);
        intent.putExtra("pendingLocationPosition", pendingPosition);
        intent.putExtra("isForPickPassenger", forPickPassenger);
        a.startActivity(intent);
    }

    /**
     * Adapter to manage the two tab fragments.
     */
    class PassengerPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        PassengerPagerAdapter(FragmentManager fm) {
            super(fm);
            // The pick-up page gets true and the stop's pick-up passengers; the drop-off page gets
            // false and its drop-off passengers. The raw ArrayList casts need the stop to hold
            // ArrayList instances, or a ClassCastException is thrown here.
            fragments.add(PassengerListFragment.newInstance(
                    selectedRouteModel.getTrip().getTripId(),
                    pendingLocation.getLocation().getRouteLocationId(),
                    true,
                    (ArrayList) pendingLocation.getPickupPass()));
            fragments.add(PassengerListFragment.newInstance(
                    selectedRouteModel.getTrip().getTripId(),
                    pendingLocation.getLocation().getRouteLocationId(),
                    false,
                    (ArrayList) pendingLocation.getDropoffPass()));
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
            // Each title carries its list's count: a stop with 3 pick-ups and 1 drop-off shows the
            // pick_up text followed by " (3)" and the drop_off text followed by " (1)".
            switch (position) {
                case 0:
                    return getString(StringIds.pick_up) + " (" + pendingLocation.getPickupPass().size() + ")";
                case 1:
                    return getString(StringIds.drop_off) + " (" + pendingLocation.getDropoffPass().size() + ")";
                default:
                    return "";
            }
        }
    }
}
