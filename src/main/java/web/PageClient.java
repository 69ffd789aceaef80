/*
 * Keeps a navigation in the WebView only for an https URL whose host isAllowedHost accepts.
 * Anything else, an http link to an allowed host included, goes to an ACTION_VIEW intent. Each
 * page start clears pageReady, so every new page must signal ready again. Each history change goes
 * to updateFullscreenForUrl.
 */
package web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaltavik.apps.MainActivity;

/** Keeps https pages of the allowed hosts in the app and opens every other link outside it. */
public final class PageClient extends WebViewClient {
    private final MainActivity activity;

    public PageClient(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if ("https".equals(uri.getScheme()) && activity.isAllowedHost(uri.getHost())) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.pageReady = false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        MainActivity.updateFullscreenForUrl(activity, url);
    }
}
