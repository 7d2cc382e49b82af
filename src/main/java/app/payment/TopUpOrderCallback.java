/*
 * Handles a top-up order request's result for a WalletTopUpPayment by toggling its shared progress
 * dialog, then either calling openMolpay or showing a failure toast.
 */
package app.payment;

import android.widget.Toast;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class TopUpOrderCallback implements ResponseCallback {
    final WalletTopUpPayment owner;

    TopUpOrderCallback(WalletTopUpPayment owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Skips the dialog while the activity is finishing.
        if (!owner.activity.isFinishing()) {
            owner.progressDialog.show();
        }
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        if (!owner.activity.isFinishing()) {
            owner.progressDialog.dismiss();
        }
        // Runs whether or not the activity is finishing, and ignores the response content.
        owner.openMolpay();
    }

    @Override
    public void onFailure(int statusCode, String text) {
        if (!owner.activity.isFinishing()) {
            owner.progressDialog.dismiss();
        }
        // Every failure gets the same message, whatever the status code or text.
        Toast.makeText(owner.activity, StringIds.payment_failed, Toast.LENGTH_SHORT).show();
    }
}
