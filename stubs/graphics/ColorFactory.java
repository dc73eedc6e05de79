// Stand-in for Compose's Color(argb): packs an sRGB ARGB value into the colour's 64-bit form.
package graphics;

public final class ColorFactory {
    private ColorFactory() {}

    public static long fromArgb(long argb) {
        return argb << 32;
    }
}
