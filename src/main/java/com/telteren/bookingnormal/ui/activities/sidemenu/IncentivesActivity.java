/*
 * Shows the driver's incentives as two tabs, ongoing and ended, in a view pager. onCreate inflates
 * the layout through data binding and then sets up the toolbar and the pager. Both of those steps
 * read the binding, so the layout must be set first. The inner pager adapter builds both fragments
 * up front and names the tabs from string resources.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.resources.BaseActivity;
import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.ActivityIncentivesBinding;
import app.booking.driver.ui.fragments.EndedIncentivesFragment;
import app.booking.driver.ui.fragments.OngoingIncentivesFragment;

public class IncentivesActivity extends BaseActivity {

    private ActivityIncentivesBinding binding;

    /**
     * Launches the screen with an explicit intent and passes no extras.
     */
    public static void start(Activity context) {
        context.startActivity(new Intent(context, IncentivesActivity.class));
    }

    private void setupViewPager(){
        IncentivesPagerAdapter adapter = new IncentivesPagerAdapter(getSupportFragmentManager());
        // With only two pages, a limit of one keeps the other tab's fragment alive while either
        // tab is shown.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(adapter);
        // The tab layout is bound after the adapter is set, so it takes its tabs and titles from
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void setupToolbar(){
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringIds.incentives);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is shown in the toolbar's own text view, so the action bar's title is
            // turned off to avoid showing it twice.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new IncentivesBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_incentives);
        setupToolbar();
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    /**
     * The fragment list is filled once in the constructor, so getCount is always two and getItem
     * returns the same instances each time.
     */
    class IncentivesPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();
        IncentivesPagerAdapter(FragmentManager fm) {
            super(fm);

            fragments.add(new OngoingIncentivesFragment());
            fragments.add(new EndedIncentivesFragment());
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
                    return getString(StringIds.on_going);
                case 1:
                    return getString(StringIds.ended);
                default:
                    // Positions past the two tabs get an empty title.
                    return "";
            }
        }
    }
}
