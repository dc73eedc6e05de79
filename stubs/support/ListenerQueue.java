// Stand-in for Play Core's task listener queue: listeners wait here until the task completes.
package support;

import java.util.ArrayDeque;

import callback.CompletionListener;
import tasks.ReviewTask;

public final class ListenerQueue {
    private final ArrayDeque<CompletionListener> queue = new ArrayDeque<>();

    public synchronized void add(CompletionListener listener) {
        queue.add(listener);
    }

    // Hands the task to every queued listener and empties the queue.
    public void flush(ReviewTask task) {
        while (true) {
            CompletionListener listener;
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
