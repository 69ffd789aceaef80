// Stand-in: the WebView's AndroidX glue (a renderer's, not rebuilt): keeps the darkening flag.
package j0;

import android.webkit.WebSettings;
import java.util.WeakHashMap;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class p_2 {
    public static final p_2 a = new p_2();
    public final WeakHashMap<WebSettings, Object> darkening = new WeakHashMap<>();
    public final WebkitToCompatConverterBoundaryInterface h = settings -> (proxy, method, args) ->
            method.getName().equals("setAlgorithmicDarkeningAllowed") ? darkening.put(settings, args[0]) : darkening.get(settings);
}
