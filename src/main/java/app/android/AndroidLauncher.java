package app.android;

import app.core.ConnectivityListener;
import app.core.GameApp;
import app.core.GameListener;
import app.playgames.PlayGamesHelper;
import app.store.StoreStandIn;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Android start: the activity a phone opens. It is the platform the game talks to, and hands the
 * game its game services through PlayGamesHelper.
 */
public class AndroidLauncher extends AndroidApplication implements GameListener, ConnectivityListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // GameScreen steers by tilt on Android.
        config.useAccelerometer = true;
        initialize(new GameApp(this, new StoreStandIn(), this, new PlayGamesHelper(this)), config);
    }

    @Override
    public void onStart2() {
    }

    @Override
    public void onEnd() {
        finish();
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
