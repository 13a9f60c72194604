package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Goes from the credits back to the main menu, at their foot.
 */
public class StartButton extends GameButton {

    public StartButton(Stage stage) {
        super(stage, GameAssets.getInstance().createPlaySkin(), GameAssets.size50Seventh, 0, 1, FOOT_ROW);
    }
}
