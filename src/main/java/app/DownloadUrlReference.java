/*
 * Forwards each url and file name to the receiver's downloadUrl. Of the constructor's arguments
 * only the receiver is kept, cast to MainActivity, so a receiver of another type fails with
 * ClassCastException at construction.
 */
package app;

import com.jaltavik.apps.MainActivity;

import java.util.function.BiConsumer;

/** A reference to MainActivity.downloadUrl on its receiver. */
public final class DownloadUrlReference implements BiConsumer<String, String> {
    private final MainActivity receiver;

    public DownloadUrlReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int extra) {
        this.receiver = (MainActivity) receiver;
    }

    @Override
    public void accept(String url, String fileName) {
        receiver.downloadUrl(url, fileName);
    }
}
