package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's sound choice, kept in Preferences so that it lasts between runs. Sound is on until
 * the player turns it off.
 */
public class Settings {

    private static final String PREFERENCES = "settings";
    private static final String SOUND = "sound";

    private static Settings instance;

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    /**
     * Asked of the running application each time, so a new run reads what the last one stored.
     */
    private Preferences preferences() {
        return Gdx.app.getPreferences(PREFERENCES);
    }

    public boolean isSoundEnabled() {
        return preferences().getBoolean(SOUND, true);
    }

    public void enableSound() {
        preferences().putBoolean(SOUND, true).flush();
    }

    public void disableSound() {
        preferences().putBoolean(SOUND, false).flush();
    }
}
