// Stand-in: androidx.lifecycle LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class t {
    public m_2 c = m_2.INITIALIZED;
    private final ArrayList<Function1> observers = new ArrayList<>();

    public void a(Function1 observer) {
        observers.add(observer);
    }

    public void b(m_2 state) {
        c = state;
        new ArrayList<>(observers).forEach(observer -> observer.invoke(state));
    }
}
