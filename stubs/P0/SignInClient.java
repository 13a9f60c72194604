package P0;

/**
 * Stand-in for the sign-in client; a silent sign-in always succeeds.
 */
public final class SignInClient {

    private final j_2.State state;

    SignInClient(j_2.State state) {
        this.state = state;
    }

    /** Signs in silently. */
    public Task a() {
        state.signedIn = true;
        return new Task(true, null, null);
    }

    /** Answers whether the player is signed in. */
    public Task b() {
        return new Task(true, new b_2(state.signedIn), null);
    }
}
