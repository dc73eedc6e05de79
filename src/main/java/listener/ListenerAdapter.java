package listener;

import kotlin.jvm.functions.Function1;

import tasks.ReviewTask;

/**
 * Receives a completed task. Kind 1 passes a successful task's result to the action; a failed
 * task, or any other kind, does nothing.
 */
public final class ListenerAdapter {
    public final int kind;
    public final Object action;

    public ListenerAdapter(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    public void onComplete(ReviewTask task) {
        switch (this.kind) {
            case 1:
                if (task.isSuccessful()) {
                    ((Function1) this.action).invoke(task.getResult());
                }
                break;
            default:
                break;
        }
    }
}
