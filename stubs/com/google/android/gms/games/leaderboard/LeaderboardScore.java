package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for a player's leaderboard score.
 */
public final class LeaderboardScore {

    private final long rawScore;

    public LeaderboardScore(long rawScore) {
        this.rawScore = rawScore;
    }

    public long getRawScore() {
        return rawScore;
    }
}
