// Stand-in: AppCompatActivity.
package g;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.C_2;
import androidx.activity.j_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.t;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public class g_2 extends Activity {
    public static final AtomicInteger n = new AtomicInteger();
    public final J0.G_2 j = new J0.G_2();
    public final j_2 o = new j_2(this);
    public final t g_3 = new t();
    private final C_2 backDispatcher = new C_2(this);
    private final ArrayList<Consumer<Context>> contextListeners = new ArrayList<>();

    public final void h(Consumer<Context> listener) {
        contextListeners.add(listener);
    }

    public final C_2 i() {
        return backDispatcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        j.i.restored = savedInstanceState;
        contextListeners.forEach(listener -> listener.accept(this));
        super.onCreate(savedInstanceState);
        // States go out when a subclass calls super; AndroidX reports ON_CREATE and ON_START only
        // after the whole method returns.
        g_3.b(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        g_3.b(Lifecycle.State.STARTED);
    }

    @Override
    protected void onStop() {
        g_3.b(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        g_3.b(Lifecycle.State.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        j.i.c(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!o.b(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        backDispatcher.b();
    }
}
