package app.events;

/**
 * Posted by PingService each time its socket disconnects; the home screen shows its disconnected
 * notice while the driver is online.
 */
public class SocketDisconnectedEvent {
}
