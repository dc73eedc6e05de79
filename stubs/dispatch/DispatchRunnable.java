// Stand-in for LiveData's post-value runnable: moves the pending value into the live data.
package dispatch;

import androidx.lifecycle.y_2;

public final class DispatchRunnable implements Runnable {
    public final y_2 liveData;

    public DispatchRunnable(y_2 liveData) {
        this.liveData = liveData;
    }

    @Override
    public void run() {
        Object value;
        synchronized (liveData.a) {
            value = liveData.f;
            liveData.f = y_2.k;
        }
        liveData.d(value);
    }
}
