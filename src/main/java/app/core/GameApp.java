/*
 * Root libGDX game that owns the Stage and OrthographicCamera every screen draws with, plus public
 * flags the screens read and write. onStart2 and onEnd only forward to the platform listener
 * passed to the constructor. create starts the network monitor, asks the game services for the
 * sign-in state, sizes the camera to the window, initialises high scores and assets, then opens
 * SplashScreen2. Through the Game superclass, render, pause, resume and resize go to whichever
 * screen is current.
 */
package app.core;

import app.assets.GameAssets;
import app.assets.HighScores;
import app.assets.NetworkMonitor;
import app.playgames.GameServices;
import app.playgames.SignInCallback;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GameApp extends Game implements GameListener {

    public Stage stage;//creiamo un'istanza della classe della libreria Scene2d
    public OrthographicCamera camera;
    public float screenWidth;
    public float screenHeight;
    /**
     * Assigned in create rather than in the constructor, so it is null until libGDX calls create.
     */
    public GameApp instance;
    /**
     * Written only by the sign-in callback in create and read through isLoggedIn; it starts false.
     */
    private boolean loggedIn = false;
    public boolean soundEnabled = false;
    public boolean inGame = false;
    public boolean playerHit = false;
    public boolean roundEndHandled = false;
    public boolean waitingForTouch = true;
    public boolean gettingReady = false;
    public boolean creditsRequested = false;
    public boolean menuRequested = false;

    public GameListener platform;
    public RoundControl store;
    public ConnectivityListener connectivity;
    private final GameServices authManager; // Game Services


    public GameApp(GameListener platform, RoundControl store, ConnectivityListener connectivity, GameServices services) {

        this.platform = platform;
        this.store = store;
        this.connectivity = connectivity;
        this.authManager = services;

    }

    @Override
    public void onStart2() {
        platform.onStart2();
    }

    @Override
    public void onEnd() {
        platform.onEnd();

    }

    @Override
    public void create() {

        instance = this;

        NetworkMonitor.getInstance().start();
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
            }
        });

        // Controlla lo stato di login all'avvio
        authManager.checkSignedIn(new SignInCallback() {
            @Override
            public void onSignedIn() {
                // L'utente è già loggato
                loggedIn = true;
                System.out.println("L'utente è loggato!");
            }

            @Override
            public void onSignInFailed() {
                loggedIn = false;
                // The outcome of this silent attempt does not come back through this callback, so
                // it cannot set loggedIn to true.
                authManager.signInSilently();
                // L'utente non è loggato
                System.out.println("L'utente non è loggato.");
            }
        });


        screenWidth = Gdx.graphics.getWidth();
        screenHeight = Gdx.graphics.getHeight();
        stage = new Stage();
        camera = new OrthographicCamera();
        // false puts the y axis up with the origin at bottom left, and the size is the window in
        // pixels, so one world unit is one pixel.
        camera.setToOrtho(false, screenWidth, screenHeight);
        camera.update();
        HighScores.init();
        // The game is handed to GameAssets before init runs and before the first screen is built.
        GameAssets.gameContext = this;
        GameAssets.getInstance().init();
        this.setScreen(new SplashScreen2(this));
    }

    @Override
    public void dispose() {
        // The stage is shared by all screens, so the game disposes it; MainMenuScreen and
        // SplashScreen2 leave their dispose methods empty.
        stage.dispose();

        super.dispose();
        getScreen().dispose();
    }

    public GameServices getAuthManager() {
        return this.authManager;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void render() {

        super.render();

    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // super.resize passes the new size to the current screen first; the camera is then reset
        // to the new pixel size.
        camera.setToOrtho(false, width, height);
    }

    @Override
    public void resume() {
        super.resume();

    }
}
