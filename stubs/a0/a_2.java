// Stand-in: AppCompat saved-state provider; the stand-in has no state.
package a0;

import android.os.Bundle;

public final class a_2 implements java.util.function.Supplier<Bundle> {
    public a_2(android.app.Activity activity) {
    }

    @Override
    public Bundle get() {
        return new Bundle();
    }
}
