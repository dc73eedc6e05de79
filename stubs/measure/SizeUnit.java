// Stand-in for Compose's TextUnit: a packed unit type (bits 32-39) and float value (low 32 bits).
package measure;

public final class SizeUnit {
    public final long packed;

    public SizeUnit(long packed) {
        this.packed = packed;
    }

    public static long type(long packed) {
        return packed & 0xFF_0000_0000L;
    }

    public static float magnitude(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
