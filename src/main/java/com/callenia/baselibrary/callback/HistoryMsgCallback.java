package com.callenia.baselibrary.callback;

import com.tencent.imsdk.v2.V2TIMMessage;
import java.util.List;

/**
 * Callback with IM history messages (may be null).
 */
public interface HistoryMsgCallback {
    void onBack(List<V2TIMMessage> messages);
}
