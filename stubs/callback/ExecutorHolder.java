// Stand-in for Play Core's default task executor: runs listeners on the main thread.
package callback;

import dispatch.DispatchExecutor;

public final class ExecutorHolder {
    public static final DispatchExecutor DEFAULT = new DispatchExecutor();

    private ExecutorHolder() {}
}
