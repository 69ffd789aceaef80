// Stand-in: androidx.activity OnBackPressedDispatcher.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import java.util.ArrayList;

public final class C_2 {
    private final android.app.Activity activity;
    private final ArrayList<D_2> callbacks = new ArrayList<>();

    public C_2(android.app.Activity activity) {
        this.activity = activity;
    }

    public void a(g.g_2 owner, D_2 callback) {
        callback.owner = owner.g_3;
        callbacks.add(callback);
    }

    public void b() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            // No enabled flag; the newest callback with a started owner wins.
            if (callbacks.get(i).owner.c.compareTo(Lifecycle.State.STARTED) >= 0) {
                callbacks.get(i).function.invoke(callbacks.get(i));
                return;
            }
        }
        activity.finish();
    }
}
