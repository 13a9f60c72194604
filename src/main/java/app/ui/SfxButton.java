package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Shown while sound is off; a tap turns it on. Shares its slot with MusicButton.
 */
public class SfxButton extends GameButton {

    public SfxButton(Stage stage) {
        super(stage, GameAssets.getInstance().createAudioOffSkin(), GameAssets.size50Second, 0, 5, SIDE_ROW);
    }
}
