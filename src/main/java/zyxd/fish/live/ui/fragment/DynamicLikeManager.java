/*
 * Holds one global DynamicLikeHelper so other screens can pause, resume or recycle it without
 * holding a reference. Each call does nothing when no helper is set, and recycleRes also forgets
 * the helper.
 */
package zyxd.fish.live.ui.fragment;

public abstract class DynamicLikeManager {
    private static DynamicLikeHelper helper;

    public static void setHelper(DynamicLikeHelper helper) {
        DynamicLikeManager.helper = helper;
    }

    public static void recycleRes() {
        if (helper != null) {
            helper.recycleRes();
            helper = null;
        }
    }

    public static void onResume() {
        if (helper != null) {
            helper.onResume();
        }
    }

    public static void onPause() {
        if (helper != null) {
            helper.onPause();
        }
    }

}
