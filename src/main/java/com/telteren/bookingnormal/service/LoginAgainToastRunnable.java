/*
 * Shows the please_login_again message as a long toast with the application context; Toast needs a
 * Looper thread, so this should be run on the main thread.
 */
package com.telteren.bookingnormal.service;

import android.widget.Toast;
import app.StringIds;

class LoginAgainToastRunnable implements Runnable {
    final PingService pingService;

    LoginAgainToastRunnable(PingService service) {
        pingService = service;
    }

    @Override
    public void run() {
        Toast.makeText(pingService.getApplicationContext(), StringIds.please_login_again, Toast.LENGTH_LONG).show();
    }
}
