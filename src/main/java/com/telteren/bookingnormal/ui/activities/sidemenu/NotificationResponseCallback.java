/*
 * Handles a page of notifications. It stores the reply's last-page flag on the activity, passes
 * the notifications to the adapter, and then shows the empty text only when the adapter holds no
 * items. Failure shows the server message.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.telteren.bookingnormal.ui.models.NotificationList;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class NotificationResponseCallback implements ResponseCallback {

    final NotificationActivity activity;

    NotificationResponseCallback(final NotificationActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFinished() {
        activity.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        activity.hideProgress();
        NotificationList list = new GsonBuilder().create().fromJson(jsonObject.toString(), NotificationList.class);
        // flagYes holds the reply's isLast value, so the activity can tell whether more pages
        // remain.
        activity.flagYes = list.getIsLast();
        activity.adapter.addNotifications(list.getNotifications());
        // The check uses the adapter's count after the new page is added, not the size of this
        // page. A page with no items therefore hides the empty text if earlier items are still
        // listed.
        if (activity.adapter.getItemCount() == 0)
            activity.binding.emptyText.setVisibility(View.VISIBLE);
        else
            activity.binding.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        activity.hideProgress();
        activity.messageHelper.showMessage(activity.binding.getRoot(), errorMessage);
    }
}
