/*
 * ReferralAdapter subclass for ReferHistoryActivity. It passes context and the referral list to
 * the parent unchanged and overrides onReferralClicked with an empty body, so a referral click
 * starts nothing here.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;

import app.ui.adapter.ReferralAdapter;

import com.telteren.bookingnormal.ui.models.ReferralHistoryModel;

import java.util.ArrayList;

class ReferHistoryAdapter extends ReferralAdapter {
    final ReferHistoryActivity activity;

    ReferHistoryAdapter(ReferHistoryActivity activity, Context context, ArrayList referrals) {
        super(context, referrals);
        this.activity = activity;
    }

    @Override
    public void onReferralClicked(ReferralHistoryModel referralHistoryModel) {
    }
}
