// Stand-in: the WebView glue's converter boundary.
package org.chromium.support_lib_boundary;

public interface WebkitToCompatConverterBoundaryInterface {
    java.lang.reflect.InvocationHandler convertSettings(android.webkit.WebSettings settings);
}
