/*
 * Robolectric tests that drive MainActivity through its lifecycle with ActivityController and read
 * the WebView through its shadow: loaded URLs, evaluated JavaScript, the JaltavikNative bridge and
 * the installed clients. Timed behaviour (the splash limit, the back-to-exit window, ad pacing) is
 * driven by advancing the shadow clock, so the assertions rest on those exact millisecond steps.
 * Every test calls launch first, because the helpers read the fields it sets.
 */
package com.jaltavik.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.webkit.*;

import app.*;

import com.google.android.gms.internal.ads.p8;
import com.jaltavik.jaltavik.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    WebView webView;
    ShadowWebView shadow;
    final List<Uri[]> chosen = new ArrayList<>();

    void launch(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so onCreate has finished
        // before any assertion.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        webView = activity.getWebView();
        shadow = shadowOf(webView);
    }

    void launch() {
        launch(new Intent(Intent.ACTION_MAIN));
    }

    static Intent view(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * System.currentTimeMillis follows the shadow clock under Robolectric, so SplashCondition, the
     * back window and the ad times all see the jump.
     */
    static void advance(long millis) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    NativeBridge bridge() {
        return (NativeBridge) shadow.getJavascriptInterface("JaltavikNative");
    }

    /**
     * dispatchOnPreDraw returns true when a listener cancels the draw, which is how the splash
     * screen holds itself while its keep condition is true.
     */
    boolean splashKept() {
        return activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw();
    }

    boolean barsShown() {
        return (activity.getWindow().getInsetsController().getRequestedVisibleTypes() & WindowInsets.Type.statusBars()) != 0;
    }

    void visit(String url) {
        // Calls the client's history hook directly because the shadow WebView never navigates;
        // this hook is where full-screen state changes.
        shadow.getWebViewClient().doUpdateVisitedHistory(webView, url, false);
    }

    String lastDownload() {
        ShadowDownloadManager manager = shadowOf(activity.getSystemService(DownloadManager.class));
        // Reports the newest DownloadManager request as uri > file name, the name being the
        // destination's last path segment.
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(manager.getRequestCount() - 1));
        return request.getUri() + " > " + request.getDestination().getLastPathSegment();
    }

    Intent openChooser() {
        // chosen::add is the page's ValueCallback, so each answer appends one entry, null for a
        // cancel; the intent started for a result is returned so a test can answer it with
        // receiveResult.
        shadow.getWebChromeClient().onShowFileChooser(webView, chosen::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return null; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /**
     * Leaves the app for the given time by stopping, moving the clock and restarting; idling the
     * main looper then runs work posted on return before the assertions.
     */
    void away(long millis) {
        controller.pause().stop();
        advance(millis);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchRunsOnCreateToItsEnd() {
        launch();
        assertEquals("https://home.hub.example/", shadow.getLastLoadedUrl());
        // Right after launch the page has not called ready, so the splash is held.
        assertTrue(splashKept());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && !settings.getAllowFileAccess() && !settings.getAllowContentAccess());
        assertTrue(settings.getUserAgentString().endsWith(" JaltavikApp/jaltavik/1.0.0 JaltavikHub/1.0 KingdomClashApp/1.0.0"));
        assertEquals(activity.getColor(R.color.surface), shadow.getBackgroundColor());
        assertTrue(bridge() != null && i0.b_2.scripts.get(webView).get(0).startsWith("(function () {\n  if (window.__jaltavikShell)"));
        assertEquals(true, j0.p_2.a.darkening.get(settings));
        // 3000 ms is exactly SplashCondition's limit, so the splash lets go though ready was never
        // called.
        advance(3000);
        assertFalse(splashKept());
    }

    @Test
    public void viewLinksToAllowedHostsLoadAsGivenOthersLoadHome() {
        launch(view("https://PLAY.hub.example/abc/play"));
        assertEquals("https://PLAY.hub.example/abc/play", shadow.getLastLoadedUrl());
        // An http link to an allowed host, another host and a VIEW with no data all load the home
        // URL, while a mixed-case allowed https link loads unchanged.
        for (Intent intent : new Intent[] {view("http://home.hub.example/x"), view("https://other.example/"), new Intent(Intent.ACTION_VIEW)}) {
            activity.onNewIntent(intent);
            assertEquals("https://home.hub.example/", shadow.getLastLoadedUrl());
        }
    }

    @Test
    public void sharedTextReachesTheReadyPageOnce() {
        launch(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "a\"b"));
        bridge().ready();
        // The shared text is quoted as a JSON string inside a jaltavik:add event, so a"b arrives
        // escaped.
        String event = "window.dispatchEvent(new CustomEvent('jaltavik:add', { detail: \"a\\\"b\" }));";
        assertEquals(event, shadow.getLastEvaluatedJavascript());
        // A repeat send and a blank PROCESS_TEXT must leave this event as the last script; a
        // non-blank PROCESS_TEXT to a ready page is sent at once.
        activity.sendPendingIntentUrl();
        activity.onNewIntent(new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, " "));
        assertEquals(event, shadow.getLastEvaluatedJavascript());
        activity.onNewIntent(new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "word"));
        assertTrue(shadow.getLastEvaluatedJavascript().contains("{ detail: \"word\" }"));
    }

    @Test
    public void readyPageGetsLifecycleEventsUntilANewPageStarts() {
        launch();
        controller.pause();
        // Pausing before ready evaluates nothing, because lifecycle events go only to a ready
        // page.
        assertNull(shadow.getLastEvaluatedJavascript());
        bridge().ready();
        assertFalse(splashKept());
        controller.resume();
        assertTrue(shadow.getLastEvaluatedJavascript().contains("'nativeapp', { detail: 'resume' }"));
        // A new page start clears pageReady; close() then finishes the activity through the UI
        // thread.
        shadow.getWebViewClient().onPageStarted(webView, "https://home.hub.example/b", null);
        assertFalse(activity.pageReady);
        bridge().close();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageClientKeepsAllowedHttpsLinksAndOpensOthersOutside() {
        launch();
        // The host match ignores case, but the scheme must be https, so http to an allowed host
        // leaves the app as ACTION_VIEW.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://Play.hub.example/x"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://home.hub.example/"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://home.hub.example/", started.getAction() + " " + started.getDataString());
    }

    @Test
    public void recreatedActivityRestoresStateWithoutLoadingTheStartUrl() {
        launch(view("https://play.hub.example/abc/play"));
        // After recreate the WebView comes back from saved state, so the pushed history entry is
        // the last URL, not the VIEW link.
        shadow.pushEntryToHistory("https://home.hub.example/page");
        controller.recreate();
        assertEquals("https://home.hub.example/page", shadowOf(controller.get().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void gamePagesAreFullScreenOtherPagesRestoreTheWindow() {
        launch();
        visit("https://play.hub.example/a/b/play");
        // A /abc/play path on the home host leaves the window normal.
        visit("https://home.hub.example/abc/play");
        assertFalse(activity.fullscreen);
        // The play host in mixed case with a trailing slash still counts as a game page:
        // landscape, screen kept on, bars hidden.
        visit("https://PLAY.hub.example/abc/play/");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertFalse(barsShown());
        // After a file: URL, regaining focus re-hides bars shown meanwhile, so full-screen was
        // kept.
        visit("file:///android_asset/x.html");
        activity.getWindow().getInsetsController().show(WindowInsets.Type.systemBars());
        activity.onWindowFocusChanged(true);
        assertFalse(barsShown());
        // A normal page undoes all three: orientation unspecified, bars shown, keep-screen-on
        // cleared.
        visit("https://home.hub.example/");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertTrue(barsShown() && !shadowOf(activity.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
    }

    @Test
    public void rootLayoutIsPaddedBySystemBars() {
        launch();
        View root = activity.binding.rootLayout;
        // Insets 1, 2, 3, 4 for left, top, right, bottom must come back as padding in the same
        // order.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(Insets.of(1, 2, 3, 4), Insets.of(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()));
    }

    @Test
    public void customViewCoversThePageUntilBack() {
        launch();
        View video = new View(activity);
        boolean[] hidden = {false};
        shadow.getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        assertTrue(video.getParent() == activity.binding.rootLayout && !barsShown());
        // Back with a custom view open removes the view, calls its callback and, outside
        // full-screen, shows the bars again.
        activity.onBackPressed();
        assertTrue(video.getParent() == null && hidden[0] && barsShown());
    }

    @Test
    public void backGoesBackInHistoryThenExitsOnASecondPressWithinTwoSeconds() {
        launch();
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        // From here the trace runs on the clock. A press after 3000 ms shows the back_again toast.
        // The next press, 2500 ms later, is too late and only re-arms the window. The press 1500
        // ms after that falls within two seconds and finishes.
        advance(3000);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.back_again), ShadowToast.getTextOfLatestToast());
        advance(2500);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        advance(1500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressShowsWhileLoading() {
        launch();
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, activity.binding.progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.binding.progress.getVisibility());
    }

    @Test
    public void downloadLinksBecomeDownloadManagerRequests() {
        launch();
        shadow.getDownloadListener().onDownloadStart("https://home.hub.example/get?id=1", "", "attachment; filename=\"a.pdf\"", "application/pdf", 1);
        assertEquals("https://home.hub.example/get?id=1 > a.pdf", lastDownload());
        // A blank name from the page is replaced by one guessed from the URL, map.png here.
        bridge().download("https://play.hub.example/map.png", " ");
        assertEquals("https://play.hub.example/map.png > map.png", lastDownload());
        // A data: URL skips DownloadManager and goes to the page script with JSON-quoted
        // arguments.
        shadow.getDownloadListener().onDownloadStart("data:,hi", "", "attachment; filename=\"a.txt\"", "text/plain", 2);
        assertEquals("window.__jaltavikSave(\"data:,hi\", \"a.txt\");", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void pageBuiltFilesAreSavedPieceByPiece() throws Exception {
        launch();
        int id = bridge().beginFile("notes.txt", "text/plain");
        // The chunks decode to abc and de, appended in call order to make abcde.
        bridge().appendFile(id, "YWJj");
        bridge().appendFile(id, "ZGU=");
        bridge().finishFile(id);
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        assertEquals("abcde", new String(Files.readAllBytes(new File(folder, "notes.txt").toPath())));
        // A directory named taken blocks the file, so beginFile returns a negative id.
        assertTrue(new File(folder, "taken").mkdir() && bridge().beginFile("taken", "") < 0);
    }

    @Test
    public void chosenFilesReachThePageOnceAndCancelGivesNull() {
        launch();
        Intent chooser = openChooser();
        Uri picture = Uri.parse("content://media/1");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        // The repeated result finds the callback already cleared and adds nothing.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        shadowOf(activity).receiveResult(openChooser(), Activity.RESULT_CANCELED, null);
        openChooser();
        // The cancel added null, and the chooser still open at destroy is answered null too,
        // giving three entries.
        controller.pause().stop().destroy();
        assertArrayEquals(new Uri[][] {{picture}, null, null}, chosen.toArray());
    }

    @Test
    public void resultArrivingWhileStoppedIsDeliveredAtStart() {
        launch();
        Intent chooser = openChooser();
        controller.pause().stop();
        // The Activity Result API holds a result that arrives while stopped and delivers it once
        // the activity starts again.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.EMPTY));
        assertTrue(chosen.isEmpty());
        controller.restart();
        assertArrayEquals(new Uri[] {Uri.EMPTY}, chosen.get(0));
    }

    @Test
    public void creationRegistersTheWebViewShowsTheBannerAndLoadsTheAd() {
        launch();
        assertTrue(p8.registeredWebViews.contains(webView) && activity.binding.adContainer.getChildAt(0).isShown());
        assertTrue(activity.ads.ad != null && activity.ads.loadedAt > 0);
    }

    @Test
    public void appOpenAdShowsAfterLongAbsencesAtMostEveryThreeMinutes() {
        launch();
        AdManager ads = activity.ads;
        // Three minutes pass after launch before the first absence.
        advance(180_000);
        p8 first = ads.ad;
        // A 29 s absence leaves the ad unshown; 30 s shows it, and its end stamps lastShownAt with
        // the current time and loads a replacement.
        away(29_000);
        assertSame(first, ads.ad);
        away(30_000);
        assertEquals(ShadowSystem.currentTimeMillis(), ads.lastShownAt);
        assertTrue(!ads.showing && ads.ad != null && ads.ad != first);
        p8 second = ads.ad;
        long shownAt = ads.lastShownAt;
        // A 120 s absence within three minutes of the last show does not show the second ad.
        away(120_000);
        assertSame(second, ads.ad);
        // After four more hours, a 60 s absence replaces the cached ad without showing it, so
        // lastShownAt stays.
        advance(14_400_000);
        away(60_000);
        assertTrue(shownAt == ads.lastShownAt && second != ads.ad);
    }
}
