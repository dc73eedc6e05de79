/*
 * Singleton ScreenState before a round, when the screen offers Start and Menu.
 */
package app.game;

public final class Ready extends ScreenState {
    public static final Ready INSTANCE = new Ready();

    private Ready() {}
}
