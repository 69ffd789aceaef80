// Stand-in: AndroidX ViewCompat, asks for the window insets again.
package D;

public final class F_2 {
    public static void c(android.view.View view) {
        view.requestApplyInsets();
    }
}
