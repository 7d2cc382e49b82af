/*
 * A subscription list adapter for the selection screen that hands the list, the int and the host
 * activity to the base class; its onSubscriptionSelected override has an empty body, so selecting
 * an item adds no behaviour here.
 */
package com.dalrira.driver.ui.activity;

import app.ui.adapter.SubscriptionAdapter;
import com.telteren.bookingnormal.ui.models.SubscriptionListAPIModel;

import java.util.ArrayList;

class SelectSubscriptionAdapter extends SubscriptionAdapter {
    final SelectSubscriptionListActivity activity2;

    SelectSubscriptionAdapter(final SelectSubscriptionListActivity activity, final ArrayList subscription, final int itemDetails, final androidx.appcompat.app.AppCompatActivity selectedDetails) {
        super(subscription, itemDetails, selectedDetails);
        this.activity2 = activity;
    }

    @Override
    public void onSubscriptionSelected(final SubscriptionListAPIModel.Subscription subscription) {
    }
}
