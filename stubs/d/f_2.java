// Stand-in: androidx.activity result launcher.
package d;

public final class f_2 {
    private final androidx.activity.j_2 registry;
    private final String key;

    /**
     * The contract argument is ignored in this stub.
     */
    public f_2(androidx.activity.j_2 registry, String key, androidx.fragment.app.v_2 contract) {
        this.registry = registry;
        this.key = key;
    }

    public void a(android.content.Intent intent) {
        registry.a(key, intent);
    }
}
