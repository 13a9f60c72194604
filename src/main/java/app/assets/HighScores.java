package app.assets;

import app.core.GameApp;
import app.playgames.GameServices;
import app.playgames.ScoreCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * The best score, kept in Preferences across runs and synced with the game services. init must
 * run before the best is read or saved.
 */
public class HighScores {

    private static final String PREFERENCES = "highscores";
    private static final String BEST = "best";

    private static HighScores instance;
    private static Preferences preferences;

    public static HighScores getInstance() {
        if (instance == null) {
            instance = new HighScores();
        }
        return instance;
    }

    public static void init() {
        preferences = Gdx.app.getPreferences(PREFERENCES);
    }

    /**
     * 0 until a best has been saved.
     */
    public static int getBest() {
        return preferences.getInteger(BEST, 0);
    }

    /**
     * Stores and flushes the score; false when it could not be written.
     */
    public static boolean saveBest(int score) {
        try {
            preferences.putInteger(BEST, score);
            preferences.flush();
            return true;
        } catch (GdxRuntimeException e) {
            Gdx.app.error("HighScores", "best score not saved", e);
            return false;
        }
    }

    /**
     * While signed in, hands the stored best to the game services and keeps their high score when
     * it beats the stored one.
     */
    public void refresh(GameApp game) {
        GameServices services = game.getAuthManager();
        if (!services.isSignedIn()) {
            return;
        }
        services.submitScore(getBest());
        services.loadHighScore(new ScoreCallback() {
            @Override
            public void onScore(long value) {
                if (value > getBest()) {
                    saveBest((int) value);
                }
            }

            @Override
            public void onError(String message) {
                Gdx.app.log("HighScores", message);
            }
        });
    }

    /**
     * Hands the stored best to the game services, then asks them for the leaderboard screen.
     */
    public void showLeaderboard(GameApp game) {
        game.getAuthManager().submitScore(getBest());
        game.getAuthManager().signIn();
    }
}
