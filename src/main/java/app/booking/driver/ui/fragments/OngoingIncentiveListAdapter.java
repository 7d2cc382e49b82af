/*
 * Subclass of the base ongoing-incentives adapter that passes its list, row layout and activity
 * straight through and makes row taps do nothing.
 */
package app.booking.driver.ui.fragments;

import android.app.Activity;

import com.telteren.bookingnormal.ui.models.IncentivesOnGoingModelAPI;

import java.util.ArrayList;

import app.ui.adapter.IncentivesOnGoingAdapter;

/**
 * The ongoing incentives' rows. Each row already shows all of its targets, so a tap opens nothing
 * more.
 */
class OngoingIncentiveListAdapter extends IncentivesOnGoingAdapter {

    OngoingIncentiveListAdapter(ArrayList<IncentivesOnGoingModelAPI.Incentive> incentives, int layoutRes, Activity activity) {
        super(incentives, layoutRes, activity);
    }

    /**
     * Empty body, so a tap on a row has no effect.
     */
    @Override
    public void onIncentiveClick(IncentivesOnGoingModelAPI.Incentive incentive) {
    }
}
