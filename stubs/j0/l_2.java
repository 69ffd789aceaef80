// Stand-in: AndroidX WebKit no-op settings adapter.
package j0;

public final class l_2 extends u0.f_2 {
    public l_2(int kind, org.chromium.support_lib_boundary.WebSettingsBoundaryInterface settings) {
        super(kind, settings);
    }

    @Override
    public void u() {
    }
}
