/*
 * Sign-in and leaderboard operations for the game, with asynchronous results reported through
 * callbacks.
 */
package app.playgames;

public interface GameServices {
    void signInSilently();
    void signIn();
    void submitScore(long value);

    void checkSignedIn(SignInCallback cb);
    boolean isSignedIn();
    void loadHighScore(ScoreCallback cb);
}
