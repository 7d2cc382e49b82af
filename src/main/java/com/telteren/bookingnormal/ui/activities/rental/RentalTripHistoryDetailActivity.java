/*
 * Shows the details of one rental trip. start() passes the trip id as the riderId extra. onCreate
 * binds the layout, sets up the toolbar and posts a rental/detail request. HistoryDetailCallback
 * then stores the parsed RideDetailAPIModel on the activity and calls populateDetails. That method
 * fills the date, fare breakdown, passenger, payment mode and route views, and wires the help
 * button to open the trip issue list with the same ride detail.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.ActivityRentalTripHistoryDetailBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.PriceFormatter;

import java.util.HashMap;
import java.util.Locale;

public class RentalTripHistoryDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in onCreate before any request is sent, because the callbacks reach views through this
     * binding.
     */
    ActivityRentalTripHistoryDetailBinding binding;
    /**
     * Null until the detail request succeeds and parses. The help click passes whatever value is
     * held at that moment.
     */
    RideDetailAPIModel rideDetail;

    /**
     * Opens the trip issue list only for the view whose id is tvHelp, and hands it the loaded
     * rideDetail.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==ViewIds.tvHelp){
            TripIssueListActivity.start(RentalTripHistoryDetailActivity.this,rideDetail );
        }
    }

    /**
     * Launches the screen for one trip. The id travels in the riderId extra, which loadTripDetail
     * reads back and sends as trip_id.
     */
    public static void start(Activity context, String riderId) {

        Intent intent = new Intent(context, RentalTripHistoryDetailActivity.class);
        intent.putExtra("riderId", riderId);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = (ActivityRentalTripHistoryDetailBinding) DataBindingUtil.setContentView(this, LayoutIds.activity_rental_trip_history_detail);

        setupToolbar();
        loadTripDetail();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    private void loadTripDetail() {

        // String.valueOf turns a missing extra into the text "null" rather than a null parameter.
        String rideId = String.valueOf(getIntent().getStringExtra("riderId"));
        fetchTripDetail(rideId);
    }

    /**
     * Shows the custom title view in place of the action bar title, and routes the up arrow to
     * back navigation through HistoryBackListener.
     */
    private void setupToolbar() {

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.trip_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new HistoryBackListener(this));
    }

    /**
     * Posts trip_id to the rental/detail endpoint. HistoryDetailCallback receives the reply and
     * fills the screen.
     */
    private void fetchTripDetail(String rideId) {

        ApiRequest request = new ApiRequest(this, "rental/detail");
        request.setCallback(new HistoryDetailCallback(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", rideId);
        request.execute(params);
    }

    /**
     * Fills the views from one ride detail, and returns at once on null. HistoryDetailCallback
     * calls it after a successful parse.
     */
    final void populateDetails(RideDetailAPIModel rideDetail) {

        if (rideDetail == null) return;

        String formattedDate;
        // A zero end time falls back to the request time with the date only. Otherwise the end
        // time is shown as its date, a comma and its clock time.
        if (rideDetail.getRide().getEndTime() == 0) {
            formattedDate = DateUtils.format(rideDetail.getRide().getRequestTime(), "EEE, dd MMM yy");
        } else {
            formattedDate = DateUtils.format(rideDetail.getRide().getEndTime(), "EEE, dd MMM yy") + "," + getString(StringIds.space) + DateUtils.format(rideDetail.getRide().getEndTime(), "hh:mm aa");
        }
        binding.dateText.setText(formattedDate);

        double commission = rideDetail.getRide().getFare().getCommission();
        // Both discount kinds are added into one figure, which feeds the discount row and the
        // earnings sum.
        double discount = rideDetail.getRide().getFare().getDiscount() + rideDetail.getRide().getFare().getAdditionalDiscount();
        double totalFare = rideDetail.getRide().getFare().getTripFare();
        double govTax = rideDetail.getRide().getFare().getGov_tax();

        // The total fare is shown as received. The rows below are derived from trip fare,
        // commission, combined discount and tax.
        binding.totalFareText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), rideDetail.getRide().getFare().getTotalFare(), CurrencyUtils.getCurrency(preferences)));
        binding.tripFareText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), totalFare, CurrencyUtils.getCurrency(preferences)));
        binding.commissionText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), commission, CurrencyUtils.getCurrency(preferences)));
        binding.discountText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), discount, CurrencyUtils.getCurrency(preferences)));
        // Earnings are trip fare minus discount plus tax, so a trip fare of 100 with 10 discount
        // and 5 tax gives 95. Net fare is trip fare minus commission only, so 100 with 20
        // commission gives 80.
        binding.earningsText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), totalFare - discount + govTax, CurrencyUtils.getCurrency(preferences)));
        binding.netFareText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), totalFare - commission, CurrencyUtils.getCurrency(preferences)));
        binding.taxText.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), govTax, CurrencyUtils.getCurrency(preferences)));

        // A null image becomes an empty path, so the loader always receives a string.
        String passengerImage = rideDetail.getUser().getImage() == null ? "" : rideDetail.getUser().getImage();
        ImageLoader.loadImage(com.bumptech.glide.Glide.with(this), passengerImage, binding.ivUpArrow);

        // Manual trips show the guest label in place of the user's name.
        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIs_manual())) {
            binding.passengerNameText.setText(StringIds.guest);
        } else {
            String name = rideDetail.getUser().getFirstName() + getString(StringIds.space) + rideDetail.getUser().getLastName();
            binding.passengerNameText.setText(name);
        }

        // The ride id is appended straight onto the label text with no separator added here.
        binding.rideIdText.setText(getString(StringIds.ride_id).concat(String.valueOf(rideDetail.getRide().getId())));

        // Mode 3 shows wallet and mode 2 shows credit. Every other value, including unknown ones,
        // falls back to cash.
        if (rideDetail.getRide().getPaymentMode() == 3) {
            binding.paymentModeText.setText(getString(StringIds.wallet));
            binding.paymentModeText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_side_menu_wallet, 0, 0, 0);
        } else if (rideDetail.getRide().getPaymentMode() == 2) {
            binding.paymentModeText.setText(getString(StringIds.credit));
            binding.paymentModeText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_payment_card, 0, 0, 0);
        } else {
            binding.paymentModeText.setText(getString(StringIds.cash));
            binding.paymentModeText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_cash, 0, 0, 0);
        }

        String distanceText;
        String durationText;
        binding.startTimeText.setText(DateUtils.format(rideDetail.getRide().getStartTime(), "hh:mm aa"));
        binding.originText.setText(rideDetail.getRide().getLocation().getOrigin().getLocation());
        binding.endTimeText.setText(DateUtils.format(rideDetail.getRide().getEndTime(), "hh:mm aa"));
        binding.destinationText.setText(rideDetail.getRide().getLocation().getDestination().getLocation());

        // Vehicle type, duration and distance are filled only for status 8; for other statuses
        // those views keep their layout defaults. The distance uses two decimals in the default
        // locale, so 12.345 becomes 12.35, followed by the space string and the km label.
        if (rideDetail.getRide().getStatus() == 8) {
            binding.vehicleTypeText.setText(rideDetail.getVehicle().getTypeName());
            durationText = DateUtils.formatDuration(rideDetail.getRide().getStartTime(), rideDetail.getRide().getEndTime());
            binding.durationText.setText(durationText);
            distanceText = String.format(Locale.getDefault(), "%.2f", rideDetail.getRide().getDistance()) + getString(StringIds.space) + getString(StringIds.km_only);
            binding.distanceText.setText(distanceText);
        }

        // The listener is attached only after the views are filled, by which point rideDetail is
        // already set on the activity.
        binding.helpButton.setOnClickListener(this);
    }
}
