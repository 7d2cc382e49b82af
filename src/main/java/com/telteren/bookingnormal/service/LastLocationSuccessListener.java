/*
 * Forwards a last known location from a successful location task to the service's
 * onLocationChanged, skipping a null result so only real fixes reach it.
 */
package com.telteren.bookingnormal.service;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

class LastLocationSuccessListener implements OnSuccessListener<Location> {

	final PingService service;

	LastLocationSuccessListener(PingService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(Location location) {

		if (location != null) {
			service.onLocationChanged(location);
		}
	}
}
