/*
 * Takes slot 3 of the five-slot side row, sized by size50Fifth and drawn with the privacy skin.
 */
package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Opens the privacy dialog.
 */
public class PrivacyButton extends GameButton {

    public PrivacyButton(Stage stage) {
        super(stage, GameAssets.getInstance().createPrivacySkin(), GameAssets.size50Fifth, 3, 5, SIDE_ROW);
    }
}
