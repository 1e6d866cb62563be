/*
 * Listener that is handed an untyped list together with an int named newestBangdan.
 */
package zyxd.fish.live.callback;

import java.util.List;

public interface CallbackOnlineUsersList {
    void onCallBack(List onlineUsersList, int newestBangdan);
}
