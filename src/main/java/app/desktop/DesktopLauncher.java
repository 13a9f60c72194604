/*
 * Runs the game on the desktop backend. main builds a 480 by 800 window configuration at 60 frames
 * per second and gives GameApp one launcher object in two roles, game listener and connectivity
 * listener, with a StoreStandIn and DesktopGameServices. onEnd asks the running application to
 * exit. The login and network callbacks log the new state and return it unchanged, and onStart2
 * does nothing.
 */
package app.desktop;

import app.core.ConnectivityListener;
import app.core.GameApp;
import app.core.GameListener;
import app.store.StoreStandIn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a portrait window running the game. The launcher is the platform the game talks
 * to; the store and the game services are stand-ins.
 */
public class DesktopLauncher implements GameListener, ConnectivityListener {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Parachute");
        config.setWindowedMode(480, 800);
        config.setForegroundFPS(60);
        DesktopLauncher platform = new DesktopLauncher();
        new Lwjgl3Application(new GameApp(platform, new StoreStandIn(), platform, new DesktopGameServices()), config);
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onEnd() {
        Gdx.app.exit();
    }

    @Override
    public boolean onLoginChanged(boolean isLogin) {
        Gdx.app.log("Platform", "login changed: " + isLogin);
        return isLogin;
    }

    @Override
    public boolean onNetworkChanged(boolean isConnected) {
        Gdx.app.log("Platform", "network changed: " + isConnected);
        return isConnected;
    }
}
