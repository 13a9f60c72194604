package P0;

/**
 * Stand-in for the sign-in check result.
 */
public final class b_2 {

    private final boolean authenticated;

    public b_2(boolean authenticated) {
        this.authenticated = authenticated;
    }

    /** Whether the player is signed in. */
    public boolean a() {
        return authenticated;
    }
}
