/*
 * Handles the reply to a queue-join request. The join time, queue number and queue id are saved in
 * preferences, and the queue waiting screen then opens with that id and number. If number_in_queue
 * or queue_id is missing, a JSONException is printed and the screen stays closed, though the time
 * was already saved. A failure shows the server message.
 */
package app.earnings;

import com.telteren.bookingnormal.ui.activities.sidemenu.QueueWaitingActivity;
import com.telteren.core.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class QueueJoinCallback implements ResponseCallback {
    final HomeFragment owner;

    QueueJoinCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int i, JSONObject jsonObject) {
        try {
            owner.preferences.putLong("queue_enter_or_leave_time", System.currentTimeMillis());
            owner.preferences.putString("queue_number", jsonObject.getString("number_in_queue"));
            owner.preferences.putString("queue_id", jsonObject.getString("queue_id"));
            QueueWaitingActivity.start(owner.activity, jsonObject.getString("queue_id"),
                    jsonObject.getString("number_in_queue"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        owner.messageHelper.showMessage(owner.binding.getRoot(), s);
    }

    @Override
    public void onFinished() {

    }
}
