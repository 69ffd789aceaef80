/*
 * JavascriptInterface methods are called off the UI thread, so ready, close and download only post
 * their work to the activity's UI thread. A page-built file goes through three calls. beginFile
 * opens a stream in the app's external Downloads folder and returns an id. appendFile writes
 * decoded base64 chunks into that stream in call order. finishFile closes the stream and drops the
 * id. Open streams live in files, keyed by ids counting up from 0.
 */
package app;

import android.app.Activity;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import kotlin.text.StringsKt;

/** The page's JaltavikNative object; files the page builds go to the app's Downloads. */
public final class NativeBridge {
    private final Activity activity;
    private final Runnable ready;
    private final DownloadUrlReference download;
    private final Runnable close;
    private final HashMap<Integer, OutputStream> files = new HashMap<>();
    /**
     * Grows only after a successful open, so a failed beginFile uses up no id.
     */
    private int nextId;

    public NativeBridge(Activity activity, Runnable ready, DownloadUrlReference download, Runnable close) {
        this.activity = activity;
        this.ready = ready;
        this.download = download;
        this.close = close;
    }

    @JavascriptInterface
    public void ready() {
        activity.runOnUiThread(ready);
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(close);
    }

    @JavascriptInterface
    public void download(String url, String name) {
        activity.runOnUiThread(() -> download.accept(url, name));
    }

    // Returns the new file's id, or -1 when no file can be made.
    @JavascriptInterface
    public int beginFile(String name, String type) {
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // A blank name falls back to one guessed from the MIME type; otherwise only the last path
        // segment is kept, e.g. a/notes.txt becomes notes.txt.
        String fileName = StringsKt.isBlank(name) ? URLUtil.guessFileName(null, null, type) : new File(name).getName();
        // getExternalFilesDir gives null when shared storage is unavailable.
        if (folder == null) {
            return -1;
        }
        try {
            // A directory already holding that name makes FileOutputStream throw
            // FileNotFoundException, an IOException, so -1 comes back, as the test's taken folder
            // shows.
            files.put(nextId, new FileOutputStream(new File(folder, fileName)));
            return nextId++;
        } catch (IOException e) {
            Log.e("NativeBridge", "Cannot create " + fileName, e);
            return -1;
        }
    }

    @JavascriptInterface
    public void appendFile(int id, String base64) throws IOException {
        // Each chunk is decoded on its own, e.g. YWJj then ZGU= write abc then de, so a chunk has
        // to be whole base64 groups; an id that is unknown or already finished gives a
        // NullPointerException.
        files.get(id).write(Base64.decode(base64, Base64.DEFAULT));
    }

    @JavascriptInterface
    public void finishFile(int id) throws IOException {
        files.remove(id).close();
    }

    @JavascriptInterface
    public void failFile(String message) {
        Log.e("NativeBridge", "Saving a file failed: " + message);
    }
}
