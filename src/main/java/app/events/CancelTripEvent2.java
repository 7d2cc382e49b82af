/*
 * Keeps the JSON string final and unparsed; subscribers tell it apart from the other cancel events
 * by its class alone.
 */
package app.events;

/**
 * Posted by the rental new-request screen when the driver backs out of the request, with the JSON
 * (trip_id, company_id) for PingService to send over the socket.
 */
public class CancelTripEvent2 {
    private final String data;

    public CancelTripEvent2(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
