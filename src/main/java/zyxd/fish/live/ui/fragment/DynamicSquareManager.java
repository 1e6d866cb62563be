/*
 * Holds one shared helper statically so other code can reach it; recycleRes releases and forgets
 * it, and onResume and onPause do nothing while no helper is set.
 */
package zyxd.fish.live.ui.fragment;

/**
 * 动态管理工具類
 */
public abstract class DynamicSquareManager {
    private static DynamicSquareHelper helper = null;

    public static void setHelper(DynamicSquareHelper helper) {
        DynamicSquareManager.helper = helper;
    }

    /**
     * 回收资源
     */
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
