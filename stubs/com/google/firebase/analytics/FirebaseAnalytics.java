// Stand-in for Firebase Analytics: one instance whose events go to Logcat instead of a server.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.l0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final l0_2 a;

    private FirebaseAnalytics(l0_2 a) {
        this.a = a;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics(new l0_2());
        }
        return instance;
    }
}
