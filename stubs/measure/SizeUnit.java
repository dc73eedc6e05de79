// Stand-in for Compose's TextUnit: a packed unit type (bits 32-39) and float value (low 32 bits).
package measure;

public final class SizeUnit {
    public final long packed;

    public SizeUnit(long packed) {
        this.packed = packed;
    }

    public static float magnitude(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
