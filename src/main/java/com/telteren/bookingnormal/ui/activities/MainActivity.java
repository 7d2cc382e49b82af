/*
 * Hosts the driver's home screen: it inflates the main layout, shows HomeFragment in the content
 * frame and routes every navigation-drawer item through one click handler. Drawer items are shown
 * or hidden from stored Y/N flags at start-up, and later from the home data that HomeFragment
 * reports back. That report also supplies the last location the shuttle item needs. Helper classes
 * in this package read its package-private fields and call back into it: the update check, the
 * sign-out dialog, the logout callback, the delayed wallet prompt and the back-press reset.
 * Lifecycle hooks pause and resume ConnectionManager and keep the profile header current.
 */
package com.telteren.bookingnormal.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import taxi.driver.app.R;
import app.databinding.ActivityMainBinding;
import app.events.EventBus;
import app.events.DecreaseLocationEvent;
import app.earnings.HomeFragment;
import app.resources.BaseActivity;

import com.google.android.gms.maps.model.LatLng;
import com.telteren.bookingnormal.database.YelowTaxiDBProvider;
import com.telteren.bookingnormal.service.FloatingWidgetService;
import com.telteren.bookingnormal.service.PingService;
import com.telteren.bookingnormal.ui.activities.booking.BookingUpcomingTripActivity;
import com.telteren.bookingnormal.ui.activities.booking.BroadcastTripActivity;
import com.telteren.bookingnormal.ui.activities.booking.BroadcastTripNewActivity;
import com.telteren.bookingnormal.ui.activities.shuttle.ShuttleMyTripsListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.EarningsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.IncentivesActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MyProfileActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MySubscriptionActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.NotificationActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RatingsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.ReferFriendActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RewardsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.SettingsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.TripIssueListActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.WalletActivity;
import com.telteren.bookingnormal.ui.models.HomePageDataModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.ConnectionManager;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.ImageLoader;
import com.telteren.core.utils.Logger;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;

public class MainActivity extends BaseActivity implements View.OnClickListener, HomeFragment.OnHomeDataAvailableListener {

    /**
     * Assigned from the binding in initViews, so it is null until onCreate has run. onBackPressed
     * and openNavigationDrawer rely on it.
     */
    public DrawerLayout drawerLayout;
    /**
     * Package-private so LogoutCallback and WalletPromptRunnable can reach the root view and the
     * drawer items.
     */
    ActivityMainBinding binding;
    /**
     * True for two seconds after a first back press on the root screen. A second press inside that
     * window finishes the activity.
     */
    boolean backPressedOnce = false;
    /**
     * Last location reported by HomeFragment. It stays null until the first report.
     */
    private LatLng lastLocation;

    /**
     * Stores the next due time of the update popup, then starts a Google Play version check whose
     * result goes to AppUpdateListener.
     */
    private void checkForAppUpdate() {
        // The update popup is due again one day from now
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        preferences.putLong("show_update_popup_timestamp", calendar.getTimeInMillis());

        com.github.javiersantos.appupdater.AppUpdaterUtils appUpdater = new com.github.javiersantos.appupdater.AppUpdaterUtils(this);
        appUpdater.setUpdateFrom(com.github.javiersantos.appupdater.enums.UpdateFrom.GOOGLE_PLAY);
        appUpdater.withListener(new AppUpdateListener(this));
        appUpdater.start();
    }

    /**
     * Delegates straight to checkForAppUpdate, so each initViews call, and so each onCreate,
     * starts a check.
     */
    private void scheduleUpdateCheck() {
        checkForAppUpdate();
    }

    /**
     * Caches the drawer, routes each drawer item's clicks to onClick and reveals optional items.
     * It then writes the version label, prunes stored trip paths, resets sign-in and timer state,
     * and finally starts the update check.
     */
    private void initViews() {
        drawerLayout = binding.drawerLayout;

        binding.navigationMenu.linProfile.setOnClickListener(this);
        binding.navigationMenu.tvHome.setOnClickListener(this);
        binding.navigationMenu.tvSubscription.setOnClickListener(this);
        binding.navigationMenu.tvWallet.setOnClickListener(this);
        binding.navigationMenu.tvShuttle.setOnClickListener(this);
        binding.navigationMenu.tvRatings.setOnClickListener(this);
        binding.navigationMenu.tvUpcoming.setOnClickListener(this);
        binding.navigationMenu.tvBroadcast.setOnClickListener(this);
        binding.navigationMenu.tvNotifications.setOnClickListener(this);
        binding.navigationMenu.tvHelp.setOnClickListener(this);
        binding.navigationMenu.llSettings.setOnClickListener(this);
        binding.navigationMenu.tvSignOut.setOnClickListener(this);
        binding.navigationMenu.llEarnings.setOnClickListener(this);
        binding.navigationMenu.tvIncentives.setOnClickListener(this);
        binding.navigationMenu.ivClose.setOnClickListener(this);
        binding.navigationMenu.tvReferAFriend.setOnClickListener(this);
        binding.navigationMenu.tvRewards.setOnClickListener(this);

        // Refer-a-friend, broadcast and rewards become visible only when their stored flag is Y in
        // any letter case. A missing flag defaults to N, and otherwise the visibility is left as
        // the layout sets it.
        if ("Y".equalsIgnoreCase(preferences.getString("is_refer_a_friend_enable", "N"))) {
            binding.navigationMenu.tvReferAFriend.setVisibility(View.VISIBLE);
        }

        if ("Y".equalsIgnoreCase(preferences.getString("is_broadcast", "N"))) {
            binding.navigationMenu.tvBroadcast.setVisibility(View.VISIBLE);
        }

        if ("Y".equalsIgnoreCase(preferences.getString("is_reward_enable", "N"))) {
            binding.navigationMenu.tvRewards.setVisibility(View.VISIBLE);
        }

        // Joins the four parts with no separators. With label L and dot string D, the text reads
        // L1D1.0.
        binding.navigationMenu.tvVersion.setText(MessageFormat.format("{0}{1}{2}{3}", getString(R.string.version), String.valueOf(1), getString(R.string.dot), "1.0"));

        // A running trip's path stays: home hands such a trip back to its drop-off screen.
        getContentResolver().delete(YelowTaxiDBProvider.table1Uri, "trip_id!=?", new String[]{preferences.getRideId()});

        preferences.setSignedIn(false);
        preferences.setTimerStart(0L);
        preferences.commit();

        scheduleUpdateCheck();
    }

    /**
     * Asks for confirmation before logging out. Cancel only closes the dialog through
     * DismissDialogListener, and OK calls performLogout through LogoutConfirmListener.
     */
    private void showSignOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_out);
        builder.setMessage(R.string.signout_message);
        builder.setNegativeButton(R.string.str_cancel, new DismissDialogListener(this));
        builder.setPositiveButton(R.string.str_Ok, new LogoutConfirmListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Posts an empty parameter map to the driver/logout endpoint, with progress attached to the
     * root view. LogoutCallback then either finishes the logout or shows the error.
     */
    final void performLogout() {
        ApiRequest apiRequest = new ApiRequest(this, "driver/logout");
        apiRequest.setProgressView(1, binding.getRoot());
        apiRequest.setCallback(new LogoutCallback(this));
        apiRequest.execute(new HashMap<String, String>());
    }

    /**
     * Rebuilds the drawer header from preferences. The name is first name, the space string, then
     * last name, so a missing part leaves the other part plus the space. The rating is the string
     * that onHomeDataAvailable stored, and the image URL falls back to an empty string.
     */
    private void updateProfileHeader() {
        binding.navigationMenu.tvUserName.setText(MessageFormat.format("{0}{1}{2}", preferences.getString("first_name", ""), getString(R.string.space), preferences.getString("last_name", "")));
        binding.navigationMenu.tvAverageRating.setText(preferences.getString("average_ratings", ""));
        ImageLoader.loadImage(com.bumptech.glide.Glide.with(this),!TextUtils.isEmpty(preferences.getString("user_image", ""))?preferences.getString("user_image", ""):"", binding.navigationMenu.ivProfileImage);
    }

    /**
     * Starts PingService only when AppUtils reports it is not already running, and logs the check
     * result either way. stopPingService is the counterpart used on logout.
     */
    public void ensurePingServiceRunning() {
        boolean isRunning = AppUtils.isServiceRunning(this, PingService.class);
        Logger.log("Server Running : " + isRunning);
        if (!isRunning) {
            startService(new Intent(this, PingService.class));
        }
    }

    /**
     * Opens the drawer from the start edge, and half a second later shows the wallet tap-target
     * prompt on the drawer's wallet item.
     */
    public void openNavigationDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
        new Handler().postDelayed(new WalletPromptRunnable(this), 500L);
    }

    public void stopPingService() {
        stopService(new Intent(this, PingService.class));
    }

    /**
     * Handles back in order: an open drawer is closed first. Otherwise, with at most one
     * back-stack entry, a second press within 2000 ms is needed to finish, and with more entries
     * the fragment back stack is popped. Example: a press at t=0 sets the flag and shows a hint,
     * and a press at t=1.5 s finishes. A press at t=2.5 s instead finds the flag already reset, so
     * the cycle starts again.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            try {
                // showFragment replaces without adding to the back stack, so on that path alone
                // the count stays zero and this branch is taken.
                if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
                    if (backPressedOnce) {
                        finish();
                    } else {
                        backPressedOnce = true;
                        messageHelper.showMessage(binding.mainContent, getString(R.string.str_press_back_again));
                        new Handler().postDelayed(new BackPressResetRunnable(this), 2000L);
                    }
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            } catch (Exception exception) {
                Logger.error(exception.toString());
                super.onBackPressed();
            }
        }
    }

    /**
     * Dispatches drawer clicks by view id. Home and the close icon only close the drawer, sign-out
     * asks for confirmation first, and every other item opens its own screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.linProfile) {
            MyProfileActivity.start(this);
        } else if (id == R.id.tvHome) {
            drawerLayout.closeDrawers();
        } else if (id == R.id.tvSubscription) {
            MySubscriptionActivity.start(this);
        } else if (id == R.id.tvReferAFriend) {
            ReferFriendActivity.start(this);
        } else if (id == R.id.tvRewards) {
            RewardsActivity.startRewards(this);
        } else if (id == R.id.tvIncentives) {
            IncentivesActivity.start(this);
        } else if (id == R.id.llEarnings) {
            EarningsActivity.start(this);
        } else if (id == R.id.tvWallet) {
            WalletActivity.start(this);
        } else if (id == R.id.tvShuttle) {
            // Needs a location from HomeFragment, so before the first onHomeDataAvailable call the
            // tap does nothing.
            if (lastLocation != null) {
                ShuttleMyTripsListActivity.start(this, lastLocation.latitude, lastLocation.longitude);
            }
        } else if (id == R.id.tvRatings) {
            RatingsActivity.start(this);
        } else if (id == R.id.tvUpcoming) {
            BookingUpcomingTripActivity.launch(this);
        } else if (id == R.id.tvBroadcast) {
            // The outstation flag, which defaults to N, picks which broadcast screen opens.
            if ("Y".equalsIgnoreCase(preferences.getString("is_outstation", "N"))) {
                BroadcastTripNewActivity.start(this);
            } else {
                BroadcastTripActivity.launch(this);
            }
        } else if (id == R.id.tvNotifications) {
            NotificationActivity.start(this);
        } else if (id == R.id.tvHelp) {
            TripIssueListActivity.start(this);
        } else if (id == R.id.llSettings) {
            SettingsActivity.startSettings(this);
        } else if (id == R.id.tvSignOut) {
            showSignOutDialog();
        } else if (id == R.id.ivClose) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);

        }
    }

    /**
     * The binding must exist before initViews reads it. After that, HomeFragment is shown and a
     * DecreaseLocationEvent is posted to the app event bus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_main);

        initViews();
        showFragment(new HomeFragment());

        EventBus.getInstance().post(new DecreaseLocationEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Paired with onResume, so ConnectionManager is paused whenever the activity leaves the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ConnectionManager.pause();
    }

    /**
     * On each return to the foreground, resumes ConnectionManager, refreshes the drawer header and
     * stops FloatingWidgetService if it is running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ConnectionManager.resume();

        updateProfileHeader();

        if (AppUtils.isServiceRunning(this, FloatingWidgetService.class)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }
    }

    /**
     * With CLEAR_TOP, an existing MainActivity in the task comes to the front and the activities
     * above it are finished, instead of a second copy being stacked.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Replaces the content frame's fragment without adding a back-stack entry, and marks the
     * fragment as retained across configuration changes. commit() is asynchronous, so the swap
     * happens later on the main thread.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment.setRetainInstance(true);
        fragmentTransaction.replace(R.id.frameLayoutNavigationScreen, fragment);

        fragmentTransaction.commit();
    }

    /**
     * HomeFragment calls this with fresh home data. The location is kept even when the response is
     * null, while drawer items and the stored rating change only for a non-null response.
     */
    @Override
    public void onHomeDataAvailable(HomePageDataModel response, LatLng lastLocation) {
        this.lastLocation = lastLocation;
        if (response != null) {
            // The shuttle item is shown when an upcoming shuttle trip has an id, and is not hidden
            // here otherwise.
            if (response.getSuttleUpcoming() != null && response.getSuttleUpcoming().getTripId() != null) {
                binding.navigationMenu.tvShuttle.setVisibility(View.VISIBLE);
            }
            // Stored before updateProfileHeader runs at the end, so the header shows this rating.
            preferences.putString("average_ratings", String.valueOf(response.getAvgRating()));
            // Wallet and incentives follow the response flags both ways: Y in any letter case
            // shows them, and anything else hides them.
            if (response.getIsWalletEnable().equalsIgnoreCase("Y")) {
                binding.navigationMenu.tvWallet.setVisibility(View.VISIBLE);
            } else {
                binding.navigationMenu.tvWallet.setVisibility(View.GONE);
            }

            if (response.getIncentiveEnable().equalsIgnoreCase("Y")) {
                binding.navigationMenu.tvIncentives.setVisibility(View.VISIBLE);
            } else {
                binding.navigationMenu.tvIncentives.setVisibility(View.GONE);
            }

            updateProfileHeader();
        }
    }
}
