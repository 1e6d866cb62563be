/*
 * Callback that receives a list of Tencent IM messages at once.
 */
package zyxd.fish.imnewlib.callback;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface IMHistoryMsgCallback {
    void onCallback(List<V2TIMMessage> msgList);
}
