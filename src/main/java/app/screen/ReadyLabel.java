/*
 * Shows one green "Get ready!" label parked just below the bottom edge. playIntro raises it to the
 * centre, holds it there, then sends it out past the top edge. moveOffscreen puts it back at the
 * start so the intro can run again; since the intro ends with a fade-out, the label is transparent
 * again at that point.
 */
package app.screen;

import app.core.GameApp;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ReadyLabel {

	// screen and label dimensions
	private static float screenWidth;
	private static float screenHeight;
	private static int labelWidth;
	private static int labelHeight;
	
	private Label label;
	
	// reference to the screen so we can add to the screen stage
	private GameApp game;
	
	public ReadyLabel(GameApp game) {
		// set reference to the game
		this.game = game;
		loadConstants ();
		buildLabel ();
		layoutLabel ();
	}

	private void loadConstants () {
		screenWidth = GameAssets.screenWidth;
		screenHeight = GameAssets.screenHeight;
		labelWidth = GameAssets.size146x27[0];
		// These static sizes are shared by every instance and overwritten by each constructor
		// call.
		labelHeight = GameAssets.size146x27[1];
	}

	private void setLabelVisible (boolean isVisible) {
		label.setVisible(isVisible);
	}
	
	public void buildLabel () {
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = GameAssets.whiteFont;
		label = new Label("Get ready!", labelStyle);
		label.setFontScale(GameAssets.scaleX, GameAssets.scaleY);
		label.setAlignment(Align.top);
		setLabelVisible(true);
		// This is green with alpha 0, so the label stays invisible until playIntro fades it in.
		label.setColor(0,1,0,0);
	}

	public void moveOffscreen () {
		// This only moves the label and leaves its alpha as it is. After a finished intro the
		// alpha is already 0 from the final fade-out.
		label.setPosition(screenWidth/2 - labelWidth/2, -labelHeight);
	}
	
	public void layoutLabel () {
		label.setWidth (labelWidth);
		label.setHeight (labelHeight);
		// y = -labelHeight puts the top edge of the label on the bottom of the screen, so it
		// starts just out of view.
		label.setPosition(screenWidth/2 - labelWidth/2, -labelHeight);
		game.stage.addActor(label);
	}
	
	public void playIntro () {
		// The whole intro takes 2.8 s: a 0.4 s wait, 0.7 s to fade in and rise to the centre, a 1
		// s hold, then 0.7 s to fade out and move to screenHeight + labelHeight, which is fully
		// above the top edge.
		label.addAction(Actions.parallel(Actions.sequence(Actions.delay (0.4f), Actions.fadeIn(0.7f), 
				Actions.delay (1f), Actions.fadeOut(0.7f))
				, Actions.sequence(Actions.delay (0.4f), Actions.moveTo (screenWidth/2 - labelWidth/2, screenHeight/2 - labelHeight/2, 0.7f),
						Actions.delay (1), Actions.moveTo (screenWidth/2 - labelWidth/2, screenHeight + labelHeight, 0.7f))));
	}

}
