/*
 * Shows the driver's referral code and lets the driver share it. onCreate sets up the toolbar and
 * a click listener, then calls driver/getref with an Authorization header, with
 * ReferFriendCallback handling the reply. showReferralCode takes the reply JSON and either shows
 * the code or opens a dialog saying referral is unavailable. Sharing reads the code back from the
 * screen, and the menu's history item opens the referral history screen.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;
import app.common.main.DrawableIds;
import app.LayoutIds;
import app.common.main.MenuIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.SimpleTextBinding;

import com.telteren.core.network.ApiRequest;

import java.util.HashMap;

import org.json.JSONObject;

public class ReferFriendActivity extends BaseActivity implements View.OnClickListener {

	SimpleTextBinding binding;

	private void loadReferralCode() {
		ApiRequest apiRequest = new ApiRequest(this, "driver/getref");
		apiRequest.setCallback(new ReferFriendCallback(this));
		HashMap<String, String> params = new HashMap<>();
		HashMap<String, String> headers = new HashMap<>();
		// The header value is the stored "token_token", a space and then "token". A stored scheme
		// of "Bearer" and token "abc" give "Bearer abc", and with neither stored the value is a
		// single space.
		headers.put("Authorization", preferences.getString("token_token", "") + " " + preferences.getString("token", ""));
		apiRequest.setHeaders(headers);
		apiRequest.execute(params);
	}

	private void setupListeners() {
		binding.titleText.setOnClickListener(this);
	}

	private void setupToolbar() {
		setSupportActionBar(binding.toolbar.toolbar);
		binding.toolbar.tvTitle.setText(StringIds.refer_and_earn);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setHomeAsUpIndicator(DrawableIds.ic_vector_back);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding.toolbar.toolbar.setNavigationOnClickListener(new ReferFriendBackListener(this));
	}

	private void shareReferral() {
		String appName = getString(StringIds.app_name);
		// The code is read back from the view, so the shared text holds whatever showReferralCode
		// last put there, which is empty before that.
		String referralCode = binding.secondText.getText().toString();
		// The app name and the code fill the two format arguments of refer_share_message, in that
		// order.
		String message = getString(StringIds.refer_share_message, appName, referralCode);

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, message);
		sendIntent.setType("text/plain");
		// Sends a plain-text ACTION_SEND intent directly, without wrapping it in a chooser.
		startActivity(sendIntent);
	}

	private void showUnavailableDialog() {
		// Uses the framework AlertDialog rather than the AppCompat one. It can't be cancelled, so
		// OK, handled by ReferFriendDialogListener, is the only way out.
		new android.app.AlertDialog.Builder(this).setMessage(StringIds.refer_not_available_msg).setCancelable(false)
				.setPositiveButton(StringIds.str_Ok, new ReferFriendDialogListener(this)).create().show();
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.btnShare){
			shareReferral();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, LayoutIds.activity_refer_a_friend);

		setupToolbar();
		setupListeners();
		loadReferralCode();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(MenuIds.menu_refer, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == ViewIds.actionReferHistory) {
			ReferHistoryActivity.startReferHistory(this);
		}

		// super is called for every item, including the history action, so the base class still
		// sees each selection.
		return super.onOptionsItemSelected(item);
	}

	public static void start(Context c) {
		Intent starter = new Intent(c, ReferFriendActivity.class);
		c.startActivity(starter);
	}

	void showReferralCode(JSONObject object) {
		// The code is shown only when is_referral_enabled equals "Y", ignoring case, and both the
		// ref_program_type and ref_code keys exist. For example, "y" with both keys and code "X1"
		// shows X1, while a missing key or an empty code opens the unavailable dialog.
		// ref_program_type is only checked for presence.
		if ("Y".equalsIgnoreCase(object.optString("is_referral_enabled"))
			&& object.has(("ref_program_type")) && object.has("ref_code")) {
			String referralCode = object.optString("ref_code");
			if (!TextUtils.isEmpty(referralCode)) {
				binding.secondText.setText(referralCode);
			} else {
				showUnavailableDialog();
			}
		} else {
			showUnavailableDialog();
		}
	}
}
