/*
 * Declares the history operations that IMHistoryMsgHelper implements. These are first and older
 * pages of a peer's messages delivered through callbacks, a local page, and choosing a paging
 * cursor from an already loaded list.
 */
package zyxd.fish.imnewlib.data;

import com.callenia.baselibrary.callback.HistoryMsgCallback;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import zyxd.fish.imnewlib.callback.IMHistoryMsgCallback;

public interface IMHistoryMsgManagerImpl {

    void initHistoryMsg(String targetId, IMHistoryMsgCallback callback);

    void initHistoryMsgCallback(String targetId, IMHistoryMsgCallback msgListCallback);

    void getMoreHistoryMsg(List<V2TIMMessage> dataList, String targetId, IMHistoryMsgCallback msgListCallback);

    void getHistoryMsgLocal(HistoryMsgCallback callback);

    V2TIMMessage getLastMessage(List<V2TIMMessage> dataList);

    void parseHistoryMsg(List<V2TIMMessage> messageList);

}
