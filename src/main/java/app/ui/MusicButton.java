package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Shown while sound is on; a tap turns it off. Shares its slot with SfxButton.
 */
public class MusicButton extends GameButton {

    public MusicButton(Stage stage) {
        super(stage, GameAssets.getInstance().createAudioOnSkin(), GameAssets.size50First, 0, 5, SIDE_ROW);
    }
}
