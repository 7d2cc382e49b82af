package app.events;

/**
 * Posted when the driver's wallet balance is low; the home screen updates its low-balance strip.
 */
public class LowBalanceEvent {
}
