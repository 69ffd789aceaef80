// Stand-in: androidx.activity SystemBarStyle (scrim in light and dark mode).
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class F_2 {
    final int light;
    final int dark;

    /**
     * detectDarkMode is ignored, unlike SystemBarStyle.
     */
    public F_2(int light, int dark, Function1 detectDarkMode) {
        this.light = light;
        this.dark = dark;
    }
}
