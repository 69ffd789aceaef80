// Stand-in: androidx.activity ActivityResultRegistry.
package androidx.activity;

import android.content.Intent;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    public final java.util.LinkedHashMap<String, d.e_2> c = new java.util.LinkedHashMap<>();
    public final HashMap<String, Function1> callbacks = new HashMap<>();
    public final HashMap<String, Object> pending = new HashMap<>();
    private final HashMap<Integer, String> keys = new HashMap<>();
    private final android.app.Activity activity;

    public j_2(android.app.Activity activity) {
        this.activity = activity;
    }

    public void d(String key) {
        // Codes count up from 1000; the real registry draws random ones.
        keys.put(1000 + keys.size(), key);
    }

    /**
     * An unregistered key starts nothing; AndroidX throws IllegalStateException.
     */
    public void a(String key, Intent intent) {
        keys.forEach((code, k) -> {
            if (k.equals(key)) {
                activity.startActivityForResult(intent, code);
            }
        });
    }

    public boolean b(int requestCode, int resultCode, Intent data) {
        String key = keys.get(requestCode);
        Object result = new android.app.Instrumentation.ActivityResult(resultCode, data);
        if (key != null && callbacks.containsKey(key)) {
            callbacks.get(key).invoke(result);
        } else if (key != null) {
            pending.put(key, result);
        }
        return key != null;
    }

    public void e(String key) {
        keys.values().remove(key);
        callbacks.remove(key);
        pending.remove(key);
        c.remove(key);
    }
}
