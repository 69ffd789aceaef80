// Stand-in: AndroidX insets controller below API 30 (system-UI flags).
package D;

import android.view.View;

public class m0_2 extends a.a_2 {
    private static final int BARS = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    private final View decor;

    /**
     * Ignores keyboardController; AndroidX keeps it to show and hide the keyboard.
     */
    public m0_2(android.view.Window window, u0.f_2 keyboardController) {
        decor = window.getDecorView();
    }

    private void flags(int set, int clear) {
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~clear | set);
    }

    @Override
    public void t() {
        flags(0, BARS | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void s() {
        flags(BARS, 0);
    }

    @Override
    public void m() {
        flags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, 0);
    }
}
