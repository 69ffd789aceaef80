// Stand-in: androidx.activity back callback that calls a function.
package androidx.activity;

import kotlin.jvm.functions.Function1;

public final class D_2 {
    final Function1 function;
    androidx.lifecycle.t owner;

    public D_2(Function1 function) {
        this.function = function;
    }
}
