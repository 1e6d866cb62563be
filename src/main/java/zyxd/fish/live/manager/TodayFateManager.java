/*
 * Keeps the one active TodayFateHelper in a static field; release tears that helper down and
 * clears the field, so later getHelper calls return null.
 */
package zyxd.fish.live.manager;

public abstract class TodayFateManager {
    private static TodayFateHelper helper;

    public static TodayFateHelper getHelper() {
        return helper;
    }

    public static void setHelper(TodayFateHelper helper) {
        TodayFateManager.helper = helper;
    }

    public static void release() {
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }
}
