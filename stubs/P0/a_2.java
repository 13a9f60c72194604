package P0;

/**
 * Stand-in for a loaded leaderboard score; holds the player's entry or null.
 */
public final class a_2 {

    private final U0.a_2 entry;

    public a_2(U0.a_2 entry) {
        this.entry = entry;
    }

    /** The player's entry, or null when there is none. */
    public U0.a_2 a() {
        return entry;
    }
}
