package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Swaps the menu's main row for the side panel and back; last of the main row.
 */
public class SoundButton extends GameButton {

    public SoundButton(Stage stage) {
        super(stage, GameAssets.getInstance().createSettingsSkin(), GameAssets.size100Third, 2, 3, MENU_ROW);
    }
}
