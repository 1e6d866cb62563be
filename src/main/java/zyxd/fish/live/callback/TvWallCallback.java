/*
 * Single-method listener that receives one TvResInfoItem through onCallback.
 */
package zyxd.fish.live.callback;

import com.callenia.baselibrary.bean.TvResInfoItem;

public interface TvWallCallback {
    void onCallback(TvResInfoItem data);
}
