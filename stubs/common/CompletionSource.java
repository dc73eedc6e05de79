// Stand-in for Play Core's TaskCompletionSource: a task result set once.
package common;

public final class CompletionSource {
    private boolean complete;
    private Object result;

    public synchronized void setResult(Object result) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.complete = true;
        this.result = result;
    }
}
