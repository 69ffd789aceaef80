/*
 * Kind 0 sets pageReady before calling sendPendingIntentUrl, which also stops SplashCondition from
 * holding the splash. Any non-zero kind, not only 1, finishes the activity.
 */
package app;

import com.jaltavik.apps.MainActivity;

/** What the page asks of the app: 0 the page is ready, 1 close the app. */
public final class BridgeAction implements Runnable {
    private final MainActivity activity;
    private final int kind;

    public BridgeAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.pageReady = true;
            activity.sendPendingIntentUrl();
        } else {
            activity.finish();
        }
    }
}
