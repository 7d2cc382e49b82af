/*
 * Shows the payment result of one trip. onCreate sets up the layout, toolbar and click listeners,
 * then asks the "trip/detail" endpoint for the trip whose id came in the "trip_id" extra, and
 * PaymentInfoCallback handles the reply. The rideDetail field is the state the handlers read:
 * onClick checks it for null before opening trip details or a fare dialog, since it is null until
 * assigned. The fare action picks one of two dialogs from the vehicle type's price type. Both
 * dialogs format every amount with the "is_rounded_fare" preference and the stored currency
 * symbol. The back key opens MainActivity instead of returning to the previous screen.
 */
package com.telteren.bookingnormal.ui.activities.booking;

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
import app.databinding.FareBreakdownBaseBinding;
import app.databinding.FareSummaryBaseBinding;
import app.databinding.ToolbarTextBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;
import com.telteren.core.utils.AppUtils;

import java.util.HashMap;
import java.util.Locale;

public class BookingPaymentInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Parsed trip detail, null until assigned. Only onClick checks it, and the two dialog methods
     * use it unchecked, relying on that guard.
     */
    RideDetailAPIModel rideDetail;
    ToolbarTextBinding binding;

    /**
     * Posts {trip_id: tripId} to "trip/detail". The reply arrives later in PaymentInfoCallback, so
     * nothing in onCreate can use the trip yet.
     */
    private void fetchTripDetail(String tripId) {
        ApiRequest request = new ApiRequest(this, "trip/detail");
        request.setCallback(new PaymentInfoCallback(this));
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("trip_id", tripId);
        request.execute(map);
    }


    /**
     * All three views share one listener, and onClick tells them apart only by view id.
     */
    private void setClickListeners() {
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
    }

    /**
     * Hides the action bar's own title in favour of the toolbar's text view, shows a close icon as
     * the up indicator, and sends its taps to PaymentBackClickListener.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.settings);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_close_white);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new PaymentBackClickListener(this));
    }

    /**
     * Dialog for price type 2. It is a flat summary of trip fare, tolls, extra charges, tax,
     * discount and total, and its distance and time labels take their rates from the vehicle type.
     */
    private void showFareSummaryDialog() {
        AppCompatDialog builder = new AppCompatDialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareSummaryBaseBinding fareSummary = DataBindingUtil.inflate(builder.getLayoutInflater(), LayoutIds.dialog_receipt_chart_price, null, false);
        builder.setContentView(fareSummary.getRoot());
        Window window = builder.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full width, and its
        // height fits the content.
        if (window != null)
            window.setLayout(-1, -2);


        // Pool rides, flagged "Y" in any case, hide the tolls row. The tolls amount is still
        // written into it below.
        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIsPool()))
            fareSummary.tollsLayout.setVisibility(View.GONE);


        // Locale.ENGLISH fixes the dot decimal and comma grouping whatever the device locale. For
        // example, distance 12.5 and rate 1234 give "(12.50  x 1,234.00)" after the distance and
        // space strings, with two spaces before the x because the first pattern ends in a space.
        String distance = getString(StringIds.distance) +
                getString(StringIds.space) +
                "(" + String.format(Locale.ENGLISH, "%,.2f ", rideDetail.getRide().getDistance())
                + " x " + String.format(Locale.ENGLISH, "%,.2f", rideDetail.getVehicleType().getChargePerKilometer()) + ")";
        // Start and end times are cut to int by intValue before DateUtils.formatDuration turns
        // them into duration text. The rate uses the same fixed-locale two-decimal format.
        String time = getString(StringIds.time) +
                getString(StringIds.space) +
                "(" + DateUtils.formatDuration(rideDetail.getRide().getStartTime().intValue(), rideDetail.getRide().getEndTime().intValue())
                + " x " + String.format(Locale.ENGLISH, "%,.2f", rideDetail.getVehicleType().getRideTimeCharge()) + ")";
        fareSummary.distanceLabelView.setText(distance);
        fareSummary.timeLabelView.setText(time);
        RideDetailAPIModel.Ride.Fare fare = rideDetail.getRide().getFare();
        // Each row re-reads the "is_rounded_fare" preference, which is false when unset, along
        // with the currency symbol from preferences.
        fareSummary.tripFareView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTripFare(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareSummary.tollsAmountView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareSummary.extraChargesView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareSummary.taxView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(), CurrencyUtils.getCurrencySymbol(preferences)));
        // Both discounts appear as one amount. For example, 2.00 plus 0.50 shows 2.50.
        Double totalDiscount = fare.getDiscount() + fare.getAdditionalDiscount();
        fareSummary.discountAmountView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), totalDiscount, CurrencyUtils.getCurrencySymbol(preferences)));
        fareSummary.totalView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTotalFare(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareSummary.closeIcon.setOnClickListener(new PaymentDialogCloseListener(this, builder));
        builder.show();
    }

    /**
     * Dialog for price types 1 and 3 and any other value except 2. It itemises minimum or base
     * fare, distance and time charges, tolls, extras, tax, discount and total, plus a cancellation
     * charge when one exists. Its rates come from the fare itself, while the summary reads them
     * from the vehicle type.
     */
    private void showFareBreakdownDialog() {
        AppCompatDialog builder = new AppCompatDialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareBreakdownBaseBinding fareBreakdown = DataBindingUtil.inflate(builder.getLayoutInflater(), LayoutIds.dialog_receipt, null, false);
        builder.setContentView(fareBreakdown.getRoot());
        Window window = builder.getWindow();
        if (window != null)
            window.setLayout(-1, -2);

        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIsPool()))
            fareBreakdown.tollsLayout.setVisibility(View.GONE);

        RideDetailAPIModel.Ride.Fare fare = rideDetail.getRide().getFare();

        // The cancellation row is made visible only for a non-zero charge. Otherwise it keeps the
        // visibility the layout gives it.
        if (fare.getUserAddedCancellation() != 0) {
            fareBreakdown.cancellationChargesLayout.setVisibility(View.VISIBLE);
            fareBreakdown.cancellationCharges.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getUserAddedCancellation(), CurrencyUtils.getCurrencySymbol(preferences)));
        }

        String distance = getString(StringIds.distance) +
                getString(StringIds.space) +
                "(" + String.format(Locale.ENGLISH, "%,.2f ", rideDetail.getRide().getDistance())
                + " x " + String.format(Locale.ENGLISH, "%,.2f", fare.getChargePerKilometer()) + ")";

        String time = getString(StringIds.time) +
                getString(StringIds.space) +
                "(" + DateUtils.formatDuration(rideDetail.getRide().getStartTime().intValue(), rideDetail.getRide().getEndTime().intValue())
                + " x " + String.format(Locale.ENGLISH, "%,.2f", fare.getRideTimeCharge()) + ")";

        fareBreakdown.distanceLabel.setText(distance);
        fareBreakdown.timeLabel.setText(time);

        // Vehicle type 3 hides the distance and time rows and relabels the top two rows: the
        // base-fare row shows the commission under the booking-fee label, and the minimum-fare row
        // shows the base fare as meter fare. Other types show minimum fare and base fare under
        // their usual labels.
        if (rideDetail.getVehicleType().getVehicleType().intValue() == 3) {
            fareBreakdown.distanceLayout.setVisibility(View.GONE);
            fareBreakdown.timeLayout.setVisibility(View.GONE);
            fareBreakdown.baseFareLabel.setText(StringIds.booking_fee);
            fareBreakdown.tripFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getCommission(), CurrencyUtils.getCurrencySymbol(preferences)));
            fareBreakdown.minimumFareLabel.setText(StringIds.meter_fare);
            fareBreakdown.minimumFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getBaseFare(), CurrencyUtils.getCurrencySymbol(preferences)));
        } else {
            fareBreakdown.minimumFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getMinimumFare(), CurrencyUtils.getCurrencySymbol(preferences)));
            fareBreakdown.tripFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getBaseFare(), CurrencyUtils.getCurrencySymbol(preferences)));
        }

        // These amounts are written for every vehicle type, including type 3, where their rows are
        // hidden.
        fareBreakdown.distance.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getDistanceFare(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareBreakdown.time.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTimeFare(), CurrencyUtils.getCurrencySymbol(preferences)));

        fareBreakdown.tolls.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareBreakdown.extraCharges.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareBreakdown.tax.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(), CurrencyUtils.getCurrencySymbol(preferences)));

        Double totalDiscount = fare.getDiscount() + fare.getAdditionalDiscount();
        fareBreakdown.discountAmount.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), totalDiscount, CurrencyUtils.getCurrencySymbol(preferences)));

        fareBreakdown.total.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTotalFare(), CurrencyUtils.getCurrencySymbol(preferences)));
        fareBreakdown.closeIcon.setOnClickListener(new PaymentDialogDismissListener(this, builder));
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity rather than simply popping this screen, and finish
        // removes this activity from the stack.
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        // The details and fare actions do nothing until rideDetail has been assigned.
        if (view.getId() == app.ViewIds.btnPaymentDone) {
            onBackPressed();
        } else if (view.getId() == ViewIds.tvMoreDetails) {
            if (rideDetail != null) {
                TripHistoryDetailActivity.start(this, rideDetail.getRide().getId());
            }
        } else if (view.getId() == ViewIds.tvFare) {
            if (rideDetail != null) {
                // Price type 2 gets the summary dialog. Types 1 and 3, and any unlisted value, get
                // the breakdown.
                int priceType = rideDetail.getVehicleType().getPriceType();
                switch (priceType) {
                    case 1:
                    case 3:
                        showFareBreakdownDialog();
                        break;
                    case 2:
                        showFareSummaryDialog();
                        break;
                    default:
                        showFareBreakdownDialog();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);
        setupToolbar();
        setClickListeners();
        // String.valueOf turns a missing extra into the text "null", and that text is then sent as
        // the trip id.
        fetchTripDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each time this screen comes to the front, the floating widget service is stopped, but
        // only if it is running.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * Stores tripId under the same "trip_id" key that onCreate reads.
     */
    public static void start(Activity ctx, String tripId) {
        Intent i = new Intent(ctx, BookingPaymentInfoActivity.class);
        i.putExtra("trip_id", tripId);
        ctx.startActivity(i);
    }
}
