// Stand-in for Firebase Analytics' measurement SDK: runs each logging task at once.
package com.google.android.gms.internal.measurement;

public final class l0_2 {
    public void b(t0_2 task) {
        task.run();
    }
}
