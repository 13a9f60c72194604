package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Ends the game; last of the side panel.
 */
public class ExitButton extends GameButton {

    public ExitButton(Stage stage) {
        super(stage, GameAssets.getInstance().createReturnSmallSkin(), GameAssets.size50Sixth, 4, 5, SIDE_ROW);
    }
}
