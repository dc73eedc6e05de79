// Stand-in for Play Core's Task holding a review request's result and its completion listeners.
package tasks;

import review.ReviewTicket;
import support.ListenerQueue;

public final class ReviewTask {
    public final ListenerQueue listeners = new ListenerQueue();
    private boolean complete;
    private ReviewTicket result;

    public synchronized void setResult(ReviewTicket result) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
    }

    // Hands the completed task to each queued listener once; does nothing before completion.
    public void flush() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }

    public synchronized boolean isSuccessful() {
        return complete;
    }

    public synchronized ReviewTicket getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
