package U0;

/**
 * Stand-in for a leaderboard score entry.
 */
public final class a_2 {

    private final long rawScore;

    public a_2(long rawScore) {
        this.rawScore = rawScore;
    }

    /** The raw score. */
    public long G() {
        return rawScore;
    }
}
