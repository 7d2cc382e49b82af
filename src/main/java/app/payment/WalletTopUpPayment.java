/*
 * Runs a wallet top-up in three steps, with TopUpOrderCallback and VerifyCallback carrying control
 * between them. startTopUp posts an order to the server. When that request finishes, openMolpay
 * launches the MOLPay activity with the same order id and amount. The host activity must pass its
 * result to onActivityResult, which sends a verification request whose callback tells the
 * PaymentListener. The activity, listener and progress dialog are package-visible because both
 * callbacks read them directly.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.StringIds;

import com.molpay.molpayxdk.MOLPayActivity;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppPrefs;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.LoadingDialog;
import com.telteren.core.utils.Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletTopUpPayment {

    /**
     * Passed to MOLPay as mp_dev_mode.
     */
    private final boolean devMode = false;
    private final String verifyPath = "payment/molpayverify";
    private final String verifyWalletPath = "payment/molpayverifywallet";
    private final String merchantId = "YOUR_MERCHANT_ID";
    private final String mpUsername = "YOUR_MP_USERNAME";
    private final String mpPassword = "YOUR_MP_PASSWORD";
    private final String appName = "YOUR_APP_NAME";
    private final String verificationKey = "YOUR_VERIFICATION_KEY";
    public static String publishableKey = "YOUR_PUBLISHABLE_KEY";
    Activity activity;
    PaymentListener listener;
    LoadingDialog progressDialog;
    private AppPrefs prefs;
    /**
     * Set only by createTopUpOrder. It is later sent as mp_order_ID and as the verification
     * transaction_id, so verification before startTopUp sends null.
     */
    private String orderId;
    private double amount;
    private String billDescription;

    /**
     * Instantiates a new Payment.
     *
     * @param activity the activity
     */
    public WalletTopUpPayment(Activity activity, double amount, PaymentListener paymentListener) {
        this.activity = activity;
        this.listener = paymentListener;
        progressDialog = new LoadingDialog(this.activity);
        prefs = new AppPrefs(activity);
        this.amount = amount;
        billDescription = "Wallet Top Up";
    }


    private void createTopUpOrder() {

        // The id is built from the stored user id, the company id (or AppUtils.defaultRole) and
        // the current milliseconds. For user "42" and company "7" this gives "d_42_7_<millis>",
        // unique per attempt.
        orderId = "d_" + prefs.getString("id") + "_" + prefs.getString("company_id", AppUtils.defaultRole) + "_" + System.currentTimeMillis();

        ApiRequest apiRequest = new ApiRequest(activity, "driver/addtowallet");
        apiRequest.setCallback(new TopUpOrderCallback(this));
        HashMap<String, String> param = new HashMap<>();
        param.put("currency_id", prefs.getString("company_currency"));
        param.put("amount", String.valueOf(amount));
        param.put("payment_type", "1");
        param.put("wallet_transaction_id", orderId);

        apiRequest.execute(param);
    }

    /**
     * Package-private so TopUpOrderCallback can call it once the order request finishes.
     */
    final void openMolpay() {

        HashMap mPaymentDetails = new HashMap();

        // Payment Detail
        mPaymentDetails.put("mp_dev_mode", devMode);
        mPaymentDetails.put("mp_username", mpUsername);
        mPaymentDetails.put("mp_password", mpPassword);
        mPaymentDetails.put("mp_merchant_ID", merchantId);
        mPaymentDetails.put("mp_app_name", appName);
        mPaymentDetails.put("mp_verification_key", verificationKey);
        // amount is read again here, so a setAmount call after the order was posted makes MOLPay
        // charge a different sum from the server order.
        mPaymentDetails.put("mp_amount", amount);
        mPaymentDetails.put("mp_order_ID", orderId);
        mPaymentDetails.put("mp_currency", "MYR");
        mPaymentDetails.put("mp_country", "MY");
        mPaymentDetails.put("mp_channel", "multi");
        mPaymentDetails.put("mp_bill_description", billDescription);
        mPaymentDetails.put("mp_bill_name", prefs.getString("first_name", "") + " " + prefs.getString("last_name", ""));
        mPaymentDetails.put("mp_bill_email", prefs.getString("email", ""));
        mPaymentDetails.put("mp_bill_mobile", prefs.getString("dial_code", "") + prefs.getString("phone_number", ""));
        mPaymentDetails.put("mp_channel_editing" , true);
        mPaymentDetails.put("mp_editing_enabled" , false);
        mPaymentDetails.put("mp_is_escrow" , "");
        mPaymentDetails.put("mp_transaction_id" , "");
        mPaymentDetails.put("mp_request_type" , "");
        mPaymentDetails.put("mp_custom_css_url" , "file:///android_asset/custom.css");
        mPaymentDetails.put("mp_preferred_token" , "");
        mPaymentDetails.put("mp_tcctype" , "");
        mPaymentDetails.put("mp_is_recurring" , false);
        mPaymentDetails.put("mp_allowed_channels" , new String[] {"credit", "credit3", "fpx", "maybank2u", "cimb", "rhb", "publicbank", "hlb", "bankislam", "amb", "FPX_ABMB", "abb", "muamalat", "FPX_BKRM", "FPX_BSN", "ocbc", "FPX_UOB", "FPX_HSBC", "scb", "TNG-EWALLET", "BOOST"});
        mPaymentDetails.put("mp_sandbox_mode" , false);
        mPaymentDetails.put("mp_express_mode", true);

        //Advance Email n Phone Number Validation
        mPaymentDetails.put("mp_advanced_email_validation_enabled" , true);
        mPaymentDetails.put("mp_advanced_phone_validation_enabled" , true);

        mPaymentDetails.put("mp_bill_name_edit_disabled", true);
        mPaymentDetails.put("mp_bill_email_edit_disabled", true);
        mPaymentDetails.put("mp_bill_mobile_edit_disabled", true);
        mPaymentDetails.put("mp_bill_description_edit_disabled",true);
        mPaymentDetails.put("mp_language","EN");
        mPaymentDetails.put("mp_cash_waittime",48);
        mPaymentDetails.put("mp_non_3DS",true);
        mPaymentDetails.put("mp_card_list_disabled",true);

        // Keep credentials out of the log
        HashMap loggedDetails = new HashMap(mPaymentDetails);
        loggedDetails.remove("mp_password");
        loggedDetails.remove("mp_verification_key");
        Logger.log("Payment Details : " + loggedDetails.toString());

        Intent intent = new Intent(activity, MOLPayActivity.class);
        intent.putExtra("paymentDetails", mPaymentDetails);
        // 9999 is the request code onActivityResult checks for. Both places must change together.
        activity.startActivityForResult(intent, 9999);
    }

    /**
     * Initialize payment.
     */
    public void startTopUp() {
        createTopUpOrder();
    }

    /**
     * The host activity must forward its result here. Status "00" sends verification with status
     * 1. Status "22" only shows a pending toast and never calls the listener. Every other path
     * falls through to verification with status 0: a non-OK result, a null result, a different
     * status, or a JSONException (including a missing status_code).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String result = null;
        int transactionStatus;
        if ((requestCode == 9999) && (resultCode == Activity.RESULT_OK)) {
            Logger.log("MOLPay result = " + data.getStringExtra("transactionResult"));
            result = data.getStringExtra("transactionResult");

            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("00".equalsIgnoreCase(jsonObject.getString("status_code"))) {
                        // Do Verification
                        transactionStatus = 1;
                        verifyTransaction(result, transactionStatus);
                        return;
                    } else if ("22".equalsIgnoreCase(jsonObject.getString("status_code"))) {
                        Toast.makeText(activity, StringIds.payment_pending, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        // Keeps transaction_detail non-null when MOLPay returned nothing.
        if(result == null) {
            result = "";
        }
        transactionStatus = 0;
        verifyTransaction(result, transactionStatus);
    }

    /**
     * Posts to verifyWalletPath. The reply goes to VerifyCallback, which reports to the listener.
     */
    private void verifyTransaction(String transactionDetail, int transactionStatus) {
        ApiRequest apiRequest = new ApiRequest(activity, verifyWalletPath);
        apiRequest.setCallback(new VerifyCallback(this, transactionStatus));
        HashMap<String, String> param = new HashMap<>();
        param.put("transaction_id", orderId);
        param.put("transaction_status", String.valueOf(transactionStatus));
        param.put("transaction_detail", transactionDetail);

        apiRequest.execute(param);
    }

    /**
     * The new amount takes effect at the next createTopUpOrder and openMolpay.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * onSuccess is called only when MOLPay returned "00" and the server accepted the verification.
     * onFailure carries either the server's text or the payment_failed string.
     */
    public interface PaymentListener {
        void onSuccess();

        void onFailure(String message);
    }
}
