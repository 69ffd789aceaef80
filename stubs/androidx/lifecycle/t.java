// Stand-in: androidx.lifecycle LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class t {
    public Lifecycle.State c = Lifecycle.State.INITIALIZED;
    private final ArrayList<Function1> observers = new ArrayList<>();

    /**
     * Unlike LifecycleRegistry, a late observer is not caught up.
     */
    public void a(Function1 observer) {
        observers.add(observer);
    }

    public void b(Lifecycle.State state) {
        c = state;
        new ArrayList<>(observers).forEach(observer -> observer.invoke(state));
    }
}
