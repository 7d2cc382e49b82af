/*
 * Runs the outstation on-trip screen as a chain of asynchronous steps. The map loads through
 * MapReadyCallback, fetchTripDetail asks outstation/detail, and DropOffRideDetailCallback fills
 * rideDetail, ride and user and calls showRideDetails, which asks for location permission through
 * Dexter. Ending a trip runs completeTrip, DropOffGeocodeListener, DropOffAddressCallback and
 * endTripAt, then outstation/end or manualtrip/end. The package-private fields are state shared
 * with these helper listeners, which read and write them directly. EventBus events between onStart
 * and onStop update driverLatLng, redraw the route or show cancellation dialogs, and
 * floatingWidgetAllowed decides whether onPause starts the floating widget.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.AnimResources;
import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.ActivityDropOffBinding;
import app.databinding.BottomSheetNavigateBinding;
import app.events.AdminCancelEvent;
import app.events.DriverLocationEvent;
import app.events.EventBus;
import app.events.RideCompletedEvent;
import app.events.UserCancelEvent;
import app.resources.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.maps.android.PolyUtil;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.normal.ChatActivity;
import com.telteren.bookingnormal.ui.models.RideDetailAPIModel;
import com.telteren.core.network.ApiInterface;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.CurrencyUtils;
import com.telteren.core.utils.DirectionsRequest;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * On-trip screen of an outstation (inter-city) ride: shows the rider and the destination, the
 * route and the time and distance left, and ends the trip at the driver's position through
 * outstation/end (manualtrip/end for a manual ride), with the distance and path recorded in
 * TABLE_1; then the receipt opens. It also adds tolls (outstation/addtolls), sends an SOS with the
 * driver's address, lets the driver call, message or chat with the rider and open Google Maps or
 * Waze, and shows the floating widget while it is in the background.
 */
public class OutStationDropOffActivity extends BaseActivity implements View.OnClickListener {

    /**
     * binding is set in onCreate before any listener can run; the helper classes reach the views
     * through it.
     */
    ActivityDropOffBinding binding;
    /**
     * The map arrives asynchronously through getMapAsync, so every use in this class checks it for
     * null first.
     */
    GoogleMap googleMap;
    /**
     * These three are set together by DropOffRideDetailCallback. ride stays null until the detail
     * is loaded, and onClick treats that as a reason to fetch again.
     */
    RideDetailAPIModel rideDetail;
    RideDetailAPIModel.Ride ride;
    RideDetailAPIModel.User user;

    /** The driver's last known position. */
    LatLng driverLatLng;
    /**
     * Both stay null until a route has been received; onDriverLocationUpdate tests the driver's
     * position against routePoints to decide whether to ask for a new route.
     */
    Polyline routePolyline;
    ArrayList<LatLng> routePoints;

    /**
     * Compared in onActivityResult with the code of a returning location settings request.
     */
    private final int locationRequestCode = 1000;
    private FusedLocationProviderClient locationClient;
    /**
     * A single instance, so that onDestroy can remove exactly the updates registered by
     * fetchLastLocation and requestSos; it does nothing with the locations it receives.
     */
    private final LocationCallback locationUpdatesCallback = new LocationCallback() {};
    /**
     * Valid only while hasDestination is true; showRideDetails parses both from the ride's
     * destination.
     */
    private double destinationLatitude;
    private double destinationLongitude;
    private boolean hasDestination;
    /**
     * Once true, fitMapToBounds no longer moves the camera.
     */
    private boolean cameraMoved;
    /**
     * False until the first directions request; after that, a new request needs the driver to
     * leave the route.
     */
    private boolean routeRequested = false;
    /** Cleared when the screen is left for good or for the chat; the widget shows on pause only while set. */
    private boolean floatingWidgetAllowed = true;

    /**
     * No extras are added; onClick refetches with the ride id stored in preferences.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OutStationDropOffActivity.class);
        // The on-trip screen becomes the only screen of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A chat notification opens the chat on top while this screen sets itself up below it.
        if (getIntent().getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }

        // setupViews runs here, so locationClient and the click listeners exist before any later
        // location read or tap.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_drop_off);
        setupViews();
        initMap();
        ensurePingServiceRunning();
    }

    private void setupViews() {
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.ivCall.setOnClickListener(this);
        binding.ivToll.setOnClickListener(this);
        binding.tvNavigate.setOnClickListener(this);
        binding.btnCompleteTrip.setOnClickListener(this);
        binding.llTripInfo.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.llSOS.setOnClickListener(this);

        // The toll button shows unless the setting turns it off.
        binding.ivToll.setVisibility(preferences.getBoolean("is_toll_enabled", true) ? View.VISIBLE : View.GONE);
        // An outstation trip counts no time down to its drop-off: that row stays hidden.
        ((View) binding.remainingTimeText.getParent()).setVisibility(View.GONE);

        if (preferences.getBoolean("floating_button_enabled", false)) {
            // FloatingWidgetService reopens this screen for instance count 9.
            FloatingWidgetService.instanceCount = 9;
        }
    }

    /**
     * Loads the map once; its ready callback then asks for the trip detail.
     */
    public void initMap() {
        // A non-null map means it is already loaded, so getMapAsync is not called again.
        if (googleMap == null) {
            ((MapFragment) getFragmentManager().findFragmentById(ViewIds.map)).getMapAsync(new MapReadyCallback(this));
        }
    }

    public void ensurePingServiceRunning() {
        // The check keeps a second startService call from reaching a PingService that is already
        // running.
        boolean isServiceRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isServiceRunning);
        if (!isServiceRunning) {
            startService(new Intent(this, PingService.class));
        }
    }

    private void openChatFromNotification() {
        // Cleared so that opening the chat, which pauses this screen, does not start the floating
        // widget.
        floatingWidgetAllowed = false;
        ChatActivity.start(this, getIntent().getStringExtra("trip_id"), getIntent().getStringExtra("passengerID"));
    }

    /**
     * Sends the trip id to outstation/detail; the answer goes to DropOffRideDetailCallback, which
     * ends by calling showRideDetails.
     */
    final void fetchTripDetail(String tripId) {
        ApiRequest request = new ApiRequest(this, "outstation/detail");
        request.setCallback(new DropOffRideDetailCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        request.execute(params);
    }

    /**
     * Shows the rider, the destination and the notes, then asks for the location permission.
     */
    final void showRideDetails() {
        // Status 12: the ride was cancelled by the admin meanwhile; the screen is still filled in
        // behind the dialog.
        if (ride.getStatus() == 12) {
            // The widget is disallowed because the screen will be left through the cancel dialog.
            floatingWidgetAllowed = false;
            showAdminCancelDialog();
        }
        // Being on this screen is ride status 5.
        preferences.setTripStatus(5);

        // A manual ride has no rider account: no name, contact or chat.
        if ("Y".equalsIgnoreCase(ride.getIs_manual())) {
            binding.tvPassengerName.setText(StringIds.guest);
            binding.llPassengerInfo.setVisibility(View.GONE);
            binding.tvChat.setVisibility(View.GONE);
        } else if (user != null) {
            // A missing image is passed as "" rather than null.
            ImageLoader.loadImage(Glide.with(this), user.getImage() == null ? "" : user.getImage(), binding.ivPassenger);
            // Shown as the first name, the space string, then the last name.
            binding.tvPassengerName.setText(MessageFormat.format("{0}{1}{2}", user.getFirstName(), getString(StringIds.space), user.getLastName()));
        }

        // A destination counts only when it has both an entry and its location text.
        // Double.parseDouble throws on a null or non-numeric coordinate; the exception ends this
        // method inside DropOffRideDetailCallback's catch, before the marker and the notes are
        // set.
        if (ride.getLocation().getDestination() != null && ride.getLocation().getDestination().getLocation() != null) {
            hasDestination = true;
            destinationLatitude = Double.parseDouble(ride.getLocation().getDestination().getLatitude());
            destinationLongitude = Double.parseDouble(ride.getLocation().getDestination().getLongitude());
            binding.tvDestination.setText(ride.getLocation().getDestination().getLocation());
            // The marker is added only if the map is already ready; this method does not add it
            // later.
            if (googleMap != null) {
                googleMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(DrawableRes.ic_my_location))
                        .position(new LatLng(destinationLatitude, destinationLongitude)));
            } else {
                Logger.log("Google Map Not Initialized Yet.");
            }
        } else {
            // Without a destination, hasDestination stays false, so navigate taps, time and
            // distance lookups and directions requests all do nothing.
            binding.llDestination.setVisibility(View.GONE);
            binding.tvDestination.setText(StringIds.drop_off_not_set);
        }

        if (!TextUtils.isEmpty(ride.getNotes())) {
            binding.tvNotes.setText(ride.getNotes());
            binding.llNotes.setVisibility(View.VISIBLE);
        }

        // The permission is asked for every time the details are shown, including after a refetch
        // from onClick.
        requestLocationPermission();
    }

    @Override
    public void onClick(View v) {
        // Until the ride is loaded, a tap only fetches it again.
        if (ride == null) {
            fetchTripDetail(String.valueOf(preferences.getRideId()));
            return;
        }
        int id = v.getId();
        if (id == ViewIds.ivCall) {
            dialRider();
        } else if (id == ViewIds.ivToll) {
            showAddTollDialog();
        } else if (id == ViewIds.tvNavigate) {
            if (hasDestination) {
                // The coordinates go to the sheet as the ride's strings, not as the parsed fields.
                showNavigateSheet(ride.getLocation().getDestination().getLatitude(), ride.getLocation().getDestination().getLongitude());
            }
        } else if (id == ViewIds.btnCompleteTrip) {
            completeTrip();
        } else if (id == ViewIds.llTripInfo) {
            // The trip info panel of a manual ride never opens or closes.
            if (!"Y".equalsIgnoreCase(ride.getIs_manual())) {
                // isShown picks the direction: a visible panel collapses and a hidden one expands.
                if (binding.llTripDetails.isShown()) {
                    collapse(binding.llTripDetails);
                } else {
                    expand(binding.llTripDetails);
                }
            }
        } else if (id == ViewIds.tvChat) {
            floatingWidgetAllowed = false;
            ChatActivity.start(this, ride.getId(), user.getId());
        } else if (id == ViewIds.tvMessage) {
            try {
                // The sms URI carries only the phone number, without the dial code that dialRider
                // adds.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", user.getPhoneNo(), null)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                messageHelper.showMessage(binding.btnCompleteTrip, getString(StringIds.message_app_not_found));
            }
        } else if (id == ViewIds.llSOS) {
            requestSos();
        }
    }

    private void dialRider() {
        if (user != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // The dial code goes before the number: "+1" and "5550100" give tel:+15550100.
            // ACTION_DIAL only fills in the dialler and does not place the call.
            intent.setData(Uri.parse("tel:" + user.getDialCode() + user.getPhoneNo()));
            startActivity(intent);
        }
    }

    /* Ending the trip */

    /**
     * Ends the trip: the driver's position is read and turned into the drop-off address first.
     */
    private void completeTrip() {
        try {
            // The task reports to both listeners: DropOffGeocodeListener acts only on success, and
            // DropOffNoInternetListener receives failures.
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new DropOffGeocodeListener(this));
            task.addOnFailureListener(new DropOffNoInternetListener(this));
        } catch (SecurityException e) {
            // getLastLocation throws SecurityException when location permission is missing; the
            // trip is then not ended.
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * With the drop-off address known, a manual ride ends through manualtrip/end at once; an
     * outstation ride reads the position again and ends through outstation/end.
     */
    final void endTripAt(String address) {
        // Without a loaded ride, the address is dropped and nothing is sent.
        if (ride == null) return;
        if ("Y".equalsIgnoreCase(ride.getIs_manual())) {
            // A manual ride ends at driverLatLng, which DropOffGeocodeListener set just before the
            // address lookup.
            endManualTrip(String.valueOf(ride.getId()), address, driverLatLng);
            return;
        }
        try {
            // An outstation ride reads the position again and hands it, with the address, to
            // DropOffRouteListener.
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new DropOffRouteListener(this, address));
            task.addOnFailureListener(new DropOffNoInternetListener(this));
        } catch (SecurityException e) {
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    final void endOutstationTrip(String tripId, String dropOffLocation, LatLng dropOff) {
        ApiRequest request = new ApiRequest(this, "outstation/end");
        request.setCallback(new DropOffRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        // A missing company_id preference falls back to AppUtils.defaultRole.
        params.put("company_id", preferences.getString("company_id", AppUtils.defaultRole));
        // Distance and path come from this ride's TABLE_1 rows, so they must be read before
        // finishTripAndOpenPayment deletes those rows.
        params.put("distance", String.valueOf(getTripDistance()));
        params.put("trip_path", getTripPath());
        params.put("dropoff_location", dropOffLocation);
        params.put("dropoff_latitude", String.valueOf(dropOff.latitude));
        params.put("dropoff_longitude", String.valueOf(dropOff.longitude));
        params.put("currency", CurrencyUtils.getCurrency(preferences));
        request.execute(params);
    }

    /**
     * Sends the same trip data as endOutstationTrip but without company_id and currency;
     * DropOffBookingCallback handles the answer.
     */
    private void endManualTrip(String tripId, String dropOffLocation, LatLng dropOff) {
        ApiRequest request = new ApiRequest(this, "manualtrip/end");
        request.setCallback(new DropOffBookingCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", tripId);
        params.put("distance", String.valueOf(getTripDistance()));
        params.put("trip_path", getTripPath());
        params.put("dropoff_location", dropOffLocation);
        params.put("dropoff_latitude", String.valueOf(dropOff.latitude));
        params.put("dropoff_longitude", String.valueOf(dropOff.longitude));
        request.execute(params);
    }

    /**
     * The trip is over: the recorded path is cleared and the receipt opens.
     */
    final void finishTripAndOpenPayment() {
        // The null selection deletes every row of TABLE_1, not only this trip's rows.
        getContentResolver().delete(YelowTaxiDBProvider.table1Uri, null, null);
        preferences.clearRideData();
        preferences.setTripStarted(false);
        floatingWidgetAllowed = false;
        // ride.getId() comes from the field, so clearing the stored ride data first does not
        // affect it. floatingWidgetAllowed was cleared above so that finish does not start the
        // widget in onPause.
        OutStationPaymentInfoActivity.start(this, ride.getId());
        finish();
    }

    /**
     * The distance driven in km: the sum of this trip's rows in TABLE_1, in metres, over 1000.
     */
    private double getTripDistance() {
        // SQLite adds up the distance column of the matching rows, so a single row comes back.
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table1Uri, new String[]{"sum(distance)"},
                "trip_id=?", new String[]{String.valueOf(ride.getId())}, null);
        double distance = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Metres to kilometres: rows of 1200 m and 800 m sum to 2000 and give 2.0.
                distance = cursor.getDouble(0) / 1000;
            }
            cursor.close();
        }
        return distance;
    }

    /**
     * The recorded path of this trip as "lat,lng|lat,lng|...".
     */
    private String getTripPath() {
        StringBuilder path = new StringBuilder();
        Cursor cursor = getContentResolver().query(YelowTaxiDBProvider.table1Uri, null,
                "trip_id=?", new String[]{String.valueOf(ride.getId())}, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // The separator goes only between points: rows (12.9, 77.5) and (12.91, 77.51)
                    // give "12.9,77.5|12.91,77.51", and no rows give "".
                    if (path.length() > 0) path.append("|");
                    path.append(cursor.getDouble(cursor.getColumnIndex("latitude")))
                            .append(",")
                            .append(cursor.getDouble(cursor.getColumnIndex("longitude")));
                }
            } catch (Exception e) {
                // A failure while reading stops the loop and keeps the path built so far; finally
                // closes the cursor either way.
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return path.toString();
    }

    /* SOS and tolls */

    /**
     * Reads the driver's position for the SOS; without the fine location permission nothing is
     * sent.
     */
    private void requestSos() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.log("Permission Checked");
            return;
        }
        // Updates start with the shared empty callback; the position for the SOS comes from
        // getLastLocation and is handed to CurrentLocationListener.
        locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
        locationClient.getLastLocation().addOnCompleteListener(new CurrentLocationListener(this));
    }

    final void sendSosRequest(double latitude, double longitude, String address) {
        ApiRequest request = new ApiRequest(this, "user/sos");
        request.setCallback(new SosRequestCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", String.valueOf(ride.getId()));
        // trip_type is sent only once the detail has loaded.
        if (rideDetail != null) {
            params.put("trip_type", String.valueOf(rideDetail.getRide().getType()));
        }
        // The address is sent as both the comment and the address.
        params.put("comment", address);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("address", address);
        request.execute(params);
    }

    private void showAddTollDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_add_toll);
        if (dialog.getWindow() != null) {
            // The keyboard opens with the dialog, and the window is stretched to full width with
            // its height wrapping the content.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        // Not cancelable: Back or a touch outside does not close it; only OK with an amount, or
        // Cancel, does.
        dialog.setCancelable(false);

        EditText etFare = dialog.findViewById(ViewIds.etFare);
        // Amounts are filtered as they are typed; the filter's constructor shows the pattern that
        // 6 and 2 produce.
        etFare.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});
        TextInputLayout tilFare = dialog.findViewById(ViewIds.tilFare);
        dialog.findViewById(ViewIds.btnOk).setOnClickListener(new DropOffTollClickListener(this, etFare, tilFare, dialog));
        dialog.findViewById(ViewIds.btnCancel).setOnClickListener(new DropOffDialogCloseListener(this, dialog));
        dialog.show();
    }

    /**
     * Limits the toll amount to the given digits before and after the decimal point.
     */
    static class DecimalDigitsInputFilter implements InputFilter {
        final Pattern pattern;

        DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // With 6 and 2, the pattern's bounds become {0,5} and {0,1}: up to five digits,
            // optionally followed by a point with at most one digit after it. The other
            // alternatives match an empty text or a lone point.
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The text already in the field is checked; "" drops the typed characters.
            Matcher matcher = pattern.matcher(dest);
            return matcher.matches() ? null : "";
        }
    }

    /**
     * Adds the toll at the driver's last known position.
     */
    final void addToll(String amount) {
        // Without a known position, the amount is dropped and no request goes out; otherwise
        // TollCallback handles the answer.
        if (driverLatLng == null) return;
        ApiRequest request = new ApiRequest(this, "outstation/addtolls");
        request.setCallback(new TollCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("trip_id", String.valueOf(ride.getId()));
        params.put("amount", amount);
        params.put("latitude", String.valueOf(driverLatLng.latitude));
        params.put("longitude", String.valueOf(driverLatLng.longitude));
        request.execute(params);
    }

    final void hideKeyboard(Dialog dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        Window window = dialog.getWindow();
        if (window != null) {
            View currentFocus = window.getCurrentFocus();
            // Nothing is hidden when the dialog has no focused view or the input service is
            // unavailable.
            if (currentFocus == null || inputMethodManager == null) return;
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /* Navigation */

    private void showNavigateSheet(String latitude, String longitude) {
        // A new sheet is built for each tap; both option listeners get it, so either one can
        // dismiss it.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        BottomSheetNavigateBinding sheetBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.layout_bottom_sheet_navigate, null, false);
        sheet.setContentView(sheetBinding.getRoot());
        sheetBinding.tvGoogleMaps.setOnClickListener(new DropOffGoogleMapsListener(this, sheet, latitude, longitude));
        sheetBinding.tvWaze.setOnClickListener(new DropOffWazeListener(this, sheet, latitude, longitude));
        sheet.show();
    }

    final void navigateWithGoogleMaps(String latitude, String longitude) {
        try {
            // mode=d asks for driving directions; with latitude "12.9" and longitude "77.5", the
            // URI is google.navigation:q=12.9,77.5&mode=d.
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d"));
            // Pinned to the Google Maps app; when that app is absent, startActivity throws and the
            // catch below only logs, so nothing opens.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void navigateWithWaze(String latitude, String longitude) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("waze://?ll=" + latitude + ", " + longitude + "&navigate=yes")));
        } catch (ActivityNotFoundException ex) {
            // Without Waze its store page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
        }
    }

    /* Location and route */

    private void requestLocationPermission() {
        // Asks for fine and coarse location together; Dexter reports the outcome to
        // DropOffPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new DropOffPermissionListener(this))
                .check();
    }

    public void checkLocationSettings() {
        // Checks that the device's location settings satisfy createLocationRequest; a passing
        // answer goes to DropOffLocationSettingsListener and a failing one to
        // DropOffResolutionListener.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(createLocationRequest());
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(new DropOffLocationSettingsListener(this));
        task.addOnFailureListener(new DropOffResolutionListener(this));
    }

    public void showPermissionSettingsDialog() {
        // Go to settings is handled by DropOffRetryClickListener, and Cancel by
        // DropOffDismissListener.
        new AlertDialog.Builder(this)
                .setMessage(StringIds.go_permission_settings)
                .setPositiveButton(StringIds.str_go_settings, new DropOffRetryClickListener(this))
                .setNegativeButton(StringIds.str_cancel, new DropOffDismissListener(this))
                .show();
    }

    /**
     * Reads the driver's last position, which fits the camera and asks for the time and distance
     * left.
     */
    final void fetchLastLocation() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Logger.log("Permission Check");
            }
            // Empty callback: the updates keep the provider fresh, the position comes from
            // getLastLocation.
            locationClient.requestLocationUpdates(createLocationRequest(), locationUpdatesCallback, Looper.getMainLooper());
            // DropOffLocationListener receives the completed task, and DropOffErrorListener
            // receives a failure.
            Task<Location> task = locationClient.getLastLocation();
            task.addOnCompleteListener(new DropOffLocationListener(this));
            task.addOnFailureListener(new DropOffErrorListener(this));
        } catch (SecurityException e) {
            // Thrown when location permission is missing; the progress is hidden and no position
            // is read.
            hideProgress();
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest request = new LocationRequest();
        // Updates every 10 s, never faster than every 5 s, at high accuracy; the settings check,
        // fetchLastLocation and requestSos all use this request.
        request.setInterval(10000);
        request.setFastestInterval(5000);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return request;
    }

    /**
     * Fits the camera once to the driver and the destination.
     */
    final void fitMapToBounds() {
        // The camera is fitted once per screen: cameraMoved stops later calls, and without a map
        // nothing happens yet.
        if (cameraMoved || googleMap == null) return;
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (hasDestination)
                builder.include(new LatLng(destinationLatitude, destinationLongitude));
            if (driverLatLng != null)
                builder.include(driverLatLng);
            // The bounds are fitted into the whole screen size; on a screen 1080 px wide, the
            // padding is 432 px on each side, leaving 216 px across for the points.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // Padding is 40% of the screen width.
            int padding = (int) (width * 0.40);
            // With neither point known build() throws; the camera is then left for a later call.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
            googleMap.moveCamera(update);
            // Set only after a successful move, so a failed attempt is tried again on the next
            // call.
            cameraMoved = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the time and distance from the given driver position to the destination.
     */
    final void fetchTimeDistance(String driverLatitude, String driverLongitude) {
        if (!hasDestination) return;
        ApiRequest request = new ApiRequest(this, "user/timedistance");
        // No progress dialog appears for this lookup; the answer only updates the time and
        // distance labels.
        request.setShowProgress(false);
        // DropOffTimeDistanceCallback turns the seconds and metres into minutes and kilometres.
        request.setCallback(new DropOffTimeDistanceCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("pickup_latitude", driverLatitude);
        params.put("pickup_longitude", driverLongitude);
        params.put("dropoff_latitude", String.valueOf(destinationLatitude));
        params.put("dropoff_longitude", String.valueOf(destinationLongitude));
        request.execute(params);
    }

    private void requestDirections() {
        Logger.info("requestDirectionsInGoogle");
        // Retrofit is built on DirectionsRequest.baseUrl, and the relative path from
        // buildDirectionsUrl is resolved against it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(DirectionsRequest.baseUrl).build();
        // A route needs the driver's position and a named destination.
        if (ride != null && driverLatLng != null && hasDestination && !TextUtils.isEmpty(ride.getLocation().getDestination().getLocation())) {
            // Set before the call, so later location events check the route instead of asking
            // again right away.
            routeRequested = true;
            try {
                retrofit.create(ApiInterface.class)
                        .getMethod(buildDirectionsUrl(driverLatLng, new LatLng(destinationLatitude, destinationLongitude)))
                        .enqueue(new DropOffResponseTask(this, this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String buildDirectionsUrl(LatLng origin, LatLng dest) {
        // A stored key wins; when it is missing or empty the bundled maps key is used.
        String key = preferences.getString("google_api_key", getString(StringIds.google_maps_key));
        if (TextUtils.isEmpty(key)) key = getString(StringIds.google_maps_key);
        // For origin (12.97, 77.59) and destination (13.0, 77.6), this gives
        // json?origin=12.97,77.59&destination=13.0,77.6&sensor=false&key= followed by the key.
        return "json?origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + dest.latitude + "," + dest.longitude
                + "&sensor=false&key=" + key;
    }

    /**
     * Draws the Directions answer on the map in the background.
     */
    @SuppressLint("StaticFieldLeak")
    final void postTripJsonAsync(JSONObject response) {
        // Parsing and drawing are handed to DirectionsParseTask, together with this screen and the
        // answer.
        new DirectionsParseTask(this, response).execute();
    }

    /* Trip details panel */

    public void collapse(final View view) {
        // Starts from the current measured height, so the panel must already have been laid out.
        int initialHeight = view.getMeasuredHeight();
        Animation animation = new CollapseAnimation2(this, view, initialHeight);
        // One millisecond per dp of height.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        // For example, a panel 600 px high at density 3.0 is 200 dp tall and collapses in 200 ms.
        view.startAnimation(animation);
        // The arrow turns back from 180 to 0 degrees along with the panel.
        rotateArrow(180, 0);
    }

    public void expand(final View view) {
        // The panel is measured first to learn the height it will grow to.
        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int targetHeight = view.getMeasuredHeight();
        // Height 1 keeps the view laid out while the animation grows it.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        binding.viewDivider.setVisibility(View.VISIBLE);
        Animation animation = new ExpandAnimation2(this, view, targetHeight);
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
        // Same timing as collapse, one millisecond per dp of the target height; the arrow turns
        // from 0 to 180 degrees.
        rotateArrow(0, 180);
    }

    private void rotateArrow(float from, float to) {
        // Rotates about the arrow's centre over 200 ms; fillAfter keeps the final angle, because a
        // view animation otherwise snaps back when it ends.
        RotateAnimation rotateAnimation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        binding.ivArrow.startAnimation(rotateAnimation);
    }

    /* Cancellation dialogs */

    private void showAdminCancelDialog() {
        // The ride is marked inactive and its stored data is cleared as soon as the dialog shows,
        // before the driver taps OK. The dialog cannot be cancelled, so OK through
        // DropOffExitListener is the only way out.
        preferences.setRideActive(false);
        preferences.clearRideData();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringIds.request_cancelled_admin)
                .setMessage(StringIds.user_cancel_request_text_admin)
                .setPositiveButton(StringIds.str_Ok, new DropOffExitListener(this))
                .create()
                .show();
    }

    private void showUserCancelDialog() {
        // Same steps as showAdminCancelDialog, with the texts for a cancellation by the rider.
        preferences.setRideActive(false);
        preferences.clearRideData();
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(StringIds.request_cancelled)
                .setMessage(StringIds.user_cancel_request_text)
                .setPositiveButton(StringIds.str_Ok, new DropOffExitListener(this))
                .create()
                .show();
    }

    /* Socket events */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDriverLocationUpdate(DriverLocationEvent event) {
        // The position is kept whatever the route setting, so addToll and fitMapToBounds can use
        // it.
        driverLatLng = event.getLatLng();
        // The route is drawn only when the settings ask for it.
        if (preferences.getBoolean("draw_path_on_ride_enable", false) && ride != null) {
            // The first event after the ride loads asks for a route; afterwards, a new request
            // needs routePoints and a driver off the path. isLocationOnPath measures geodesically
            // with a 100 m tolerance: a driver 150 m from every segment triggers a request, and
            // one 60 m away does not. While the first answer is pending, routePoints is null, so
            // nothing is requested again.
            if (!routeRequested) {
                requestDirections();
            } else if (routePoints != null && !PolyUtil.isLocationOnPath(driverLatLng, routePoints, true, 100)) {
                // More than 100 m off the route: it is asked for again.
                requestDirections();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByUser(UserCancelEvent event) {
        Logger.log("Socket Cancelled Request By User Event Bus");
        // The timer start is reset to 0 and the widget is disallowed before the dialog takes over
        // the screen.
        preferences.setTimerStart(0L);
        floatingWidgetAllowed = false;
        showUserCancelDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelRequestByAdmin(AdminCancelEvent event) {
        Logger.log("Socket Cancelled Request By Admin Event Bus");
        preferences.setTimerStart(0L);
        floatingWidgetAllowed = false;
        showAdminCancelDialog();
    }

    /**
     * The trip was completed on the server's side. No thread mode: runs on the posting thread.
     */
    @Subscribe
    public void onRideCompleted(RideCompletedEvent event) {
        hideProgress();
        try {
            // finishTripAndOpenPayment reads ride.getId(); a failure there, such as no ride loaded
            // yet, is only logged and the screen stays open.
            finishTripAndOpenPayment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Lifecycle */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the location settings dialog with the permission granted.
        if (requestCode == locationRequestCode && resultCode == Activity.RESULT_OK
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The permission chain starts again, and the map's my-location layer is turned on.
            requestLocationPermission();
            if (googleMap != null) googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extras are copied into the current intent because openChatFromNotification reads
        // getIntent(), which onNewIntent does not replace by itself.
        getIntent().putExtra("trip_id", intent.getStringExtra("trip_id"));
        getIntent().putExtra("passengerID", intent.getStringExtra("passengerID"));
        // A notification intent opens the chat again above this screen.
        if (intent.getBooleanExtra("is_from_notification", false)) {
            openChatFromNotification();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guarded so that a repeated onStart does not register this screen twice.
        if (!EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back in front: the widget started by onPause goes away.
        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
        // Paired with ConnectionManager.pause in onPause.
        ConnectionManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The widget needs API level M or later with the draw-over-apps permission granted; below
        // that, it never starts.
        if (floatingWidgetAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            startService(new Intent(this, FloatingWidgetService.class));
        }
        ConnectionManager.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Events reach this screen from onStart to onStop.
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever animations are passed in, the slide-in-from-top and slide-out-to-bottom pair is
        // used.
        super.overridePendingTransition(AnimResources.slide_in_top, AnimResources.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        // The same callback object ends the updates started by fetchLastLocation and requestSos.
        if (locationClient != null)
            locationClient.removeLocationUpdates(locationUpdatesCallback);
        super.onDestroy();
    }
}
