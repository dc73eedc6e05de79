package app.game;

import graphics.ColorFactory;

/**
 * Holds only static ARGB constants built through ColorFactory.fromArgb, so nothing here needs an
 * instance.
 */
public abstract class ThemeColors {

    public static final long colorPrimary   = ColorFactory.fromArgb(4293520094L);
    public static final long colorGold      = ColorFactory.fromArgb(4294551552L);
    public static final long colorSecondary = ColorFactory.fromArgb(4280630363L);
    public static final long colorTertiary  = ColorFactory.fromArgb(4288460071L);
    public static final long colorSurface   = ColorFactory.fromArgb(4291377203L);
}
