/*
 * Handles a back press in a fixed priority against MainActivity state. An open custom view is
 * closed through the chrome client's onHideCustomView; otherwise WebView history steps back;
 * otherwise handleBackPress decides. The test shows handleBackPress needs a second press within
 * two seconds to finish.
 */
package app;

import android.webkit.WebView;

import com.jaltavik.apps.MainActivity;

import kotlin.jvm.functions.Function1;

/** Back: leaves the full-screen view, else goes back in history, else asks to exit. */
public final class BackHandler implements Function1 {
    private final MainActivity activity;

    public BackHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object callback) {
        WebView webView = activity.getWebView();
        if (activity.customView != null) {
            webView.getWebChromeClient().onHideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.handleBackPress();
        }
        return null;
    }
}
