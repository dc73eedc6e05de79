// Stand-in for Play Core's completion listener entry: runs the adapter on its executor when the task completes.
package callback;

import dispatch.DispatchExecutor;
import listener.ListenerAdapter;
import tasks.ReviewTask;

public final class CompletionListener {
    private final DispatchExecutor executor;
    private final ListenerAdapter adapter;

    public CompletionListener(DispatchExecutor executor, ListenerAdapter adapter) {
        this.executor = executor;
        this.adapter = adapter;
    }

    public void onComplete(ReviewTask task) {
        executor.execute(() -> adapter.onComplete(task));
    }
}
