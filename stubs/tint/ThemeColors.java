// Stand-in for AppCompat's theme colour helpers: state sets and theme attribute colours.
package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;

public final class ThemeColors {
    // Enabled with no focus, selection or press, so the entries after it stay reachable.
    public static final int[] STATE_DEFAULT = {android.R.attr.state_enabled, -android.R.attr.state_focused,
            -android.R.attr.state_selected, -android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_enabled, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED = {android.R.attr.state_enabled, android.R.attr.state_selected};
    public static final int[] STATE_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};

    private ThemeColors() {}

    // The colour the theme gives attr, or 0 when the theme does not set it.
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return 0;
    }

    // The default colour of attr's colour state list, or its plain colour when it has no list.
    public static int getAttrColor(Context context, int attr) {
        ColorStateList list = getColorStateList(context, attr);
        if (list != null) {
            return list.getDefaultColor();
        }
        return getThemeColor(context, attr);
    }

    // The colour state list the theme gives attr, or null when the theme does not set it.
    public static ColorStateList getColorStateList(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[] {attr});
        try {
            return array.hasValue(0) ? array.getColorStateList(0) : null;
        } finally {
            array.recycle();
        }
    }
}
