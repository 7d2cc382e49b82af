/*
 * Shows the payment summary of a finished rental trip and, on demand, a dialog with the fare
 * broken down into its parts. onCreate sets up the toolbar, reads the trip id from the intent and
 * requests the trip detail from rental/detail, which PaymentInfoCallback receives. Clicks pass
 * through onClick: done leaves to the main screen, more details opens the trip history detail, and
 * the fare view shows the breakdown, or fetches the detail again when it has not arrived yet.
 * Leaving by back always returns to MainActivity and clears the ride-active flag.
 */
package com.telteren.bookingnormal.ui.activities.rental;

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

import app.taxi.booking.R;
import app.databinding.DialogRentalReceiptBinding;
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

public class RentalPaymentInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the intent in setupListeners, which must run before loadRideDetail; a missing
     * extra stays null and String.valueOf then sends "null".
     */
    private String tripId;
    ToolbarTextBinding binding;
    /**
     * Null until the trip detail is stored; onClick checks it before opening either the history
     * detail or the fare dialog.
     */
    RideDetailAPIModel rideDetail;

    /**
     * Passes the trip id as the "trip_id" extra, the key setupListeners reads back.
     */
    public static void start(Activity classContext, String tripId) {
        Intent intent = new Intent(classContext, RentalPaymentInfoActivity.class);
        intent.putExtra("trip_id", tripId);
        classContext.startActivity(intent);
    }

    private void setupListeners() {
        tripId = getIntent().getStringExtra("trip_id");

        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
    }

    /**
     * Hides the default title and uses a close icon as the up button; tapping it goes to
     * BackClickListener.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(R.string.settings);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_vector_close_white);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * Must only run once rideDetail is set. The dialog has no title bar and is stretched to full
     * width, and every amount is formatted with the same rounding preference and currency.
     */
    private void showFareDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogRentalReceiptBinding dialogReceiptBinding = (DialogRentalReceiptBinding) DataBindingUtil.inflate(dialog.getLayoutInflater(), R.layout.dialog_rental_receipt, null, false);
        dialog.setContentView(dialogReceiptBinding.getRoot());

        Window window = dialog.getWindow();
        if (window != null)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RideDetailAPIModel.Ride.Fare fare = rideDetail.getRide().getFare();

        dialogReceiptBinding.tvPackageFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getPackageFare(), CurrencyUtils.getCurrency(preferences)));
        dialogReceiptBinding.tvDistanceFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getDistanceFare(), CurrencyUtils.getCurrency(preferences)));
        dialogReceiptBinding.tvTimeFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTimeFare(), CurrencyUtils.getCurrency(preferences)));
        dialogReceiptBinding.tvTollsAmount.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTollsAmount(), CurrencyUtils.getCurrency(preferences)));
        dialogReceiptBinding.tvExtraCharge.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getExtraCharge(), CurrencyUtils.getCurrency(preferences)));
        dialogReceiptBinding.tvGovTax.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getGov_tax(), CurrencyUtils.getCurrency(preferences)));

        // The two discounts are shown as one sum, e.g. 5.0 + 2.5 gives 7.5.
        Double discountAmount = fare.getDiscount() + fare.getAdditionalDiscount();
        dialogReceiptBinding.tvDiscount.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), discountAmount, CurrencyUtils.getCurrency(preferences)));

        dialogReceiptBinding.tvTotalFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), fare.getTotalFare(), CurrencyUtils.getCurrency(preferences)));

        dialogReceiptBinding.btnClose.setOnClickListener(new DismissClickListener(this, dialog));

        dialog.show();
    }

    /**
     * Always goes to the main screen instead of the previous one, and marks no ride as active.
     */
    @Override
    public void onBackPressed() {
        MainActivity.launch(this);
        finish();
        preferences.setRideActive(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The done button reuses the back behaviour so both exits leave the same way.
        if (id == R.id.btnPaymentDone) {
            onBackPressed();
        } else if (id == R.id.tvMoreDetails) {
            if (rideDetail != null) {
                RentalTripHistoryDetailActivity.start(this, rideDetail.getRide().getId());
            }
        } else if (id == R.id.tvFare) {
            // Invoice
            if (rideDetail == null) {
                // With no detail yet, this tap only starts a new request and returns; the dialog
                // is not shown until a later tap.
                loadRideDetail(String.valueOf(tripId));
                return;
            }
            showFareDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and setupListeners touch its views, and
        // setupListeners must set tripId before the detail request.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_info);
        setupToolbar();
        setupListeners();
        loadRideDetail(String.valueOf(tripId));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Stops the floating widget service while this screen is in front.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(RentalPaymentInfoActivity.this, FloatingWidgetService.class));
        }
    }

    /**
     * Sends only trip_id to rental/detail; PaymentInfoCallback receives the response.
     */
    private void loadRideDetail(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "rental/detail");
        apiRequest.setCallback(new PaymentInfoCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        apiRequest.execute(params);
    }
}
