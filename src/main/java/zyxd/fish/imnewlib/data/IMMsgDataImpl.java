/*
 * Declares the per-conversation message data operations: initialising for a target id, loading
 * history from the cloud or the cache, and reacting to sent, received and revoked messages. It
 * also covers user information, card and half-screen setup, removal and sorting of message lists.
 * Cached history is reported through HistoryMsgCallback.
 */
package zyxd.fish.imnewlib.data;

import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.callback.HistoryMsgCallback;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import zyxd.fish.imnewlib.callback.IMUserInfoCallback;

public interface IMMsgDataImpl {

    //赋值数据
    void init(String targetId);

    //刷新数据
    void refreshPage(boolean restore);

    //获取用户信息
    impageinfo getUserInfo(String userId);

    //更新用户信息
    void updateUserInfo(String userId, IMUserInfoCallback callback);

    //初始化卡片信息
    void initCardInfo(String userId, impageinfo userInfo);

    //消息更多
    void getMoreHistoryMsg(String targetId);

    //获取缓存历史消息
    void getCacheHistory(HistoryMsgCallback callback);

    //接收新消息
    void onReceiveNewMessage(V2TIMMessage v2TIMMessage);

    //接收新消息(自己)
    void onReceiveMessageSend(V2TIMMessage msg, boolean isCacheData);

    //接收撤回消息
    void onReceiveMessageRevoked(String msgId);

    //校验消息排除
    void checkQuickHelloCondition(List<V2TIMMessage> v2TIMMessages);

    //移除消息
    void removeMessage(V2TIMMessage v2TIMMessage);

    //初始化半屏
    void initHalfScreenMsg(List<V2TIMMessage> messageList);

    //对消息进行排序
    void sortMessageList(List<V2TIMMessage> messageList);

}
