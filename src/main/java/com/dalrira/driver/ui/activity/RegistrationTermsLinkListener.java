/*
 * LinkTextBuilder calls this with the URL of the tapped span, which is handed to UrlOpener.openUrl
 * together with the registration activity.
 */
package com.dalrira.driver.ui.activity;

import app.booking.common.util.UrlOpener;
import app.common.base.text.LinkTextBuilder;

/**
 * Opens the terms or privacy page tapped in the registration form's terms line.
 */
class RegistrationTermsLinkListener implements LinkTextBuilder.OnLinkClickListener {
    final RegistrationActivity activity;

    RegistrationTermsLinkListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClicked(String url) {
        UrlOpener.openUrl(activity, url);
    }
}
