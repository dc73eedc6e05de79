// Stand-in for Kotlin's listOf(element): an immutable one-element list.
package lists;

import java.util.List;

public final class ImmutableListFactory {
    private ImmutableListFactory() {}

    public static List of(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
