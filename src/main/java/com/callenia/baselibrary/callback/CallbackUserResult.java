package com.callenia.baselibrary.callback;

import com.callenia.baselibrary.bean.OnlineUserInfo;
import java.util.List;

/**
 * Callback with users and their online state.
 */
public interface CallbackUserResult {
    void onBack(List<OnlineUserInfo> userList);
}
