/*
 * socket.io listener that PingService registers twice, once for each account notice. The flag
 * fixed at registration picks which event goes to the app's EventBus. The payload arguments are
 * ignored: each call only writes a log line and posts one event.
 */
package com.telteren.bookingnormal.service;

import app.events.EventBus;
import app.events.LowBalanceEvent;
import app.events.SubscriptionExpiredEvent;

import com.telteren.core.utils.Logger;

import io.socket.emitter.Emitter;

/**
 * Passes the server's account notices on to the home screen, which updates its wallet strip on
 * a low-balance notice and its subscription strip on a subscription notice.
 */
class AccountAlertListener implements Emitter.Listener {

    /** True for the subscription notice, false for the low-balance one. */
    final boolean subscription;

    AccountAlertListener(boolean subscription) {
        this.subscription = subscription;
    }

    @Override
    public void call(Object... args) {
        // One instance only ever posts one kind of event, since the flag is final and set at
        // construction.
        if (subscription) {
            Logger.log("Socket On Subscription Expired");
            EventBus.getInstance().post(new SubscriptionExpiredEvent());
        } else {
            Logger.log("Socket On Low Balance");
            EventBus.getInstance().post(new LowBalanceEvent());
        }
    }
}
