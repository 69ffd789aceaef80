// Stand-in: AndroidX insets controller from API 30.
package D;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class n0_2 extends a.a_2 {
    private final WindowInsetsController controller;

    /**
     * Ignores keyboardController; AndroidX uses it to show and hide the keyboard.
     */
    public n0_2(android.view.Window window, u0.f_2 keyboardController) {
        controller = window.getInsetsController();
    }

    @Override
    public void t() {
        controller.show(WindowInsets.Type.systemBars());
    }

    @Override
    public void s() {
        controller.hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void m() {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
