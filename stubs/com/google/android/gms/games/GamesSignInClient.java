package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the sign-in client; a sign-in always succeeds.
 */
public final class GamesSignInClient {

    private final PlayGames.State state;

    GamesSignInClient(PlayGames.State state) {
        this.state = state;
    }

    public Task<AuthenticationResult> signIn() {
        state.signedIn = true;
        return isAuthenticated();
    }

    public Task<AuthenticationResult> isAuthenticated() {
        // Tasks here finish at once, while the real client answers asynchronously.
        return Tasks.forResult(new AuthenticationResult(state.signedIn));
    }
}
