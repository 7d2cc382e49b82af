/*
 * Only the queue id is fixed at construction; the place and the flag are set afterwards through
 * setters. An event posted without them has a null queueNumber and inQueue false.
 */
package app.events;

/**
 * Posted when the driver is in a geofence queue's area: with the queue's id, and, once the driver
 * has joined that queue, the place in it.
 */
public class GeoFenceEnteredEvent {
    private final String queueId;
    /**
     * Kept as text, as received, and null until setQueueNumber is called.
     */
    private String queueNumber;
    // Set once the driver has joined the queue; otherwise the home screen offers to join it.
    private boolean inQueue;

    public GeoFenceEnteredEvent(String queueId) {
        this.queueId = queueId;
    }

    public String getQueueId() {
        return queueId;
    }

    public String getQueueNumber() {
        return queueNumber;
    }

    public void setQueueNumber(String queueNumber) {
        this.queueNumber = queueNumber;
    }

    public boolean isInQueue() {
        return inQueue;
    }

    public void setInQueue(boolean inQueue) {
        this.inQueue = inQueue;
    }
}
