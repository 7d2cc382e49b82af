package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.databinding.TabsBaseBinding;
import app.earnings.TodaySummaryFragment;
import app.earnings.WeeklyEarningFragment2;
import app.resources.BaseActivity;

/**
 * The driver's summary, reached from the settings: today's trips and earnings, and a list of the
 * last weeks' earnings whose days open their detail, in two tabs.
 */
public class SummaryActivity extends BaseActivity {

    private TabsBaseBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SummaryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_summary);

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.tab_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new SummaryBackClickListener(this));

        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(new SummaryPagerAdapter(getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /** The two tabs, each fragment made once. */
    class SummaryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final ArrayList<Fragment> fragments = new ArrayList<>();

        SummaryPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new TodaySummaryFragment());
            fragments.add(new WeeklyEarningFragment2());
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
            return getString(position == 0 ? StringIds.str_today : StringIds.str_weekly);
        }
    }
}
