// Stand-in: AndroidX WebKit feature entry.
package j0;

public final class o_2 {
    public static final o_2 b = new o_2();

    public boolean b() {
        return W1.b_2.s("ALGORITHMIC_DARKENING");
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException("Not supported by this WebView");
    }
}
