/*
 * Holds the end-of-ride JSON unchanged; subscribers pick it out by this type, since the payload
 * itself is not read here.
 */
package app.events;

/**
 * Posted by the corporate drop-off screen with the JSON of the end of the ride, for PingService to
 * send over the socket.
 */
public class CorporateEndRideEvent {
    private final String data;

    public CorporateEndRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
