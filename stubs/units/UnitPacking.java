// Stand-in for Compose's TextUnit packing helpers.
package units;

public final class UnitPacking {
    /** The unit type of sp sizes. */
    public static final long SP = 4294967296L;

    private UnitPacking() {}

    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 4294967295L);
    }

    public static long sp(int value) {
        return pack(SP, value);
    }

    public static boolean isUnspecified(long packed) {
        return (packed & 1095216660480L) == 0L;
    }
}
