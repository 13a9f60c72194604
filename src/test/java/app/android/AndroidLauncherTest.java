/*
 * Runs the real Android activity under Robolectric and reaches the GameApp it creates and the
 * PlayGamesHelper that game holds. The tests check that ending the game finishes the activity, and
 * that the sign-in check, score loading, the leaderboard and HighScores.refresh succeed only after
 * a silent sign-in. Play services answer through listeners posted to the main looper, and some
 * answers then reach the game as runnables queued on the activity. Each step is therefore followed
 * by idle or runPosted before anything is asserted.
 */
package app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.assets.HighScores;
import app.core.GameApp;
import app.playgames.PlayGamesHelper;
import app.playgames.ScoreCallback;
import app.playgames.SignInCallback;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private AndroidLauncher activity;
    private GameApp game;
    private PlayGamesHelper services;

    @Before
    public void start() {
        // setup takes the activity through onCreate, so GameApp is already built and installed as
        // its application listener.
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = (GameApp) activity.getApplicationListener();
        services = (PlayGamesHelper) game.getAuthManager();
    }

    /** Runs the task listeners, which the Play services post to the main thread. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The render loop never runs here: the posted callbacks are run by hand. */
    private void runPosted() {
        idle();
        Array<Runnable> posted;
        // The queue is copied and emptied under its lock, so a runnable posted while these run
        // waits for the next call instead of changing the list being walked.
        synchronized (activity.getRunnables()) {
            posted = new Array<>(activity.getRunnables());
            activity.getRunnables().clear();
        }
        for (Runnable runnable : posted) {
            runnable.run();
        }
    }

    private void signIn() {
        services.signInSilently();
        // The silent sign-in followed by a check, then idle to deliver the result, is the sequence
        // the signed-in paths below depend on.
        services.checkSignedIn(mock(SignInCallback.class));
        idle();
    }

    @Test
    public void startsTheGameAndFinishesOnItsEnd() {
        assertSame(activity, Gdx.app);
        assertEquals(Application.ApplicationType.Android, Gdx.app.getType());
        game.onEnd();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInCheckFailsUntilASilentSignIn() {
        SignInCallback callback = mock(SignInCallback.class);
        services.checkSignedIn(callback);
        idle();
        verify(callback).onSignInFailed();
        services.signInSilently();
        services.checkSignedIn(callback);
        idle();
        verify(callback).onSignedIn();
    }

    @Test
    public void highScoreLoadsOnlyWhileSignedIn() {
        ScoreCallback callback = mock(ScoreCallback.class);
        services.loadHighScore(callback);
        // While signed out the error comes back at once, with no idle needed.
        verify(callback).onError("Player not signed in.");
        signIn();
        services.loadHighScore(callback);
        runPosted();
        // A fresh signed-in player reports 0. After 42 is submitted, the same load reports 42.
        verify(callback).onScore(0L);
        services.submitScore(42);
        services.loadHighScore(callback);
        runPosted();
        verify(callback).onScore(42L);
    }

    @Test
    public void leaderboardOpensOnlyWhileSignedIn() {
        services.signIn();
        idle();
        // While signed out, signIn starts no activity. Once signed in, it starts the leaderboard
        // intent for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        signIn();
        services.signIn();
        idle();
        Intent board = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("YOUR_LEADERBOARD_ID", board.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD));
    }

    @Test
    public void refreshKeepsOnlyAHigherScoreFromTheServices() {
        // Stored 10 with 50 on the services: refresh keeps 50. Stored 80 with 60 on the services:
        // 80 stays, because only a higher service score is saved.
        HighScores.init();
        HighScores.saveBest(10);
        signIn();
        services.submitScore(50);
        HighScores.getInstance().refresh(game);
        runPosted();
        assertEquals(50, HighScores.getBest());
        HighScores.saveBest(80);
        services.submitScore(60);
        HighScores.getInstance().refresh(game);
        runPosted();
        assertEquals(80, HighScores.getBest());
    }
}
