// Stand-in: Kotlin trimIndent.
package M1;

public final class e_2 {
    public static String Y(String text) {
        return text.replaceFirst("^[ \\t]*\\n", "").replaceFirst("\\n[ \\t]*$", "").stripIndent();
    }
}
