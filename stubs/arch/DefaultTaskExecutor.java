// Stand-in for androidx.arch.core's DefaultTaskExecutor: its main-thread handler and lock.
package arch;

import android.os.Handler;
import android.os.Looper;

public final class DefaultTaskExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createAsync(Looper looper) { return Handler.createAsync(looper); }
}
