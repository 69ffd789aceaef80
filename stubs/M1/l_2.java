// Stand-in: Kotlin isBlank.
package M1;

public final class l_2 {
    public static boolean a0(CharSequence text) {
        return text.toString().isBlank();
    }
}
