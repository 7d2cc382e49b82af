/*
 * Hosts a two-tab pager of shuttle trips, upcoming then past, for the location passed in through
 * start. onCreate binds the layout, then setupViewPager reads the location extras and builds the
 * adapter, and setupToolbar wires the toolbar. The adapter constructor reads currentLocation, so
 * the extras must be read before it is created. One OnTripSelectedListener instance is handed to
 * the upcoming-trips fragment both when it is built and whenever the pager instantiates it.
 */
package com.telteren.bookingnormal.ui.activities.shuttle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.ActivityShuttleMyTripsBinding;
import app.earnings.ShuttleUpcomingTripsFragment;
import app.ui.fragment.ShuttlePastTripsFragment;
import app.resources.BaseActivity;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.ui.models.ShuttleUpcomingAPIModel;

import java.util.ArrayList;

public class ShuttleMyTripsListActivity extends BaseActivity {
    ActivityShuttleMyTripsBinding binding;
    /**
     * Filled from the intent extras in setupViewPager; a missing extra defaults to 0, so an intent
     * without them yields (0, 0).
     */
    LatLng currentLocation;

    private OnTripSelectedListener tripSelectListener = new UpcomingTripSelectedListener(this);

    /**
     * Initializes the view pager with its tabs and adapter.
     */
    private void setupViewPager() {
        currentLocation = new LatLng(getIntent().getDoubleExtra("currentLat", 0),
                getIntent().getDoubleExtra("currentLong", 0));

        TripsPagerAdapter adapter = new TripsPagerAdapter(getSupportFragmentManager());
        // With two pages, a limit of one keeps the other tab alive while either is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(getString(StringIds.shuttle));
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
            ab.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new MyTripsNavigationClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_shuttle_my_trips);
        setupViewPager();
        setupToolbar();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    /**
     * The extra keys here must match those read in setupViewPager.
     */
    public static void start(Activity a, double lat, double lng) {
        Intent intent = new Intent(a, ShuttleMyTripsListActivity.class);
        intent.putExtra("currentLat", lat);
        intent.putExtra("currentLong", lng);
        a.startActivity(intent);
    }

    /**
     * Adapter to manage the two tab fragments.
     */
    class TripsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        TripsPagerAdapter(FragmentManager fm) {
            super(fm);
            // Only the upcoming tab receives the current location and the trip listener; the past
            // tab is created without arguments.
            ShuttleUpcomingTripsFragment fragment = ShuttleUpcomingTripsFragment.newInstance(currentLocation);
            fragment.setListener(tripSelectListener);
            fragments.add(fragment);
            fragments.add(ShuttlePastTripsFragment.newInstance());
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
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter can hand back a fragment the FragmentManager already holds, for
            // example after the activity is recreated, without calling getItem; setting the
            // listener again here makes such a fragment report to this activity's listener too.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ShuttleUpcomingTripsFragment) {
                ((ShuttleUpcomingTripsFragment) item).setListener(tripSelectListener);
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the order fragments were added: 0 is upcoming, 1 is past; any other
            // position gets an empty title.
            switch (position) {
                case 0:
                    return getString(StringIds.upcoming);
                case 1:
                    return getString(StringIds.past);
                default:
                    return "";
            }
        }
    }

    /**
     * Callback interface for when a trip is selected.
     */
    public interface OnTripSelectedListener {
        void onTripSelected(ShuttleUpcomingAPIModel.Trip trip);
    }
}
