/*
 * Hosts the web app in one WebView inside a native activity. onCreate builds the layout,
 * configures the WebView, installs a JavaScript bridge and a document-start script, and loads a
 * start URL chosen from the launching intent. Shared or selected text and lifecycle events reach
 * the page as DOM CustomEvents, but only once pageReady is true. updateFullscreenForUrl switches
 * game pages to landscape with hidden system bars, and resume and focus callbacks reapply that
 * while fullscreen holds. onStop and onStart time background periods through AdManager to decide
 * when an ad may be shown.
 */
package com.jaltavik.apps;

import D.F_2;
import D.m0_2;
import D.n0_2;
import D.o0_2;

import a0.a_2;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.C_2;
import androidx.activity.D_2;
import androidx.activity.E_2;
import androidx.activity.j_2;
import androidx.activity.o_2;
import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.t;

import app.ActivityCallbacks;
import app.AdAction;
import app.AdContentCallback;
import app.AdManager;
import app.AllowedHostsProvider;
import app.BackHandler;
import app.BridgeAction;
import app.DownloadHandler;
import app.DownloadUrlReference;
import app.NativeBridge;
import app.SplashCondition;

import com.jaltavik.jaltavik.R;
import com.google.android.gms.internal.ads.p8;

import d.c_2;
import d.f_2;

import databinding.MainBinding;

import g.g_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONObject;

import web.ChromeClient;
import web.PageClient;

/** A thin native wrapper around the web app. */
public final class MainActivity extends g_2 {

    /** Game pages are full-screen: landscape orientation and system bars hidden. */
    public static final Regex FULLSCREEN_PATH = new Regex("^/[^/]+/play/?$");

    /**
     * Assigned in onCreate; getWebView reads binding.webView, so any WebView access before that
     * assignment throws a NullPointerException.
     */
    public MainBinding binding;
    /**
     * Null until onCreate builds it, which is why onStart and onStop check for null first.
     */
    public AdManager ads;
    /**
     * Computed on first use by isAllowedHost and reused afterwards; lookups are lower-cased, so
     * only lower-case entries can ever match.
     */
    public final Lazy<Set<String>> allowedHosts;
    /**
     * onDestroy answers a pending callback with null before clearing it, so a file chooser request
     * is not left unanswered.
     */
    public ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Gates sendNativeEvent and sendPendingIntentUrl; while false, lifecycle events are dropped
     * but shared text waits in pendingIntentUrl.
     */
    public boolean pageReady;
    /**
     * Holds text from extractSharedText, which need not be a URL; cleared once it has been
     * dispatched to the page.
     */
    public String pendingIntentUrl;
    /**
     * Built from the same registry, key and contract that the constructor registers just before
     * it.
     */
    public final f_2 resultLauncher;
    // Whether the current page is a full-screen game (landscape, system bars hidden).
    public boolean fullscreen;

    // Custom (HTML5) fullscreen view and its callback.
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Set to false each time a start URL is loaded directly, in onCreate and in onNewIntent.
     */
    public boolean initialUrlPending;
    /**
     * Starts at 0, so the first back press is far more than two seconds later and only shows the
     * hint.
     */
    public long lastBackPressTime;

    /**
     * Registers an activity result contract, which must happen before the lifecycle reaches
     * STARTED; the state check below enforces that.
     */
    public MainActivity() {
        j.i.e("androidx:appcompat", new a_2(this));
        h(new g.f_2(this));
        // Hosts allowed to open inside the app.
        AllowedHostsProvider hostsProvider = new AllowedHostsProvider();
        this.allowedHosts = LazyKt.lazy(hostsProvider);
        v_2 contract = new v_2(2);
        ActivityCallbacks resultCallback = new ActivityCallbacks(this);
        j_2 registry = this.o;
        // The key carries a counter value taken with getAndIncrement, so each registration gets
        // the next number, as in activity_rq#3.
        final String key = "activity_rq#" + n.getAndIncrement();
        LinkedHashMap<String, d.e_2> containers = registry.c;
        t lifecycle = this.g_3;
        // Any state at or after STARTED is rejected with an IllegalStateException that names the
        // current state.
        if (lifecycle.c.compareTo(Lifecycle.State.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is "
                    + lifecycle.c + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.d(key);
        // An existing container for the key is reused; otherwise a new one is bound to this
        // lifecycle. The observer is added to it and the container is stored under the key.
        d.e_2 container = containers.get(key);
        if (container == null) {
            container = new d.e_2(lifecycle);
        }
        c_2 observer = new c_2(registry, key, resultCallback, contract);
        container.a.a(observer);
        container.b.add(observer);
        containers.put(key, container);
        this.resultLauncher = new f_2(registry, key, contract);
    }

    /** Enters full-screen mode for game pages, restores the normal window otherwise. */
    public static final void updateFullscreenForUrl(MainActivity activity, String url) {
        // A null URL leaves the mode unchanged.
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Local file pages leave the current mode unchanged.
        if (Objects.equals(uri.getScheme(), "file")) {
            return;
        }
        String path = uri.getPath();
        // The host is compared case-insensitively. With the game host, paths "/abc/play" and
        // "/abc/play/" match FULLSCREEN_PATH; "/abc/play/x", "/a/b/play" and a missing path
        // (tested as "") do not.
        boolean isGamePage = "play.hub.example".equalsIgnoreCase(uri.getHost())
                && FULLSCREEN_PATH.matches(path != null ? path : "");
        // Returning when the mode already matches keeps repeated navigations from reapplying
        // orientation and window flags.
        if (isGamePage == activity.fullscreen) {
            return;
        }
        activity.fullscreen = isGamePage;

        if (activity.fullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.hideSystemBars();
        } else {
            // Leaving fullscreen lets the orientation follow the device again and drops
            // keep-screen-on.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();
            u0.f_2 keyboardController = new u0.f_2(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            // Picks the same SDK-dependent controller as hideSystemBars (35 and up, 30 to 34,
            // older), but calls t() instead of s() and m().
            a.a_2 insetsController = sdkInt >= 35 ? new o0_2(window, keyboardController) : sdkInt >= 30 ? new n0_2(window, keyboardController) : new m0_2(window, keyboardController);
            insetsController.t();
        }

        // Keep the view padded for whichever system bars are now visible.
        F_2.c(activity.binding.rootLayout);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Splash screen, kept on screen while its condition holds.
        o1.c_2 splashScreen;
        // The splash object differs from SDK 31 up; z() runs before super.onCreate, and its keep
        // condition is attached only after setContentView below.
        splashScreen = Build.VERSION.SDK_INT >= 31 ? new A.f_2(this) : new o1.c_2(this);
        splashScreen.z();
        super.onCreate(savedInstanceState);

        // Draw edge to edge behind the system bars.
        Function1<Resources, Boolean> detectDarkMode = E_2.h;
        androidx.activity.F_2 statusBarStyle = new androidx.activity.F_2(0, 0, detectDarkMode);
        androidx.activity.F_2 navigationBarStyle = new androidx.activity.F_2(o_2.a, o_2.b, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources statusResources = decorView.getResources();
        // Both bar styles share one dark-mode detector, evaluated separately for each bar against
        // the decor view's resources.
        boolean statusBarDark = detectDarkMode.invoke(statusResources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = detectDarkMode.invoke(navigationResources);
        p_2 edgeToEdge;
        // The edge-to-edge implementation is chosen by SDK level (30 and up, 29, 28, older); b()
        // receives both styles and dark flags, then a() is applied to the window.
        if (Build.VERSION.SDK_INT >= 30) {
            edgeToEdge = new s_2();
        } else if (Build.VERSION.SDK_INT >= 29) {
            edgeToEdge = new r_2();
        } else if (Build.VERSION.SDK_INT >= 28) {
            edgeToEdge = new q_2();
        } else {
            edgeToEdge = new p_2();
        }
        edgeToEdge.b(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarDark, navigationBarDark);
        edgeToEdge.a(getWindow());

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId follows the lookup in progress, so the exception names the first required view
        // that was absent; if adContainer exists but progress does not, it reports progress.
        int missingId = R.id.adContainer;
        FrameLayout adContainer = j1.e_2.l(view, R.id.adContainer);
        ProgressBar progress = null;
        FrameLayout rootLayout = null;
        WebView inflatedWebView = null;
        if (adContainer != null) {
            missingId = R.id.progress;
            progress = j1.e_2.l(view, R.id.progress);
            if (progress != null) {
                // The inflated root is itself the FrameLayout and appears twice among the
                // MainBinding arguments.
                rootLayout = (FrameLayout) view;
                missingId = R.id.webView;
                inflatedWebView = j1.e_2.l(view, R.id.webView);
            }
        }
        // Only webView is tested because it can be non-null only when both earlier lookups
        // succeeded.
        if (inflatedWebView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = new MainBinding(rootLayout, adContainer, progress, rootLayout, inflatedWebView);
        setContentView(rootLayout);
        // The splash condition receives the time at which onCreate reached this point, after
        // setContentView.
        splashScreen.E(new SplashCondition(this, System.currentTimeMillis()));
        if (fullscreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            hideSystemBars();
        }

        // A separate ActivityCallbacks instance from the constructor's result callback, used here
        // as the root layout's insets listener.
        ActivityCallbacks insetsListener = new ActivityCallbacks(this);
        D.H_2.h(binding.rootLayout, insetsListener);

        // JavaScript and DOM storage are on, file and content access off, mixed HTTP content on
        // HTTPS pages blocked, zoom disabled, wide viewport with overview mode, and media may
        // start without a user gesture.
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings settings = getWebView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The stock user agent is kept and app tokens are appended, so the server sees both.
        settings.setUserAgentString(settings.getUserAgentString()
                + " JaltavikApp/jaltavik/1.0.0"
                + " JaltavikHub/1.0 KingdomClashApp/1.0.0");

        // Runs only when the WebView reports the feature; the j0.o_2.b check throws if it fails.
        if (W1.b_2.s("ALGORITHMIC_DARKENING")) {
            // Applies the algorithmic-darkening setting through the WebKit compat bridge.
            WebSettings darkeningSettings = getWebView().getSettings();
            if (!j0.o_2.b.b()) {
                throw j0.o_2.a();
            }
            u0.f_2 settingsAdapter;
            try {
                WebSettingsBoundaryInterface boundary = W1.b_2.g(WebSettingsBoundaryInterface.class,
                        j0.p_2.a.h.convertSettings(darkeningSettings));
                settingsAdapter = new u0.f_2(22, boundary);
            } catch (ClassCastException e) {
                // On SDK 30 with the platform WebSettingsWrapper class, the cast failure is logged
                // and a no-op adapter is used; any other cast failure is rethrown.
                if (Build.VERSION.SDK_INT != 30 || !"android.webkit.WebSettingsWrapper"
                        .equals(darkeningSettings.getClass().getCanonicalName())) {
                    throw e;
                }
                Log.e("WebSettingsCompat",
                        "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                        e);
                settingsAdapter = new j0.l_2(22, null);
            }
            // Both paths end here, so u() runs on either the converted adapter or the no-op one.
            settingsAdapter.u();
        }

        getWebView().setBackgroundColor(getColor(R.color.surface));
        // No over-scroll effect at the page edges.
        getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        WebView webView = getWebView();
        BridgeAction firstAction = new BridgeAction(this, 0);
        // downloadUrl is handed over as a method reference, letting the bridge call this
        // activity's downloadUrl(url, fileName).
        DownloadUrlReference downloadUrl = new DownloadUrlReference(2, this, MainActivity.class, "downloadUrl", "downloadUrl(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
        BridgeAction secondAction = new BridgeAction(this, 1);
        // The name JaltavikNative must match what the document-start script reads as
        // window.JaltavikNative and what onDestroy removes.
        webView.addJavascriptInterface(new NativeBridge(this, firstAction, downloadUrl, secondAction), "JaltavikNative");
        // Runs at document start: hides page ad slots and routes download links to the app.
        if (W1.b_2.s("DOCUMENT_START_SCRIPT")) {
            // Installed with origin rule "*", so pages from every origin get it. Anchors with a
            // download attribute are taken over: blob and data links are fetched and streamed
            // through beginFile, appendFile and finishFile, aborting on a negative id and calling
            // failFile on error; http and https links go to native.download; others click
            // normally. A 393216-byte chunk encodes to 524288 base64 characters, so a
            // 1,000,000-byte file is sent as 393216, 393216 and 213568 bytes. Clicks are caught
            // through click(), dispatchEvent and a capture-phase listener for trusted clicks.
            i0.b_2.a(getWebView(), StringsKt.trimIndent("\n" +
                    "        (function () {\n" +
                    "          if (window.__jaltavikShell) return;\n" +
                    "          window.__jaltavikShell = true;\n" +
                    "          var css = " + JSONObject.quote("footer,ins.adsbygoogle,.adsbygoogle,[data-ad-slot]{display:none!important}") + ";\n" +
                    "          if (css) {\n" +
                    "            try {\n" +
                    "              var sheet = new CSSStyleSheet();\n" +
                    "              sheet.replaceSync(css);\n" +
                    "              document.adoptedStyleSheets = document.adoptedStyleSheets.concat([sheet]);\n" +
                    "            } catch (e) {\n" +
                    "              document.addEventListener('DOMContentLoaded', function () {\n" +
                    "                var style = document.createElement('style');\n" +
                    "                style.textContent = css;\n" +
                    "                document.head.appendChild(style);\n" +
                    "              });\n" +
                    "            }\n" +
                    "          }\n" +
                    "          var native = window.JaltavikNative;\n" +
                    "          if (!native || !native.beginFile) return;\n" +
                    "          function save(url, name) {\n" +
                    "            fetch(url).then(function (r) { return r.blob(); }).then(async function (blob) {\n" +
                    "              var id = native.beginFile(name || '', blob.type || '');\n" +
                    "              if (id < 0) return;\n" +
                    "              var CHUNK = 393216; // a multiple of 3, so every base64 piece is complete\n" +
                    "              for (var offset = 0; offset < blob.size; offset += CHUNK) {\n" +
                    "                var bytes = new Uint8Array(await blob.slice(offset, offset + CHUNK).arrayBuffer());\n" +
                    "                var text = '';\n" +
                    "                for (var i = 0; i < bytes.length; i += 32768) text += String.fromCharCode.apply(null, bytes.subarray(i, i + 32768));\n" +
                    "                native.appendFile(id, btoa(text));\n" +
                    "              }\n" +
                    "              native.finishFile(id);\n" +
                    "            }).catch(function (e) { native.failFile(String(e)); });\n" +
                    "          }\n" +
                    "          window.__jaltavikSave = save;\n" +
                    "          // Returns true when the link is a download the app saved itself\n" +
                    "          function take(a) {\n" +
                    "            if (!a || !a.hasAttribute || !a.hasAttribute('download') || !a.href) return false;\n" +
                    "            if (/^(blob|data):/i.test(a.href)) { save(a.href, a.getAttribute('download')); return true; }\n" +
                    "            if (/^https?:/i.test(a.href)) { native.download(a.href, a.getAttribute('download') || ''); return true; }\n" +
                    "            return false;\n" +
                    "          }\n" +
                    "          var click = HTMLAnchorElement.prototype.click;\n" +
                    "          HTMLAnchorElement.prototype.click = function () { if (!take(this)) click.call(this); };\n" +
                    "          var dispatch = EventTarget.prototype.dispatchEvent;\n" +
                    "          EventTarget.prototype.dispatchEvent = function (event) {\n" +
                    "            if (event && event.type === 'click' && this instanceof HTMLAnchorElement && take(this)) return true;\n" +
                    "            return dispatch.call(this, event);\n" +
                    "          };\n" +
                    "          document.addEventListener('click', function (event) {\n" +
                    "            var a = event.target && event.target.closest ? event.target.closest('a[download]') : null;\n" +
                    "            if (a && event.isTrusted && take(a)) event.preventDefault();\n" +
                    "          }, true);\n" +
                    "        })();\n" +
                    "    "), Collections.singleton("*"));
        }
        // In-page downloads go to the app's download handler.
        getWebView().setDownloadListener(new DownloadHandler(this));
        getWebView().setWebChromeClient(new ChromeClient(this));
        getWebView().setWebViewClient(new PageClient(2, this));

        // Created after the WebView is configured, using the ad container from the binding; until
        // this line ads stays null.
        ads = new AdManager(this, binding.adContainer, getWebView());

        // Back presses are routed to the activity's back handler.
        C_2 onBackPressedDispatcher = this.i();
        BackHandler backHandler = new BackHandler(this);
        onBackPressedDispatcher.a(this, new D_2(backHandler));

        // Shared text from the launching intent is parked here and delivered later by
        // sendPendingIntentUrl once pageReady is true.
        pendingIntentUrl = extractSharedText(getIntent());
        // After recreation the WebView restores its saved state instead of loading the start URL;
        // shared text from the intent is still parked above.
        if (savedInstanceState != null) {
            getWebView().restoreState(savedInstanceState);
        } else {
            String url = resolveStartUrl(getIntent());
            initialUrlPending = false;
            getWebView().loadUrl(url);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see this newest intent.
        setIntent(intent);
        // A text share (process-text or plain share) hands content, not a URL, to the web app.
        String shared = extractSharedText(intent);
        // Shared text takes priority: an ACTION_SEND or PROCESS_TEXT intent with non-blank text is
        // dispatched and nothing is loaded. VIEW intents load through resolveStartUrl, and any
        // other action is ignored.
        if (shared != null) {
            pendingIntentUrl = shared;
            sendPendingIntentUrl();
            return;
        }
        if (Objects.equals(intent.getAction(), Intent.ACTION_VIEW)) {
            String url = resolveStartUrl(intent);
            initialUrlPending = false;
            getWebView().loadUrl(url);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The WebView resumes before the resume event is dispatched; onPause mirrors this by
        // dispatching pause before pausing the WebView.
        getWebView().onResume();
        sendNativeEvent("resume");
        // Returning to the activity while fullscreen hides the bars again.
        if (fullscreen) {
            hideSystemBars();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus while fullscreen hides the bars again.
        if (hasFocus && fullscreen) {
            hideSystemBars();
        }
    }

    /** Hides the status and navigation bars. */
    public final void hideSystemBars() {
        // Picks the controller by SDK level (35 and up, 30 to 34, older) and calls s() then m();
        // called from onResume, onWindowFocusChanged and updateFullscreenForUrl while fullscreen
        // holds.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        u0.f_2 keyboardController = new u0.f_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        a.a_2 insetsController = sdkInt >= 35 ? new o0_2(window, keyboardController) : sdkInt >= 30 ? new n0_2(window, keyboardController) : new m0_2(window, keyboardController);
        insetsController.s();
        insetsController.m();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AdManager manager = ads;
        if (manager != null) {
            // Read and reset to 0 so each background period is judged once; 0 means no stop was
            // recorded, as on the first start.
            long stoppedAt = manager.stoppedAt;
            manager.stoppedAt = 0L;
            if (stoppedAt != 0L && !manager.showing) {
                long now = System.currentTimeMillis();
                // Show the ad after 30 s in the background, at most once every 3 minutes.
                if (now - stoppedAt >= 30000L && now - manager.lastShownAt >= 180000L) {
                    p8 ad = manager.ad;
                    // With no ad loaded nothing is shown, and no load is requested here.
                    if (ad != null) {
                        // An ad loaded more than four hours ago is dropped and loaded again.
                        if (now - manager.loadedAt > 14400000L) {
                            // A stale ad is dropped and reloaded, so this start shows nothing.
                            manager.ad = null;
                            manager.loadAd();
                            return;
                        }
                        AdAction action = new AdAction(manager, 0);
                        AdContentCallback callback = new AdContentCallback(manager, action);
                        // The callback and the showing flag are set before presenting, so an
                        // onStop caused by the ad records no background time.
                        ad.b.g = callback;
                        manager.showing = true;
                        ad.b(manager.activity);
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        AdManager manager = ads;
        // While an ad is showing, stoppedAt keeps the 0 that onStart set, so leaving for the ad
        // does not count as time in the background.
        if (manager != null && !manager.showing) {
            manager.stoppedAt = System.currentTimeMillis();
        }
        super.onStop();
    }

    @Override
    public final void onPause() {
        sendNativeEvent("pause");
        getWebView().onPause();
        super.onPause();
    }

    /** Delivers a native lifecycle event to the page once its listener has installed. */
    public final void sendNativeEvent(String eventName) {
        // Events raised before the page is ready are dropped rather than queued, unlike shared
        // text.
        if (!pageReady) {
            return;
        }
        // The event name is placed inside a single-quoted literal; "pause" dispatches nativeapp
        // with detail 'pause'. The script's result is ignored.
        getWebView().evaluateJavascript("window.dispatchEvent(new CustomEvent('nativeapp', { detail: '" + eventName + "' }));", null);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView state into the same bundle that onCreate later passes to restoreState.
        getWebView().saveState(outState);
    }

    @Override
    public final void onDestroy() {
        // Cancel any pending file chooser callback.
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
        }
        fileChooserCallback = null;
        // The bridge is removed and the WebView destroyed before super.onDestroy; getWebView still
        // returns the destroyed instance afterwards, so no WebView calls may follow.
        getWebView().removeJavascriptInterface("JaltavikNative");
        getWebView().destroy();
        super.onDestroy();
    }

    public final WebView getWebView() {
        // Usable only after onCreate has set binding.
        return binding.webView;
    }

    /** Text shared or selected for the app, or null when absent or blank. */
    public static String extractSharedText(Intent intent) {
        if (intent == null) {
            return null;
        }
        String action = intent.getAction();
        String text = null;
        if (action != null) {
            switch (action) {
                case Intent.ACTION_SEND:
                    // Share sheet: the whole plain-text payload arrives as one string extra.
                    text = intent.getStringExtra(Intent.EXTRA_TEXT);
                    break;
                case Intent.ACTION_PROCESS_TEXT:
                    // Text chosen from the text selection menu.
                    CharSequence selected = intent.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
                    if (selected != null) {
                        text = selected.toString();
                    }
                    break;
            }
        }
        // Blank or empty text gives null; " hi " is returned unchanged, spaces included. Any
        // action other than SEND or PROCESS_TEXT also gives null.
        return text == null || StringsKt.isBlank(text) ? null : text;
    }

    /** Hands the shared/selected text to the page once it is ready. */
    public final void sendPendingIntentUrl() {
        String url = pendingIntentUrl;
        // When the page is not ready, the text stays in pendingIntentUrl for a later call.
        if (url == null || !pageReady) {
            return;
        }
        // Cleared before dispatch so each text is delivered once.
        pendingIntentUrl = null;
        // JSONObject.quote builds a JavaScript string literal, so say "hi" becomes "say \"hi\""
        // and quotes or line breaks stay inside the string.
        String detail = JSONObject.quote(url);
        getWebView().evaluateJavascript("window.dispatchEvent(new CustomEvent('jaltavik:add', { detail: " + detail + " }));", null);
    }

    /** Whether the host is one of the hosts allowed inside the app. */
    public final boolean isAllowedHost(String host) {
        if (host == null) {
            return false;
        }
        Set<String> hosts = this.allowedHosts.getValue();
        String lowerCase = host.toLowerCase(Locale.ROOT);
        return hosts.contains(lowerCase);
    }

    public final String resolveStartUrl(Intent intent) {
        // Only an https VIEW URI on an allowed host is used; http links, other hosts, a null
        // intent or other actions fall back to the fixed home page.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null && "https".equals(uri.getScheme()) && isAllowedHost(uri.getHost())) {
                return uri.toString();
            }
        }
        return "https://home.hub.example/";
    }

    /** Saves the URL to Downloads under the file name, or the name guessed from the URL when blank. */
    public final void downloadUrl(String url, String fileName) {
        // A null or blank name is guessed from the URL, so a URL ending in /report.pdf saves as
        // report.pdf.
        String name = fileName == null || StringsKt.isBlank(fileName) ? URLUtil.guessFileName(url, null, null) : fileName;
        // The notification stays after completion, and the file is written to the public Downloads
        // directory under that name.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        // The download id returned by enqueue is not kept.
        getSystemService(DownloadManager.class).enqueue(request);
    }

    /** Exits on a second back press within two seconds; otherwise shows a hint. */
    public final void handleBackPress() {
        long now = System.currentTimeMillis();
        // Presses at 10000 and 11500 ms differ by 1500, under 2000, so the second finishes; at
        // 10000 and 12500 the second shows the hint again and restarts the window.
        if (now - lastBackPressTime < 2000) {
            finish();
        } else {
            lastBackPressTime = now;
            Toast.makeText(this, R.string.back_again, Toast.LENGTH_SHORT).show();
        }
    }
}
