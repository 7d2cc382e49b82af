/*
 * Screen shown for a finished corporate trip: it loads the trip's details from the server by trip
 * id. It lets the user open a fare dialog, open the trip history details, or go back to the main
 * screen. onCreate binds the layout, sets up the toolbar and click listeners, then sends the
 * detail request, whose callback object is given this activity. The fare dialog is chosen by the
 * vehicle type's price type: 2 gives a chart-price summary, and any other value gives the itemised
 * receipt. Both dialogs format every amount using the stored rounded-fare flag and currency.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.ToolbarTextBinding;
import app.databinding.FareBreakdownBaseBinding;
import app.databinding.FareSummaryBaseBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.util.HashMap;
import java.util.Locale;

public class CorporatePaymentInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Trip details; starts null. onClick checks them before any use, but both dialog methods read
     * them without a check, so those methods must only be reached through that guarded path.
     */
    RideDetailAPIModel rideDetail;
    /**
     * Binding for the payment info layout; setupToolbar and bindClickListeners wire its toolbar
     * and text views.
     */
    ToolbarTextBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);

        setupToolbar();
        bindClickListeners();
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the request is still sent, carrying that text as the trip id.
        fetchRideDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    @Override protected void onResume() {
        super.onResume();
        // Each time this screen comes to the front, a running floating widget service is stopped,
        // so the service is not left running while this screen is visible.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            Intent floatingWidgetService = new Intent(CorporatePaymentInfoActivity.this, FloatingWidgetService.class);
            stopService(floatingWidgetService);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.settings);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_close_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's navigation icon is handled by PaymentInfoBackClickListener, which is given
        // this activity.
        binding.toolbar.toolbar.setNavigationOnClickListener(new PaymentInfoBackClickListener(this));
    }

    private void bindClickListeners() {
        // This activity handles all three clicks; onClick tells them apart by the clicked view's
        // id.
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
    }

    /**
     * Back always opens the main screen and closes this one, instead of returning to whichever
     * screen started it.
     */
    @Override public void onBackPressed() {
        MainActivity.launch(this);
        finish();
    }

    @Override public void onClick(View v) {
        // Ids that match no case fall to the default and do nothing.
        switch (v.getId()) {

            case ViewIds.btnPaymentDone:
                // The done button reuses onBackPressed, so it also opens the main screen.
                onBackPressed();
                break;

            case ViewIds.tvMoreDetails:
                // While the details are null the tap does nothing, so it has no effect until
                // details are available.
                if (rideDetail != null) TripHistoryDetailActivity.start(this, rideDetail.getRide().getId());
                break;

            case ViewIds.tvFare:
                if (rideDetail != null) {
                    // Price type 1 and any value not listed both give the itemised receipt; only 2
                    // gives the chart-price summary.
                    switch (rideDetail.getVehicleType().getPriceType()) {
                        case 1:
                            showReceiptDialog();
                            break;

                        case 2:
                            showChartPriceDialog();
                            break;

                        default:
                            showReceiptDialog();
                    }
                }
                break;

            default:
                break;
        }
    }

    private void fetchRideDetail(String requestId) {
        // Posts the trip id under "trip_id" to the corporate/detail endpoint.
        // PaymentInfoApiCallback handles the reply and is given this activity.
        ApiRequest apiRequest = new ApiRequest(this, "corporate/detail");
        apiRequest.setCallback(new PaymentInfoApiCallback(this));
        HashMap<String, String> map = new HashMap<>();
        map.put("trip_id", requestId);
        apiRequest.execute(map);
    }

    /**
     * Builds the itemised fare dialog from rideDetail, which must be non-null here. For vehicle
     * type 3, the distance and time rows are hidden, the commission is shown as a booking fee and
     * the base fare as the meter fare. Every other type shows the minimum fare and the base fare.
     */
    private void showReceiptDialog() {
        final AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareBreakdownBaseBinding dialogBinding =
                DataBindingUtil.inflate(dialog.getLayoutInflater(), LayoutIds.dialog_receipt, null, false);
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the dialog fills the
            // width and is as tall as its content.
            window.setLayout(-1, -2);
        }

        // A pool trip, marked "Y" in either case, hides the tolls row. Because the comparison
        // starts from the literal, a null flag does not throw and simply leaves the row shown.
        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIsPool())) {
            dialogBinding.tollsLayout.setVisibility(View.GONE);
        }

        RideDetailAPIModel.Ride.Fare fare = rideDetail.getRide().getFare();
        // The cancellation row is made visible only for a non-zero amount; otherwise its
        // visibility is whatever the layout sets.
        if (fare.getUserAddedCancellation() != 0) {
            dialogBinding.cancellationChargesLayout.setVisibility(View.VISIBLE);
            dialogBinding.cancellationCharges.setText(
                    PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getUserAddedCancellation(),
                            CurrencyUtils.getCurrency(preferences)));
        }

        // Two-decimal, comma-grouped English formatting. For example, distance 12.5 and rate 1200
        // give "(12.50  x 1,200.00)" after the label and space strings. The first format ends in a
        // space, so two spaces come before the x.
        String distanceLabel =
                getString(StringIds.distance) + getString(StringIds.space) + "(" + String.format(Locale.ENGLISH, "%,.2f ",
                        rideDetail.getRide().getDistance()) + " x " + String.format(Locale.ENGLISH, "%,.2f",
                        fare.getChargePerKilometer()) + ")";
        // The duration text comes from DateUtils.formatDuration, given the start and end times
        // converted with intValue. It is followed by the per-time charge with two decimals.
        String timeLabel =
                getString(StringIds.time) + getString(StringIds.space) + "(" + DateUtils.formatDuration(
                        rideDetail.getRide().getStartTime().intValue(), rideDetail.getRide().getEndTime().intValue()) + " x " + String.format(
                        Locale.ENGLISH, "%,.2f", fare.getRideTimeCharge()) + ")";
        dialogBinding.distanceLabel.setText(distanceLabel);
        dialogBinding.timeLabel.setText(timeLabel);
        if (rideDetail.getVehicleType().getVehicleType() == 3) {
            dialogBinding.distanceLayout.setVisibility(View.GONE);
            dialogBinding.timeLayout.setVisibility(View.GONE);
            dialogBinding.baseFareLabel.setText(StringIds.booking_fee);
            dialogBinding.tripFare.setText(
                    PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getCommission(),
                            CurrencyUtils.getCurrency(preferences)));
            dialogBinding.minimumFareLabel.setText(StringIds.meter_fare);
            dialogBinding.minimumFare.setText(
                    PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getBaseFare(),
                            CurrencyUtils.getCurrency(preferences)));
        } else {
            // For every vehicle type except 3, the minimum fare row shows the minimum fare and the
            // trip fare row shows the base fare.
            dialogBinding.minimumFare.setText(
                    PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getMinimumFare(),
                            CurrencyUtils.getCurrency(preferences)));
            dialogBinding.tripFare.setText(
                    PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getBaseFare(),
                            CurrencyUtils.getCurrency(preferences)));
        }

        // The rows from here on are filled the same way for every vehicle type, including rows
        // hidden above.
        dialogBinding.distance.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false),
                fare.getDistanceFare(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.time.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTimeFare(),
                CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tolls.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(),
                CurrencyUtils.getCurrency(preferences)));
        dialogBinding.extraCharges.setText(
                PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(),
                        CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tax.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(),
                CurrencyUtils.getCurrency(preferences)));

        // The promo row shows the sum of both discount fields; for example, 5.00 and 2.50 give
        // 7.50.
        Double d2 = fare.getDiscount() + fare.getAdditionalDiscount();
        dialogBinding.promoCode.setText(
                PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), d2, CurrencyUtils.getCurrency(preferences)));
        dialogBinding.total.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTotalFare(),
                CurrencyUtils.getCurrency(preferences)));

        // The close icon closes the dialog through PaymentInfoDismissListener, which holds this
        // dialog.
        dialogBinding.closeIcon.setOnClickListener(new PaymentInfoDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Builds the chart-price summary dialog from rideDetail, which must be non-null here. Unlike
     * the receipt, its distance and time labels take their rates from the vehicle type instead of
     * the trip's fare. The row next to the distance label shows the trip fare.
     */
    private void showChartPriceDialog() {
        final AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareSummaryBaseBinding dialogBinding =
                DataBindingUtil.inflate(dialog.getLayoutInflater(), LayoutIds.dialog_receipt_chart_price, null, false);
        dialog.setContentView(dialogBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }

        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIsPool())) {
            dialogBinding.tollsLayout.setVisibility(View.GONE);
        }

        String distanceLabel =
                getString(StringIds.distance) + getString(StringIds.space) + "(" + String.format(Locale.ENGLISH, "%,.2f ",
                        rideDetail.getRide().getDistance()) + " x " + String.format(Locale.ENGLISH, "%,.2f",
                        rideDetail.getVehicleType().getChargePerKilometer()) + ")";
        String timeLabel =
                getString(StringIds.time) + getString(StringIds.space) + "(" + DateUtils.formatDuration(
                        rideDetail.getRide().getStartTime().intValue(), rideDetail.getRide().getEndTime().intValue()) + " x " + String.format(
                        Locale.ENGLISH, "%,.2f", rideDetail.getVehicleType().getRideTimeCharge()) + ")";
        dialogBinding.distanceLabelView.setText(distanceLabel);
        dialogBinding.timeLabelView.setText(timeLabel);

        RideDetailAPIModel.Ride.Fare fare = rideDetail.getRide().getFare();
        dialogBinding.distanceView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false),
                fare.getTripFare(), CurrencyUtils.getCurrency(preferences)));
        dialogBinding.tollsAmountView.setText(
                PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(),
                        CurrencyUtils.getCurrency(preferences)));
        dialogBinding.extraChargesView.setText(
                PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(),
                        CurrencyUtils.getCurrency(preferences)));
        dialogBinding.taxView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(),
                CurrencyUtils.getCurrency(preferences)));

        Double d2 = fare.getDiscount() + fare.getAdditionalDiscount();
        dialogBinding.promoCodeView.setText(
                PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), d2, CurrencyUtils.getCurrency(preferences)));
        dialogBinding.totalView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTotalFare(),
                CurrencyUtils.getCurrency(preferences)));

        // This dialog closes through PaymentInfoCloseListener, not the receipt's
        // PaymentInfoDismissListener.
        dialogBinding.closeIcon.setOnClickListener(new PaymentInfoCloseListener(this, dialog));
        dialog.show();
    }

    /**
     * Launch helper: it puts the ride id under the "trip_id" extra, which onCreate reads back.
     */
    public static void start(Activity activity, String rideId) {
        Intent intent = new Intent(activity, CorporatePaymentInfoActivity.class);
        intent.putExtra("trip_id", rideId);
        activity.startActivity(intent);
    }
}
