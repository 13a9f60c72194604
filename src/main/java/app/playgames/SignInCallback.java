package app.playgames;

/**
 * Told whether a sign-in check found the player authenticated.
 */
public interface SignInCallback {
    void onSignedIn();
    void onSignInFailed();
}
