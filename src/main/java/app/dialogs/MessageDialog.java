package app.dialogs;

import app.core.GameApp;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * A dialog that shows its title and an OK button that closes it.
 */
public class MessageDialog extends Dialog {

    public MessageDialog(String title, Skin skin, GameApp game) {
        super(title, skin);
        button("OK");
    }

    /**
     * Wide enough for the whole title.
     */
    @Override
    public float getPrefWidth() {
        return Math.max(super.getPrefWidth(), getTitleLabel().getPrefWidth() + getPadLeft() + getPadRight());
    }
}
