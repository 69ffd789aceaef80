// Stand-in: androidx.activity back callback that calls a function.
package androidx.activity;

public final class D_2 {
    final E1.l_2 function;
    androidx.lifecycle.t owner;

    public D_2(E1.l_2 function) {
        this.function = function;
    }
}
