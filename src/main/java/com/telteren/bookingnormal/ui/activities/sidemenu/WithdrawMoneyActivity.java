/*
 * Takes a withdrawal amount, checks it against the wallet balance passed in by the caller, and
 * posts it to driver/withdrawfromwallet. Callers open it through openForResult, which stores the
 * balance as the walletBalance extra that setupViews reads back. The quick-amount labels fill the
 * field with 10, 50, 100 or 200, and submit runs validation before sending. WithdrawMoneyCallback
 * receives the response, and showSuccessDialog shows a confirmation that only its button closes.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.WithdrawBinding;
import app.resources.BaseActivity;

import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;

import java.util.HashMap;

public class WithdrawMoneyActivity extends BaseActivity implements View.OnClickListener {

    WithdrawBinding binding;
    /**
     * The limit an amount may not exceed; it is 0.0 when no extra was given, so any positive
     * amount is then refused.
     */
    private double walletBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_withdraw_money);
        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        // Returning true makes the inflated menu display.
        return true;
    }

    /**
     * The balance goes under the walletBalance key that setupViews reads, and code is the request
     * code the caller's onActivityResult will receive.
     */
    public static void openForResult(Activity activity, double walletBalance, int code) {
        Intent intent = new Intent(activity, WithdrawMoneyActivity.class);
        intent.putExtra("walletBalance", walletBalance);
        activity.startActivityForResult(intent, code);
    }

    private void setupViews() {
        // This must read the same key openForResult writes.
        walletBalance = getIntent().getDoubleExtra("walletBalance", 0.0);
        binding.currencyText.setText(CurrencyUtils.getCurrencySymbol(preferences));
        binding.submitButton.setOnClickListener(this);
        String currencySymbol = CurrencyUtils.getCurrencySymbol(preferences);
        // Each label shows the currency symbol followed by its amount string resource.
        binding.amount10Text.setText(currencySymbol.concat(getString(StringIds._10)));
        binding.amount50Text.setText(currencySymbol.concat(getString(StringIds._50)));
        binding.amount100Text.setText(currencySymbol.concat(getString(StringIds._100)));
        binding.amount200Text.setText(currencySymbol.concat(getString(StringIds._200)));
        binding.amount10Text.setOnClickListener(this);
        binding.amount50Text.setOnClickListener(this);
        binding.amount100Text.setOnClickListener(this);
        binding.amount200Text.setOnClickListener(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(StringIds.withdraw_money_title);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new WithdrawMoneyBackListener(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.btnSubmit) {
            validateAndSubmit();
        } else if (id == ViewIds.tvAmount10) {
            // Each quick amount replaces the field's text and puts the cursor at its end, so
            // further typing appends to it.
            binding.amountEdit.setText("10");
            binding.amountEdit.setSelection(binding.amountEdit.getText().length());
        } else if (id == ViewIds.tvAmount50) {
            binding.amountEdit.setText("50");
            binding.amountEdit.setSelection(binding.amountEdit.getText().length());
        } else if (id == ViewIds.tvAmount100) {
            binding.amountEdit.setText("100");
            binding.amountEdit.setSelection(binding.amountEdit.getText().length());
        } else if (id == ViewIds.tvAmount200) {
            binding.amountEdit.setText("200");
            binding.amountEdit.setSelection(binding.amountEdit.getText().length());
        }
    }

    /**
     * Checks run in order: empty, then not positive, then above balance. Non-numeric text is
     * treated as not positive.
     */
    private void validateAndSubmit() {
        // Trimming makes an entry of only spaces count as empty.
        String amount = binding.amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            messageHelper.showMessage(binding.submitButton, getString(StringIds.validation_amount));
            binding.amountEdit.requestFocus();
        } else if (parseAmount(amount) <= 0) {
            messageHelper.showMessage(binding.submitButton, getString(StringIds.validation_valid_amount));
            binding.amountEdit.requestFocus();
        } else if (parseAmount(amount) > walletBalance) {
            messageHelper.showMessage(binding.submitButton, getString(StringIds.withdraw_amount_exceeded_msg));
            binding.amountEdit.requestFocus();
        } else {
            submitWithdrawal(amount);
        }
    }

    /**
     * Parses with Double.parseDouble, so 12.5 gives 12.5, while 12,5 or abc throws and comes back
     * as 0.
     */
    private static double parseAmount(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void submitWithdrawal(String amount) {
        ApiRequest apiRequest = new ApiRequest(this, "driver/withdrawfromwallet");
        apiRequest.setCallback(new WithdrawMoneyCallback(this));
        HashMap<String, String> params = new HashMap<>();
        // The company's currency, as the wallet top-up sends it.
        params.put("currency_id", CurrencyUtils.getCurrency(preferences));
        // The trimmed text is sent as typed, not the parsed number, so 50.0 goes out as 50.0.
        params.put("amount", amount);
        apiRequest.execute(params);
    }

    /**
     * Package-visible so other classes in this package can call it once a withdrawal succeeds.
     */
    final void showSuccessDialog() {
        final androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and outside taps leave it open and only the done button
        // acts.
        dialog.setCancelable(false);
        dialog.setContentView(LayoutIds.dialog_success_add_money);
        // Views are looked up on the dialog after setContentView, since before that the layout is
        // not inflated and the lookup finds nothing.
        TextView tvPaymentSuccessMessage = dialog.findViewById(ViewIds.tvPaymentSuccessMessage);
        tvPaymentSuccessMessage.setText(StringIds.request_sent_message_withdraw);
        Button btnDone = dialog.findViewById(ViewIds.btnDone);
        // The done button's listener gets both this activity and the dialog.
        btnDone.setOnClickListener(new CloseDialogAndFinishListener(this, dialog));
        dialog.show();
    }
}
