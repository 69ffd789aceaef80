// Stand-in: androidx.activity edge to edge at API 28: into the display cutout too.
package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

public class q_2 extends p_2 {
    int cutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

    @Override
    public void a(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = cutoutMode;
        window.setAttributes(attributes);
    }
}
