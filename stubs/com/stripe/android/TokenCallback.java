/*
 * Stand-in for the Stripe Android SDK's TokenCallback (com.stripe.android); Stripe is a billing
 * service that can't be had here.
 */
package com.stripe.android;

import com.stripe.android.model.Token;

/**
 * The answer to a card token request: the token, or the error (a declined card among them).
 */
public interface TokenCallback {

    void onSuccess(Token token);

    void onError(Exception error);
}
