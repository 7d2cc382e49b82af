/*
 * Each instance serves one request and holds the status that was asked for. onFinished shows the
 * progress and either answer hides it again. Success saves that status, redraws the switch and, on
 * a MainActivity host, starts or stops its service. Failure saves the opposite status, redraws and
 * shows the server's message.
 */
package app.earnings;

import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Callback of driver/changeonlinestatus. The screen shows the asked status before the server
 * answers; a refusal puts the switch back. Going online also loads the geofence queues and
 * starts PingService (the socket channel that brings ride requests); going offline stops it.
 */
class OnlineStatusCallback implements ResponseCallback {
    final HomeFragment owner;
    /**
     * The status asked for: true for online, false for offline.
     */
    final boolean status;

    OnlineStatusCallback(HomeFragment owner, boolean status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public void onFinished() {
        owner.showProgress();
    }

    @Override
    public void onSuccess(int statusCode, JSONObject jsonObject) {
        owner.hideProgress();
        owner.preferences.setOnline(status);
        owner.updateOnlineStatusUi();
        // Only a MainActivity host can start or stop the service; on any other host only the
        // stored status and the switch change.
        if (owner.activity instanceof MainActivity) {
            if (status) {
                ((MainActivity) owner.activity).ensurePingServiceRunning();
            } else {
                ((MainActivity) owner.activity).stopPingService();
            }
        }
        if (status) {
            // Done only when going online; going offline leaves the queues as they are.
            owner.fetchQueueList();
        }
    }

    @Override
    public void onFailure(int statusCode, String message) {
        owner.hideProgress();
        // Stores the opposite of the asked value, so a refused switch to online saves offline and
        // the other way round, before the redraw below.
        owner.preferences.setOnline(!status);
        owner.updateOnlineStatusUi();
        owner.messageHelper.showMessage(owner.binding.getRoot(), message);
    }
}
