package quiz;

/** Why a round was lost. */
public enum FailState { wrong }
