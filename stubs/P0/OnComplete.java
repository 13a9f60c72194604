package P0;

/**
 * Stand-in for a task completion listener.
 */
public interface OnComplete {
    void onComplete(Task task);
}
