// Stand-in: Kotlin lazy value.
package u1;

import java.util.function.Supplier;

public final class e_2 {
    private Supplier<?> provider;
    private Object value;

    public e_2(Supplier<?> provider) {
        this.provider = provider;
    }

    public synchronized Object a() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
