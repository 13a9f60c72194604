/*
 * Builds eleven credits and legal labels on the game's shared stage, parks them offscreen, and
 * animates them into a centred column and back out. The constructor must call loadConstants, then
 * buildLabels, then layoutLabels. Layout needs both the label objects and the cached sizes. Each
 * label's y is taken from the label above it, and the chain starts at the header image.
 * fadeInLabels and fadeOutLabels only queue 0.4 s fade-and-move actions, which the stage plays on
 * later frames. Two labels respond to taps: one opens a privacy dialog, and the other sends a
 * network request and shows an error dialog if the request fails.
 */
package app.screen;

import app.core.GameApp;

import app.assets.GameAssets;

import app.entities.TitleImage;

import app.dialogs.MessageDialog;

import app.dialogs.PrivacyDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class CreditsPanel {

	// screen and label dimensions
	private static float screenWidth;
	/**
	 * These are static, so every CreditsPanel shares them. Each constructor call overwrites them
	 * from GameAssets before its own layout reads them.
	 */
	private static float screenHeight;
	private static int labelWidth;
	private static int labelHeight;
	
	private boolean active = false;
	
	private boolean busy = false;
	
	private Label creditsTitle;
	private Label versionTitle;
	private Label appVersionName;
	private Label graphicsTitle;
	private Label graphicsText;
	private Label soundsTitle;
	private Label soundsText;
	private Label privacyTitle;
	private Label privacyText;
	private Label cookiesTitle;
	private Label cookiesText;
	
	// the first label is positioned relative to this header
	private TitleImage header;
	
	// reference to the screen so we can add to the screen stage
	private GameApp game;
	
	/**
	 * The header must already have its final position and height, because the first label's y is
	 * computed from them once, during layoutLabels.
	 */
	public CreditsPanel(GameApp game, TitleImage titleImage) {
		// set reference to the game
		this.game = game;
		this.header = titleImage;
		loadConstants ();
		buildLabels ();
		layoutLabels ();
	}

	/**
	 * Sends one asynchronous GET request and returns at once. The result arrives later in one of
	 * the three listener callbacks.
	 */
	private void checkConnection () {
		Net.HttpRequest request = new Net.HttpRequest (Net.HttpMethods.GET);
		request.setUrl("http://google.com");
		Gdx.net.sendHttpRequest (request, new Net.HttpResponseListener () {
			    @Override
			    public void handleHttpResponse(Net.HttpResponse httpResponse) {
					// Any response counts as connected, whatever its status code. Only a transport
					// failure reaches the failed callback.
					game.connectivity.onNetworkChanged (true);
			    }
			    @Override
			    public void failed (Throwable t) {
					// Each failure replaces the dialog stored in the field with a new one, built on
					// the render thread since this runs on a network thread.
					Gdx.app.postRunnable (new Runnable () {
						public void run () {
							dialog = new MessageDialog (GameAssets.getInstance ().getBundle ().get ("no_network_error_title"), 
									GameAssets.getInstance ().loadSkin(), game);
							dialog.show(game.stage);
						}
					});
			    }

			    // A cancelled request leaves both the connectivity state and the screen unchanged.
			    @Override
			    public void cancelled() {
			    }
		});
	}
	
	/**
	 * All these labels share size227x25, the game-over label's size.
	 */
	private void loadConstants () {
		screenWidth = GameAssets.screenWidth;
		screenHeight = GameAssets.screenHeight;
		labelWidth = GameAssets.size227x25[0];
		labelHeight = GameAssets.size227x25[1];
	}

	/**
	 * Changes only the visible flag. Transparency is separate, so a label can be visible and still
	 * fully transparent, as it is after buildLabels.
	 */
	private void setLabelsVisible (boolean isVisible) {
		creditsTitle.setVisible(isVisible);
		versionTitle.setVisible(isVisible);
		appVersionName.setVisible(isVisible);
		graphicsTitle.setVisible(isVisible);
		graphicsText.setVisible(isVisible);
		soundsTitle.setVisible(isVisible);
		soundsText.setVisible(isVisible);
		privacyTitle.setVisible(isVisible);
		privacyText.setVisible(isVisible);
		cookiesTitle.setVisible(isVisible);
		cookiesText.setVisible(isVisible);
	}
	
	/**
	 * Creates every label with its text looked up by key in the asset bundle. It gives no
	 * positions or sizes; layoutLabels sets those.
	 */
	public void buildLabels () {
		// One LabelStyle is shared by all eleven labels, so changing its font would change every
		// label.
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = GameAssets.whiteFont;
		
		creditsTitle = new Label(GameAssets.getInstance ().getBundle ().get ("credits_title"), labelStyle);
		// The scale is relative to the global asset scale: with scaleX of 2, this title is drawn
		// at 1.52. Section titles use 0.66 and body texts use 0.56.
		creditsTitle.setFontScale(GameAssets.scaleX * 0.76f, GameAssets.scaleY * 0.76f);
		creditsTitle.setAlignment(Align.top);
		// This is red with alpha 0, so the label is drawn fully transparent until fadeInLabels
		// raises its alpha.
		creditsTitle.setColor(1,0,0,0);

		versionTitle = new Label(GameAssets.getInstance ().getBundle ().get ("version_title"), labelStyle);
		versionTitle.setFontScale(GameAssets.scaleX * 0.66f, GameAssets.scaleY * 0.66f);
		versionTitle.setAlignment(Align.top);
		versionTitle.setColor(1,0,0,0);

		appVersionName = new Label(GameAssets.getInstance ().getBundle ().get ("app_version_name"), labelStyle);
		appVersionName.setFontScale(GameAssets.scaleX * 0.56f, GameAssets.scaleY * 0.56f);
		appVersionName.setAlignment(Align.top);
		// Body texts are green and start fully transparent, like the titles.
		appVersionName.setColor(0,1,0,0);

		graphicsTitle = new Label(GameAssets.getInstance ().getBundle ().get ("graphics_title"), labelStyle);
		graphicsTitle.setFontScale(GameAssets.scaleX * 0.66f, GameAssets.scaleY * 0.66f);
		graphicsTitle.setAlignment(Align.top);
		graphicsTitle.setColor(1,0,0,0);

		graphicsText = new Label(GameAssets.getInstance ().getBundle ().get ("graphics_text"), labelStyle);
		graphicsText.setFontScale(GameAssets.scaleX * 0.56f, GameAssets.scaleY * 0.56f);
		graphicsText.setAlignment(Align.top);
		graphicsText.setColor(0,1,0,0);

		soundsTitle = new Label(GameAssets.getInstance ().getBundle ().get ("sounds_title"), labelStyle);
		soundsTitle.setFontScale(GameAssets.scaleX * 0.66f, GameAssets.scaleY * 0.66f);
		soundsTitle.setAlignment(Align.top);
		soundsTitle.setColor(1,0,0,0);

		soundsText = new Label(GameAssets.getInstance ().getBundle ().get ("sounds_text"), labelStyle);
		soundsText.setFontScale(GameAssets.scaleX * 0.56f, GameAssets.scaleY * 0.56f);
		soundsText.setAlignment(Align.top);
		soundsText.setColor(0,1,0,0);

		privacyTitle = new Label(GameAssets.getInstance ().getBundle ().get ("privacy_title"), labelStyle);
		privacyTitle.setFontScale(GameAssets.scaleX * 0.66f, GameAssets.scaleY * 0.66f);
		privacyTitle.setAlignment(Align.top);
		privacyTitle.setColor(1,0,0,0);

		privacyText = new Label(GameAssets.getInstance ().getBundle ().get ("privacy_text"), labelStyle);
		privacyText.setFontScale(GameAssets.scaleX * 0.56f, GameAssets.scaleY * 0.56f);
		privacyText.setAlignment(Align.top);
		privacyText.setColor(0,1,0,0);
		// Each tap creates and shows a new PrivacyDialog on the shared stage.
		privacyText.addListener(new ClickListener() {
		    @Override
		    public void clicked(InputEvent event, float x, float y) {
				final PrivacyDialog dialog = new PrivacyDialog (GameAssets.getInstance ().getBundle ().get ("privacy_dialog_title"), 
						GameAssets.getInstance ().loadSkin(), game);
				dialog.show(game.stage);
		   }
		});

		cookiesTitle = new Label(GameAssets.getInstance ().getBundle ().get ("cookies_title"), labelStyle);
		cookiesTitle.setFontScale(GameAssets.scaleX * 0.66f, GameAssets.scaleY * 0.66f);
		cookiesTitle.setAlignment(Align.top);
		cookiesTitle.setColor(1,0,0,0);

		cookiesText = new Label(GameAssets.getInstance ().getBundle ().get ("cookies_text"), labelStyle);
		cookiesText.setFontScale(GameAssets.scaleX * 0.56f, GameAssets.scaleY * 0.56f);
		cookiesText.setAlignment(Align.top);
		cookiesText.setColor(0,1,0,0);
		cookiesText.addListener(new ClickListener() {
		    @Override
		    public void clicked(InputEvent event, float x, float y) {
		    	// Each tap sends its own request, so repeated taps can show more than one failure
		    	// dialog.
		    	checkConnection ();
		    }
		});

		setLabelsVisible(true);
	}

	/**
	 * Holds the most recent connection-failure dialog. It is only written inside a runnable posted
	 * to the render thread.
	 */
	private MessageDialog dialog;
	/**
	 * Sends each label back to the side where layoutLabels parked it, fading it out as it goes:
	 * odd positions in the column go left to -labelWidth, even ones go right to screenWidth +
	 * labelWidth.
	 */
	public void fadeOutLabels () {
		creditsTitle.addAction(Actions.fadeOut (0.4f));
		// Each target y is read from the label above at call time, which is its current position,
		// not where it is heading. A sequence with one action behaves like the bare moveTo.
		creditsTitle.addAction (Actions.sequence(Actions.moveTo (-labelWidth,
				header.getY () - header.getHeight()/2, 0.4f)));
		versionTitle.addAction(Actions.fadeOut (0.4f));
		versionTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth + labelWidth, 
				creditsTitle.getY () - creditsTitle.getHeight ()*.8f, 0.4f)));
		appVersionName.addAction(Actions.fadeOut (0.4f));
		appVersionName.addAction (Actions.sequence(Actions.moveTo (-labelWidth, 
				versionTitle.getY () - versionTitle.getHeight ()*.8f, 0.4f)));
		graphicsTitle.addAction(Actions.fadeOut (0.4f));
		graphicsTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth + labelWidth, 
				appVersionName.getY () - appVersionName.getHeight ()*.8f, 0.4f)));
		graphicsText.addAction(Actions.fadeOut (0.4f));
		graphicsText.addAction (Actions.sequence(Actions.moveTo (-labelWidth, 
				graphicsTitle.getY () - graphicsTitle.getHeight ()*.8f, 0.4f)));
		soundsTitle.addAction(Actions.fadeOut (0.4f));
		soundsTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth + labelWidth, 
				graphicsText.getY () - graphicsText.getHeight ()*.8f, 0.4f)));
		soundsText.addAction(Actions.fadeOut (0.4f));
		soundsText.addAction (Actions.sequence(Actions.moveTo (-labelWidth, 
				soundsTitle.getY () - soundsTitle.getHeight ()*.8f, 0.4f)));
		privacyTitle.addAction(Actions.fadeOut (0.4f));
		privacyTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth + labelWidth, 
				soundsText.getY () - soundsText.getHeight ()*.8f, 0.4f)));
		privacyText.addAction(Actions.fadeOut (0.4f));
		privacyText.addAction (Actions.sequence(Actions.moveTo (-labelWidth, 
				privacyTitle.getY () - privacyTitle.getHeight ()*.8f, 0.4f)));
		cookiesTitle.addAction(Actions.fadeOut (0.4f));
		cookiesTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth + labelWidth, 
				privacyText.getY () - privacyText.getHeight ()*.8f, 0.4f)));
		cookiesText.addAction(Actions.fadeOut (0.4f));
		// The last label sits 1.6 label heights below cookiesTitle here, against 0.8 in
		// layoutLabels, so its first fade also moves it down by 0.8 of a height.
		cookiesText.addAction (Actions.sequence(Actions.moveTo (-labelWidth, 
				cookiesTitle.getY () - cookiesTitle.getHeight ()*1.6f, 0.4f)));
	}
	
	/**
	 * Slides every label to the horizontal centre while it fades in. labelWidth is an int, so
	 * labelWidth/2 uses integer division: with a screenWidth of 480 and a labelWidth of 227, x =
	 * 240 - 113 = 127.
	 */
	public void fadeInLabels () {
		creditsTitle.addAction(Actions.fadeIn (0.4f));
		creditsTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				header.getY () - header.getHeight()/2, 0.4f)));
		versionTitle.addAction(Actions.fadeIn (0.4f));
		versionTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				creditsTitle.getY () - creditsTitle.getHeight ()*.8f, 0.4f)));
		appVersionName.addAction(Actions.fadeIn (0.4f));
		appVersionName.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				versionTitle.getY () - versionTitle.getHeight ()*.8f, 0.4f)));
		graphicsTitle.addAction(Actions.fadeIn (0.4f));
		graphicsTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				appVersionName.getY () - appVersionName.getHeight ()*.8f, 0.4f)));
		graphicsText.addAction(Actions.fadeIn (0.4f));
		graphicsText.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				graphicsTitle.getY () - graphicsTitle.getHeight ()*.8f, 0.4f)));
		soundsTitle.addAction(Actions.fadeIn (0.4f));
		soundsTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				graphicsText.getY () - graphicsText.getHeight ()*.8f, 0.4f)));
		soundsText.addAction(Actions.fadeIn (0.4f));
		soundsText.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				soundsTitle.getY () - soundsTitle.getHeight ()*.8f, 0.4f)));
		privacyTitle.addAction(Actions.fadeIn (0.4f));
		privacyTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				soundsText.getY () - soundsText.getHeight ()*.8f, 0.4f)));
		privacyText.addAction(Actions.fadeIn (0.4f));
		privacyText.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				privacyTitle.getY () - privacyTitle.getHeight ()*.8f, 0.4f)));
		cookiesTitle.addAction(Actions.fadeIn (0.4f));
		cookiesTitle.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				privacyText.getY () - privacyText.getHeight ()*.8f, 0.4f)));
		cookiesText.addAction(Actions.fadeIn (0.4f));
		cookiesText.addAction (Actions.sequence(Actions.moveTo (screenWidth/2 - labelWidth/2, 
				cookiesTitle.getY () - cookiesTitle.getHeight ()*1.6f, 0.4f)));
	}
	
	/**
	 * Each label gets its size before its position, because the next label's y reads this label's
	 * getHeight. Reordering these blocks would break the chain.
	 */
	public void layoutLabels () {
		creditsTitle.setWidth (labelWidth);
		creditsTitle.setHeight (labelHeight);
		creditsTitle.setPosition(-labelWidth, header.getY () - header.getHeight()/2);
		
		versionTitle.setWidth (labelWidth);
		versionTitle.setHeight (labelHeight);
		// Each label sits 0.8 of the previous label's height lower. With a labelHeight of 25 and
		// creditsTitle at 550, the column runs 530, 510, 490 and so on.
		versionTitle.setPosition(screenWidth + labelWidth, 
				creditsTitle.getY () - creditsTitle.getHeight ()*.8f);
		
		appVersionName.setWidth (labelWidth);
		appVersionName.setHeight (labelHeight);
		appVersionName.setPosition(-labelWidth, 
				versionTitle.getY () - versionTitle.getHeight ()*.8f);
		
		graphicsTitle.setWidth (labelWidth);
		graphicsTitle.setHeight (labelHeight);
		graphicsTitle.setPosition(screenWidth + labelWidth, 
				appVersionName.getY () - appVersionName.getHeight ()*.8f);
		
		graphicsText.setWidth (labelWidth);
		graphicsText.setHeight (labelHeight);
		graphicsText.setPosition(-labelWidth, 
				graphicsTitle.getY () - graphicsTitle.getHeight ()*.8f);

		soundsTitle.setWidth (labelWidth);
		soundsTitle.setHeight (labelHeight);
		soundsTitle.setPosition(screenWidth + labelWidth, 
				graphicsText.getY () - graphicsText.getHeight ()*.8f);
		
		soundsText.setWidth (labelWidth);
		soundsText.setHeight (labelHeight);
		soundsText.setPosition(-labelWidth, 
				soundsTitle.getY () - soundsTitle.getHeight ()*.8f);
		
		privacyTitle.setWidth (labelWidth);
		privacyTitle.setHeight (labelHeight);
		privacyTitle.setPosition(screenWidth + labelWidth, 
				soundsText.getY () - soundsText.getHeight ()*.8f);
		
		privacyText.setWidth (labelWidth);
		privacyText.setHeight (labelHeight);
		privacyText.setPosition(-labelWidth, 
				privacyTitle.getY () - privacyTitle.getHeight ()*.8f);
		
		cookiesTitle.setWidth (labelWidth);
		cookiesTitle.setHeight (labelHeight);
		cookiesTitle.setPosition(screenWidth + labelWidth, 
				privacyText.getY () - privacyText.getHeight ()*.8f);

		cookiesText.setWidth (labelWidth);
		cookiesText.setHeight (labelHeight);
		cookiesText.setPosition(-labelWidth, 
				cookiesTitle.getY () - cookiesTitle.getHeight ()*.8f);
		
		// Actors added later are drawn on top. Here creditsTitle is drawn above the two version
		// labels.
		game.stage.addActor(versionTitle);
		game.stage.addActor(appVersionName);
		game.stage.addActor(creditsTitle);
		game.stage.addActor(graphicsTitle);
		game.stage.addActor(graphicsText);
		game.stage.addActor(soundsTitle);
		game.stage.addActor(soundsText);
		game.stage.addActor(privacyTitle);
		game.stage.addActor(privacyText);
		game.stage.addActor(cookiesTitle);
		game.stage.addActor(cookiesText);
	}
}
