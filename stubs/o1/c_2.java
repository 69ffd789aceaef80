// Stand-in: AndroidX SplashScreen (no splash theme to install): holds the first frame while a condition holds.
package o1;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import java.util.function.BooleanSupplier;

public class c_2 {
    private final Activity activity;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing here, whereas AndroidX's install applies the activity's post-splash theme.
     */
    public void z() {
    }

    public void E(BooleanSupplier condition) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.getAsBoolean()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}
