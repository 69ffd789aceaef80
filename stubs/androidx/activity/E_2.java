// Stand-in: androidx.activity edge-to-edge dark-mode detection.
package androidx.activity;

import android.content.res.Configuration;

public final class E_2 {
    public static final E1.l_2 h = resources -> (((android.content.res.Resources) resources).getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
