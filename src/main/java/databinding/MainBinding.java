/*
 * Holds activity_main's views, which ChromeClient and the tests reach through
 * MainActivity.binding. The root argument is not stored; only the four child views become fields.
 */
package databinding;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The views of activity_main. */
public final class MainBinding {
    public final FrameLayout adContainer;
    public final ProgressBar progress;
    public final FrameLayout rootLayout;
    public final WebView webView;

    public MainBinding(FrameLayout root, FrameLayout adContainer, ProgressBar progress, FrameLayout rootLayout, WebView webView) {
        this.adContainer = adContainer;
        this.progress = progress;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
}
