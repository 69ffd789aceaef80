// Stand-in: AppCompat context-available listener: takes its saved state back.
package g;

import android.content.Context;

public final class f_2 implements java.util.function.Consumer<Context> {
    private final g_2 activity;

    public f_2(g_2 activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Context context) {
        // Only consumes; AppCompat's delegate restores from it.
        activity.j.i.b("androidx:appcompat");
    }
}
