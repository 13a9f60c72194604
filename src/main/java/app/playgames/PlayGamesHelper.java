/*
 * Implements GameServices with the Google Play Games Services clients for the given Activity.
 * Sign-in state is cached in signedIn, which starts false, so loadHighScore reports an error until
 * a checkSignedIn call has found the player authenticated. Score results are handed to
 * Gdx.app.postRunnable so their callbacks run on the libGDX render thread.
 */
package app.playgames;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.leaderboard.LeaderboardScore;

/**
 * Game-service operations built on calls to PlayGames with the given activity. signedIn changes only
 * in checkSignedIn.
 */
public class PlayGamesHelper implements GameServices {

    private final Activity activity;

    public PlayGamesHelper(Activity a) {
        activity = a;
    }

    private boolean signedIn = false;

    /**
     * Ignores the outcome and leaves signedIn unchanged; call checkSignedIn afterwards to refresh
     * the cache.
     */
    public void signInSilently() {
        PlayGames.getGamesSignInClient(activity)
            .signIn()
            .addOnCompleteListener(task -> {
            });
    }

    public void signIn() {
        // opens leaderboard screen
        showLeaderboard("YOUR_LEADERBOARD_ID");
    }

    public void submitScore(long value) {
        submitScoreTo("YOUR_LEADERBOARD_ID", value);
    }

    /**
     * The callbacks here run directly on the task listener's thread and are not posted to the
     * render thread.
     */
    @Override
    public void checkSignedIn(SignInCallback cb) {
        PlayGames.getGamesSignInClient(activity)
            .isAuthenticated()
            .addOnCompleteListener(task -> {
                // Both a failed task and a successful one that reports no authentication count as
                // signed out.
                if (task.isSuccessful() && task.getResult().isAuthenticated()) {

                    signedIn = true;
                    cb.onSignedIn();
                } else {
                    signedIn = false;
                    cb.onSignInFailed();
                }
            });
    }

    @Override
    public boolean isSignedIn() {
        return signedIn;
    }

    @Override
    public void loadHighScore(ScoreCallback cb) {
        loadScoreFor("YOUR_LEADERBOARD_ID", cb);
    }

    public void loadScoreFor(String leaderboardId, ScoreCallback cb) {
        // Checks only the cached flag and answers right away on the caller's thread, without
        // contacting the service.
        if (!signedIn) {
            cb.onError("Player not signed in.");
            return;
        }

        // all-time scores from the public collection
        PlayGames.getLeaderboardsClient(activity)
            .loadCurrentPlayerLeaderboardScore(leaderboardId, 2, 0)
            .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    AnnotatedData<LeaderboardScore> data = task.getResult();
                    // A successful load that holds no score entry reports 0.
                    if (data != null && data.get() != null) {
                        LeaderboardScore entry = data.get();

                        if (entry != null) {
                            long score = entry.getRawScore();
                            Gdx.app.postRunnable(() -> cb.onScore(score));
                        }
                        return;
                    }
                    Gdx.app.postRunnable(() -> cb.onScore(0l));
                } else {
                    // Falls back to a fixed message when the failed task carries no exception.
                    String msg = task.getException() != null
                        ? task.getException().getMessage()
                        : "Unknown error";
                    Gdx.app.postRunnable(() -> cb.onError(msg));
                }
            });
    }

    public void showLeaderboard(String leaderboardId) {
        // The leaderboard screen opens only once the intent arrives, launched with request code 0.
        PlayGames.getLeaderboardsClient(activity).getLeaderboardIntent(leaderboardId).addOnSuccessListener(intent -> {
            activity.startActivityForResult(intent, 0);
        });
    }

    public void submitScoreTo(String leaderboardId, long value) {
        // Sends the score without waiting for or passing on any result.
        PlayGames.getLeaderboardsClient(activity).submitScore(leaderboardId, value);
    }
}
