/*
 * Screen showing the details of one outstation trip. onCreate inflates the shared ride-details
 * layout, sets up the toolbar and reads the trip id from the launching intent. It then posts that
 * id to the outstation/detail endpoint, with TripHistoryDetailCallback receiving the reply.
 * bindRide fills the layout from a parsed RideDetailAPIModel. The help menu item and the help view
 * both open the trip-issue list.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;
import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.RideDetailsBaseBinding;

import com.bumptech.glide.Glide;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DateUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.PriceFormatter;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;

public class OutStationTripHistoryDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Model passed to the trip-issue list. Nothing in this class assigns it, so it is null unless
     * set from elsewhere in the package.
     */
    RideDetailAPIModel rideDetail;
    /**
     * Binding for the shared ride-details layout. Its view names do not match what this screen
     * puts in them (tvRating holds the total fare, tvCabType the discount), so read bindRide for
     * which view shows which value.
     */
    RideDetailsBaseBinding binding;

    /**
     * Builds a one-entry map, trip_id to the given id, and hands it to ApiRequest for the
     * outstation/detail endpoint; the callback, not this method, deals with the outcome.
     */
    private void fetchTripDetail(String tripId) {
        ApiRequest apiRequest = new ApiRequest(this, "outstation/detail");
        apiRequest.setCallback(new TripHistoryDetailCallback(this));
        HashMap<String, String> param = new HashMap<>();
        param.put("trip_id", tripId);
        apiRequest.execute(param);
    }


    private void fetchTripFromIntent() {
        // String.valueOf turns a missing extra into the text "null", so a request is still sent,
        // with trip_id "null", when the screen is opened without an id.
        String tripId = String.valueOf(getIntent().getStringExtra("riderId"));
        fetchTripDetail(tripId);
    }

    /**
     * Uses the layout's own title view and hides the action bar title, with a back arrow as the up
     * indicator.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringIds.trip_detail);
        // getSupportActionBar can return null; the title and up settings are only applied when an
        // action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }

        // The navigation listener is set on the toolbar itself, so it is installed even when there
        // is no action bar.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new TripHistoryBackListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only tvHelp is handled; taps on any other registered view fall through the switch with
        // no effect. Switching on ViewIds values requires them to be compile-time constants.
        switch (v.getId()) {
            case ViewIds.tvHelp:
                TripIssueListActivity.start(this, rideDetail);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setupToolbar and the fetch run, since setupToolbar reads
        // it and bindRide writes into it.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_trip_history_detail);
        setupToolbar();
        fetchTripFromIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_help, menu);
        // Returning true makes the inflated help menu show.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.actionHelp)
            TripIssueListActivity.start(this, rideDetail);
        // Every item, including help, is still passed on to the superclass after the help check.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Launch helper. The value stored under the riderId extra is what fetchTripFromIntent reads
     * and sends as trip_id.
     */
    public static void start(Activity from,
                             String riderId) {
        Intent intent = new Intent(from, OutStationTripHistoryDetailActivity.class);
        intent.putExtra("riderId", riderId);
        from.startActivity(intent);
    }


    /**
     * Fills the detail layout from the API model; a null model leaves the screen as it is. Once
     * the model is non-null, its nested ride, fare, user and location objects are read without
     * null checks.
     */
    final void bindRide(final RideDetailAPIModel rideDetailApi) {
        if (rideDetailApi != null) {
            // Trips without an end time only show the request date
            if (rideDetailApi.getRide().getEndTime() == 0)
                binding.tvAdminValue.setText(DateUtils.format(rideDetailApi.getRide().getRequestTime().intValue(), "EEE, dd MMM yy"));
            else
                binding.tvAdminValue.setText(MessageFormat.format(
                        "{0}{1}{2}{3}",
                        DateUtils.format(rideDetailApi.getRide().getEndTime().intValue(), "EEE, dd MMM yy"), ",",
                        getString(StringIds.space),
                        DateUtils.format(rideDetailApi.getRide().getEndTime().intValue(), "hh:mm aa")));


            double tripFare = rideDetailApi.getRide().getFare().getTripFare();
            double tripCommission = rideDetailApi.getRide().getFare().getCommission();
            // Both discount parts add into one figure, e.g. 20 + 5 gives 25.
            double discount = rideDetailApi.getRide().getFare().getDiscount() + rideDetailApi.getRide().getFare().getAdditionalDiscount();
            double govTax = rideDetailApi.getRide().getFare().getGov_tax();

            // Every amount goes through PriceFormatter with the is_rounded_fare preference
            // (default false) and the stored currency, so rounding and symbol are the same on each
            // row.
            binding.tvRating.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), rideDetailApi.getRide().getFare().getTotalFare(), CurrencyUtils.getCurrency(preferences)));
            binding.tvRatingValue.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare, CurrencyUtils.getCurrency(preferences)));
            binding.tvPaidByValue.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripCommission, CurrencyUtils.getCurrency(preferences)));
            binding.tvCabType.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), discount, CurrencyUtils.getCurrency(preferences)));
            // The net figure is trip fare minus commission, e.g. 500 - 75 gives 425; discount, tax
            // and tolls are not subtracted.
            binding.tvPaymentmethodValue.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare - tripCommission, CurrencyUtils.getCurrency(preferences)));
            binding.tvPaidBy.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), govTax, CurrencyUtils.getCurrency(preferences)));
            binding.tvPaymentmethod.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), rideDetailApi.getRide().getFare().getTollsAmount(), CurrencyUtils.getCurrency(preferences)));
            // The commission and net fare rows show here only; the top line (the normal detail's
            // total), the surge line and the service tax row, which this screen doesn't fill, don't.
            ((View) binding.tvPaidByValue.getParent()).setVisibility(View.VISIBLE);
            ((View) binding.tvPaymentmethodValue.getParent()).setVisibility(View.VISIBLE);
            binding.tvAdmin.setVisibility(View.GONE);
            binding.tvFareValue.setVisibility(View.GONE);
            ((View) binding.tvDurationValue.getParent()).setVisibility(View.GONE);

            // The title line always shows the outstation trip-type label, whatever the ride data
            // says.
            binding.tvTitle.setText(StringIds.trip_type_outstation);
            // A null user image becomes an empty string before loading. The ride image falls back
            // to empty only when the ride itself is null, although the ride was already read
            // above.
            ImageLoader.loadCircleImage(Glide.with(this),
                    rideDetailApi.getUser().getImage() == null ? "" : rideDetailApi.getUser().getImage(), binding.icon);
            ImageLoader.loadImage(Glide.with(this), rideDetailApi.getRide() != null ? rideDetailApi.getRide().getImage() : ""
                    , binding.image);

            // Manual trips show the guest label instead of a name. Putting the constant first lets
            // a null flag take the name branch without throwing.
            if ("Y".equalsIgnoreCase(rideDetailApi.getRide().getIs_manual()))
                binding.tvDate.setText(getString(StringIds.guest));
            else
                binding.tvDate.setText(MessageFormat.format(
                        "{0}{1}{2}",
                        rideDetailApi.getUser().getFirstName(),
                        getString(StringIds.space),
                        rideDetailApi.getUser().getLastName()));


            // Payment mode 3 is wallet, 2 is card, anything else is cash
            if (rideDetailApi.getRide().getPaymentMode() == 3)
                binding.tvDriverValue.setText(getString(StringIds.payment_made_by_wallet));
            else if (rideDetailApi.getRide().getPaymentMode() == 2)
                binding.tvDriverValue.setText(getString(StringIds.payment_made_by_card));
            else
                binding.tvDriverValue.setText(getString(StringIds.payment_made_by_cash_));

            // The origin address goes into tvDuration and the destination into tvDateValue.
            binding.tvDuration.setText(rideDetailApi.getRide().getLocation().getOrigin().getLocation());
            binding.tvDateValue.setText(rideDetailApi.getRide().getLocation().getDestination().getLocation());


            // The vehicle type, duration and distance rows are filled only when the status is 8.
            // For any other status those views keep whatever the layout gives them.
            if (rideDetailApi.getRide().getStatus() == 8) {
                binding.tvFare.setText(rideDetailApi.getVehicleType().getType());
                binding.tvDriver.setText(DateUtils.formatDuration(rideDetailApi.getRide().getStartTime().intValue(), rideDetailApi.getRide().getEndTime().intValue()));

                // Distance is printed with two decimals in the default locale, followed by a space
                // and the km label. For example, 152.5 gives "152.50", or "152,50" in locales that
                // use a decimal comma.
                binding.tvCabTypeValue.setText(MessageFormat.format(
                        "{0}{1}{2}",
                        String.format(Locale.getDefault(), "%.2f", rideDetailApi.getRide().getDistance())
                        , getString(StringIds.space), getString(StringIds.km_only)));
            }
        }
    }
}
