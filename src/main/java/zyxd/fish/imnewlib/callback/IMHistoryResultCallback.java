/*
 * Callback giving a message list and whether it answers the first query.
 */
package zyxd.fish.imnewlib.callback;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface IMHistoryResultCallback {
    void onCallback(List<V2TIMMessage> msgList, boolean isFirstQuery);
}
