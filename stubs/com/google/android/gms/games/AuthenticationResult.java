package com.google.android.gms.games;

/**
 * Stand-in for the result of a sign-in or a sign-in check.
 */
public final class AuthenticationResult {

    private final boolean authenticated;

    AuthenticationResult(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
