/*
 * Guesses a file name from the URL, Content-Disposition and MIME type, then routes by scheme.
 * Network URLs go to MainActivity.downloadUrl, and other schemes besides data: and blob: are
 * dropped.
 */
package app;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.jaltavik.apps.MainActivity;

import org.json.JSONObject;

/** WebView downloads: http(s) to the DownloadManager, blob: and data: to the page script. */
public final class DownloadHandler implements DownloadListener {
    private final MainActivity activity;

    public DownloadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        if (URLUtil.isNetworkUrl(url)) {
            activity.downloadUrl(url, name);
        } else if (URLUtil.isDataUrl(url) || url.startsWith("blob:")) {
            // JSONObject.quote turns both values into JS string literals, e.g. data:,hi and a.txt
            // give window.__jaltavikSave("data:,hi", "a.txt").
            activity.getWebView().evaluateJavascript("window.__jaltavikSave(" + JSONObject.quote(url) + ", " + JSONObject.quote(name) + ");", null);
        }
    }
}
