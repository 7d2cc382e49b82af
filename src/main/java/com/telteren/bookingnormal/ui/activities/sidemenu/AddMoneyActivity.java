/*
 * Two pieces of state drive the screen: the chosen payment type, online by default, and the
 * WalletTopUpPayment of the last online attempt. Every tap goes through the single onClick,
 * matched by view identity. validateAndPay checks the amount, then hands the parsed number to
 * WalletTopUpPayment or posts the typed text as a card payment. onActivityResult serves both
 * flows, and separate callback and dialog listener classes call back into the package-visible
 * methods.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;

import java.util.HashMap;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.InputFormBinding;
import app.payment.WalletTopUpPayment;
import app.resources.BaseActivity;

/**
 * Tops up the driver's wallet. The driver types an amount (or taps a preset) and picks how to
 * pay: online through MOLPay (WalletTopUpPayment: driver/addtowallet, the MOLPay screen, then
 * payment/molpayverifywallet), or with the card kept on the account (driver/addtowallet with
 * payment type 2; a driver who keeps no card adds one first, AddCardActivity). A paid top-up
 * shows a success dialog that returns RESULT_OK to the wallet.
 */
public class AddMoneyActivity extends BaseActivity implements View.OnClickListener {

    /** Payment types as driver/addtowallet takes them. */
    private static final String PAYMENT_ONLINE = "1";
    private static final String PAYMENT_CARD = "2";

    /** The add-card screen's request code; its RESULT_OK means a card is kept now. */
    private static final int ADD_CARD_REQUEST = 70;

    /** The server's answer to a card payment when the driver keeps no card. */
    static final int NO_CARD = 404;

    /**
     * activity_add_money's binding. In layout terms: etInput = etAmount, tvFifth = tvCurrency,
     * tvFirst/tvFourth/tvSecond/tvThird = tvAmount10/50/100/200, llSecond + ivEnd = llCash +
     * ivDoneCash (online payment), llFirst + ivStart = llCard + ivDoneCard, tvLabel = btnSubmit.
     */
    InputFormBinding binding;

    /**
     * Online until the card row is tapped; showPaymentType in onCreate makes the ticks match this
     * default.
     */
    private String paymentType = PAYMENT_ONLINE;

    /**
     * Null until the first online submit and replaced on each one, so only the latest attempt
     * receives activity results.
     */
    private WalletTopUpPayment topUpPayment;

    public static void openForResult(Activity from, int requestCode) {
        from.startActivityForResult(new Intent(from, AddMoneyActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_add_money);

        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.add_money);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new AddMoneyBackClickListener(this));

        String currencySymbol = CurrencyUtils.getCurrencySymbol(preferences);
        // The label over the amount (the layout shares its id with the withdraw screen's).
        binding.tvSixth.setText(StringIds.add_money);
        binding.tvFifth.setText(currencySymbol);
        // The preset labels are the symbol plus a string resource, while onClick puts fixed "10",
        // "50", "100" and "200" into the field, so changing a resource changes only the label.
        binding.tvFirst.setText(currencySymbol.concat(getString(StringIds._10)));
        binding.tvFourth.setText(currencySymbol.concat(getString(StringIds._50)));
        binding.tvSecond.setText(currencySymbol.concat(getString(StringIds._100)));
        binding.tvThird.setText(currencySymbol.concat(getString(StringIds._200)));
        // The view order is tvFirst 10, tvFourth 50, tvSecond 100, tvThird 200.
        binding.tvFirst.setOnClickListener(this);
        binding.tvFourth.setOnClickListener(this);
        binding.tvSecond.setOnClickListener(this);
        binding.tvThird.setOnClickListener(this);
        binding.llSecond.setOnClickListener(this);
        binding.llFirst.setOnClickListener(this);
        binding.tvLabel.setOnClickListener(this);
        showPaymentType();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvFirst) {
            setAmount("10");
        } else if (v == binding.tvFourth) {
            setAmount("50");
        } else if (v == binding.tvSecond) {
            setAmount("100");
        } else if (v == binding.tvThird) {
            setAmount("200");
        } else if (v == binding.llSecond) {
            paymentType = PAYMENT_ONLINE;
            showPaymentType();
        } else if (v == binding.llFirst) {
            paymentType = PAYMENT_CARD;
            showPaymentType();
        } else if (v == binding.tvLabel) {
            validateAndPay();
        }
    }

    private void setAmount(String amount) {
        binding.etInput.setText(amount);
        // The cursor moves to the end so further typing appends to the preset.
        binding.etInput.setSelection(binding.etInput.getText().length());
    }

    /** The tick shows on the chosen way of paying. */
    private void showPaymentType() {
        // INVISIBLE keeps each tick's space, so the rows do not shift when the choice changes.
        binding.ivEnd.setVisibility(PAYMENT_ONLINE.equals(paymentType) ? View.VISIBLE : View.INVISIBLE);
        binding.ivStart.setVisibility(PAYMENT_CARD.equals(paymentType) ? View.VISIBLE : View.INVISIBLE);
    }

    private void validateAndPay() {
        String amountText = binding.etInput.getText().toString().trim();
        double amount;
        if (TextUtils.isEmpty(amountText)) {
            messageHelper.showMessage(binding.tvLabel, getString(StringIds.validation_amount));
            return;
        }
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            // Non-numeric text such as "abc" lands here.
            messageHelper.showMessage(binding.tvLabel, getString(StringIds.validation_valid_amount));
            return;
        }
        // Zero and negatives, e.g. "0" or "-5", get the same message as unparsable text.
        if (amount <= 0) {
            messageHelper.showMessage(binding.tvLabel, getString(StringIds.validation_valid_amount));
            return;
        }
        if (PAYMENT_ONLINE.equals(paymentType)) {
            topUpPayment = new WalletTopUpPayment(this, amount, new AddMoneyPaymentListener(this));
            topUpPayment.startTopUp();
        } else {
            // The card path sends the trimmed text as typed, not the parsed double, so "10.50"
            // goes out as "10.50".
            payByCard(amountText);
        }
    }

    /** Opens the add-card screen; the card payment goes on once a card is added. */
    final void addCard() {
        AddCardActivity.openForResult(this, ADD_CARD_REQUEST);
    }

    /**
     * Charges the card kept on the driver's account; the server answers paid, declined or that
     * there is no card (NO_CARD).
     */
    private void payByCard(String amount) {
        ApiRequest request = new ApiRequest(this, "driver/addtowallet");
        request.setCallback(new AddMoneyResponseCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("currency_id", CurrencyUtils.getCurrency(preferences));
        params.put("amount", amount);
        params.put("payment_type", PAYMENT_CARD);
        // Built from the saved driver and company ids plus the current milliseconds, e.g. id 7 and
        // company 3 give "d_7_3_" followed by the time, so two taps get different ids unless they
        // fall in the same millisecond.
        params.put("wallet_transaction_id", "d_" + preferences.getString("id", "") + "_"
                + preferences.getString("company_id", "") + "_" + System.currentTimeMillis());
        request.execute(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before topUpPayment, so ADD_CARD_REQUEST must differ from any request code
        // WalletTopUpPayment uses, or that result never reaches it.
        if (requestCode == ADD_CARD_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Reads the amount field again rather than a stored value, so whatever it holds
                // after the add-card screen is what gets charged.
                payByCard(binding.etInput.getText().toString().trim());
            }
            // Returning here keeps add-card results, including a cancel, away from topUpPayment.
            return;
        }
        // The MOLPay screen's answer goes to the payment that opened it.
        if (topUpPayment != null) {
            topUpPayment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Tells the driver the money is in; both buttons return RESULT_OK to the wallet. */
    final void showSuccessDialog() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back and taps outside do not close it.
        dialog.setCancelable(false);
        dialog.setContentView(LayoutIds.dialog_success_add_money);
        TextView message = dialog.findViewById(ViewIds.tvPaymentSuccessMessage);
        // Each view is looked up in the dialog's content and used only when found.
        if (message != null) {
            message.setText(StringIds.topup_success);
        }
        Button done = dialog.findViewById(ViewIds.btnDone);
        if (done != null) {
            done.setOnClickListener(new AddMoneySuccessDialogListener(this, dialog));
        }
        View close = dialog.findViewById(ViewIds.ivClose);
        if (close != null) {
            close.setOnClickListener(new AddMoneyCloseDialogListener(this, dialog));
        }
        dialog.show();
    }
}
