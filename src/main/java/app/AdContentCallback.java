/*
 * Resets the AdManager's shared fields when a full-screen ad ends. Only dismissal stamps
 * lastShownAt, and it does so before sharing the failure path. That path clears showing and the
 * cached ad, then runs the follow-up action.
 */
package app;

import com.google.android.gms.internal.ads.p8;

/** Ends a shown app-open ad: the manager drops it and runs the next action. */
public final class AdContentCallback extends p8.FullScreenContentCallback {
    private final AdManager manager;
    private final Runnable action;

    public AdContentCallback(AdManager manager, Runnable action) {
        this.manager = manager;
        this.action = action;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.lastShownAt = System.currentTimeMillis();
        onAdFailedToShowFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        manager.showing = false;
        manager.ad = null;
        action.run();
    }
}
