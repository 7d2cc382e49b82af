/*
 * submitCard checks the typed fields in order and stops at the first failure with a message; only
 * a card that passes every check disables the save button, shows progress and goes to Stripe.
 * Stripe answers through StripeTokenCallback, given this activity, and addCard posts the token,
 * with AddCardResponseCallback handling the reply. The watchers react while typing, and the
 * toolbar's back goes through AddCardBackClickListener.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.telteren.core.network.ApiRequest;

import java.util.Calendar;
import java.util.HashMap;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.databinding.CardFormBinding;
import app.payment.WalletTopUpPayment;
import app.resources.BaseActivity;

/**
 * Adds a payment card to the driver's account: the card is typed in (the brand logo follows the
 * number), Stripe turns it into a token (StripeTokenCallback), and the token, never the card
 * itself, goes to the server (driver/addcard). RESULT_OK tells the opener a card was added.
 */
public class AddCardActivity extends BaseActivity {

    CardFormBinding binding;

    /** Number patterns of the card brands, matched by CardNumberWatcher. */
    final String[] cardPatterns = new String[]{
            "^4[0-9]*",             // Visa
            "^5[1-5][0-9]*",        // Mastercard
            "^3[47][0-9]*",         // American Express
            "^6(?:011|5)[0-9]*"     // Discover
    };

    /** The brand logos, in the order of cardPatterns. */
    final int[] cardLogos = new int[]{
            DrawableRes.ic_card_visa,
            DrawableRes.ic_card_mastercard,
            DrawableRes.ic_card_amex,
            DrawableRes.ic_card_discover
    };

    public static void openForResult(Activity from, int requestCode) {
        from.startActivityForResult(new Intent(from, AddCardActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_add_card);

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.add_card);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new AddCardBackClickListener(this));

        // cardPatterns are anchored at the start and match as digits grow: "4" alone is Visa, "5"
        // alone matches nothing until a second digit 1 to 5, so "51" is Mastercard and "56" none;
        // Discover needs "6011" or "65". Index i of cardLogos is the logo for cardPatterns[i], so
        // the two arrays must keep the same length and order.
        binding.etCardNumber.addTextChangedListener(new CardNumberWatcher(this));
        binding.etCardHolder.addTextChangedListener(new CardNameWatcher(this));
        binding.etExpiryMonth.addTextChangedListener(new CardMonthWatcher(this));
        binding.etExpiryYear.addTextChangedListener(new CardYearWatcher(this));
        binding.btnSave.setOnClickListener(new AddCardSubmitListener(this));
    }

    /** Checks the typed card and asks Stripe for its token. */
    final void submitCard(View view) {
        // Every non-digit is stripped before the checks, so "4242 4242-4242" counts as 12 digits.
        String number = binding.etCardNumber.getText().toString().replaceAll("[^0-9]", "");
        String holder = binding.etCardHolder.getText().toString().trim();
        String month = binding.etExpiryMonth.getText().toString().trim();
        String year = binding.etExpiryYear.getText().toString().trim();
        String cvc = binding.etCvv.getText().toString().trim();

        if (TextUtils.isEmpty(number)) {
            messageHelper.showMessage(view, getString(StringIds.err_please_enter_card_number));
            return;
        }
        // Length is counted after stripping and must be 13 to 19 digits inclusive.
        if (number.length() < 13 || number.length() > 19) {
            messageHelper.showMessage(view, getString(StringIds.err_enter_valid_card_number));
            return;
        }
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(year)) {
            messageHelper.showMessage(view, getString(StringIds.err_please_enter_card_expiry));
            return;
        }
        int expMonth;
        int expYear;
        try {
            expMonth = Integer.parseInt(month);
            expYear = Integer.parseInt(year);
        } catch (NumberFormatException e) {
            // Any non-numeric month or year ends here with the invalid-expiry message.
            messageHelper.showMessage(view, getString(StringIds.err_invalid_expiry_date));
            return;
        }
        // A card is good up to the end of its expiry month.
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 to compare with a typed 1 to 12.
        int thisMonth = now.get(Calendar.MONTH) + 1;
        // The year is compared with the full four-digit year, so a two-digit year such as 26 is
        // always rejected. In month 6 of year Y, an expiry of 6/Y passes and 5/Y fails.
        if (expMonth < 1 || expMonth > 12 || expYear < thisYear || (expYear == thisYear && expMonth < thisMonth)) {
            messageHelper.showMessage(view, getString(StringIds.err_invalid_expiry_date));
            return;
        }
        // Only the length is checked: at least 3 characters after trimming.
        if (cvc.length() < 3) {
            messageHelper.showMessage(view, getString(StringIds.err_please_enter_card_cvc));
            return;
        }

        Card card = new Card(number, expMonth, expYear, cvc);
        card.setName(holder);
        // The button stays off until Stripe answers, so one tap asks for one token.
        binding.btnSave.setEnabled(false);
        showProgress();
        // createToken answers later through StripeTokenCallback; this method returns straight away
        // with the button still off and progress showing.
        new Stripe(this, WalletTopUpPayment.publishableKey).createToken(card, new StripeTokenCallback(this));
    }

    /** Saves the card's token on the driver's account. */
    final void addCard(String token) {
        ApiRequest request = new ApiRequest(this, "driver/addcard");
        request.setCallback(new AddCardResponseCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The token is the only parameter sent.
        params.put("token", token);
        request.execute(params);
    }
}
