// Stand-in for Play Core's task completion source used by the review flow: completed once, with no value.
package playtasks;

public final class CompletionSignal {
    private boolean complete;

    // Returns false when the signal was already complete.
    public synchronized boolean complete() {
        if (complete) {
            return false;
        }
        complete = true;
        return true;
    }
}
