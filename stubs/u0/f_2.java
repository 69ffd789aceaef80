// Stand-in: AndroidX keyboard controller and WebSettings adapter (one class there).
package u0;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class f_2 {
    private final Object target;

    public f_2(android.view.View view) {
        target = view;
    }

    public f_2(int kind, WebSettingsBoundaryInterface settings) {
        target = settings;
    }

    public void u() {
        ((WebSettingsBoundaryInterface) target).setAlgorithmicDarkeningAllowed(true);
    }
}
