// Stand-in for Firebase Analytics' log-event task: writes the event to Logcat, e.g. "post_score level=5000, score=3".
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class t0_2 implements Runnable {
    private final String name;
    private final Bundle params;

    public t0_2(l0_2 measurement, String origin, String name, Bundle params, boolean flag) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FA", name + " " + describe(params));
    }

    // The bundle's entries as key=value, sorted by key so the output is stable.
    private static String describe(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        List<String> keys = new ArrayList<>(bundle.keySet());
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(key).append('=').append(bundle.get(key));
        }
        return text.toString();
    }
}
