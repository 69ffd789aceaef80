// Stand-in: androidx.activity default navigation-bar scrims.
package androidx.activity;

public final class o_2 {
    public static final int a = 0xe6ffffff;
    public static final int b = 0x801b1b1b;
}
