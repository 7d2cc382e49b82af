/*
 * Handles a successful queue leave. It hides the second frame, shows the leave message, records
 * the time, sets the stored queue number to "-1" and removes both queue timestamp keys. A failure
 * only shows the server message.
 */
package app.earnings;

import android.view.View;

import app.StringIds;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONObject;

class QueueLeaveCallback implements ResponseCallback {
    final HomeFragment owner;

    QueueLeaveCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        owner.binding.secondFrame.setVisibility(View.GONE);
        owner.messageHelper.showMessage(StringIds.leave_message);

        // This key is also written on join, so it holds whichever of the two happened last.
        owner.preferences.putLong("queue_enter_or_leave_time", System.currentTimeMillis());

        owner.preferences.putString("queue_number", "-1");

        owner.preferences.remove("queue_id_for_timestamp");
        owner.preferences.remove("queue_timestamp");
    }

    @Override
    public void onFailure(int i, String s) {
        owner.messageHelper.showMessage(owner.binding.getRoot(), s);
    }

    @Override
    public void onFinished() {

    }
}
