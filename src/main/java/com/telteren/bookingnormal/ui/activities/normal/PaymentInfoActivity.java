/*
 * Shows the payment summary of one trip, whose id arrives as the trip_id intent extra. The trip
 * detail is requested from the trip/detail endpoint through a RideDetailCallback. The click
 * handlers then open the main screen, a trip history detail, or one of two fare breakdown dialogs
 * chosen by the vehicle type's price type. Both dialogs format every amount with the stored
 * rounding flag and currency. Resuming the screen stops the floating widget service if it is
 * running.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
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
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.PriceFormatter;

import java.util.HashMap;
import java.util.Locale;

/**
 * The activity is the click listener for the views wired in bindClickListeners, and onClick tells
 * the clicks apart by view id.
 */
public class PaymentInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Binding of activity_payment_info, set in onCreate before any other method reads views
     * through it.
     */
    ToolbarTextBinding binding;
    /**
     * Trip detail read by onClick and both dialogs. onClick checks it for null before opening
     * details or a fare dialog, and the dialogs read it without a check.
     */
    RideDetailAPIModel rideDetail;


    private void bindClickListeners(){
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
    }

    /**
     * Hides the title and shows a close icon as the up indicator. The navigation click goes to a
     * PaymentInfoBackListener that holds this activity.
     */
    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null. The icon setup is then skipped, but the navigation
        // listener below is still attached.
        if(actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_close);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new PaymentInfoBackListener(this));
    }

    /**
     * Builds the chart-price breakdown. Distance and time labels use the vehicle type's
     * per-kilometre and ride-time rates, followed by rows for trip fare, tolls, extra charges,
     * tax, combined discount and total.
     */
    private void showChartPriceDialog(){
        AppCompatDialog receiptDialog = new AppCompatDialog(this);
        // Must come before setContentView, because a window feature can't be requested once
        // content is set.
        receiptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareSummaryBaseBinding binding = DataBindingUtil.inflate(receiptDialog.getLayoutInflater(),
                LayoutIds.dialog_receipt_chart_price, null, false);
        receiptDialog.setContentView(binding.getRoot());

        Window window = receiptDialog.getWindow();
        // Full screen width with height sized to content. With no window, the dialog keeps its
        // default size.
        if(window!=null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Pool rides hide the tolls row; its amount is still formatted below but not seen.
        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIsPool())) {
            binding.tollsLayout.setVisibility(View.GONE);
        }
        // Example: a distance of 12.5 at a rate of 1234.5 gives "(12.50  x 1,234.50)" after the
        // distance and space strings. The first format's trailing space and " x " together leave
        // two spaces.
        String distanceLabel = getString(StringIds.distance) +
                getString(StringIds.space) +
                "(" + String.format(Locale.ENGLISH, "%,.2f ", rideDetail.getRide().getDistance()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f",
                rideDetail.getVehicleType().getChargePerKilometer())
                + ")";

        // DateUtils.formatDuration gets start and end times narrowed to int by intValue, and the
        // rate is the vehicle type's ride-time charge.
        String timeLabel = getString(StringIds.time) +
                getString(StringIds.space) +
                "(" + DateUtils.formatDuration(rideDetail.getRide().getStartTime().intValue(),
                rideDetail.getRide().getEndTime().intValue()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f",
                rideDetail.getVehicleType().getRideTimeCharge())
                + ")";

        binding.distanceLabelView.setText(distanceLabel);
        binding.timeLabelView.setText(timeLabel);

        RideDetailAPIModel.Ride.Fare fare = rideDetail.getRide().getFare();

        // Each amount reads is_rounded_fare, defaulting to false, and the stored currency, so both
        // settings apply to every row alike.
        binding.distanceView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false),fare.getTripFare(),
                CurrencyUtils.getCurrency(preferences)));

        binding.tollsAmountView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(),
                CurrencyUtils.getCurrency(preferences)));

        binding.extraChargesView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(),
                CurrencyUtils.getCurrency(preferences)));

        binding.taxView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(),
                CurrencyUtils.getCurrency(preferences)));

        // Both discounts are added into one promo row, e.g. 5.0 and 2.5 show as 7.5.
        Double totalDiscount = fare.getDiscount() + fare.getAdditionalDiscount();

        binding.promoCodeView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), totalDiscount,
                CurrencyUtils.getCurrency(preferences)));

        binding.totalView.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false),fare.getTotalFare(),
                CurrencyUtils.getCurrency(preferences)));

        // The close icon gets a PaymentInfoCancelListener holding this dialog.
        binding.closeIcon.setOnClickListener(new PaymentInfoCancelListener(this, receiptDialog));
        receiptDialog.show();

    }


    /**
     * Builds the itemised receipt. Unlike the chart dialog, the distance and time rates come from
     * the fare itself. Surge, cancellation charges and vehicle type 3 change which rows appear.
     */
    private void showReceiptDialog(){
        AppCompatDialog receiptDialog = new AppCompatDialog(this);
        receiptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareBreakdownBaseBinding binding = DataBindingUtil.inflate(receiptDialog.getLayoutInflater(),
                LayoutIds.dialog_receipt, null, false);
        receiptDialog.setContentView(binding.getRoot());

        Window window = receiptDialog.getWindow();
        if(window!=null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIsPool())) {
            binding.tollsLayout.setVisibility(View.GONE);
        }
        RideDetailAPIModel.Ride.Fare fare = rideDetail.getRide().getFare();

        // The surge row appears only for a multiplier above 1.00, e.g. 1.5 shows and 1.0 stays
        // hidden. The multiplier is passed as the format argument of surge_applied.
        if (fare.getSurgeMultiplier() > 1.00) {
            binding.surgeApplied.setVisibility(View.VISIBLE);
            binding.surgeApplied.setText(getString(StringIds.surge_applied, fare.getSurgeMultiplier()));
        }

        // The cancellation row is shown for any non-zero amount, negative values included.
        if (fare.getUserAddedCancellation() != 0.00) {
            binding.cancellationChargesLayout.setVisibility(View.VISIBLE);
            binding.cancellationCharges.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getUserAddedCancellation(),
                    CurrencyUtils.getCurrency(preferences)));
        }

        String distanceLabel = getString(StringIds.distance) +
                getString(StringIds.space) +
                "(" + String.format(Locale.ENGLISH, "%,.2f ", rideDetail.getRide().getDistance()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f",
                fare.getChargePerKilometer())
                + ")";

        String timeLabel = getString(StringIds.time) +
                getString(StringIds.space) +
                "(" + DateUtils.formatDuration(rideDetail.getRide().getStartTime().intValue(),
                rideDetail.getRide().getEndTime().intValue()) +
                " x " + String.format(Locale.ENGLISH, "%,.2f",
                fare.getRideTimeCharge())
                + ")";

        binding.distanceLabel.setText(distanceLabel);
        binding.timeLabel.setText(timeLabel);

        // Vehicle type 3 hides the distance and time rows and relabels the top two rows. The
        // base-fare row then shows the commission as a booking fee, and the minimum-fare row shows
        // the base fare as the meter fare.
        int vehicleType = rideDetail.getVehicleType().getVehicleType();
        if (vehicleType == 3) {
            binding.distanceLayout.setVisibility(View.GONE);
            binding.timeLayout.setVisibility(View.GONE);
            binding.baseFareLabel.setText(StringIds.booking_fee);
            binding.tripFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getCommission(),
                    CurrencyUtils.getCurrency(preferences)));
            binding.minimumFareLabel.setText(StringIds.meter_fare);
            binding.minimumFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getBaseFare(),
                    CurrencyUtils.getCurrency(preferences)));
        } else {
            // Every other vehicle type keeps the layout's own labels, with minimum fare and base
            // fare in their usual rows.
            binding.minimumFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getMinimumFare(),
                    CurrencyUtils.getCurrency(preferences)));
            binding.tripFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getBaseFare(),
                    CurrencyUtils.getCurrency(preferences)));
        }
        // Distance and time amounts are set for every vehicle type, even when type 3 has hidden
        // their rows.
        binding.distance.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getDistanceFare(),
                CurrencyUtils.getCurrency(preferences)));

        binding.time.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTimeFare(),
                CurrencyUtils.getCurrency(preferences)));

        binding.tolls.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(),
                CurrencyUtils.getCurrency(preferences)));

        binding.extraCharges.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(),
                CurrencyUtils.getCurrency(preferences)));

        binding.tax.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(),
                CurrencyUtils.getCurrency(preferences)));

        // As in the chart dialog, both discounts are summed into the single promo row.
        Double totalDiscount = fare.getDiscount() + fare.getAdditionalDiscount();

        binding.promoCode.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), totalDiscount,
                CurrencyUtils.getCurrency(preferences)));

        binding.total.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTotalFare(),
                CurrencyUtils.getCurrency(preferences)));

        // This dialog closes through PaymentInfoDismissListener, while the chart dialog uses
        // PaymentInfoCancelListener.
        binding.closeIcon.setOnClickListener(new PaymentInfoDismissListener(this, receiptDialog));
        receiptDialog.show();

    }
    @Override
    public void onBackPressed(){
        MainActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The done button reuses the back path, so it also returns to the main screen.
        if(id == ViewIds.btnPaymentDone) {
            onBackPressed();
        } else if(id == ViewIds.tvMoreDetails){
            // The history detail opens with the ride id, and only after rideDetail has been set.
            if(rideDetail != null)
                TripHistoryDetailActivity.start(this, rideDetail.getRide().getId());
        } else if(id == ViewIds.tvFare){

            // Price type 2 opens the chart-price dialog; 1 and every other value open the receipt.
            // Nothing opens while rideDetail is still null.
            if(rideDetail != null)
                switch(rideDetail.getVehicleType().getPriceType()){
                    case 1:
                        showReceiptDialog();
                        break;
                    case 2:
                        showChartPriceDialog();
                        break;
                    default:
                        showReceiptDialog();
                        break;
                }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and bindClickListeners read it, so it is set
        // first and the fetch starts last.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);
        setupToolbar();
        bindClickListeners();
        // String.valueOf turns a missing extra into the text "null", which is then sent as
        // trip_id.
        fetchTripDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    protected void onResume() {
        // Stops FloatingWidgetService each time this screen comes to the foreground, if AppUtils
        // reports it as running.
        super.onResume();
        if(AppUtils.isServiceRunning(this, FloatingWidgetService.class)){
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }
    /**
     * Sends trip_id as the only parameter to trip/detail, and the result arrives on a
     * RideDetailCallback bound to this activity.
     */
    private void fetchTripDetail(String tripId){
        ApiRequest request = new ApiRequest(this, "trip/detail");
        request.setCallback(new RideDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    /**
     * Entry point for other screens: the trip id travels as the trip_id extra that onCreate reads.
     */
    public static void start(Activity activity, String trip){
        Intent intent = new Intent(activity, PaymentInfoActivity.class);
        intent.putExtra("trip_id", trip);
        activity.startActivity(intent);
    }
}
