package app.events;

/**
 * Posted by the home screen to ask PingService to check that its socket is connected.
 */
public class CheckSocketEvent {
}
