/*
 * Subclass of the base incentives adapter that passes its list, row layout and activity straight
 * through and makes row taps do nothing.
 */
package app.booking.driver.ui.fragments;

import android.app.Activity;

import com.telteren.bookingnormal.ui.models.IncentivesEndedAPIModel;

import java.util.ArrayList;

import app.ui.adapter.IncentivesEndedAdapter;

/**
 * The ended incentives' rows. Each row already shows the outcome against every target, so a tap
 * opens nothing more.
 */
class EndedIncentiveListAdapter extends IncentivesEndedAdapter {

    EndedIncentiveListAdapter(ArrayList<IncentivesEndedAPIModel.Incentive> incentives, int layoutRes, Activity activity) {
        super(incentives, layoutRes, activity);
    }

    /**
     * Empty body, so a tap on a row has no effect.
     */
    @Override
    public void onIncentiveClick(IncentivesEndedAPIModel.Incentive incentive) {
    }
}
