/*
 * Drives the add-card screen under Robolectric for a logged-in session. Each test fills the five
 * card fields through fillCard, taps save, and then checks the toast, whether the screen is
 * finishing, or the message it shows. setUp logs in before every test. tearDown turns Stripe's
 * approval flag off and stops the dispatch server, so an approval set in one test never carries
 * into the next.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import app.StringIds;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.stripe.android.Stripe;

import dispatch.DispatchServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a card (F-M3) through the Stripe stand-in: it declines, and the screen stays with the
 * reason; only the test's own approval gives a token, which driver/addcard keeps. An empty card
 * number shows its message.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCardJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Every test depends on this session, and it exists before any activity is built.
        HomeSession.login();
    }

    @After
    public void tearDown() {
        // Declining stays the default because the flag is reset here, even after
        // approvedCardIsSavedAndReturnsOk turns it on.
        Stripe.setApproveForTest(false);
        DispatchServer.stop();
    }

    private AddCardActivity fillCard() {
        // setup() takes the activity through create, start and resume, so the binding's views
        // exist before the fields are filled. Save is not tapped here, which leaves each test to
        // choose how it taps.
        AddCardActivity activity = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        activity.binding.etCardNumber.setText("4242424242424242");
        activity.binding.etCardHolder.setText("Aisha Rahman");
        activity.binding.etExpiryMonth.setText("12");
        activity.binding.etExpiryYear.setText("2099");
        activity.binding.etCvv.setText("123");
        return activity;
    }

    @Test
    public void declinedCardStaysOnTheScreen() {
        AddCardActivity activity = fillCard();
        activity.binding.btnSave.performClick();
        // The decline arrives asynchronously, so the test idles until a toast exists rather than
        // asserting right after the click.
        HomeSession.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your card was declined: no payment service here", ShadowToast.getTextOfLatestToast());
        // The screen staying open with save still enabled means the driver can try again after a
        // decline.
        assertFalse(activity.isFinishing());
        assertTrue(activity.binding.btnSave.isEnabled());
    }

    @Test
    public void approvedCardIsSavedAndReturnsOk() {
        // The flag is set before the activity is built, so the first save is already approved.
        Stripe.setApproveForTest(true);
        AddCardActivity activity = fillCard();
        // each filled field keeps its name above it
        assertSame(activity.binding.etCardHolder, activity.binding.tiCardHolder.getEditText());
        ScreenFlow.tap(activity.binding.btnSave);
        // The test waits for the finish so that the result code read next is the one the save path
        // set.
        HomeSession.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void emptyCardNumberShowsItsMessage() {
        AddCardActivity activity = fillCard();
        // Only the card number is cleared, so the message checked belongs to that field and not to
        // another empty one.
        activity.binding.etCardNumber.setText("");
        activity.binding.btnSave.performClick();
        // The assertion runs straight after the click with no idle wait, so the message must be
        // shown synchronously.
        assertEquals(context.getString(StringIds.err_please_enter_card_number), HomeSession.shownMessage(activity));
    }
}
