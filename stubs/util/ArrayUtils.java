// Stand-in for Kotlin's Array.toList(): hands on to kotlin.collections.
package util;

import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {}

    public static List toList(Object[] items) { return kotlin.collections.ArraysKt.toList(items); }
}
