/*
 * Shows payment information for one trip, whose id arrives as the "trip_id" extra; its detail is
 * loaded from the "trip/detail" endpoint through RideDetailsCallback. Clicks are dispatched by
 * view id to the done action, the trip history detail screen or a fare breakdown dialog; the last
 * two act only once rideDetail is set. Done and back both run openActiveTrip. It reads the first
 * uncompleted trip from the content provider and routes by its stored status, or tells the server
 * the pool is complete when none remains.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.FareBreakdownBaseBinding;
import app.databinding.ToolbarTextBinding;
import app.resources.BaseActivity;

import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripHistoryDetailActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.PriceFormatter;

import java.util.HashMap;

public class PoolPaymentInfoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Binding for the payment layout; the toolbar and the clickable text views are reached through
     * it.
     */
    ToolbarTextBinding binding;
    /**
     * Null until the trip detail is set; onClick checks it before opening the detail screen or the
     * fare dialog.
     */
    RideDetailAPIModel rideDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_payment_info);
        setupToolbar();
        bindClickListeners();
        // If the extra is missing, String.valueOf turns the null into the text "null", which is
        // then sent as the trip id.
        getTripDetail(String.valueOf(getIntent().getStringExtra("trip_id")));
    }

    /**
     * Initialize the toolbar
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
        // Toolbar navigation clicks are handled by BackClickListener, which is given this
        // activity.
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply pops this screen; it always goes through
        // openActiveTrip.
        openActiveTrip();
    }

    /**
     * Navigate to the current active trip
     */
    private void openActiveTrip() {

        ContentResolver mContentResolver = getContentResolver();
        // Selects trips whose completed column is "N". Appending LIMIT 1 to the sort order returns
        // at most the first row by sort_order.
        Cursor tripCursor = mContentResolver.query(YelowTaxiDBProvider.table6Uri, null,
                "completed=?",
                new String[]{"N"},
                "sort_order LIMIT 1");

        // A null cursor or zero rows means no pending trip, so the pool is completed instead.
        if (tripCursor != null && tripCursor.getCount() > 0) {
            tripCursor.moveToFirst();
            String tripId = tripCursor.getString(tripCursor.getColumnIndex("trip_id"));
            // The chosen trip becomes the current ride id, and routeByTripStatus is given the
            // value read back from preferences.
            preferences.setRideId(tripId);
            tripCursor.close();
            routeByTripStatus(preferences.getRideId());
        } else {
            // The pool id from preferences is turned into a String for the request map.
            completePool(String.valueOf(preferences.getPoolId()));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The done button behaves exactly like back.
        if (id == ViewIds.btnPaymentDone) {
            onBackPressed();
        } else if (id == ViewIds.tvMoreDetails) {
            // Opens the history detail for the loaded ride's id; taps before loading do nothing.
            if (rideDetail != null)
                TripHistoryDetailActivity.start(this, rideDetail.getRide().getId());
        } else if (id == ViewIds.tvFare) {
            if (rideDetail != null)
                showFareDialog();
        }
    }

    private void showFareDialog() {
        AppCompatDialog dialog = new AppCompatDialog(PoolPaymentInfoActivity.this);
        // The title bar is removed before setContentView, since Android requires window features
        // to be requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FareBreakdownBaseBinding binding1 = DataBindingUtil.inflate(dialog.getLayoutInflater(), LayoutIds.dialog_receipt, null, false);
        dialog.setContentView(binding1.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the dialog span the screen width while its height follows its content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Assumes rideDetail has loaded; onClick ignores fare taps before the response arrives.
        // For pool rides ("Y", in any case) the tolls row is hidden.
        if ("Y".equalsIgnoreCase(rideDetail.getRide().getIsPool())) {
            binding1.tollsLayout.setVisibility(View.GONE);
        }
        RideDetailAPIModel.Ride.Fare tripFare = rideDetail.getRide().getFare();
        // Every amount below is formatted with the same rounding flag, false when unset, and with
        // the currency kept in preferences.
        binding1.minimumFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getMinimumFare(), CurrencyUtils.getCurrency(preferences)));
        binding1.tripFare.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getBaseFare(), CurrencyUtils.getCurrency(preferences)));
        binding1.distance.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getDistanceFare(), CurrencyUtils.getCurrency(preferences)));
        binding1.time.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getTimeFare(), CurrencyUtils.getCurrency(preferences)));
        binding1.tax.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getGov_tax(), CurrencyUtils.getCurrency(preferences)));
        binding1.promoCode.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getDiscount(), CurrencyUtils.getCurrency(preferences)));
        binding1.extraCharges.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getExtraCharge(), CurrencyUtils.getCurrency(preferences)));
        binding1.total.setText(PriceFormatter.format(preferences.getBoolean("is_rounded_fare", false), tripFare.getTotalFare(), CurrencyUtils.getCurrency(preferences)));

        binding1.closeIcon.setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Get trip detail for the provided trip id
     *
     * @param tripId Id of the trip
     */
    private void getTripDetail(String tripId) {
        // Sends trip_id to the trip/detail endpoint, with RideDetailsCallback receiving the
        // response.
        ApiRequest apiRequest = new ApiRequest(this, "trip/detail");
        apiRequest.setCallback(new RideDetailsCallback(this));
        HashMap<String, String> param = new HashMap<>();
        param.put("trip_id", tripId);
        apiRequest.execute(param);
    }

    private void bindClickListeners() {

        // The three text views share this activity as their click handler, so onClick has to tell
        // them apart by view id.
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);
        binding.fourthText.setOnClickListener(this);
    }


    /**
     * Notify the server that the pool is complete
     *
     * @param id The id of the pool
     */
    private void completePool(String id) {
        // Sends the pool id with an empty pool_path to pool/complete, with ClearDataCallback
        // handling the reply.
        ApiRequest apiRequest = new ApiRequest(this, "pool/complete");
        apiRequest.setCallback(new ClearDataCallback(this));
        HashMap<String, String> param = new HashMap<>();
        param.put("pool_id", id);
        param.put("pool_path", "");
        apiRequest.execute(param);
    }

    /**
     * Route to a specific screen based on the current trip status
     *
     * @param tripId Id of the trip
     */
    private void routeByTripStatus(String tripId) {
        // Stays 0 when the trip has no local row, which falls to the default branch and opens the
        // main screen.
        int status = 0;
        Cursor tripCursor = this.getContentResolver().query(YelowTaxiDBProvider.table5Uri, null, "trip_id=?", new String[]{String.valueOf(tripId)}, null);
        if (tripCursor != null && tripCursor.getCount() > 0) {
            tripCursor.moveToFirst();
            status = tripCursor.getInt(tripCursor.getColumnIndex("status"));
            // The stored trip status is updated only when a row is found.
            preferences.setTripStatus(status);
            tripCursor.close();
        }

        // Statuses 3 and 4 open the pickup screen and 5 opens the drop-off screen; for example,
        // status 4 starts PoolTripPickupActivity.
        switch (status) {
            case 3:
            case 4:
                PoolTripPickupActivity.start(this);
                break;
            case 5:
                PoolDropOffActivity.start(this);
                break;
            default:
                MainActivity.launch(this);
        }
        // finish removes this screen, so back from the next screen does not return here.
        finish();
    }

    /**
     * Starts this screen with the given id in the "trip_id" extra that onCreate reads.
     */
    public static void start(Activity context, String trip_id) {
        Intent intent = new Intent(context, PoolPaymentInfoActivity.class);
        intent.putExtra("trip_id", trip_id);
        context.startActivity(intent);
    }

}
