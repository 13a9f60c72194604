package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Play Games entry point; sign-in and scores are kept in memory per application.
 */
public final class PlayGames {

    /**
     * Scores vanish with the application context here, while Play Games keeps them on its servers.
     */
    private static final Map<Context, State> STATES = new WeakHashMap<>();

    private PlayGames() {
    }

    public static GamesSignInClient getGamesSignInClient(Activity activity) {
        return new GamesSignInClient(state(activity));
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient(state(activity));
    }

    private static synchronized State state(Activity activity) {
        return STATES.computeIfAbsent(activity.getApplicationContext(), c -> new State());
    }

    static final class State {
        boolean signedIn;
        final Map<String, Long> scores = new HashMap<>();
    }
}
