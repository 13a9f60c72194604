package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Starts a round; first of the menu's main row.
 */
public class PlayButton extends GameButton {

    public PlayButton(Stage stage) {
        super(stage, GameAssets.getInstance().createPlaySkin(), GameAssets.size100First, 0, 3, MENU_ROW);
    }
}
