// Stand-in for AndroidX's API 28 compat helpers (TextView, DecimalFormatSymbols, Handler): hands on to the platform calls.
package compat;

import android.icu.text.DecimalFormatSymbols;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.widget.TextView;

/**
 * Each method calls the platform method of the same name, added in API 28.
 */
public final class Api28Impl {
    private Api28Impl() {
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
