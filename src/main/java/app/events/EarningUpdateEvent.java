/*
 * Carries a plain int position rather than a named type, so its meaning shifts with what is
 * enabled: with only outstation enabled, 1 means outstation.
 */
package app.events;

/**
 * Posted by the earnings screen when another earning type is picked in its spinner; the type is
 * the spinner position (0 driver, then rental and/or outstation as enabled).
 */
public class EarningUpdateEvent {
    private final int type;

    public EarningUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
