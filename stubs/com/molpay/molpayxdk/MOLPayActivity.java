/*
 * Stand-in for the MOLPay XDK payment screen (com.molpay.molpayxdk), a billing service that can't
 * be had here. It takes no payment: it answers every request as declined, unless a test has set it
 * to approve.
 */
package com.molpay.molpayxdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Started for result with the payment's details (a map under "paymentDetails"); finishes at once
 * with RESULT_OK and the transaction under "transactionResult" as JSON: the order id and amount of
 * the request, and status_code "11" (declined), or "00" (paid) when a test has asked for that.
 */
public class MOLPayActivity extends Activity {

    private static final String STATUS_DECLINED = "11";
    private static final String STATUS_PAID = "00";

    private static boolean approveForTest;

    /** For tests only: whether the following payments are answered as paid. */
    public static void setApproveForTest(boolean approve) {
        approveForTest = approve;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<?, ?> details = (Map<?, ?>) getIntent().getSerializableExtra("paymentDetails");
        JSONObject result = new JSONObject();
        try {
            result.put("status_code", approveForTest ? STATUS_PAID : STATUS_DECLINED);
            result.put("order_id", details == null ? "" : String.valueOf(details.get("mp_order_ID")));
            result.put("amount", details == null ? "" : String.valueOf(details.get("mp_amount")));
            if (!approveForTest) {
                result.put("err_desc", "Declined: no payment service here");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("transactionResult", result.toString()));
        finish();
    }
}
