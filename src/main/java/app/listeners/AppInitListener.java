/*
 * Provides one shared App Check token listener whose onTokenChanged ignores every result it
 * receives.
 */
package app.listeners;

import appcheck.TokenListener;
import appcheck.TokenResult;

public final class AppInitListener implements TokenListener {

    public static final AppInitListener INSTANCE = new AppInitListener();

    @Override
    public final void onTokenChanged(TokenResult appCheckTokenResult) {
        // The result is not used.
    }
}
