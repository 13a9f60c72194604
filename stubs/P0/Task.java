package P0;

/**
 * Stand-in for an asynchronous task; it is complete when made and calls listeners at once.
 */
public final class Task {

    private final boolean successful;
    private final Object result;
    private final Exception exception;

    public Task(boolean successful, Object result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    /** Adds a completion listener. */
    public Task c(OnComplete listener) {
        listener.onComplete(this);
        return this;
    }

    /** Adds a success listener, called only when the task succeeded. */
    public Task f(OnSuccess listener) {
        if (successful) {
            listener.onSuccess(result);
        }
        return this;
    }

    /** Whether the task succeeded. */
    public boolean o() {
        return successful;
    }

    /** The result. */
    public Object l() {
        return result;
    }

    /** The failure, or null. */
    public Exception k() {
        return exception;
    }
}
