// Stand-in: androidx.activity edge to edge below API 28 (system-UI flags).
package androidx.activity;

import android.view.View;
import android.view.Window;

public class p_2 {
    public void b(F_2 status, F_2 navigation, Window window, View decor, boolean statusDark, boolean navigationDark) {
        window.setStatusBarColor(statusDark ? status.dark : status.light);
        window.setNavigationBarColor(navigationDark ? navigation.dark : navigation.light);
        layOut(window, decor, !statusDark, !navigationDark);
    }

    void layOut(Window window, View decor, boolean lightStatus, boolean lightNavigation) {
        // Overwrites all of the decor's system-UI flags, whereas AndroidX sets and clears only its
        // own bits.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | (lightStatus ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)
                | (lightNavigation ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0));
    }

    public void a(Window window) {
    }
}
