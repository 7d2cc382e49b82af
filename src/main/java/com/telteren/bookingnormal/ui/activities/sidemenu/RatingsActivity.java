/*
 * Lists the driver's ratings. onCreate binds the layout and installs a LinearLayoutManager with a
 * ReviewsAdapter created from null. It then sets up the toolbar and requests driver/myratings with
 * no parameters. The reply goes to RatingsCallback, which holds this activity, and the request
 * shows its progress on the screen's root view.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BaseActivity;
import app.common.main.DrawableIds;
import app.LayoutIds;
import app.common.main.MenuIds;
import app.StringIds;
import app.databinding.RatingsBinding;
import app.ui.adapter.ReviewsAdapter;

import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

public class RatingsActivity extends BaseActivity {

	RatingsBinding binding;

	private void loadRatings() {


			ApiRequest apiRequest = new ApiRequest(this, "driver/myratings");
			apiRequest.setProgressView(1, binding.getRoot());
			apiRequest.setCallback(new RatingsCallback(this));
			// An empty map still sends the request, just with no query values.
			apiRequest.execute(new HashMap<String, String>());

	}

	private void setupRecycler() {
		RecyclerView recyclerView = binding.recyclerView;
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		// The adapter is built with null data here, so any reviews have to be given to it later.
		recyclerView.setAdapter(new ReviewsAdapter(null));
	}

	private void setupToolbar() {
		setSupportActionBar(binding.toolbar.toolbar);
		binding.toolbar.tvTitle.setText(StringIds.tab_ratings);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// The back arrow is handled by RatingsBackClickListener, which holds this activity.
		binding.toolbar.toolbar.setNavigationOnClickListener(new RatingsBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_ratings);

		setupRecycler();
		setupToolbar();
		loadRatings();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MenuIds.menu_dummy, menu);
		return true;
	}

	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, RatingsActivity.class));
	}
}
