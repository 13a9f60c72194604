package P0;

import android.content.Intent;

/**
 * Stand-in for the leaderboards client; keeps the best submitted score per leaderboard.
 */
public final class LeaderboardsClient {

    public static final String ACTION_SHOW = "app.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD = "leaderboardId";

    private final j_2.State state;

    LeaderboardsClient(j_2.State state) {
        this.state = state;
    }

    /** Loads the player's score; the time span and collection are ignored. */
    public Task a(String leaderboardId, int timeSpan, int collection) {
        if (!state.signedIn) {
            return notSignedIn();
        }
        Long score = state.scores.get(leaderboardId);
        return new Task(true, new a_2(score == null ? null : new U0.a_2(score)), null);
    }

    /** Submits a score; ignored while signed out. */
    public void b(String leaderboardId, long score) {
        if (state.signedIn) {
            state.scores.merge(leaderboardId, score, Math::max);
        }
    }

    /** Gives the intent that shows the leaderboard. */
    public Task c(String leaderboardId) {
        if (!state.signedIn) {
            return notSignedIn();
        }
        return new Task(true, new Intent(ACTION_SHOW).putExtra(EXTRA_LEADERBOARD, leaderboardId),
            null);
    }

    private static Task notSignedIn() {
        return new Task(false, null, new IllegalStateException("Player not signed in."));
    }
}
