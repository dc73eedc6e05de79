package app.game;

/** The dialog live data's value while no dialog is shown. */
public final class Unset {
    public static final Unset INSTANCE = new Unset();

    private Unset() {}
}
