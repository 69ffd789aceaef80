package app;

import android.webkit.WebView;

import com.jaltavik.apps.MainActivity;

/** Back: leaves the full-screen view, else goes back in history, else asks to exit. */
public final class BackHandler implements E1.l_2 {
    private final MainActivity activity;

    public BackHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object i(Object callback) {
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
