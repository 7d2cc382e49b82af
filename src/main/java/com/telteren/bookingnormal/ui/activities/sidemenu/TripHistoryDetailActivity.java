package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.RideDetailsBaseBinding;
import app.resources.BaseActivity;

/**
 * Shows one finished normal (on-demand or booked) trip: route, date, passenger, payment mode and
 * the fare breakdown, loaded from trip/detail by the trip id the opener passes. Help opens the
 * issue list for this trip.
 */
public class TripHistoryDetailActivity extends BaseActivity {

    private static final String EXTRA_TRIP_ID = "trip_id";

    /**
     * activity_trip_history_detail's binding. Its fields keep the base class's names; in layout
     * terms: lineSub = llMain (the content), tvDuration = tvPickUpLocation, tvDateValue =
     * tvDropOffLocation, image = ivTripImage, tvAdmin = tvAmount, tvDriverValue = tvPaymentMadeBy,
     * tvDriver = tvDuration, tvCabTypeValue = tvDistance, tvAdminValue = tvDateTime, tvFare =
     * tvServiceType, tvTitle = tvTripType, icon = ivDriverImage, tvDate = tvDriverName,
     * tvRatingValue = tvTripFare, tvDurationValue = tvServiceTax, tvPaidBy = tvTax,
     * tvPaymentmethod = tvTolls, tvCabType = tvDiscount, tvRating = tvTotal, tvFareValue =
     * tvSurgeApplied.
     */
    RideDetailsBaseBinding binding;

    /** The loaded trip, set by TripHistoryDetailResponseCallback. */
    RideDetailAPIModel ride;

    public static void start(Activity from, String tripId) {
        Intent intent = new Intent(from, TripHistoryDetailActivity.class);
        intent.putExtra(EXTRA_TRIP_ID, tripId);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_history_detail);
        setupToolbar();
        // The content stays hidden until the trip has loaded.
        binding.lineSub.setVisibility(View.GONE);
        // A normal trip's detail gives no trip type: its row stays hidden.
        ((View) binding.tvTitle.getParent()).setVisibility(View.GONE);
        fetchTripDetail(getIntent().getStringExtra(EXTRA_TRIP_ID));
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringIds.trip_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new TripHistoryDetailBackClickListener(this));
    }

    private void fetchTripDetail(String tripId) {
        ApiRequest request = new ApiRequest(this, "trip/detail");
        request.setCallback(new TripHistoryDetailResponseCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.actionHelp) {
            // Before the trip has loaded the issue list opens without a trip.
            TripIssueListActivity.start(this, ride);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Fills the screen from the loaded trip. */
    final void bindRide(RideDetailAPIModel detail) {
        RideDetailAPIModel.Ride trip = detail.getRide();
        boolean rounded = preferences.getBoolean("is_rounded_fare", false);
        String currency = CurrencyUtils.getCurrency(preferences);

        binding.tvDuration.setText(trip.getLocation().getOrigin().getLocation());
        binding.tvDateValue.setText(trip.getLocation().getDestination().getLocation());
        ImageLoader.loadImage(Glide.with(this), trip.getImage() == null ? "" : trip.getImage(), binding.image);

        // A trip that never ended shows when it was asked for.
        long time = trip.getEndTime() == null || trip.getEndTime() == 0 ? trip.getRequestTime() : trip.getEndTime();
        binding.tvAdminValue.setText(DateUtils.format(time, "EEE, dd MMM yy, hh:mm aa"));

        // Payment mode 3 is wallet, 2 is card, anything else is cash.
        if (trip.getPaymentMode() != null && trip.getPaymentMode() == 3)
            binding.tvDriverValue.setText(getString(StringIds.payment_made_by_wallet));
        else if (trip.getPaymentMode() != null && trip.getPaymentMode() == 2)
            binding.tvDriverValue.setText(getString(StringIds.payment_made_by_card));
        else
            binding.tvDriverValue.setText(getString(StringIds.payment_made_by_cash_));

        if (trip.getStartTime() != null && trip.getEndTime() != null && trip.getEndTime() != 0) {
            binding.tvDriver.setText(DateUtils.formatDuration(trip.getStartTime(), trip.getEndTime()));
        }
        if (trip.getDistance() != null) {
            binding.tvCabTypeValue.setText(MessageFormat.format("{0}{1}{2}",
                    String.format(Locale.getDefault(), "%.2f", trip.getDistance()),
                    getString(StringIds.space), getString(StringIds.km_only)));
        }
        if (detail.getVehicleType() != null) {
            binding.tvFare.setText(detail.getVehicleType().getType());
        }

        // The passenger; manual (street) rides have none and show the guest label.
        if (detail.getUser() != null) {
            ImageLoader.loadCircleImage(Glide.with(this),
                    detail.getUser().getImage() == null ? "" : detail.getUser().getImage(), binding.icon);
        }
        if ("Y".equalsIgnoreCase(trip.getIs_manual()) || detail.getUser() == null)
            binding.tvDate.setText(getString(StringIds.guest));
        else
            binding.tvDate.setText(MessageFormat.format("{0}{1}{2}", detail.getUser().getFirstName(),
                    getString(StringIds.space), detail.getUser().getLastName()));

        RideDetailAPIModel.Ride.Fare fare = trip.getFare();
        if (fare != null) {
            binding.tvAdmin.setText(PriceFormatter.format(rounded, fare.getTotalFare(), currency));
            binding.tvRatingValue.setText(PriceFormatter.format(rounded, fare.getTripFare(), currency));
            binding.tvDurationValue.setText(PriceFormatter.format(rounded, fare.getServiceTax(), currency));
            binding.tvPaidBy.setText(PriceFormatter.format(rounded, fare.getGov_tax(), currency));
            binding.tvPaymentmethod.setText(PriceFormatter.format(rounded, fare.getTollsAmount(), currency));
            // Both discount parts count as one figure, as on the receipt.
            binding.tvCabType.setText(PriceFormatter.format(rounded, fare.getDiscount() + fare.getAdditionalDiscount(), currency));
            binding.tvRating.setText(PriceFormatter.format(rounded, fare.getTotalFare(), currency));
            // The surge line shows only for a multiplier above 1, as on the receipt.
            if (fare.getSurgeMultiplier() != null && fare.getSurgeMultiplier() > 1.00) {
                binding.tvFareValue.setVisibility(View.VISIBLE);
                binding.tvFareValue.setText(getString(StringIds.surge_applied, fare.getSurgeMultiplier()));
            } else {
                binding.tvFareValue.setVisibility(View.GONE);
            }
        }
    }
}
