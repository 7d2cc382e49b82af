/*
 * Handles the server's reply to the final transaction verification and turns it into one
 * PaymentListener call. The outcome the callback reports depends both on the server reply and on
 * the transactionStatus captured when the verification was sent.
 */
package app.payment;

import app.StringIds;

import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class VerifyCallback implements ResponseCallback {
    final WalletTopUpPayment owner;
    /**
     * 1 when MOLPay returned status code "00", and 0 for every other outcome that reaches
     * verification.
     */
    final int transactionStatus;

    VerifyCallback(WalletTopUpPayment owner, int transactionStatus) {
        this.owner = owner;
        this.transactionStatus = transactionStatus;
    }

    @Override
    public void onFinished() {
        if (!owner.activity.isFinishing()) {
            owner.progressDialog.show();
        }
    }

    @Override
    public void onSuccess(int statusCode, JSONObject response) {
        if (!owner.activity.isFinishing()) {
            owner.progressDialog.dismiss();
        }
        if (owner.listener != null) {
            // A successful server reply still counts as a failure unless MOLPay itself reported
            // success. So onSuccess fires only for status 1.
            if (transactionStatus == 1) {
                owner.listener.onSuccess();
            } else {
                owner.listener.onFailure(owner.activity.getString(StringIds.payment_failed));
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String text) {
        if (!owner.activity.isFinishing()) {
            owner.progressDialog.dismiss();
        }
        if (owner.listener != null) {
            // On a server error the listener gets the server's own text instead of the
            // payment_failed string.
            owner.listener.onFailure(text);
        }
    }
}
