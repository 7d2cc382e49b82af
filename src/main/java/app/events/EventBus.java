/*
 * A static-only wrapper: the private constructor allows no instances, and getInstance returns the
 * library's default bus on every call.
 */
package app.events;

/**
 * The app's event bus: the screens and PingService post the events of this package on it and
 * receive them in their @Subscribe methods. It is greenrobot's default bus, so every poster and
 * subscriber meets on the same one.
 */
public class EventBus {

    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
