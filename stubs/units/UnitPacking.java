// Stand-in for Compose's TextUnit packing helpers.
package units;

public final class UnitPacking {
    private UnitPacking() {}

    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 4294967295L);
    }

    public static boolean isUnspecified(long packed) {
        return (packed & 1095216660480L) == 0L;
    }
}
