// Stand-in: AndroidX SplashScreen from API 31; works as below 31 here.
package A;

public final class f_2 extends o1.c_2 {
    public f_2(android.app.Activity activity) {
        super(activity);
    }
}
