/*
 * Stand-in for the Stripe Android SDK's Stripe client (com.stripe.android); Stripe is a billing
 * service that can't be had here. It issues no token: every card is answered as declined, unless
 * a test has set it to approve.
 */
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

/**
 * Turns a card into a token the app's server can charge. The answer comes on the main thread, as
 * the SDK gives it, through the callback: onError with a declined message, or onSuccess with a
 * made-up token when a test has asked for that.
 */
public class Stripe {

    private static boolean approveForTest;

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    /** For tests only: whether the following token requests are answered with a token. */
    public static void setApproveForTest(boolean approve) {
        approveForTest = approve;
    }

    /** Asks for a token for the card; the callback gets the answer. */
    public void createToken(final Card card, final TokenCallback callback) {
        // The card is never read here. The real SDK sends it to Stripe's servers and answers from
        // their reply.
        final boolean approve = approveForTest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (approve) {
                    callback.onSuccess(new Token("tok_test_" + System.currentTimeMillis()));
                } else {
                    callback.onError(new Exception("Your card was declined: no payment service here"));
                }
            }
        });
    }
}
