/*
 * Declares three operations keyed by user id, for caching an online-user entry and for fetching or
 * refreshing profile data through a callback.
 */
package zyxd.fish.live.ui.activity;

import com.callenia.baselibrary.bean.OnlineUserInfo;
import com.callenia.baselibrary.callback.CallBackPersonaRes;

public interface PersonaHomePageDataImpl {
    void cacheOnlineUserInfo(OnlineUserInfo onlineUserInfo);

    void getPersonaHomeData(long userId, CallBackPersonaRes callback);

    void updatePersonaHomeData(long userId, CallBackPersonaRes callback);
}
