/*
 * Shows the driver's notifications in a vertical, divided list. onCreate binds the layout and sets
 * up the toolbar and the RecyclerView, with its adapter and scroll listener, before asking for the
 * first page. That order means the adapter already exists when any reply comes back. Paging state
 * lives in fields. pageStart and pageLimit are read each time a request is built, and totalCount,
 * pageCount, retryCount and hasMore are package-visible next to the binding, layout manager and
 * adapter.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.resources.BaseActivity;
import app.common.main.DrawableIds;
import app.LayoutIds;
import app.common.main.MenuIds;
import app.StringIds;
import app.databinding.RecyclerBaseBinding;
import app.ui.adapter.NotificationAdapter;

import com.telteren.core.network.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationActivity extends BaseActivity {

	/**
	 * Offset of the first notification to fetch, sent as the "start" query value. With pageLimit
	 * of 10 as the page size, the first request asks for items 0 to 9.
	 */
	private int pageStart = 0;
	private int pageLimit = 10;
	RecyclerBaseBinding binding;
	LinearLayoutManager layoutManager;
	NotificationAdapter adapter;
	int totalCount, pageCount, retryCount = 5;
	boolean hasMore;

	String flagYes = "Y";

	public static void start(Context c) {
		Intent starter = new Intent(c, NotificationActivity.class);
		c.startActivity(starter);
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

		// The back arrow is handled by NotificationBackClickListener, which holds this activity,
		// not through onOptionsItemSelected.
		binding.toolbar.toolbar.setNavigationOnClickListener(new NotificationBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,LayoutIds.activity_notifications);
		setupToolbar();
		setupRecyclerView();
		loadNotifications();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MenuIds.menu_dummy, menu);
		return true;
	}

	private void loadNotifications() {



			// Each call builds a fresh request and reads pageStart and pageLimit at that moment.
			// If pageStart is 10 when this runs, the query is start=10, limit=10.
			ApiRequest apiRequest = new ApiRequest(this, "driver/notifications");
			apiRequest.setCallback(new NotificationResponseCallback(this));

				HashMap<String, String> queryParams = new HashMap<>();
				queryParams.put("start", String.valueOf(pageStart));
				queryParams.put("limit", String.valueOf(pageLimit));
				apiRequest.execute(queryParams);

	}

	private void setupRecyclerView() {
		DividerItemDecoration divider = new DividerItemDecoration(binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL);
		binding.recyclerView.addItemDecoration(divider);
		layoutManager = new LinearLayoutManager(this);
		binding.recyclerView.setLayoutManager(layoutManager);

		// The adapter starts with an empty list, so the screen shows no rows until data is added
		// to it. It is given the row layout and this activity twice.
		adapter = new ClickableNotificationAdapter(this,new ArrayList<>(), LayoutIds.row_item_notifications,this);
		binding.recyclerView.setAdapter(adapter);

		// Scroll events go to NotificationScrollListener, which is given this activity.
		binding.recyclerView.addOnScrollListener(new NotificationScrollListener(this));
	}
}
