// Stand-in for Compose's Updater.set for the composite key hash: remembers the hash and sets it on the open node.
package com.google.android.gms.internal.play_billing;

import node.KeySetter;
import runtime.Composer;
import runtime.RuntimeHelpers;

public final class C1_2 {
    private C1_2() {}

    public static void k(int remembered, Composer composer, int value, KeySetter setter) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        RuntimeHelpers.updateNode(composer, Integer.valueOf(value), setter);
    }
}
