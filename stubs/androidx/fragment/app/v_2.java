// Stand-in: AndroidX activity-result contract (kind 2: start for result).
package androidx.fragment.app;

public final class v_2 {
    public v_2(int kind) {
    }
}
