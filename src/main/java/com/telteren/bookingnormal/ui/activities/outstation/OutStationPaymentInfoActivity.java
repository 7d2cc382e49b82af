/*
 * Shows the payment summary of a finished outstation trip and gives access to its fare breakdown
 * and full details. onCreate builds the toolbar and click wiring, then requests outstation/detail
 * for the trip_id extra, with PaymentInfoCallback handling the response. The fare and more-details
 * taps do nothing while rideDetail is null, so both depend on the detail having been set. Back and
 * the done button always open the main screen and finish.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.FareDetailsBaseBinding;
import app.databinding.ToolbarTextBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.util.HashMap;

public class OutStationPaymentInfoActivity
        extends BaseActivity implements View.OnClickListener {
    /**
     * Stays null until it is set from outside onCreate; onClick checks it before both the fare
     * dialog and the detail screen.
     */
    RideDetailAPIModel rideDetail;
    ToolbarTextBinding binding;

    /**
     * All three views route to onClick, which picks the action by view id; an id that matches none
     * of its branches is ignored.
     */
    private void setClickListeners() {
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
    }

    /**
     * The title comes from the toolbar TextView, not the action bar. The up button shows a close
     * icon, and tapping it runs PaymentInfoBackListener.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.settings);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_close_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new PaymentInfoBackListener(this));
    }

    private void showFareDialog() {
        AppCompatDialog dialog;

        // The dialog layout is inflated without a parent and then sized to the full width and its
        // content height.
        dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareDetailsBaseBinding dialogBinding = DataBindingUtil.inflate(dialog.getLayoutInflater(), LayoutIds.dialog_outstation_receipt, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // This runs only once rideDetail is set. Tapping the fare before the detail loads does
        // nothing.
        RideDetailAPIModel.Ride.Fare fare = this.rideDetail.getRide().getFare();
        // Each fare line uses the same rounded-fare preference and currency, so all amounts are
        // formatted alike.
        dialogBinding.tvPackageFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getPackageFare(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvDriverAllowance.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTripDriverAllowanceAmount(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvPerNightCharge.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTripPerNightCharge(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvExtraKmAmount.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTripExtraKmAmount(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvExtraTimeAmount.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraTimeAmount(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvTollsAmount.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvExtraCharge.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvGovTax.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(), CurrencyUtils.getCurrency(preferences)));

        // Both discounts are shown as one line; for example 10.0 and 5.0 show as 15.0.
        Double discount = fare.getDiscount() + fare.getAdditionalDiscount();
        dialogBinding.tvDiscount.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), discount, CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tvTotalFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTotalFare(), CurrencyUtils.getCurrency(preferences)));
        // PaymentInfoDismissListener receives the dialog so that the close button can act on it.
        dialogBinding.btnClose.setOnClickListener(new PaymentInfoDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The done button reuses the back behaviour.
        if (id == ViewIds.btnPaymentDone) {
            onBackPressed();
        } else if (id == ViewIds.tvMoreDetails) {
            if (this.rideDetail != null) {
                OutStationTripHistoryDetailActivity.start(this, this.rideDetail.getRide().getId());
            }
        } else if (id == ViewIds.tvFare) {
            if (this.rideDetail != null) {
                showFareDialog();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);
        setupToolbar();
        setClickListeners();
        // String.valueOf turns a missing extra into the text "null", which is then sent as
        // trip_id.
        fetchTripDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the menu_dummy menu.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The floating widget service is stopped whenever this screen resumes.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    private void fetchTripDetail(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "outstation/detail");
        apiRequest.setCallback(new PaymentInfoCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // trip_id is the only parameter sent to outstation/detail.
        params.put("trip_id", tripId);
        apiRequest.execute(params);
    }

    /**
     * The given text becomes the trip_id extra that onCreate reads.
     */
    public static void start(Activity activity, String str) {
        Intent intent = new Intent(activity, OutStationPaymentInfoActivity.class);
        intent.putExtra("trip_id", str);
        activity.startActivity(intent);
    }
}
