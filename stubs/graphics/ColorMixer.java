// Stand-in for AndroidX's ColorUtils.compositeColors: one ARGB colour laid over another.
package graphics;

public final class ColorMixer {
    private ColorMixer() {}

    // Source-over alpha compositing of overlay on base, per 8-bit channel.
    public static int blend(int overlay, int base) {
        int overlayAlpha = overlay >>> 24;
        int baseAlpha = base >>> 24;
        int alpha = 255 - (255 - baseAlpha) * (255 - overlayAlpha) / 255;
        int red = channel((overlay >> 16) & 0xFF, overlayAlpha, (base >> 16) & 0xFF, baseAlpha, alpha);
        int green = channel((overlay >> 8) & 0xFF, overlayAlpha, (base >> 8) & 0xFF, baseAlpha, alpha);
        int blue = channel(overlay & 0xFF, overlayAlpha, base & 0xFF, baseAlpha, alpha);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    private static int channel(int overlay, int overlayAlpha, int base, int baseAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (255 * overlay * overlayAlpha + base * baseAlpha * (255 - overlayAlpha)) / (alpha * 255);
    }
}
