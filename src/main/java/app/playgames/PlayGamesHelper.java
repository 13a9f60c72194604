package app.playgames;

import P0.a_2;
import P0.b_2;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.Gdx;

/**
 * Game-service operations built on calls to P0.j_2 with the given activity. signedIn changes only
 * in checkSignedIn.
 */
public class PlayGamesHelper implements GameServices {

    private final Activity activity;

    public PlayGamesHelper(Activity a) {
        activity = a;
    }

    /**
     * Only checkSignedIn sets this. loadScoreFor refuses to query while it is false, so
     * checkSignedIn must run first.
     */
    private boolean signedIn = false;

    public void signInSilently() {
        // The result is ignored, so a successful silent sign-in does not set signedIn.
        P0.j_2.a(activity)
            .a()
            .c(task -> {
            });
    }

    public void signIn() {
        // opens leaderboard screen
        showLeaderboard("YOUR_LEADERBOARD_ID");
    }

    public void submitScore(long value) {
        submitScoreTo("YOUR_LEADERBOARD_ID", value);
    }

    @Override
    public void checkSignedIn(SignInCallback cb) {
        P0.j_2.a(activity)
            .b()
            .c(task -> {
                // Both checks must pass. A failed task or a false result clears signedIn.
                if (task.o() && ((b_2) task.l()).a()) {

                    signedIn = true;
                    // Unlike the score callbacks, these are called directly and are not posted
                    // through Gdx.app.postRunnable.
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
        if (!signedIn) {
            cb.onError("Player not signed in.");
            return;
        }

        // all-time scores from the public collection
        P0.j_2.b(activity)
            .a(leaderboardId, 2, 0)
            .c(task -> {
                if (task.o()) {
                    a_2 data = (a_2) task.l();
                    if (data != null && data.a() != null) {
                        U0.a_2 entry = (U0.a_2) data.a();

                        if (entry != null) {
                            long score = entry.G();
                            Gdx.app.postRunnable(() -> cb.onScore(score));
                        }
                        return;
                    }
                    // Missing data is reported as a score of 0, not as an error.
                    Gdx.app.postRunnable(() -> cb.onScore(0l));
                } else {
                    // Falls back to a fixed message when the task carries no exception.
                    String msg = task.k() != null
                        ? task.k().getMessage()
                        : "Unknown error";
                    Gdx.app.postRunnable(() -> cb.onError(msg));
                }
            });
    }

    public void showLeaderboard(String leaderboardId) {
        P0.j_2.b(activity).c(leaderboardId).f(intent -> {
            activity.startActivityForResult((Intent) intent, 0);
        });
    }

    public void submitScoreTo(String leaderboardId, long value) {
        P0.j_2.b(activity).b(leaderboardId, value);
    }
}
