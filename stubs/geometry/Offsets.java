// Stand-in for Compose UI's packed Offset accessors: x in the high 32 bits, y in the low 32 bits, both as float bits.
package geometry;

public final class Offsets {
    private Offsets() {
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
