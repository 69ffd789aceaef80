// Stand-in: AndroidX WebKit feature check and boundary proxy.
package W1;

import java.lang.reflect.InvocationHandler;

public final class b_2 {
    /**
     * Fixed answer here; AndroidX asks the installed WebView.
     */
    public static boolean s(String feature) {
        return feature.equals("ALGORITHMIC_DARKENING") || feature.equals("DOCUMENT_START_SCRIPT");
    }

    public static <T> T g(Class<T> type, InvocationHandler handler) {
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
