// Stand-in for a plain pair of values (kotlin.Pair with left/right field names).
package core;

public final class Pair {
    public final Object left;
    public final Object right;

    public Pair(Object left, Object right) {
        this.left = left;
        this.right = right;
    }
}
