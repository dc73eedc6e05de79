package model;

/** The player's rating of the game, null until given. */
public final class ReviewState {
    public Integer rating;
}
