// Stand-in: AndroidX ViewBindings lookup.
package j1;

public final class e_2 {
    public static <T extends android.view.View> T l(android.view.View view, int id) {
        // May return view itself; ViewBindings searches children only.
        return view.findViewById(id);
    }
}
