/*
 * Builds a fixed list of five problem texts from string resources and shows it as a vertical list
 * with dividers. The trip, if there is one, arrives as a serialized extra and is kept in
 * rideDetail, where TripIssueAdapter's taps can reach it. Both start methods and onCreate use one
 * private extra key, so the key only ever changes in that constant. The toolbar's own title is
 * hidden and the layout's title view shows the text instead, beside a back arrow handled by
 * TripIssueListBackClickListener.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telteren.bookingnormal.ui.models.IssueModel;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;

import java.util.ArrayList;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.databinding.ToolbarRecyclerBinding;
import app.resources.BaseActivity;

/**
 * Help: lists the kinds of problem a driver can report; a tap opens the help form for it, tied to
 * the trip when the list was opened from a trip's detail.
 */
public class TripIssueListActivity extends BaseActivity {

    /**
     * Written by both start paths and read back in onCreate, so sender and reader always agree on
     * the key.
     */
    private static final String EXTRA_RIDE_DETAIL = "ride_detail";

    ToolbarRecyclerBinding binding;

    /** The trip the problem is about, or null when opened from the side menu. */
    RideDetailAPIModel rideDetail;

    /** The problems listed, read by TripIssueAdapter. */
    ArrayList<IssueModel> issues;

    /** Opens the list from the side menu, without a trip. */
    public static void start(Activity from) {
        from.startActivity(new Intent(from, TripIssueListActivity.class));
    }

    /** Opens the list for one trip; a null trip is the same as none. */
    public static void start(Activity from, RideDetailAPIModel rideDetail) {
        Intent intent = new Intent(from, TripIssueListActivity.class);
        // Passing a null trip ends in the same null rideDetail in onCreate as the side-menu start
        // without an extra.
        intent.putExtra(EXTRA_RIDE_DETAIL, rideDetail);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_issue_list);
        // An absent extra gives null here, so every reader of rideDetail must allow for a
        // trip-less list.
        rideDetail = (RideDetailAPIModel) getIntent().getSerializableExtra(EXTRA_RIDE_DETAIL);

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.select_a_problem);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new TripIssueListBackClickListener(this));

        // Entries appear in the order added here, and getString makes each text follow the device
        // language; the list is filled before the adapter is built, and the adapter is handed this
        // same list.
        issues = new ArrayList<>();
        issues.add(new IssueModel(getString(StringIds.help_i_am)));
        issues.add(new IssueModel(getString(StringIds.help_i_was)));
        issues.add(new IssueModel(getString(StringIds.help_lost)));
        issues.add(new IssueModel(getString(StringIds.help_unable)));
        issues.add(new IssueModel(getString(StringIds.help_why)));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        binding.recyclerView.setAdapter(new TripIssueAdapter(this, this, issues));
    }
}
