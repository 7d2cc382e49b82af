/*
 * Reports a failed last-location lookup on its owner HomeFragment.
 */
package app.earnings;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Ends the home screen's wait for the last known location when it cannot be had.
 */
class LastLocationFailureListener implements OnFailureListener {
    final HomeFragment owner;

    LastLocationFailureListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // Progress is hidden first so the wait ends before the exception's message is shown on the
        // binding root.
        owner.hideProgress();
        owner.messageHelper.showMessage(owner.binding.getRoot(), e.getMessage());
    }
}
