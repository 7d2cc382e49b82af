/*
 * SubscriptionAdapter2 subclass for RenewSubscriptionListActivity. It hands the subscription list,
 * row layout id and activity to the parent unchanged. It overrides onSubscriptionSelected with an
 * empty body, so selecting a subscription starts nothing from this class.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.adapter.SubscriptionAdapter2;

import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;

import java.util.ArrayList;

class RenewSubscriptionAdapter extends SubscriptionAdapter2 {
    final RenewSubscriptionListActivity renewSubscriptionListActivity;

    RenewSubscriptionAdapter(RenewSubscriptionListActivity renewSubscriptionListActivity, ArrayList subscriptions, int layoutId, AppCompatActivity activity) {
        super(subscriptions, layoutId, activity);
        this.renewSubscriptionListActivity = renewSubscriptionListActivity;
    }

    @Override
    public void onSubscriptionSelected(SubscriptionListAPIModel.Subscription subscription) {
    }
}
