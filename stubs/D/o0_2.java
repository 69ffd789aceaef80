// Stand-in: AndroidX insets controller from API 35; works as from API 30 here.
package D;

public class o0_2 extends n0_2 {
    public o0_2(android.view.Window window, u0.f_2 keyboardController) {
        super(window, keyboardController);
    }
}
