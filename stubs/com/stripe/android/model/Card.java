/*
 * Stand-in for the Stripe Android SDK's Card (com.stripe.android.model); Stripe is a billing
 * service that can't be had here.
 */
package com.stripe.android.model;

/**
 * The card details a token is asked for: number, expiry month and year, CVC and the holder's
 * name.
 */
public class Card {

    final String number;
    final Integer expMonth;
    final Integer expYear;
    final String cvc;
    String name;

    public Card(String number, Integer expMonth, Integer expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public void setName(String name) {
        this.name = name;
    }
}
