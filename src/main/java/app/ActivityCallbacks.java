/*
 * Serves two callbacks on MainActivity's state. As a Function1 it takes the file chooser's
 * Instrumentation.ActivityResult and answers the ValueCallback that ChromeClient stored in
 * activity.fileChooserCallback. As an insets listener it pads the given view by the system window
 * insets. The callback has to be stored before the result comes, because invoke reads it from the
 * activity.
 */
package app;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.ValueCallback;

import com.jaltavik.apps.MainActivity;

import kotlin.jvm.functions.Function1;

/** The file chooser's result (chosen URIs, null when cancelled) and the root layout's insets. */
public final class ActivityCallbacks implements Function1, View.OnApplyWindowInsetsListener {
    private final MainActivity activity;

    public ActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        Instrumentation.ActivityResult activityResult = (Instrumentation.ActivityResult) result;
        // The field is cleared before the answer goes out, so a repeated result finds null and is
        // dropped and the page hears back at most once.
        ValueCallback<Uri[]> callback = activity.fileChooserCallback;
        activity.fileChooserCallback = null;
        if (callback != null) {
            callback.onReceiveValue(uris(activityResult.getResultCode(), activityResult.getResultData()));
        }
        return null;
    }

    private static Uri[] uris(int resultCode, Intent data) {
        // A cancel, or an OK with no Intent, gives null, which the WebView takes as no file
        // chosen.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        ClipData clip = data.getClipData();
        if (clip == null) {
            return data.getData() == null ? null : new Uri[] {data.getData()};
        }
        Uri[] uris = new Uri[clip.getItemCount()];
        for (int i = 0; i < uris.length; i++) {
            uris[i] = clip.getItemAt(i).getUri();
        }
        return uris;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }
}
