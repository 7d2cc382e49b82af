package app.events;

/**
 * Posted when the driver's subscription has expired; the home screen updates its subscription
 * strip.
 */
public class SubscriptionExpiredEvent {
}
