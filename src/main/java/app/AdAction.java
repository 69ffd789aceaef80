package app;

/** What follows a shown ad; kind 0, the only one, loads the next ad. */
public final class AdAction implements Runnable {
    private final AdManager manager;
    private final int kind;

    public AdAction(AdManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.loadAd();
    }
}
