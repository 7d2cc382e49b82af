/*
 * Opens help for the issue picked from the list. When the activity holds a ride detail, that
 * ride's id goes along so the help is tied to the trip, and otherwise only the issue name is
 * passed.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import app.ui.adapter.IssueAdapter;

import java.util.ArrayList;

class TripIssueAdapter extends IssueAdapter {

    final TripIssueListActivity activity;

    TripIssueAdapter(TripIssueListActivity activity, Context context, ArrayList issueArrayList) {
        super(context, issueArrayList);
        this.activity = activity;
    }

    @Override
    public void onIssueSelected(int position) {
        if (activity.rideDetail == null) {
            // Position indexes the activity's issues list, so that list and the adapter's rows
            // must stay in the same order.
            HelpActivity.launch(activity, activity.issues.get(position).getName());
        } else {
            HelpActivity.launchForTrip(activity, activity.issues.get(position).getName(), activity.rideDetail.getRide().getId());
        }
    }
}
