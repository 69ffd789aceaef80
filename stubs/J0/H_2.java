// Stand-in: AndroidX SavedStateRegistry.
package J0;

import android.os.Bundle;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class H_2 {
    private final LinkedHashMap<String, Supplier<Bundle>> providers = new LinkedHashMap<>();
    public Bundle restored;

    public void e(String key, Supplier<Bundle> provider) {
        if (providers.putIfAbsent(key, provider) != null) {
            throw new IllegalArgumentException(key + " is already registered");
        }
    }

    /**
     * Unlike AndroidX, a read doesn't remove the key, so repeat reads return it.
     */
    public Bundle b(String key) {
        return restored == null ? null : restored.getBundle(key);
    }

    public void c(Bundle outState) {
        providers.forEach((key, provider) -> outState.putBundle(key, provider.get()));
    }
}
