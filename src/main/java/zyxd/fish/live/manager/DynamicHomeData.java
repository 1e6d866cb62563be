/*
 * Holds static banner state for the dynamic home page; recycle empties the list before dropping
 * it, turns the flag off and releases the adapter reference.
 */
package zyxd.fish.live.manager;

import java.util.List;

import zyxd.fish.live.adapter.LoveStoryBannerAdapter;

public abstract class DynamicHomeData {

    private static List bannerList;
    private static boolean showBanner;
    private static LoveStoryBannerAdapter bannerLoveStoryAdapter;

    public static void recycle() {
        if (bannerList != null) {
            bannerList.clear();
        }
        bannerList = null;
        showBanner = false;
        bannerLoveStoryAdapter = null;
    }

}
