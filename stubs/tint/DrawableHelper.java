// Stand-in for AppCompat's drawable utilities: whether a drawable should be mutated before tinting.
package tint;

import android.graphics.drawable.Drawable;

public final class DrawableHelper {
    private DrawableHelper() {}

    public static boolean shouldMutate(Drawable drawable) {
        return true;
    }
}
