/*
 * Takes slot 2 of the five-slot side row, sized by size50Fourth and drawn with the others-games
 * skin.
 */
package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Runs a network check.
 */
public class NetworkButton extends GameButton {

    public NetworkButton(Stage stage) {
        super(stage, GameAssets.getInstance().createOthersGamesSkin(), GameAssets.size50Fourth, 2, 5, SIDE_ROW);
    }
}
