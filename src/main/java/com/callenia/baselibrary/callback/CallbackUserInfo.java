package com.callenia.baselibrary.callback;

import com.callenia.baselibrary.bean.SingleUserInfo;

/**
 * Callback with one user's info.
 */
public interface CallbackUserInfo {
    void callback(SingleUserInfo userInfo);
}
