/*
 * Carries one string fixed at construction and returned by getData as given; receivers react to
 * the event itself.
 */
package app.events;

/**
 * Posted by PingService each time its socket connects; the home screen hides its disconnected
 * notice and hands the geofence data on again.
 */
public class SocketConnectedEvent {
    private final String data;

    public SocketConnectedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
