/*
 * Each resolve starts a new thread that asks Geocoder for at most one match and posts the result
 * back through a main-looper Handler. On the main thread, deliver turns that result into the
 * listener's success or failure call. The listener field is read at delivery, not at start, so one
 * set after resolve still hears the result.
 */
package app.common.location.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Turns a location into an address line with android's Geocoder. The lookup runs on a background
 * thread (Geocoder blocks on the network) and the result is handed to the listener on the main
 * thread.
 */
public class AddressResolver {

    /** Receives the outcome of one lookup. */
    public interface AddressResultListener {
        /**
         * @param address    the first address line of the best match
         * @param locality   the match's city, empty when unknown
         * @param lineCount  how many address lines the match has
         */
        void onAddressResolved(String address, String locality, int lineCount);

        /** No address was found for the location, or the lookup failed. */
        void onAddressFailed();
    }

    private final Context context;
    private final double latitude;
    private final double longitude;
    private AddressResultListener listener;

    public AddressResolver(Context context, double latitude, double longitude) {
        // The application context keeps the lookup thread from holding on to an activity.
        this.context = context.getApplicationContext();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setResultListener(AddressResultListener listener) {
        this.listener = listener;
    }

    /** Starts the lookup; the listener hears once, on the main thread. */
    public void resolve() {
        // Made on the calling thread but bound to the main looper, so resolve may be called from
        // any thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Address address = lookUp();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(address);
                    }
                });
            }
        }, "AddressResolver").start();
    }

    /** The best match for the location, or null when there is none or the lookup failed. */
    private Address lookUp() {
        // A device without a geocoder backend gives null at once, which ends in onAddressFailed.
        if (!Geocoder.isPresent()) return null;
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) return null;
            return addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private void deliver(Address address) {
        // With no listener set, the result is dropped.
        if (listener == null) return;
        // getMaxAddressLineIndex is -1 when the match has no lines, and that counts as a failure.
        if (address == null || address.getMaxAddressLineIndex() < 0) {
            listener.onAddressFailed();
            return;
        }
        String locality = address.getLocality() == null ? "" : address.getLocality();
        // Example: address lines at indexes 0 to 2 give a max index of 2 and a count of 3.
        listener.onAddressResolved(address.getAddressLine(0), locality, address.getMaxAddressLineIndex() + 1);
    }
}
