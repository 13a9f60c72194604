package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the leaderboards client; keeps the best submitted score per leaderboard.
 */
public final class LeaderboardsClient {

    public static final String ACTION_SHOW = "app.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD = "leaderboardId";

    private final PlayGames.State state;

    LeaderboardsClient(PlayGames.State state) {
        this.state = state;
    }

    /** Loads the player's score; the time span and collection are ignored. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int timeSpan, int collection) {
        if (!state.signedIn) {
            return notSignedIn();
        }
        Long score = state.scores.get(leaderboardId);
        return Tasks.forResult(new AnnotatedData<>(score == null ? null : new LeaderboardScore(score)));
    }

    /** Submits a score; ignored while signed out. */
    public void submitScore(String leaderboardId, long score) {
        if (state.signedIn) {
            state.scores.merge(leaderboardId, score, Math::max);
        }
    }

    /** Gives the intent that shows the leaderboard. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        if (!state.signedIn) {
            return notSignedIn();
        }
        return Tasks.forResult(new Intent(ACTION_SHOW).putExtra(EXTRA_LEADERBOARD, leaderboardId));
    }

    private static <T> Task<T> notSignedIn() {
        return Tasks.forException(new IllegalStateException("Player not signed in."));
    }
}
