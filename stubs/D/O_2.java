// Stand-in: AndroidX ViewCompat property table (only read here).
package D;

public final class O_2 {
    public static final java.util.WeakHashMap a = new java.util.WeakHashMap();
}
