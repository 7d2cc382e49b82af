/*
 * Holds the outgoing message string, final once constructed; getData returns it for sending
 * exactly as given.
 */
package app.events;

/**
 * Posted by the chat screen with the JSON of a message to send, for PingService to send over the
 * socket.
 */
public class ChatMessageSendEvent {
    private final String data;

    public ChatMessageSendEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
