/*
 * Holds one JSON string, fixed at construction and handed back unchanged by getData; nothing here
 * reads or checks it.
 */
package app.events;

/**
 * Posted by the rental OTP confirmation with the JSON of the start of the ride, for PingService to
 * send over the socket.
 */
public class RentalStartRideEvent {
    private final String data;

    public RentalStartRideEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
