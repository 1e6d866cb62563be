/*
 * Holds a one-way destroyed flag; after destroy, canHandleCallback stays false.
 */
package zyxd.fish.imnewlib.lovehouse;

final class LoveHousePageLifecycle {
    private boolean destroyed;

    boolean canHandleCallback() {
        return !destroyed;
    }

    void destroy() {
        destroyed = true;
    }
}
