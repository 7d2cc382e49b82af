package com.telteren.bookingnormal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.sidemenu.MySubscriptionActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.MyProfileActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.RatingsActivity;
import com.telteren.bookingnormal.ui.activities.sidemenu.WalletActivity;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * MainActivity's drawer: each item opens its screen, once the home data has said which optional
 * items the driver has.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    private AppPrefs prefs;

    @Before
    public void login() throws Exception {
        prefs = HomeSession.login();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeSession.idleUntil(() -> activity.findViewById(R.id.tvWallet).getVisibility() == View.VISIBLE);

        assertOpens(activity, R.id.linProfile, MyProfileActivity.class);
        assertOpens(activity, R.id.tvSubscription, MySubscriptionActivity.class);
        assertOpens(activity, R.id.tvWallet, WalletActivity.class);
        assertOpens(activity, R.id.tvRatings, RatingsActivity.class);
    }

    private static void assertOpens(MainActivity activity, int item, Class<?> screen) {
        activity.findViewById(item).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened for " + activity.getResources().getResourceEntryName(item), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
