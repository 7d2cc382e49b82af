/*
 * Wraps the error JSON as an unparsed string; each reader must parse it to find the "type" field,
 * as nothing here checks it.
 */
package app.events;

/**
 * Posted by PingService when the server answers a socket request with an error; carries the
 * error JSON, whose "type" tells the screens which request failed.
 */
public class SocketErrorEvent {
    private final String message;

    public SocketErrorEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
