// Stand-in for an executor that runs tasks on the main thread.
package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
