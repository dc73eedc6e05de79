// Stand-in for AppCompat's default tint mode.
package tint;

import android.graphics.PorterDuff;

public final class TintMode {
    public static final PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;

    private TintMode() {}
}
