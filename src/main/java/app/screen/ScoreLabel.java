package app.screen;

import app.core.GameApp;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * A "Your score" label at 0.75 font scale whose position the caller chooses, sized from
 * size110x16.
 */
public class ScoreLabel {

	// screen and label dimensions
	private static float screenWidth;
	private static float screenHeight;
	private static int labelWidth;
	private static int labelHeight;
	
	private Label label;
	
	// reference to the screen so we can add to the screen stage
	private GameApp game;
	
	public ScoreLabel(GameApp game) {
		// set reference to the game
		this.game = game;
		loadConstants ();
		buildLabel ();
		layoutLabel ();
	}

	private void loadConstants () {
		screenWidth = GameAssets.screenWidth;
		screenHeight = GameAssets.screenHeight;
		labelWidth = GameAssets.size110x16[0];
		labelHeight = GameAssets.size110x16[1];
	}

	private void setLabelVisible (boolean isVisible) {
		label.setVisible(isVisible);
	}
	
	public void buildLabel () {
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = GameAssets.whiteFont;
		label = new Label("Your score", labelStyle);
		label.setFontScale(GameAssets.scaleX * 0.75f, GameAssets.scaleY * 0.75f);
		label.setAlignment(Align.top);
		setLabelVisible(true);
		// Alpha 0 keeps the label hidden until fadeInLabel is called.
		label.setColor(0,1,0,0);
	}

	public void fadeOutLabel () {
		label.addAction(Actions.fadeOut (0.4f));
	}

	/**
	 * Returns the height set in layoutLabel, not the measured height of the text.
	 */
	public float getLabelHeight() {
		return label.getHeight();
	}
	
	public float getLabelWidth() {
		return label.getWidth();
	}

	public void fadeInLabel () {
		label.addAction(Actions.fadeIn (0.4f));
	}

	public void setLabelPosition (float x, float y) {
		label.setPosition(x, y);
	}
	
	/**
	 * Sizes the label and adds it to the stage without positioning it, so it stays at (0, 0) until
	 * setLabelPosition is called.
	 */
	public void layoutLabel () {
		label.setWidth (labelWidth);
		label.setHeight (labelHeight);
		game.stage.addActor(label);
	}
	

}
