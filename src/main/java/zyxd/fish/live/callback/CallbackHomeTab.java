/*
 * Single-method listener that receives a HomeTabObjectList result through onCallback.
 */
package zyxd.fish.live.callback;

import com.callenia.baselibrary.bean.HomeTabObjectList;

public interface CallbackHomeTab {
    void onCallback(HomeTabObjectList data);
}
