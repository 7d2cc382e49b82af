/*
 * Stand-in for the Stripe Android SDK's Token (com.stripe.android.model); Stripe is a billing
 * service that can't be had here, so no token is ever issued by it: only a test makes one.
 */
package com.stripe.android.model;

/**
 * A card token: the id the app sends to its server in place of the card.
 */
public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
