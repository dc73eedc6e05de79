// Stand-in for androidx.lifecycle.MutableLiveData: e is the data, f the pending posted value, a the
// lock, j the runnable that moves f into e on the main thread, k the "not set" marker; d is setValue.
// Each d() also writes a snapshot state mirror, so a Compose host sees the change and recomposes.
package androidx.lifecycle;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import dispatch.DispatchRunnable;

public class y_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object e;
    public volatile Object f = k;
    public final DispatchRunnable j = new DispatchRunnable(this);
    private final MutableState<Object> mirror;

    public y_2(Object value) {
        this.e = value;
        this.mirror = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.neverEqualPolicy());
    }

    public void d(Object value) {
        this.e = value;
        this.mirror.setValue(value);
    }
}
