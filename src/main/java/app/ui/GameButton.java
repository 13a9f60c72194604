package app.ui;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Base of the game's buttons. A button is added to the stage hidden and untouchable, placed in one
 * slot of a row of equal buttons spread across the screen, and takes taps only while shown.
 */
public abstract class GameButton extends ImageButton {

    /**
     * Centre height of the menu's main row.
     */
    protected static final float MENU_ROW = 1 / 5f;

    /**
     * Centre height of the side panel, just above the main row: the sound button stays shown
     * beside the panel, so the panel leaves its place free.
     */
    protected static final float SIDE_ROW = 0.37f;

    /**
     * Centre height of the row under the result board.
     */
    protected static final float RESULT_ROW = 0.35f;

    /**
     * Centre height of the credits' start button, below the last credits label.
     */
    protected static final float FOOT_ROW = 1 / 12f;

    protected GameButton(Stage stage, Skin skin, int[] size, int slot, int count, float row) {
        super(skin);
        setSize(size[0], size[1]);
        // Equal gaps around every button of the row, e.g. three 150-wide buttons on 480 leave 7.5.
        float gap = (GameAssets.screenWidth - count * size[0]) / (count + 1);
        setPosition(gap + slot * (size[0] + gap), GameAssets.screenHeight * row - size[1] / 2f);
        getColor().a = 0;
        setVisible(false);
        setTouchable(Touchable.disabled);
        stage.addActor(this);
    }

    /**
     * Fades the button in and lets it take taps.
     */
    public void show() {
        clearActions();
        setVisible(true);
        setTouchable(Touchable.enabled);
        addAction(Actions.fadeIn(0.4f));
    }

    /**
     * Stops taps at once and fades the button out.
     */
    public void hide() {
        clearActions();
        setTouchable(Touchable.disabled);
        addAction(Actions.sequence(Actions.fadeOut(0.4f), Actions.visible(false)));
    }

    public void appear() {
        show();
    }

    public void disappear() {
        hide();
    }

    public void swapIn() {
        show();
    }

    public void swapOut() {
        hide();
    }
}
