/*
 * Handles the last-known location task and always hides progress. On success it stores latitude
 * and longitude on the activity, and a null location asks for a fresh update instead; a failed
 * task changes nothing.
 */
package com.dalrira.driver.ui.activity;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RegistrationLocationCompleteListener implements OnCompleteListener<Location> {
    final RegistrationActivity activity;

    RegistrationLocationCompleteListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        this.activity.hideProgress();
        if (task.isSuccessful()) {
            Location result = task.getResult();
            if (result == null) {
                this.activity.requestLocationUpdate();
                return;
            }
            this.activity.latitude = result.getLatitude();
            this.activity.longitude = result.getLongitude();
        }
    }
}
