/*
 * Builds the main menu on the game's shared stage: background layers, title, bird, two randomly
 * chosen special items and a set of buttons, then fades the stage in from transparent. The play,
 * settings and sound buttons appear only once the bird's descent ends, which render checks every
 * frame. The sound button toggles a side panel holding the music or sfx toggle and the level,
 * network, privacy and exit buttons. Play raises a flag that render acts on after drawing, while
 * the level button switches screens from inside a stage action. Failures reported by the HTTP
 * probes are posted to the render thread before a dialog is built.
 */
package app.core;

import app.assets.GameAssets;
import app.assets.HighScores;
import app.assets.NetworkMonitor;
import app.assets.Settings;
import app.dialogs.InternetAdviseDialog;
import app.dialogs.MessageDialog;
import app.dialogs.PrivacyDialog;
import app.entities.Background;
import app.entities.Bird;
import app.entities.ScrollingBackground;
import app.entities.SlowScrollingBackground;
import app.entities.TitleImage;
import app.entities.WalkingActor;
import app.ui.ExitButton;
import app.ui.LevelButton;
import app.ui.MusicButton;
import app.ui.NetworkButton;
import app.ui.PlayButton;
import app.ui.PrivacyButton;
import app.ui.SettingsButton;
import app.ui.SfxButton;
import app.ui.SoundButton;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainMenuScreen implements Screen {

    private GameApp game;
    /**
     * True until the play, settings and sound buttons have been shown once after the descent.
     */
    private boolean buttonsPending = true;
    /**
     * Holds the GameScreen that render creates when play is chosen.
     */
    private GameScreen nextScreen;

    private Background backgroundActor;
    /**
     * Static, so it is reachable without a screen instance; each new MainMenuScreen replaces it.
     */
    public static TitleImage logo;
    private SlowScrollingBackground slowClouds;
    private ScrollingBackground fastClouds;
    private PlayButton playButton;
    private SettingsButton settingsButton;
    private SoundButton soundButton;
    private MusicButton musicButton;
    private SfxButton sfxButton;
    private LevelButton levelButton;
    private ExitButton exitButton;
    private NetworkButton networkButton;
    private PrivacyButton privacyButton;
    private Bird player;
    private WalkingActor topBlock;
    private WalkingActor bottomBlock;
    /**
     * Raised by the last step of the play button's fade-out sequence and consumed once in render.
     */
    private boolean switchRequested = false;
    /**
     * Latches on the first play tap so later taps during the fade start no second sequence;
     * nothing in this class clears it, so play acts once per screen instance.
     */
    private boolean startRequested = false;
    private boolean paused = false;
    /**
     * Tells the sound button's listener whether its next tap opens or closes the side panel.
     */
    private boolean panelShown = false;
    private boolean exiting = false;
    private boolean loaded = false;
    private boolean ready = false;

    /**
     * Each network failure builds a new dialog and stores it here, replacing the previous
     * reference.
     */
    private MessageDialog networkErrorDialog;

    public MainMenuScreen(final GameApp x) {
        game = x;
        if (nextScreen != null) {
            nextScreen.dispose();
        }
        // Input goes to the shared stage, so the button listeners below receive touches.
        Gdx.input.setInputProcessor(game.stage);
        backgroundActor = new Background(x);
        slowClouds = new SlowScrollingBackground(x);
        fastClouds = new ScrollingBackground(x);
        logo = new TitleImage(x);
        player = new Bird(x);
        // The special items are prepared before the two getSpecialItem calls below read them.
        GameAssets.initSpecialItems();
        // MathUtils.random(int, int) includes both ends, so this picks 0 to 3 and the bottom one
        // picks 4 to 7. The two indexes never coincide.
        topBlock = GameAssets.getSpecialItem(MathUtils.random(0, 3));
        // Centred: with a screen width of 1080 and an item width of 200, x is 540 - 100 = 440.
        topBlock.setX(GameAssets.screenWidth / 2 - topBlock.getWidth() / 2);
        topBlock.setY(GameAssets.screenHeight / 2 - topBlock.getHeight() / 2);
        topBlock.rising = true;
        bottomBlock = GameAssets.getSpecialItem(MathUtils.random(4, 7));
        // Unlike the top item, the whole width is subtracted, so its right edge sits on the centre
        // line: 540 - 200 = 340 in the same example.
        bottomBlock.setX(GameAssets.screenWidth / 2 - bottomBlock.getWidth());
        // Placed at one eleventh of the screen height from the bottom.
        bottomBlock.setY(GameAssets.screenHeight / 11);
        bottomBlock.rising = true;
        createMainButtons();
        // checkNetwork is an asynchronous probe, while the NetworkMonitor test below is answered
        // at once; the two are independent, so the advice dialog and a later error dialog can both
        // appear.
        checkNetwork();
        if (!NetworkMonitor.getInstance().isConnected()) {
            InternetAdviseDialog dialog = new InternetAdviseDialog(GameAssets.getInstance().getBundle().get("internet_dialog_advise_title"), GameAssets.getInstance().loadSkin(), x);
            dialog.show(x.stage);
        }
        // The root starts fully transparent and fades in over half a second, so every actor on the
        // stage appears together.
        game.stage.getRoot().setColor(0, 0, 0, 0);
        game.stage.getRoot().addAction(Actions.fadeIn(0.5f));

    }

    /**
     * act runs before draw so fades and Actions.run callbacks take effect in the frame being
     * drawn.
     */
    private void drawStage() {
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
    }

    private void createMainButtons() {
        playButton = new PlayButton(game.stage);
        playButton.addListener(new ClickListener() {
            // Returning true makes scene2d deliver the matching touchUp to this listener, wherever
            // the finger is then lifted; every listener below follows the same pattern.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!startRequested) {
                    startRequested = true;
                    playButton.hide();
                    settingsButton.hide();
                    soundButton.hide();
                    // Waits 0.4 s so the hide animations can play, fades out for 0.5 s, then
                    // raises switchRequested; render switches to the game screen about 0.9 s after
                    // the tap.
                    game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
                        public void run() {
                            switchRequested = true;
                        }
                    })));
                }
            }
        });

        settingsButton = new SettingsButton(game.stage);
        settingsButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // A signed-in player gets showLeaderboard followed by signIn; a signed-out one
                // gets signInSilently and then showLeaderboard straight away, without waiting for
                // the sign-in result.
                if (game.isLoggedIn()) {
                    HighScores.getInstance().showLeaderboard(game);
                } else {
                    game.getAuthManager().signInSilently();
                    HighScores.getInstance().showLeaderboard(game);
                }
                if (game.isLoggedIn()) {
                    game.getAuthManager().signIn();
                }
            }
        });

        soundButton = new SoundButton(game.stage);
        soundButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The panel shows only one of the music and sfx buttons, chosen by the current
                // sound setting, so the visible one reflects that setting and a tap switches it.
                if (!panelShown) {
                    playButton.hide();
                    settingsButton.hide();
                    if (Settings.getInstance().isSoundEnabled()) {
                        musicButton.show();
                    } else {
                        sfxButton.show();
                    }
                    levelButton.show();
                    networkButton.show();
                    privacyButton.show();
                    exitButton.show();

                    panelShown = true;

                } else {
                    playButton.show();
                    settingsButton.show();
                    // While the panel is open, the music and sfx listeners keep the visible button
                    // matched to the setting, so hiding by the current setting removes whichever
                    // one is showing.
                    if (Settings.getInstance().isSoundEnabled()) {
                        musicButton.hide();
                    } else {
                        sfxButton.hide();
                    }
                    levelButton.hide();
                    networkButton.hide();
                    privacyButton.hide();
                    privacyButton.hide();
                    exitButton.hide();
                    panelShown = false;
                }
            }
        });

        createSideButtons();
    }

    private void createSideButtons() {
        musicButton = new MusicButton(game.stage);
        musicButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The music and sfx buttons act as one toggle: this one turns sound off and swaps
                // in its counterpart, and the sfx listener below does the reverse.
                Settings.getInstance().disableSound();
                sfxButton.swapIn();
                musicButton.swapOut();

            }
        });

        sfxButton = new SfxButton(game.stage);
        sfxButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Settings.getInstance().enableSound();
                musicButton.swapIn();
                sfxButton.swapOut();

            }
        });

        levelButton = new LevelButton(game.stage);
        levelButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // creditsRequested lives on the game and is cleared again by the credits screen's
                // start button, so this button acts once per visit to the menu.
                if (!game.creditsRequested) {
                    game.creditsRequested = true;
                    game.menuRequested = false;
                    // Three alpha actions are added to the root at once; only the second one,
                    // after its 0.4 s delay and 0.5 s fade, carries the step that leaves the menu.
                    game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.fadeIn(0.5f)));
                    game.stage.getRoot().addAction(Actions.sequence(Actions.delay(0.4f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
                        public void run() {
                            // The stage outlives this screen, so every menu actor is hidden before
                            // the switch; otherwise the next screen would still draw them.
                            logo.setVisible(false);

                            player.setVisible(false);
                            bottomBlock.setVisible(false);
                            topBlock.setVisible(false);
                            fastClouds.setVisible(false);
                            slowClouds.setVisible(false);
                            backgroundActor.setVisible(false);
                            sfxButton.setVisible(false);
                            musicButton.setVisible(false);
                            playButton.setVisible(false);
                            soundButton.setVisible(false);
                            levelButton.setVisible(false);
                            exitButton.setVisible(false);
                            networkButton.setVisible(false);
                            privacyButton.setVisible(false);
                            // This switch happens inside stage.act, during this screen's render.
                            game.setScreen(new SplashScreen(game));
                        }
                    })));
                    game.stage.getRoot().addAction(Actions.fadeIn(0.5f));
                }

            }
        });

        networkButton = new NetworkButton(game.stage);
        networkButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Any HTTP response, whatever its status code, counts as connected; the boolean
                // returned by onNetworkChanged is ignored, and a cancelled request does nothing.
                Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
                httpRequest.setUrl("http://google.com");
                Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                    public void handleHttpResponse(Net.HttpResponse response) {
                        // Runs on the HTTP callback thread and is called directly, unlike the
                        // failure path, which posts to the render thread.
                        game.connectivity.onNetworkChanged(true);
                    }

                    public void cancelled() {
                    }

                    public void failed(Throwable t) {
                        showNetworkError();
                    }
                });

            }
        });

        privacyButton = new PrivacyButton(game.stage);
        privacyButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // A new dialog is built on every tap.
                PrivacyDialog dialog = new PrivacyDialog(GameAssets.getInstance().getBundle().get("privacy_dialog_title"), GameAssets.getInstance().loadSkin(), game);
                dialog.show(game.stage);

            }
        });

        exitButton = new ExitButton(game.stage);
        exitButton.addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;

            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Application.ApplicationType appType = Gdx.app.getType();

                // On any other application type, the exit button does nothing.
                if ((appType == Application.ApplicationType.Android) || (appType == Application.ApplicationType.Desktop)) {
                    game.onEnd();
                }
            }
        });
    }

    /**
     * Sent once, from the constructor; a response is ignored and only a failure shows the error
     * dialog.
     */
    private void checkNetwork() {
        Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
        httpRequest.setUrl("http://google.com");
        Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
            public void handleHttpResponse(Net.HttpResponse response) {
            }

            public void failed(Throwable t) {
                showNetworkError();
            }

            public void cancelled() {
            }
        });
    }

    /**
     * Called from a network thread: the error dialog is built on the render thread.
     */
    private void showNetworkError() {
        // libGDX runs posted runnables on the render thread before the next render call, so the
        // stage is touched from one thread only.
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                networkErrorDialog = new MessageDialog(GameAssets.getInstance().getBundle().get("no_network_error_title"), GameAssets.getInstance().loadSkin(), game);
                networkErrorDialog.show(game.stage);
            }
        });
    }

    /**
     * Called every frame. Once updateDescent returns false, the main buttons are shown exactly
     * once, guarded by buttonsPending.
     */
    public void showButtonsAfterDescent() {
        // updateDescent keeps being called every frame even after the buttons have appeared.
        if (!player.updateDescent()) {
            if (buttonsPending) {
                playButton.show();
                settingsButton.show();
                soundButton.show();
                buttonsPending = false;
            }
        }
    }

    @Override
    public void render(float delta) {

        // The screen is cleared to opaque black before the stage draws.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.camera.update();
        game.stage.getBatch().setProjectionMatrix(game.camera.combined);

        drawStage();
        showButtonsAfterDescent();

        // The switch comes after drawing, so the current frame finishes; the flag is cleared first
        // so only one GameScreen is built.
        if (switchRequested) {

            switchRequested = false;
            nextScreen = new GameScreen(game);
            game.setScreen(nextScreen);

        }
    }

    @Override
    public void resize(int width, int height) {
        // true re-centres the stage's camera on the new viewport size.
        game.stage.getViewport().update(width, height, true);

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {


    }

    @Override
    public void resume() {


    }

    @Override
    public void dispose() {


    }
}
