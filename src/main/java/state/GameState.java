package state;

import model.GameMode;
import runtime.RuntimeHelpers;
import runtime.SnapshotPolicy;
import runtime.StateBox;

import java.util.Arrays;
import java.util.List;

/**
 * One round's observable state. GameViewModel writes it; the question screen reads it.
 */
public final class GameState {
    public GameMode mode = GameMode.SIMPLE;
    public final StateBox expression = RuntimeHelpers.mutableStateOf("", SnapshotPolicy.structural);
    /** The two offered results, in shown order. */
    public final List<StateBox> choices = Arrays.asList(
            RuntimeHelpers.mutableStateOf(0L, SnapshotPolicy.structural),
            RuntimeHelpers.mutableStateOf(0L, SnapshotPolicy.structural));
    public final StateBox answer = RuntimeHelpers.mutableStateOf(0L, SnapshotPolicy.structural);
    public final StateBox score = RuntimeHelpers.mutableStateOf(0, SnapshotPolicy.structural);
    public final StateBox best = RuntimeHelpers.mutableStateOf(0, SnapshotPolicy.structural);
    public final StateBox timeLimit = RuntimeHelpers.mutableStateOf(0, SnapshotPolicy.structural);
    /** Seconds left on the countdown. */
    public final StateBox progress = RuntimeHelpers.mutableStateOf(0.0F, SnapshotPolicy.structural);
    public final StateBox finished = RuntimeHelpers.mutableStateOf(Boolean.TRUE, SnapshotPolicy.structural);
    /** Null while the round goes on, a FailState once it is lost. */
    public final StateBox lastEvent = RuntimeHelpers.mutableStateOf(null, SnapshotPolicy.structural);
    public final StateBox loading = RuntimeHelpers.mutableStateOf(Boolean.FALSE, SnapshotPolicy.structural);
}
