/*
 * The bus routes by class, so this type alone marks the accept as corporate; the string stays
 * unparsed.
 */
package app.events;

/**
 * Posted by the corporate new-request screen with the JSON of the driver's accept, for PingService
 * to send over the socket.
 */
public class CorporateAcceptEvent {
    private final String data;

    public CorporateAcceptEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
