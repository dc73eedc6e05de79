// Stand-in for Kotlin's CharSequence.trim(): hands on to kotlin.text.
package text;

public final class StringUtils {
    private StringUtils() {}

    public static CharSequence trim(CharSequence text) { return kotlin.text.StringsKt.trim(text); }
}
