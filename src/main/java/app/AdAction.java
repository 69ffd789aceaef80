/*
 * Each run calls AdManager.loadAd(), so once that load completes a fresh app-open ad replaces the
 * cached one.
 */
package app;

/** What follows a shown ad; kind 0, the only one, loads the next ad. */
public final class AdAction implements Runnable {
    private final AdManager manager;

    public AdAction(AdManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.loadAd();
    }
}
