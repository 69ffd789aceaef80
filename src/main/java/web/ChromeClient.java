/*
 * Carries WebView UI events into MainActivity's shared fields and views. The file chooser keeps
 * the page's callback in activity.fileChooserCallback and hands the intent to resultLauncher;
 * ActivityCallbacks later answers and clears that callback. A custom view is stacked on rootLayout
 * with the bars hidden, and onHideCustomView undoes both.
 */
package web;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jaltavik.apps.MainActivity;

/** The app's chrome client: loading progress, file chooser and the HTML5 full-screen view. */
public final class ChromeClient extends WebChromeClient {
    private final MainActivity activity;

    public ChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.binding.progress.setProgress(newProgress);
        // The bar stays visible below 100, e.g. at 40, and goes away only at 100.
        activity.binding.progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.fileChooserCallback = filePathCallback;
        activity.resultLauncher.a(fileChooserParams.createIntent());
        // Returning true commits to answering filePathCallback once, with null meaning cancel.
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        activity.customView = view;
        activity.customViewCallback = callback;
        activity.binding.rootLayout.addView(view);
        activity.hideSystemBars();
    }

    @Override
    public void onHideCustomView() {
        // Returns early when nothing is shown, so a repeated or stray hide call does nothing.
        if (activity.customView == null) {
            return;
        }
        activity.binding.rootLayout.removeView(activity.customView);
        activity.customView = null;
        activity.customViewCallback.onCustomViewHidden();
        activity.customViewCallback = null;
        // In full-screen mode the bars stay hidden; otherwise t() on the controller for this SDK
        // level brings them back, as the custom-view test expects.
        if (!activity.fullscreen) {
            Window window = activity.getWindow();
            u0.f_2 keyboardController = new u0.f_2(window.getDecorView());
            (Build.VERSION.SDK_INT >= 30 ? new D.n0_2(window, keyboardController) : new D.m0_2(window, keyboardController)).t();
        }
    }
}
