/*
 * Takes slot 1 of the five-slot side row, sized by size50Third and drawn with the info skin.
 */
package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Opens the credits.
 */
public class LevelButton extends GameButton {

    public LevelButton(Stage stage) {
        super(stage, GameAssets.getInstance().createInfoSkin(), GameAssets.size50Third, 1, 5, SIDE_ROW);
    }
}
