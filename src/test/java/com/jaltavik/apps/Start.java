/*
 * Reports instead of checking: it asserts nothing, so it passes whatever it prints. Feeding the
 * last loaded URL to doUpdateVisitedHistory is what sets fullscreen, because the shadow WebView
 * loads nothing and never calls the client itself. Without the link property, the launcher intent
 * is used.
 */
package com.jaltavik.apps;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app from the launcher, or a VIEW of -Dlink, then reports the page load as the WebView would. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        String link = System.getProperty("link");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) : new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        WebView webView = activity.getWebView();
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, url, false);
        System.out.println("URL loaded: " + url + "\nUser agent: " + webView.getSettings().getUserAgentString() + "\nFull-screen: " + activity.fullscreen);
    }
}
