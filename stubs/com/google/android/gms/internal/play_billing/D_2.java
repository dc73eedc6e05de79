// Stand-in for Play Billing's bundled immutable list (copyOf): an unmodifiable copy of a list.
package com.google.android.gms.internal.play_billing;

import java.util.List;

public final class D_2 {
    private D_2() {}

    public static List p(List list) {
        return List.copyOf(list);
    }
}
