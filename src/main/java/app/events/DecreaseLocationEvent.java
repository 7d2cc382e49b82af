package app.events;

/**
 * Posted by the main screen once it is created, for PingService to handle; it carries nothing.
 */
public class DecreaseLocationEvent {
}
