/*
 * Shared static gift-playback state; onDestroy sets the release flag, clears the playing flag and
 * empties the shared list in one call.
 */
package com.callenia.baselibrary.manager;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GiftAnimation {
    private static boolean isStop; //是否释放
    public static boolean isShowIng; //是否在播放
    public static final CopyOnWriteArrayList giftList = new CopyOnWriteArrayList();

    public static void onDestroy() {
        isStop = true;
        isShowIng = false;
        giftList.clear();
    }
}
