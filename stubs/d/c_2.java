// Stand-in: androidx.activity observer: a result callback is registered while started.
package d;

import androidx.activity.j_2;
import androidx.lifecycle.Lifecycle;
import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1 {
    private final j_2 registry;
    private final String key;
    private final Function1 callback;

    /**
     * contract is ignored, so results reach callback unparsed.
     */
    public c_2(j_2 registry, String key, Function1 callback, androidx.fragment.app.v_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object state) {
        if (state == Lifecycle.State.STARTED) {
            registry.callbacks.put(key, callback);
            Object result = registry.pending.remove(key);
            if (result != null) {
                callback.invoke(result);
            }
        } else if (state == Lifecycle.State.CREATED) {
            registry.callbacks.remove(key);
        } else if (state == Lifecycle.State.DESTROYED) {
            registry.e(key);
        }
        return null;
    }
}
