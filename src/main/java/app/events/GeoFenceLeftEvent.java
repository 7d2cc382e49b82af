/*
 * One final flag decides whether the home screen shows a message; false asks for none.
 */
package app.events;

/**
 * Posted when the driver has left the geofence queue; says whether the home screen should tell
 * the driver so.
 */
public class GeoFenceLeftEvent {
    private final boolean showMessage;

    public GeoFenceLeftEvent(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public boolean shouldShowMessage() {
        return showMessage;
    }
}
