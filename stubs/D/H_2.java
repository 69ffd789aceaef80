// Stand-in: AndroidX ViewCompat, sets a view's insets listener.
package D;

import android.view.View;

public final class H_2 {
    public static void h(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
