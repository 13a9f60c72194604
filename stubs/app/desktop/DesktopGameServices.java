package app.desktop;

import app.playgames.GameServices;
import app.playgames.ScoreCallback;
import app.playgames.SignInCallback;

/**
 * Stand-in for game services on the desktop, where there are none: the player is never signed in.
 */
public class DesktopGameServices implements GameServices {

    @Override
    public void signInSilently() {
    }

    @Override
    public void signIn() {
    }

    @Override
    public void submitScore(long value) {
    }

    @Override
    public void checkSignedIn(SignInCallback cb) {
        cb.onSignInFailed();
    }

    @Override
    public boolean isSignedIn() {
        return false;
    }

    @Override
    public void loadHighScore(ScoreCallback cb) {
        cb.onError("No game services on the desktop.");
    }
}
