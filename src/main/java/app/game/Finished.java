/*
 * Singleton ScreenState for a round that has ended, compared by type.
 */
package app.game;

public final class Finished extends ScreenState {
    public static final Finished INSTANCE = new Finished();

    private Finished() {}
}
