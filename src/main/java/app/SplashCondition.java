/*
 * Returns true, keeping the splash, while pageReady is false and fewer than 3000 ms have passed
 * since createdAt. For example, with createdAt 0, a check at 2999 ms keeps the splash and one at
 * 3000 ms releases it, even if the page never signals ready.
 */
package app;

import com.jaltavik.apps.MainActivity;

import java.util.function.BooleanSupplier;

/** Keeps the splash screen while the page is not ready, for a few seconds at most. */
public final class SplashCondition implements BooleanSupplier {
    private static final long MAX_SPLASH_MILLIS = 3000L;
    private final MainActivity activity;
    private final long createdAt;

    public SplashCondition(MainActivity activity, long createdAt) {
        this.activity = activity;
        this.createdAt = createdAt;
    }

    @Override
    public boolean getAsBoolean() {
        return !activity.pageReady && System.currentTimeMillis() - createdAt < MAX_SPLASH_MILLIS;
    }
}
