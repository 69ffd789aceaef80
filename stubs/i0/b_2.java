// Stand-in: AndroidX WebKit document-start script, kept for each WebView by the glue stand-in.
package i0;

import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class b_2 {
    public static final WeakHashMap<WebView, List<String>> scripts = new WeakHashMap<>();

    /**
     * Only stored; WebViewCompat runs it in allowed-origin frames.
     */
    public static void a(WebView webView, String script, java.util.Set<String> allowedOrigins) {
        scripts.computeIfAbsent(webView, key -> new ArrayList<>()).add(script);
    }
}
