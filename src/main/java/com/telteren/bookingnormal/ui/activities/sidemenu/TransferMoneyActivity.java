package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.ui.models.WalletActivityModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.CurrencyUtils;

import java.util.HashMap;

import app.DrawableRes;
import app.LayoutIds;
import app.StringIds;
import app.ViewIds;
import app.databinding.PaymentFormBaseBinding;
import app.resources.BaseActivity;

/**
 * Sends part of the driver's refundable wallet balance to another user of the app, found by phone
 * number (typed, or picked from the device's contacts). The server answers with the recipient's
 * name (or is_exist "N" when there is no such user); a dialog confirms the transfer and returns
 * RESULT_OK so the wallet reloads. The wallet's transfer limits come with the opening intent.
 */
public class TransferMoneyActivity extends BaseActivity implements View.OnClickListener {

    /** Request code of the contacts picker, as ContactPermissionListener starts it. */
    private static final int PICK_CONTACT_REQUEST = 1;

    /**
     * activity_transfer_money's binding. In layout terms: secondInput = etPhoneNo, textInputLayout
     * = tilPhoneNo, firstInput = etAmount, inputLayout = tilAmount, firstLabel = tvCode (dial
     * code), secondLabel = tvCurrency, secondIcon = ivPickContact, errorText = lblHint,
     * submitButton = btnSubmit.
     */
    PaymentFormBaseBinding binding;

    private double refundableBalance;
    private boolean hasMinAmount;
    private double minAmount;
    private boolean hasMaxAmount;
    private double maxAmount;

    /**
     * Opens the screen for a result. The config's limits travel as plain extras: "Y" in its
     * is_min_transfer_amount / is_max_tranfer_amount flags turns each limit on.
     */
    public static void start(Activity from, int requestCode, Double refundableBalance, WalletActivityModel.WalletConfig config) {
        Intent intent = new Intent(from, TransferMoneyActivity.class);
        intent.putExtra("refundable_balance", refundableBalance == null ? 0d : refundableBalance);
        if (config != null) {
            intent.putExtra("is_min_transfer_amount", "Y".equalsIgnoreCase(config.getIs_min_transfer_amount()));
            intent.putExtra("min_transfer_amount", config.getMin_transfer_amount() == null ? 0d : config.getMin_transfer_amount());
            intent.putExtra("is_max_transfer_amount", "Y".equalsIgnoreCase(config.getIs_max_tranfer_amount()));
            intent.putExtra("max_transfer_amount", config.getMax_transfer_amount() == null ? 0d : config.getMax_transfer_amount());
        }
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_transfer_money);

        refundableBalance = getIntent().getDoubleExtra("refundable_balance", 0d);
        hasMinAmount = getIntent().getBooleanExtra("is_min_transfer_amount", false);
        minAmount = getIntent().getDoubleExtra("min_transfer_amount", 0d);
        hasMaxAmount = getIntent().getBooleanExtra("is_max_transfer_amount", false);
        maxAmount = getIntent().getDoubleExtra("max_transfer_amount", 0d);

        setSupportActionBar(binding.headerLayout.toolbar);
        binding.headerLayout.titleText.setText(StringIds.transfer_money);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.headerLayout.toolbar.setNavigationOnClickListener(new TransferMoneyBackClickListener(this));

        binding.firstLabel.setText(preferences.getString("dial_code", ""));
        binding.secondLabel.setText(CurrencyUtils.getCurrencySymbol(preferences));
        binding.errorText.setText(StringIds.enter_the_amount_to_be_transferred);
        binding.secondInput.addTextChangedListener(new InputErrorClearWatcher(this, binding.textInputLayout));
        binding.firstInput.addTextChangedListener(new InputErrorClearWatcher(this, binding.inputLayout));
        binding.secondIcon.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.secondIcon) {
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.READ_CONTACTS)
                    .withListener(new ContactPermissionListener(this))
                    .check();
        } else if (v == binding.submitButton) {
            validateAndTransfer();
        }
    }

    /** Checks the phone number, then the amount against the balance and the wallet's limits. */
    private void validateAndTransfer() {
        String phone = binding.secondInput.getText().toString().trim();
        String amountText = binding.firstInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            binding.textInputLayout.setError(getString(StringIds.validation_phone));
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (NumberFormatException e) {
            binding.inputLayout.setError(getString(StringIds.validation_amount));
            return;
        }
        if (amount <= 0 || amount > refundableBalance) {
            binding.inputLayout.setError(getString(StringIds.validation_valid_amount));
        } else if (hasMinAmount && amount < minAmount) {
            binding.inputLayout.setError(getString(StringIds.minimum_amount_transfer_msg));
        } else if (hasMaxAmount && amount > maxAmount) {
            binding.inputLayout.setError(getString(StringIds.maximum_amount_transfer_msg));
        } else {
            transfer(phone, amountText);
        }
    }

    private void transfer(String phone, String amount) {
        ApiRequest request = new ApiRequest(this, "driver/transfermoney");
        request.setCallback(new TransferUserLookupCallback(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("dial_code", preferences.getString("dial_code", ""));
        params.put("phone_number", phone);
        params.put("currency_id", CurrencyUtils.getCurrency(preferences));
        params.put("amount", amount);
        request.execute(params);
    }

    /** Tells the driver who received the money; Done returns RESULT_OK to the wallet. */
    final void showSuccessDialog(String firstName, String lastName) {
        AppCompatDialog dialog = new AppCompatDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(LayoutIds.dialog_success_add_money);
        TextView message = dialog.findViewById(ViewIds.tvPaymentSuccessMessage);
        if (message != null) {
            message.setText(getString(StringIds.transfer_dialog_message) + " " + firstName + " " + lastName);
        }
        Button done = dialog.findViewById(ViewIds.btnDone);
        if (done != null) {
            done.setOnClickListener(new TransferSuccessDoneListener(this, dialog));
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String number = readContactNumber(data.getData());
            if (number != null) {
                binding.secondInput.setText(number.replaceAll("[^0-9]", ""));
            }
        }
    }

    /** The first phone number of the picked contact, or null when it has none. */
    private String readContactNumber(Uri contactUri) {
        String contactId = null;
        try (Cursor cursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                contactId = cursor.getString(0);
            }
        }
        if (contactId == null) {
            return null;
        }
        try (Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            if (phones != null && phones.moveToFirst()) {
                return phones.getString(0);
            }
        }
        return null;
    }
}
