// Stand-in: androidx.lifecycle LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;

public final class t {
    public m_2 c = m_2.INITIALIZED;
    private final ArrayList<E1.l_2> observers = new ArrayList<>();

    public void a(E1.l_2 observer) {
        observers.add(observer);
    }

    public void b(m_2 state) {
        c = state;
        new ArrayList<>(observers).forEach(observer -> observer.i(state));
    }
}
