/*
 * Decides preloading by returning the visibility flag unchanged: preload exactly when visible.
 */
package zyxd.fish.imnewlib.lovehouse;

public final class LoveHousePreloadPolicy {
    private LoveHousePreloadPolicy() {
    }

    public static boolean shouldPreload(boolean loveHouseVisible) {
        return loveHouseVisible;
    }
}
