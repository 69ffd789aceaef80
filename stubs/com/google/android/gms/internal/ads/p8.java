// Stand-in: Mobile Ads SDK (not rebuilt, no network): app-open ad, banner, web-view registration.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

public final class p8 {
    public static final java.util.Set<WebView> registeredWebViews = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    public final Content b = new Content();

    public static final class Content {
        public FullScreenContentCallback g;
    }

    public abstract static class FullScreenContentCallback {
        public abstract void onAdDismissedFullScreenContent();

        public abstract void onAdFailedToShowFullScreenContent();
    }

    public static void registerWebView(WebView webView) {
        registeredWebViews.add(webView);
    }

    public static void load(Context context, String adUnitId, java.util.function.Consumer<p8> loaded) {
        // Always succeeds with no request; the SDK fetches an ad and may fail.
        context.getMainExecutor().execute(() -> loaded.accept(new p8()));
    }

    public static TextView banner(Context context) {
        TextView banner = new TextView(context);
        banner.setText("Ad");
        banner.setBackgroundColor(0xffd0d0d0);
        banner.setMinHeight(100);
        return banner;
    }

    // Having no screen of its own, a shown ad is dismissed at once.
    public void b(android.app.Activity activity) {
        if (activity.isFinishing()) {
            b.g.onAdFailedToShowFullScreenContent();
        } else {
            b.g.onAdDismissedFullScreenContent();
        }
    }
}
