// Stand-in: AndroidX SavedStateRegistryController.
package J0;

public final class G_2 {
    public final H_2 i = new H_2();
}
