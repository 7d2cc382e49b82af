/*
 * Full-screen splash that hands off to SplashRunnable five seconds after creation. It also offers
 * one routing method per ride type that reopens the screen matching the trip status stored in
 * preferences. Each open method switches on preferences.getTripStatus(): recognised in-progress
 * statuses resume the new-request, pickup, drop-off or payment screen, and everything else falls
 * back to MainActivity, in most variants clearing that ride type's flag. New-request resumes
 * rebuild the pending request from the JSON stored as the ride request. Back presses are ignored,
 * and the floating widget service is stopped each time the splash resumes.
 */
package com.dalrira.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.resources.BaseActivity;

import com.dalrira.driver.R;
import com.google.gson.Gson;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingDropOffActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingPaymentInfoActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateDropOffActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.NewRequestActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolDropOffActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.pool.PoolTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalDropOffActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalNewRequestActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;
import com.telteren.bookingnormal.ui.models.NewRequestModel;
import com.telteren.core.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before content is added, so this must stay ahead
        // of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        DataBindingUtil.setContentView(this, R.layout.activity_splash);
        scheduleNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, including a return to the splash, so the floating widget
        // service is not left running while the splash is in front.
        if (AppUtils.isServiceRunning(SplashActivity.this, FloatingWidgetService.class)) {
            stopService(new Intent(SplashActivity.this, FloatingWidgetService.class));
        }
    }

    /**
     * The empty body ignores back presses, so the splash cannot be left with back during the
     * delay.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Whatever animations a caller passes, this activity always uses fade-in and slide-out-left.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(R.anim.anim_fade_in, R.anim.slide_out_left);
    }

    public void scheduleNavigation() {
        // The no-argument Handler uses the looper of the calling thread, here the main thread from
        // onCreate, so SplashRunnable runs on the UI thread after 5000 ms.
        new Handler().postDelayed(new SplashRunnable(this), 5000);
    }

    /**
     * Booking rides: statuses 2, 3 and 4 reopen pickup, 5 opens drop-off, and 9 opens payment info
     * for the stored ride id. Everything else goes to the main screen and clears the booking-ride
     * flag.
     */
    void openBookingActivity() {
        // The trip status is one shared number whose meaning depends on which open method reads
        // it. For example, 1 is a fallback here but resumes a new request for pool, outstation,
        // rental, normal and corporate rides; 5 means drop-off in every variant.
        switch (preferences.getTripStatus()) {
            // Cases 0, 1, 6, 7 and 8 fall through into default and share its body. Moving one of
            // them out of this group changes where that status is routed.
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            default:
                MainActivity.launch(this);
                preferences.setBookingRide(false);
                break;
            case 2:
                BookingTripPickupActivity.launch(this);
                break;
            case 3:
                BookingTripPickupActivity.launch(this);
                break;
            case 4:
                BookingTripPickupActivity.launch(this);
                break;
            case 5:
                BookingDropOffActivity.start(this);
                break;
            case 9:
                // The numeric ride id is turned into text because the payment screen's start takes
                // a String.
                BookingPaymentInfoActivity.start(this, String.valueOf(preferences.getRideId()));
                break;
        }
    }

    /**
     * Pool rides: status 1 rebuilds the pending trip and reopens the new-request screen, 3, 4 and
     * 9 reopen pickup, and 5 opens drop-off. 0, 2, 6, 7, 8 and any other value clear the pool ride
     * before going to the main screen.
     */
    void openPoolActivity() {
        switch (preferences.getTripStatus()) {
            case 0:
            case 2:
            case 6:
            case 7:
            case 8:
            default:
                preferences.clearPoolRide();
                MainActivity.launch(this);
                break;
            case 1:
                // Gson parses the stored ride request with the Type supplied by TripListCallback,
                // and the result is cast to a Trip. Gson returns null for a null or empty string,
                // and that null is passed on as the trip.
                NewRequestModel.Trip trip = (NewRequestModel.Trip) new Gson().fromJson(preferences.getRideRequest(), new TripListCallback(this).getType());
                PoolNewRequestActivity.start(this, trip);
                break;
            case 3:
                PoolTripPickupActivity.start(this);
                break;
            case 4:
                PoolTripPickupActivity.start(this);
                break;
            case 5:
                PoolDropOffActivity.start(this);
                break;
            case 9:
                PoolTripPickupActivity.start(this);
                break;
        }
    }

    /**
     * Outstation rides use their own pickup codes: 20, 21 and 22 reopen pickup, 5 opens drop-off,
     * and 1 opens the new-request screen. 6, 7, 8, 23 and any other value go to main and clear the
     * outstation flag.
     */
    void openOutStationActivity() {
        switch (preferences.getTripStatus()) {
            case 20:
                OutStationTripPickupActivity.start(this);
                break;
            case 21:
                OutStationTripPickupActivity.start(this);
                break;
            case 22:
                OutStationTripPickupActivity.start(this);
                break;
            case 5:
                OutStationDropOffActivity.launch(this);
                break;
            case 1:
                // getString throws JSONException when a key is missing, so one absent field, for
                // example no "notes", routes to the main screen and clears the outstation flag
                // instead of showing the request.
                try {
                    JSONObject jsonObject = new JSONObject(preferences.getRideRequest());
                    Bundle bundle = new Bundle();
                    bundle.putString("ride_id", jsonObject.getString("ride_id"));
                    bundle.putString("pickup_location", jsonObject.getString("pickup_location"));
                    bundle.putString("pickup_latitude", jsonObject.getString("pickup_latitude"));
                    bundle.putString("pickup_longitude", jsonObject.getString("pickup_longitude"));
                    bundle.putString("dropoff_location", jsonObject.getString("dropoff_location"));
                    bundle.putString("arriving_radius", jsonObject.getString("arriving_radius"));
                    bundle.putString("est_fare", jsonObject.getString("est_fare"));
                    bundle.putString("distance", jsonObject.getString("distance"));
                    bundle.putString("duration", jsonObject.getString("duration"));
                    bundle.putString("request_time_out", jsonObject.getString("request_time_out"));
                    bundle.putString("notes", jsonObject.getString("notes"));
                    bundle.putString("passenger_name", jsonObject.getString("passenger_name"));
                    // The stored key is paymentMode, but the bundle carries it as payment_mode,
                    // matching the other bundle keys.
                    bundle.putString("payment_mode", jsonObject.getString("paymentMode"));
                    OutStationNewRequestActivity.start(this, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MainActivity.launch(this);
                    preferences.setOutStationRide(false);
                }
                break;
            case 6:
            case 7:
            case 8:
            case 23:
            default:
                MainActivity.launch(this);
                preferences.setOutStationRide(false);
                break;
        }
    }

    /**
     * Rental rides: status 1 rebuilds the request, 5 opens drop-off, and 16, 17 and 18 reopen
     * pickup. 6, 7, 8, 19 and any other value go to main and clear the rental flag.
     */
    void openRentalActivity() {
        switch (preferences.getTripStatus()) {
            case 1:
                // Same bundle as the outstation route. Any missing key or unparsable JSON falls
                // back to main and clears the rental flag.
                try {
                    JSONObject jsonObject = new JSONObject(preferences.getRideRequest());
                    Bundle bundle = new Bundle();
                    bundle.putString("ride_id", jsonObject.getString("ride_id"));
                    bundle.putString("pickup_location", jsonObject.getString("pickup_location"));
                    bundle.putString("pickup_latitude", jsonObject.getString("pickup_latitude"));
                    bundle.putString("pickup_longitude", jsonObject.getString("pickup_longitude"));
                    bundle.putString("dropoff_location", jsonObject.getString("dropoff_location"));
                    bundle.putString("arriving_radius", jsonObject.getString("arriving_radius"));
                    bundle.putString("est_fare", jsonObject.getString("est_fare"));
                    bundle.putString("distance", jsonObject.getString("distance"));
                    bundle.putString("duration", jsonObject.getString("duration"));
                    bundle.putString("request_time_out", jsonObject.getString("request_time_out"));
                    bundle.putString("notes", jsonObject.getString("notes"));
                    bundle.putString("passenger_name", jsonObject.getString("passenger_name"));
                    bundle.putString("payment_mode", jsonObject.getString("paymentMode"));
                    RentalNewRequestActivity.start(this, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MainActivity.launch(this);
                    preferences.setRentalRide(false);
                }
                break;
            case 5:
                RentalDropOffActivity.start(this);
                break;
            case 16:
                RentalTripPickupActivity.start(this);
                break;
            case 17:
                RentalTripPickupActivity.start(this);
                break;
            case 18:
                RentalTripPickupActivity.start(this);
                break;
            case 6:
            case 7:
            case 8:
            case 19:
            default:
                MainActivity.launch(this);
                preferences.setRentalRide(false);
                break;
        }
    }

    /**
     * Normal rides: status 1 rebuilds the request, 2 to 4 reopen pickup, 5 opens drop-off, and 9
     * opens payment info with the stored ride id. Everything else goes to main, and unlike the
     * other variants no ride-type flag is cleared, neither on the fallback nor on a parse failure.
     */
    void openNormalActivity() {
        switch (preferences.getTripStatus()) {
            case 1:
                // A missing key or unparsable JSON goes to the main screen without touching any
                // preference.
                try {
                    JSONObject jsonObject = new JSONObject(preferences.getRideRequest());
                    Bundle bundle = new Bundle();
                    bundle.putString("ride_id", jsonObject.getString("ride_id"));
                    bundle.putString("pickup_location", jsonObject.getString("pickup_location"));
                    bundle.putString("pickup_latitude", jsonObject.getString("pickup_latitude"));
                    bundle.putString("pickup_longitude", jsonObject.getString("pickup_longitude"));
                    bundle.putString("dropoff_location", jsonObject.getString("dropoff_location"));
                    bundle.putString("arriving_radius", jsonObject.getString("arriving_radius"));
                    bundle.putString("est_fare", jsonObject.getString("est_fare"));
                    bundle.putString("distance", jsonObject.getString("distance"));
                    bundle.putString("duration", jsonObject.getString("duration"));
                    bundle.putString("request_time_out", jsonObject.getString("request_time_out"));
                    bundle.putString("notes", jsonObject.getString("notes"));
                    bundle.putString("passenger_name", jsonObject.getString("passenger_name"));
                    bundle.putString("payment_mode", jsonObject.getString("paymentMode"));
                    NewRequestActivity.openActivity(this, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MainActivity.launch(this);
                }
                break;
            case 2:
                TripPickupActivity.start(this);
                break;
            case 3:
                TripPickupActivity.start(this);
                break;
            case 4:
                TripPickupActivity.start(this);
                break;
            case 5:
                DropOffActivity.start(this);
                break;
            case 9:
                BookingPaymentInfoActivity.start(this, String.valueOf(preferences.getRideId()));
                break;
            case 0:
            case 6:
            case 7:
            case 8:
            default:
                MainActivity.launch(this);
                break;
        }
    }

    /**
     * Corporate rides: status 1 rebuilds the request, 5 opens drop-off, and 24, 25 and 26 reopen
     * pickup. Any other value, with no explicit case list, goes to main and clears the corporate
     * flag.
     */
    void openCorporateActivity() {
        switch (preferences.getTripStatus()) {
            case 1:
                // Same bundle and failure handling as the other new-request routes. A parse
                // failure clears the corporate flag.
                try {
                    JSONObject jsonObject = new JSONObject(preferences.getRideRequest());
                    Bundle bundle = new Bundle();
                    bundle.putString("ride_id", jsonObject.getString("ride_id"));
                    bundle.putString("pickup_location", jsonObject.getString("pickup_location"));
                    bundle.putString("pickup_latitude", jsonObject.getString("pickup_latitude"));
                    bundle.putString("pickup_longitude", jsonObject.getString("pickup_longitude"));
                    bundle.putString("dropoff_location", jsonObject.getString("dropoff_location"));
                    bundle.putString("arriving_radius", jsonObject.getString("arriving_radius"));
                    bundle.putString("est_fare", jsonObject.getString("est_fare"));
                    bundle.putString("distance", jsonObject.getString("distance"));
                    bundle.putString("duration", jsonObject.getString("duration"));
                    bundle.putString("request_time_out", jsonObject.getString("request_time_out"));
                    bundle.putString("notes", jsonObject.getString("notes"));
                    bundle.putString("passenger_name", jsonObject.getString("passenger_name"));
                    bundle.putString("payment_mode", jsonObject.getString("paymentMode"));
                    CorporateNewRequestActivity.start(this, bundle);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MainActivity.launch(this);
                    preferences.setCorporateRide(false);
                }
                break;
            case 5:
                CorporateDropOffActivity.start(this);
                break;
            case 24:
                CorporateTripPickupActivity.start(this);
                break;
            case 25:
                CorporateTripPickupActivity.start(this);
                break;
            case 26:
                CorporateTripPickupActivity.start(this);
                break;
            default:
                MainActivity.launch(this);
                preferences.setCorporateRide(false);
                break;
        }
    }
}
