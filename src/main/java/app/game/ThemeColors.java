/*
 * Holds five colour constants, each converted once by ColorFactory from a fixed 32-bit value when
 * the class loads.
 */
package app.game;

import graphics.ColorFactory;

public abstract class ThemeColors {

    public static final long neutral    = ColorFactory.fromArgb(4293520094L);
    public static final long background = ColorFactory.fromArgb(4294551552L);
    public static final long accent     = ColorFactory.fromArgb(4280630363L);
    public static final long correct    = ColorFactory.fromArgb(4288460071L);
    public static final long wrong      = ColorFactory.fromArgb(4291377203L);
}
