package app.dialogs;

import app.core.GameApp;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Tells the player that the game is offline.
 */
public class InternetAdviseDialog extends MessageDialog {

    public InternetAdviseDialog(String title, Skin skin, GameApp game) {
        super(title, skin, game);
    }
}
