/*
 * Here the string field is named payload; it is final and handed back unparsed by getPayload.
 */
package app.events;

/**
 * Posted by PingService when a chat message arrives over the socket; carries the message JSON
 * (from_id, trip_id, message) for the chat screen.
 */
public class ChatMessageEvent {
    private final String payload;

    public ChatMessageEvent(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
