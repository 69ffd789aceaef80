// Stand-in: Kotlin Regex.
package M1;

public final class d_2 {
    public final java.util.regex.Pattern g;

    public d_2(String pattern) {
        g = java.util.regex.Pattern.compile(pattern);
    }
}
