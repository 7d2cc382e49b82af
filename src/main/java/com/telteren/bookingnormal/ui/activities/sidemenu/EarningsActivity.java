/*
 * Hosts the earnings screen: a two-tab pager holding a today summary and a weekly fragment, and,
 * when rental or outstation is enabled, a trip-type spinner in the toolbar. Picking a spinner
 * entry does not change anything here. It posts an EarningUpdateEvent carrying the position to the
 * EventBus singleton, for subscribers to act on. The menu contents and the spinner's entries
 * depend on the is_rental and is_outstation preferences.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import taxi.driver.app.ArrayIds;
import taxi.driver.app.DrawableIds;
import app.LayoutIds;
import taxi.driver.app.MenuIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.EarningsBinding3;
import app.events.EventBus;
import app.events.EarningUpdateEvent;
import app.earnings.TodaySummaryFragment;
import app.earnings.WeeklyEarningFragment;
import app.resources.BaseActivity;

import com.telteren.core.utils.Logger;

import java.util.ArrayList;

public class EarningsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private EarningsBinding3 binding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EarningsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * An offscreen limit of 1 keeps the neighbouring page alive, so with two pages both fragments
     * stay created. The tab labels come from getPageTitle.
     */
    private void setupViewPager() {
        EarningsPagerAdapter adapter = new EarningsPagerAdapter(getSupportFragmentManager());
        binding.earningsPager.setOffscreenPageLimit(1);
        binding.earningsPager.setAdapter(adapter);
        binding.tabsEarnings.setupWithViewPager(binding.earningsPager);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.tab_earnings);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
            bar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new EarningsBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_earnings);
        setupToolbar();
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // With neither service enabled, the dummy menu is inflated and no spinner exists, so
        // onItemSelected never fires.
        if (!"Y".equalsIgnoreCase(preferences.getString("is_rental", "N")) && !"Y".equalsIgnoreCase(preferences.getString("is_outstation", "N"))) {
            inflater.inflate(MenuIds.menu_dummy, menu);
        } else {
            inflater.inflate(MenuIds.menu_earnings, menu);
            // The entry array is the "all" array when both are enabled, the rental array when only
            // rental is enabled, and the outstation array otherwise.
            MenuItem menuItem = menu.findItem(ViewIds.spinner);
            // Get the Spinner from menu
            Spinner spinner = (Spinner) menuItem.getActionView();
            spinner.setOnItemSelectedListener(this);
            // Visible only when rental is enabled, so with only outstation enabled the spinner is
            // built but hidden.
            menuItem.setVisible("Y".equalsIgnoreCase(preferences.getString("is_rental", "N")));
            // Create an ArrayAdapter using a simple spinner layout and the trip type array
            ArrayAdapter<CharSequence> aa = ArrayAdapter.createFromResource(this, "Y".equalsIgnoreCase(preferences.getString("is_rental", "N")) && "Y".equalsIgnoreCase(preferences.getString("is_outstation", "N")) ? ArrayIds.spinner_list_item_array_all : "Y".equalsIgnoreCase(preferences.getString("is_rental", "N")) ? ArrayIds.spinner_list_item_array_rental : ArrayIds.spinner_list_item_array_outstation, android.R.layout.simple_spinner_item);
            // Set layout to use when the list of choices appear
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Set Adapter to Spinner
            spinner.setAdapter(aa);
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is the index in whichever array was chosen, so one number can mean a different
        // trip type under different preferences.
        Logger.log("onItemSelected : " + position);
        EarningUpdateEvent updateEvent = new EarningUpdateEvent(position);
        EventBus.getInstance().post(updateEvent);
    }

    /**
     * Nothing is posted when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Both fragments are created once here and kept for the adapter's lifetime, so getItem returns the
     * same instance on every call.
     */
    class EarningsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * The list order fixes the tab order: 0 is the today summary and 1 is the weekly fragment,
         * matching getPageTitle.
         */
        private ArrayList<Fragment> fragments;

        EarningsPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new TodaySummaryFragment());
            fragments.add(new WeeklyEarningFragment());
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
                    return getString(StringIds.str_today);

                case 1:
                    return getString(StringIds.str_weekly);
            }
            // Any position outside 0 and 1 gets an empty title.
            return "";
        }
    }

}
