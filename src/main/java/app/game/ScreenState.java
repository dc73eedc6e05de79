package app.game;

/** Which screen the game shows: Ready, Running or Finished. */
public abstract class ScreenState {
}
