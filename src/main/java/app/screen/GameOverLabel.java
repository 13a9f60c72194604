/*
 * Shows one "Game over" label that starts transparent just above the top edge. When played, it
 * fades in and drops to the screen centre, then sets a flag the caller can poll. The constructor's
 * order of constant loading, build and layout is required, because layout uses both the label and
 * the cached sizes.
 */
package app.screen;

import app.core.GameApp;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GameOverLabel {

	// screen and label dimensions
	private static float screenWidth;
	/**
	 * These static sizes are shared by every instance and overwritten by each constructor call.
	 */
	private static float screenHeight;
	private static int labelWidth;
	private static int labelHeight;
	
	private Label label;
	private boolean animationDone = false;
	/**
	 * animating is true while playIntro's actions run. animationDone becomes true when they end,
	 * and nothing in this class sets it back to false.
	 */
	private boolean animating = false;
	
	// reference to the screen so we can add to the screen stage
	private GameApp game;
	
	public GameOverLabel(GameApp game) {
		// set reference to the game
		this.game = game;
		loadConstants ();
		buildLabel ();
		layoutLabel ();
	}

	private void loadConstants () {
		screenWidth = GameAssets.screenWidth;
		screenHeight = GameAssets.screenHeight;
		labelWidth = GameAssets.size227x25[0];
		labelHeight = GameAssets.size227x25[1];
	}

	private void setLabelVisible (boolean isVisible) {
		label.setVisible(isVisible);
	}
	
	public void buildLabel () {
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = GameAssets.whiteFont;
		label = new Label("Game over", labelStyle);
		label.setFontScale(GameAssets.scaleX, GameAssets.scaleY);
		label.setAlignment(Align.top);
		setLabelVisible(true);
		// This is red with alpha 0, so the label stays invisible until playIntro fades it in.
		label.setColor(1,0,0,0);
	}

	public boolean isAnimationDone() {
		return animationDone;
	}

	public boolean isAnimating() {
		return animating;
	}

	public void removeLabel() {
		label.remove();
	}
	
	public void layoutLabel () {
		label.setWidth (labelWidth);
		label.setHeight (labelHeight);
		// y = screenHeight puts the label's bottom edge on the top of the screen, so it starts
		// just out of view.
		label.setPosition(screenWidth/2 - labelWidth/2, screenHeight);
		game.stage.addActor(label);
	}
	
	public void playIntro () {
		animating = true;
		// The two branches run in parallel and both finish 2.1 s after the call: a 0.4 s wait, a
		// 0.7 s fade or move to the centre, then a 1 s hold. The flag update runs at the end of
		// the move branch.
		label.addAction(Actions.parallel(Actions.sequence(Actions.delay (0.4f), Actions.fadeIn(0.7f), Actions.delay (1f))
				, Actions.sequence(Actions.delay (0.4f), Actions.moveTo (screenWidth/2 - labelWidth/2, screenHeight/2 - labelHeight/2, 0.7f),
						Actions.delay (1), Actions.run(new Runnable () {
							@Override
							public void run() {
								animationDone = true;
								animating = false;
							}
						}))));
	}

}
