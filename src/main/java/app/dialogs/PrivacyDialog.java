package app.dialogs;

import app.assets.GameAssets;
import app.core.GameApp;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Shows the bundle's privacy text under its title, wrapped to most of the screen's width.
 */
public class PrivacyDialog extends MessageDialog {

    public PrivacyDialog(String title, Skin skin, GameApp game) {
        super(title, skin, game);
        Label text = new Label(GameAssets.getInstance().getBundle().get("privacy_text"), skin);
        text.setWrap(true);
        getContentTable().add(text).width(GameAssets.screenWidth * 0.8f);
    }
}
