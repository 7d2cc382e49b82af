package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.StringIds;
import app.ViewIds;

import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.molpay.molpayxdk.MOLPayActivity;
import com.stripe.android.Stripe;

import dispatch.DispatchServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding money (F-M1) through the wallet top-up helper and the MOLPay stand-in: it declines, so
 * the balance stays; only the test's own approval makes it pay. An empty amount shows its
 * message; a card payment without a kept card opens the add-card screen (the Stripe stand-in
 * declines), and once a card is kept it goes on to the server, which cannot charge it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyJobTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        HomeSession.login();
    }

    @After
    public void tearDown() {
        MOLPayActivity.setApproveForTest(false);
        Stripe.setApproveForTest(false);
        DispatchServer.stop();
    }

    private double balance() {
        return HomeSession.call(context, "driver/wallethistory", new HashMap<>()).optDouble("wallet_balance");
    }

    /** Taps 50 and pay, plays MOLPay's screen and hands its answer back to the screen. */
    private AddMoneyActivity payFifty() {
        AddMoneyActivity activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        ScreenFlow.tap(activity.binding.tvFourth);
        ScreenFlow.tap(activity.binding.tvLabel);
        HomeSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent molpay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MOLPayActivity.class.getName(), molpay.getComponent().getClassName());
        // the order is on the server before the payment screen answers
        HomeSession.idleUntil(() -> HomeSession.call(context, "driver/wallethistory", new HashMap<>())
                .optDouble("underprocess_balance") == 50.0);
        ActivityController<MOLPayActivity> payment = Robolectric.buildActivity(MOLPayActivity.class, molpay).setup();
        shadowOf(activity).receiveResult(molpay, shadowOf(payment.get()).getResultCode(),
                shadowOf(payment.get()).getResultIntent());
        return activity;
    }

    @Test
    public void declinedPaymentLeavesTheBalance() {
        AddMoneyActivity activity = payFifty();
        HomeSession.idleUntil(() -> "The payment was declined".equals(HomeSession.shownMessage(activity)));
        assertNull(HomeSession.doneDialog());
        assertEquals(80.0, balance(), 0.001);
    }

    @Test
    public void approvedPaymentAddsToTheBalance() {
        MOLPayActivity.setApproveForTest(true);
        AddMoneyActivity activity = payFifty();
        HomeSession.idleUntil(() -> HomeSession.doneDialog() != null);
        ScreenFlow.tap(HomeSession.doneDialog().findViewById(ViewIds.btnDone));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(130.0, balance(), 0.001);
    }

    @Test
    public void emptyAmountShowsItsMessageAndCardPaymentAddsACardFirst() {
        AddMoneyActivity activity = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        ScreenFlow.tap(activity.binding.tvLabel);
        assertEquals(context.getString(StringIds.validation_amount), HomeSession.shownMessage(activity));

        ScreenFlow.tap(activity.binding.llFirst);
        activity.binding.etInput.setText("20");
        ScreenFlow.tap(activity.binding.tvLabel);
        // the server keeps no card for the driver: the add-card screen opens, and Stripe declines
        HomeSession.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult addCard = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddCardActivity.class.getName(), addCard.intent.getComponent().getClassName());
        AddCardActivity card = Robolectric.buildActivity(AddCardActivity.class, addCard.intent).setup().get();
        card.binding.etCardNumber.setText("4242424242424242");
        card.binding.etCardHolder.setText("Aisha Rahman");
        card.binding.etExpiryMonth.setText("12");
        card.binding.etExpiryYear.setText("2099");
        card.binding.etCvv.setText("123");
        ScreenFlow.tap(card.binding.btnSave);
        HomeSession.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your card was declined: no payment service here", ShadowToast.getTextOfLatestToast());

        // a card that the test's own call approves is kept, and the card payment goes on
        Stripe.setApproveForTest(true);
        ScreenFlow.tap(card.binding.btnSave);
        HomeSession.idleUntil(card::isFinishing);
        shadowOf(activity).receiveResult(addCard.intent, shadowOf(card).getResultCode(), null);
        HomeSession.idleUntil(() -> "The card payment was declined".equals(HomeSession.shownMessage(activity)));
        assertEquals(80.0, balance(), 0.001);
    }
}
