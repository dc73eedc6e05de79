// Stand-in for Kotlin's string concatenation helper: joins two strings.
package text;

public final class StringHelper {
    private StringHelper() {}

    public static String concat(String first, String second) {
        return first + second;
    }
}
