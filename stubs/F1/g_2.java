// Stand-in: Kotlin runtime null checks and equality.
package F1;

public final class g_2 {
    public static void e(Object value, String name) {
        d(value, name);
    }

    public static void d(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
