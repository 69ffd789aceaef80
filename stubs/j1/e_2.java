// Stand-in: AndroidX ViewBindings lookup.
package j1;

public final class e_2 {
    public static android.view.View l(android.view.View view, int id) {
        return view.findViewById(id);
    }
}
