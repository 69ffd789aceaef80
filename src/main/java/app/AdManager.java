/*
 * Keeps ad state in public fields that other classes read and write directly: the cached app-open
 * ad with its load time, the stop and last-shown times, and the showing flag. Construction passes
 * the WebView to p8, adds p8's banner view to the container and starts the first app-open load.
 */
package app;

import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.p8;
import com.jaltavik.apps.MainActivity;

/** The banner and the app-open ad, with the times that decide when it shows. */
public final class AdManager {
    private static final String APP_OPEN_AD_UNIT = "app-open";
    public final MainActivity activity;
    public p8 ad;
    public long loadedAt;
    public long stoppedAt;
    public long lastShownAt;
    public boolean showing;

    public AdManager(MainActivity activity, FrameLayout adContainer, WebView webView) {
        this.activity = activity;
        p8.registerWebView(webView);
        adContainer.addView(p8.banner(activity));
        loadAd();
    }

    public void loadAd() {
        // loadedAt records when the load callback ran, not when the load was asked for, and a
        // later callback overwrites both fields.
        p8.load(activity, APP_OPEN_AD_UNIT, loaded -> {
            ad = loaded;
            loadedAt = System.currentTimeMillis();
        });
    }
}
