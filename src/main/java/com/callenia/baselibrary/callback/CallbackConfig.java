package com.callenia.baselibrary.callback;

import com.callenia.baselibrary.bean.switchConfigRes;

/**
 * Callback with the switch config (null when not loaded).
 */
public interface CallbackConfig {
    void callback(switchConfigRes config);
}
