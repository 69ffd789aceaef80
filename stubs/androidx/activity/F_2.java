// Stand-in: androidx.activity SystemBarStyle (scrim in light and dark mode).
package androidx.activity;

public final class F_2 {
    final int light;
    final int dark;

    public F_2(int light, int dark, E1.l_2 detectDarkMode) {
        this.light = light;
        this.dark = dark;
    }
}
