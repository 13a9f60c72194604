package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Goes back to the main menu; right under the result board.
 */
public class MenuButton extends GameButton {

    public MenuButton(Stage stage) {
        super(stage, GameAssets.getInstance().createReturnSkin(), GameAssets.size100Fourth, 1, 2, RESULT_ROW);
    }
}
