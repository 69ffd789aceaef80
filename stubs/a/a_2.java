// Stand-in: AndroidX WindowInsetsControllerCompat: t shows the bars, s hides them, m: a swipe shows them.
package a;

public abstract class a_2 {
    public abstract void t();

    public abstract void s();

    public abstract void m();
}
