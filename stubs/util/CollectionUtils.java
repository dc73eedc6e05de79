// Stand-in for Kotlin's collection extensions: hands on to kotlin.collections.
package util;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import random.RandomBase;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static List toList(Iterable items) { return CollectionsKt.toList(items); }

    public static List toMutableList(Iterable items) { return CollectionsKt.toMutableList(items); }

    public static Object randomElement(Collection items, RandomBase random) { return CollectionsKt.random(items, random.random); }

    /** joinToString(separator); the other arguments are the Kotlin defaults. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, CharSequence truncated, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, truncated == null ? "..." : truncated, null);
    }
}
