package P0;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the game-services entry point; sign-in and scores are kept in memory per
 * application.
 */
public final class j_2 {

    private static final Map<Context, State> STATES = new WeakHashMap<>();

    private j_2() {
    }

    public static SignInClient a(Activity activity) {
        return new SignInClient(state(activity));
    }

    public static LeaderboardsClient b(Activity activity) {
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
