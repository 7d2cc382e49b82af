package com.telteren.bookingnormal.ui.activities.sidemenu;

import app.payment.WalletTopUpPayment;

/**
 * Outcome of an online (MOLPay) wallet top-up: a verified payment shows the success dialog, any
 * other answer (declined, cancelled, not verified) shows the reason and leaves the screen open.
 */
class AddMoneyPaymentListener implements WalletTopUpPayment.PaymentListener {

    final AddMoneyActivity activity;

    AddMoneyPaymentListener(final AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showSuccessDialog();
    }

    @Override
    public void onFailure(String message) {
        activity.messageHelper.showMessage(activity.binding.getRoot(), message);
    }
}
