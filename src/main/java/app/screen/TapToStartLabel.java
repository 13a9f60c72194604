/*
 * Moves one red "Tap to start game" label along the vertical centre line. It starts just off the
 * left edge, slides in to the centre and fades in, then fades out to the right. moveOffscreen
 * brings it back to the left so it can come in again.
 */
package app.screen;

import app.core.GameApp;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class TapToStartLabel {

	// screen and label dimensions
	private static float screenWidth;
	private static float screenHeight;
	private static int labelWidth;
	private static int labelHeight;
	
	private Label label;
	
	// reference to the screen so we can add to the screen stage
	private GameApp game;
	
	public TapToStartLabel(GameApp game) {
		// set reference to the game
		this.game = game;
		loadConstants ();
		buildLabel ();
		layoutLabel ();
	}

	private void loadConstants () {
		screenWidth = GameAssets.screenWidth;
		screenHeight = GameAssets.screenHeight;
		// These static sizes are shared by every instance and overwritten by each constructor
		// call.
		labelWidth = GameAssets.size214x16[0];
		labelHeight = GameAssets.size214x16[1];
	}

	private void setLabelVisible (boolean isVisible) {
		label.setVisible(isVisible);
	}
	
	public void buildLabel () {
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = GameAssets.whiteFont;
		label = new Label("Tap to start game", labelStyle);
		label.setFontScale(GameAssets.scaleX, GameAssets.scaleY);
		label.setAlignment(Align.top);
		setLabelVisible(true);
		// This is red with alpha 0, so the label is invisible until animateIn fades it in.
		label.setColor(1,0,0,0);
	}

	public void animateOut () {
		label.addAction(Actions.fadeOut(0.4f));
		// The fade and the move are separate actions that run at the same time, both for 0.4 s. x
		// = screenWidth puts the label's left edge on the right edge of the screen.
		label.addAction(Actions.moveTo(screenWidth, screenHeight/2 - labelHeight/2, 0.4f));
	}

	public void animateIn () {
		label.addAction(Actions.sequence(Actions.fadeIn(0.4f)));
		// The target centres the label: with a screen of 480 by 800 and a label of 214 by 16, it
		// ends at x 133, y 392.
		label.addAction(Actions.moveTo(screenWidth/2 - labelWidth/2, screenHeight/2 - labelHeight/2, 0.4f));
	}
	
	public void moveOffscreen () {
		// This snaps the label back to the left, the same start position layoutLabel uses, without
		// changing its alpha.
		label.setPosition(-labelWidth, screenHeight/2 - labelHeight/2);
	}

	public void layoutLabel () {
		label.setWidth (labelWidth);
		label.setHeight (labelHeight);
		label.setPosition(-labelWidth, screenHeight/2 - labelHeight/2);
		game.stage.addActor(label);
	}
}
