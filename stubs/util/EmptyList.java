// Stand-in for Kotlin's EmptyList: hands on to kotlin's emptyList().
package util;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyList() {}
}
