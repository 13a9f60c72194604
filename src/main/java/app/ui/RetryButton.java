package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Starts the next round; left under the result board.
 */
public class RetryButton extends GameButton {

    public RetryButton(Stage stage) {
        super(stage, GameAssets.getInstance().createRetrySkin(), GameAssets.size100Fourth, 0, 2, RESULT_ROW);
    }
}
