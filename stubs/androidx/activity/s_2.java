// Stand-in: androidx.activity edge to edge from API 30.
package androidx.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class s_2 extends r_2 {
    public s_2() {
        cutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    @Override
    void layOut(Window window, View decor, boolean lightStatus, boolean lightNavigation) {
        window.setDecorFitsSystemWindows(false);
        int status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int navigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(
                (lightStatus ? status : 0) | (lightNavigation ? navigation : 0), status | navigation);
    }
}
