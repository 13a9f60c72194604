package P0;

/**
 * Stand-in for a task success listener.
 */
public interface OnSuccess {
    void onSuccess(Object result);
}
