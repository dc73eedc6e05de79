// Stand-in for Compose UI's TextUnitType comparison on packed unit types.
package units;

public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean equalsType(long a, long b) {
        return a == b;
    }
}
