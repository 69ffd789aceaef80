// Stand-in: Kotlin one-argument function.
package E1;

public interface l_2 {
    Object i(Object argument);
}
