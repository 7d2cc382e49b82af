/*
 * Shows the driver's current subscription from the driver/mysubcription endpoint. onCreate sets up
 * the toolbar and the renew button, then loads the data, and MySubscriptionResponseCallback hands
 * the reply to showSubscription. showSubscription keeps the isSubscribe flag and fills in plan
 * details when it is Y, or shows a subscribe prompt otherwise. The renew button passes that flag
 * on to RenewSubscriptionListActivity, and a successful result for request code 103 reloads the
 * data.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.telteren.bookingnormal.ui.models.MySubscriptionAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.HashMap;

import app.resources.BaseActivity;
import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.TripSummaryBaseBinding;

public class MySubscriptionActivity extends BaseActivity implements View.OnClickListener {

    TripSummaryBaseBinding binding;
    /**
     * Starts as Y and is replaced by each response's isSubscribe value; the renew button sends
     * this value on.
     */
    private String isSubscribed= "Y";

    private void loadSubscription(){
        ApiRequest apiRequest = new ApiRequest(this, "driver/mysubcription");
        apiRequest.setCallback(new MySubscriptionResponseCallback(this));
        apiRequest.execute(new HashMap<String, String>());
    }

    private void bindClickListeners(){
        binding.button.setOnClickListener(this);
    }

    private void setupToolbar(){
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringIds.subscription);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new MySubscriptionBackClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the shown data as it is.
        if (requestCode == 103 && resultCode==RESULT_OK){
            loadSubscription();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.btnSubscriptionRenew) {
            RenewSubscriptionListActivity.startRenewSubscription(this, this.isSubscribed);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_subscription);

        setupToolbar();
        bindClickListeners();
        loadSubscription();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MySubscriptionActivity.class));
    }

    void showSubscription(MySubscriptionAPIModel model) {
        this.isSubscribed = model.getIsSubscribe();
        // A value of Y in any case counts as subscribed; anything else, including null, takes the
        // not-subscribed branch.
        if ("Y".equalsIgnoreCase(model.getIsSubscribe())) {
            binding.tvLabel2.setVisibility(View.GONE);
            binding.linearLayout.setVisibility(View.VISIBLE);

            binding.tvLabel5.setText(model.getSubscription().getSubscriptionTitle());
            // The price is formatted with the is_rounded_fare setting, which is false if unset,
            // and the currency symbol from preferences.
            binding.tvLabel8.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false),
                    model.getSubscription().getPlanPrice(), CurrencyUtils.getCurrencySymbol(preferences)));
            binding.tvLabel3.setText(MessageFormat.format("{0} {1}", model.getSubscription().getDurationInDays(), getString(StringIds.days)));
            binding.tvLabel6.setText(MessageFormat.format("{0} {1}", model.getSubscription().getNumberOfRides(), getString(StringIds.rides)));
            binding.tvLabel4.setText(com.telteren.core.utils.DateUtils.format(model.getDriver().getEndDate(), "dd MMM yyyy"));

            // Remaining rides are plan rides minus completed rides. For example, 10 and 4 give 6
            // followed by the rides string, while 10 and 12 give none.
            if (model.getSubscription().getNumberOfRides() <= model.getDriver().getNumOfCompletedRides()) {
                binding.tvLabel7.setText(StringIds.none);
            } else {
                binding.tvLabel7.setText(MessageFormat.format("{0} {1}", model.getSubscription().getNumberOfRides() - model.getDriver().getNumOfCompletedRides(), getString(StringIds.rides)));
            }

            // A ride count of -1 is shown as unlimited for both total and remaining rides,
            // replacing the text set just above; only a limited count makes the extra message
            // visible here.
            if(model.getSubscription().getNumberOfRides()==-1) {
                binding.tvLabel6.setText(StringIds.unlimited);
                binding.tvLabel7.setText(StringIds.unlimited);
            }else {
                binding.tvLabel1.setVisibility(View.VISIBLE);
            }

            // A duration of -1 overwrites the days text with unlimited.
            if(model.getSubscription().getDurationInDays().intValue()==-1) {
                binding.tvLabel3.setText(StringIds.unlimited);

            }
            // An end date of -1 hides the whole relativeRoot block.
            if(model.getDriver().getEndDate().intValue()==-1) {
                binding.relativeRoot.setVisibility(View.GONE);
            }
            // Price type 1 shows the commission as a percentage, so 10 becomes "10%". Any other
            // type puts the currency symbol in front, giving "$10" when the symbol is $.
            if(model.getSubscription().getPriceType() == 1){
                binding.tvLabel1.setText(getString(StringIds.subscription_extra_message,model.getSubscription().getCommission()+"%"));
            } else {
                String fare =  CurrencyUtils.getCurrencySymbol(preferences) + model.getSubscription().getCommission();
                binding.tvLabel1.setText(getString(StringIds.subscription_extra_message,fare));
            }
            // The renew button appears only when the driver's isExpired flag is Y, ignoring case.
            binding.button.setVisibility("Y".equalsIgnoreCase(model.getDriver().getIsExpired()) ? View.VISIBLE : View.GONE);

            // These two checks run after the message was set and may hide or replace it. Unlimited
            // rides with a fixed duration hide the message, and unlimited rides with unlimited
            // duration switch to the other message resource with a percent sign.
            if(model.getSubscription().getNumberOfRides()==-1 && model.getSubscription().getDurationInDays()>=0) {
                binding.tvLabel1.setVisibility(View.GONE);
            }
            if(model.getSubscription().getNumberOfRides()==-1 && model.getSubscription().getDurationInDays()==-1) {
                binding.tvLabel1.setText(getString(StringIds.subscription_extra_message_before,model.getSubscription().getCommission()+"%"));
            }
        } else {
            // For a driver who is not subscribed, this shows the prompt and reuses the same button
            // as a subscribe-now button.
            binding.tvLabel2.setVisibility(View.VISIBLE);
            binding.button.setVisibility(View.VISIBLE);
            binding.button.setText(StringIds.subscribe_now);
        }
    }
}
