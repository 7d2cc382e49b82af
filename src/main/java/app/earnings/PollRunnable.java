/*
 * Periodic refresh of ride history: resets offset to 0 so loadPage fetches a fresh first page.
 */
package app.earnings;

class PollRunnable implements Runnable {
    final RideHistoryFragment owner;

    PollRunnable(RideHistoryFragment owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        owner.offset = 0;
        owner.loadPage();
    }
}
