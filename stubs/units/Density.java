// Stand-in for Compose UI's Density: converts packed sp text units to pixels from a density and font scale.
package units;

public final class Density {
    private static final long UNIT_TYPE_MASK = 0xFF_0000_0000L;
    private static final long UNIT_TYPE_SP = 0x1_0000_0000L;

    public final float density;
    public final float fontScale;

    public Density(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    /** Pixels for a packed sp value (unit type in bits 32-39, float value in the low 32 bits). */
    public float toPx(long packedSp) {
        if ((packedSp & UNIT_TYPE_MASK) != UNIT_TYPE_SP) {
            throw new IllegalArgumentException("Only sp values can be converted to pixels");
        }
        return Float.intBitsToFloat((int) packedSp) * fontScale * density;
    }
}
