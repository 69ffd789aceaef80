// Stand-in: androidx.activity lifecycle container of a result key.
package d;

public final class e_2 {
    public final androidx.lifecycle.t a;
    public final java.util.ArrayList b = new java.util.ArrayList();

    public e_2(androidx.lifecycle.t lifecycle) {
        a = lifecycle;
    }
}
