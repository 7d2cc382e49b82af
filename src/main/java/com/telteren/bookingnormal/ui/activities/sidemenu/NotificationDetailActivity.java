/*
 * Shows one notification in full. start() puts the Serializable notification into the intent under
 * "notification". onCreate binds the layout and sets up the toolbar with the generic notifications
 * title. bindNotification then reads the extra back, shows its message and replaces the title when
 * the notification has one. The toolbar has to be set up first, or its generic title would
 * overwrite the notification's own.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;
import app.common.main.DrawableIds;
import app.LayoutIds;
import app.StringIds;
import app.databinding.ToolbarDescriptionBaseBinding;

import com.telteren.bookingnormal.ui.models.NotificationList;

public class NotificationDetailActivity extends BaseActivity {

	private ToolbarDescriptionBaseBinding binding;

	public static void start(Activity activity, NotificationList.Notification notification) {
		Intent starter = new Intent(activity, NotificationDetailActivity.class);
		starter.putExtra("notification", notification);
		activity.startActivity(starter);
	}

	private void bindNotification() {
		// Requires the intent to carry this extra, as start() ensures. Without it the cast gives
		// null and the next line throws.
		NotificationList.Notification notification = (NotificationList.Notification) getIntent().getSerializableExtra("notification");

		binding.descriptionText.setText(notification.getMessage());

		// A null or empty title keeps the generic notifications title set in setupToolbar.
		if(!TextUtils.isEmpty(notification.getTitle())) {
			binding.toolbar.tvTitle.setText(notification.getTitle());
		}
	}

	private void setupToolbar() {
		setSupportActionBar(binding.toolbar.toolbar);
		binding.toolbar.tvTitle.setText(StringIds.notifications);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.toolbar.toolbar.setNavigationOnClickListener(new NotificationDetailBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_notification_detail);

		setupToolbar();
		bindNotification();
	}
}
