package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.RenewSubscriptionBinding;
import app.resources.BaseActivity;
import app.ui.adapter.SubscriptionAdapter2;
import com.telteren.core.network.ApiRequest;

/**
 * Activity that displays a list of subscriptions available for renewal.
 * Users can select a subscription plan and initiate the renewal process.
 */
public class RenewSubscriptionListActivity extends BaseActivity implements View.OnClickListener {

    RenewSubscriptionBinding binding;

    SubscriptionAdapter2 adapter;

    LinearLayoutManager layoutManager;
    boolean loading;
    /**
     * pageSize and pageNumber are not sent with the request; paging uses offset and pageLimit
     * instead.
     */
    int pageNumber, pageSize = 5, totalCount;
    /**
     * subscribeNow defaults to "Y" but is always replaced by the intent extra in setupViews, which
     * may set it to null.
     */
    String isRenew = "Y", subscribeNow = "Y";
    /**
     * offset and pageLimit become the "start" and "limit" parameters, so the first request asks
     * for items 0 to 9.
     */
    int offset = 0, pageLimit = 10;
    /**
     * The server's is_last flag of the last page loaded: "N" while more plans can be loaded.
     */
    String lastPage = "Y";

    /**
     * Handles the back press action. Overrides the default behavior to call super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handles click events for various views, specifically handling the renew button click.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Only the view with id btnRegister starts a renewal; other clicks routed here are
        // ignored.
        if (v.getId() == ViewIds.btnRegister) {
            onRenewClicked();
        }
    }

    /**
     * Called when the activity is first created.
     * Initializes the activity, sets the content view, setups views, toolbar, and loads subscription data.
     *
     * @param savedInstanceState If non-null, this activity is being reinitialized after
     *                           previously being shut down then created again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_renew_subscription);

        setupViews();
        setupToolbar();

        // Views and toolbar must be set up first, since the load callback fills the adapter
        // created in setupViews.
        loadSubscriptions();
    }

    /**
     * Creates the options menu for the activity.
     *
     * @param menu The menu that is created.
     * @return true for the menu to be displayed, false if it should not be.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The wallet menu supplies the add-money action handled in onOptionsItemSelected.
        getMenuInflater().inflate(MenuRes.menu_wallet, menu);
        return true;
    }

    /**
     * Handles selections from the options menu.
     *
     * @param item The menu item that was selected.
     * @return Return false to allow normal menu processing to proceed, true to consume it here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == ViewIds.action_add_money) {
            WalletActivity.start(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the renew button click event. Validates the selected subscription and initiates the renewal process if valid.
     */
    private void onRenewClicked() {
        // The adapter reports "-1" when no plan is selected; in that case a snackbar asks for a
        // choice and no request is sent.
        if (adapter.getSelectedId().equalsIgnoreCase("-1")) {
            messageHelper.showMessage(binding.subscribeButton, getString(StringIds.subscription_validation));
        } else {
            renewSubscription();
        }
    }

    /**
     * Loads the list of available subscriptions from the server.
     */
    final void loadSubscriptions() {
        ApiRequest request = new ApiRequest(this, "driver/getallsubscription");
        request.setCallback(new RenewSubscriptionLoadCallback(this));

        Map<String, String> map = new HashMap<>();
        map.put("start", String.valueOf(offset));
        map.put("limit", String.valueOf(pageLimit));

        request.execute(map);
    }

    /**
     * Sets up the views, including the subscribe button and the recycler view for displaying subscriptions.
     */
    private void setupViews() {
        // Read this before setupToolbar runs, because the toolbar title depends on it. A missing
        // extra gives null, and null is treated like any value other than "Y".
        subscribeNow = getIntent().getStringExtra("isSubscribeNow");
        // "Y" labels the button as a renewal; any other value, including null, labels it as
        // subscribe now.
        binding.subscribeButton.setText("Y".equalsIgnoreCase(subscribeNow) ? StringIds.renew_subscription : StringIds.subscribe_now);

        binding.subscribeButton.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new RenewSubscriptionAdapter(this, new ArrayList<>(), LayoutIds.row_item_subscription, this);

        binding.recyclerView.setAdapter(adapter);

        // Attaches the scroll listener that loads more pages as the list is scrolled.
        binding.recyclerView.addOnScrollListener(new RenewSubscriptionScrollListener(this));
    }

    /**
     * Initiates the subscription renewal process by sending a request to the server.
     */
    final void renewSubscription() {
        ApiRequest request = new ApiRequest(this, "driver/renewsubscription");
        request.setCallback(new RenewSubscriptionCallback(this));

        Map<String, String> map = new HashMap<>();
        // Sends the id chosen in the adapter. onRenewClicked has already rejected "-1".
        map.put("subscription_id", String.valueOf(adapter.getSelectedId()));
        request.execute(map);
    }

    /**
     * Sets up the activity's toolbar.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar);

        binding.toolbarInclude.tvTitle.setText("Y".equalsIgnoreCase(subscribeNow) ? StringIds.renew_subscription :StringIds.subscribe_now);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarInclude.toolbar.setNavigationOnClickListener(new RenewSubscriptionBackListener(this));
    }

    /**
     * Starts the {@link RenewSubscriptionListActivity} to view and renew subscriptions.
     *
     * @param activity The calling activity.
     * @param subscribeNow "Y" to renew an existing subscription, any other value to subscribe now.
     */
    public static void startRenewSubscription(Activity activity, String subscribeNow) {
        Intent intent = new Intent(activity, RenewSubscriptionListActivity.class);
        intent.putExtra("isSubscribeNow", subscribeNow);
        // A login screen closes as it opens this one: no screen takes the result, so a
        // subscription then leads on to the main screen.
        intent.putExtra("isCallerClosing", activity.isFinishing());
        // Request code 103 lets the calling activity recognise the result when this screen closes.
        activity.startActivityForResult(intent, 103);
    }
}
