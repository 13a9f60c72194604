package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Opens the leaderboard; middle of the menu's main row.
 */
public class SettingsButton extends GameButton {

    public SettingsButton(Stage stage) {
        super(stage, GameAssets.getInstance().createRankingSkin(), GameAssets.size100Second, 1, 3, MENU_ROW);
    }
}
