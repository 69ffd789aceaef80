// Stand-in: androidx.activity edge to edge at API 29; works as at 28 here.
package androidx.activity;

/**
 * Unlike AndroidX's API 29 version, leaves bar contrast enforcement alone.
 */
public class r_2 extends q_2 {
}
