package app.playgames;

/**
 * Receives either a raw score from a lookup or an error message.
 */
public interface ScoreCallback {
    void onScore(long value);
    void onError(String message);
}
