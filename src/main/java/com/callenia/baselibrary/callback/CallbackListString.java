package com.callenia.baselibrary.callback;

import java.util.List;

/**
 * Callback with a list of texts (paths or urls).
 */
public interface CallbackListString {
    void onCallback(List<String> list);
}
