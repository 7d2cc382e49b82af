/*
 * Routes taps on notification rows to the detail screen: the base adapter gets the list, the row
 * layout and the host, and this subclass opens NotificationDetailActivity for the tapped
 * notification.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.ui.adapter.NotificationAdapter;

import com.telteren.bookingnormal.ui.models.NotificationList;

import java.util.ArrayList;

class ClickableNotificationAdapter extends NotificationAdapter {

    final NotificationActivity activity;

    ClickableNotificationAdapter(NotificationActivity activity, ArrayList<NotificationList.Notification> notificationsList, int rowItemNotificationLayout, androidx.appcompat.app.AppCompatActivity hostActivity) {
        super(notificationsList, rowItemNotificationLayout, hostActivity);
        this.activity = activity;
    }

    @Override
    public void onNotificationClicked(NotificationList.Notification notification) {
        // The separately passed NotificationActivity, not the host given to the base adapter,
        // starts the detail screen.
        NotificationDetailActivity.start(activity, notification);
    }
}
