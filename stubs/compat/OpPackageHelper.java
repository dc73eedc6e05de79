// Stand-in for AndroidX core's ContextCompat API 29 helper that reads a context's app-op package name.
package compat;

import android.content.Context;

public final class OpPackageHelper {
    private OpPackageHelper() {
    }

    public static String opPackageName(Context context) {
        return context.getOpPackageName();
    }
}
