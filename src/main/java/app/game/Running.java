/*
 * Singleton ScreenState during a round, when only the question screen shows.
 */
package app.game;

public final class Running extends ScreenState {
    public static final Running INSTANCE = new Running();

    private Running() {}
}
