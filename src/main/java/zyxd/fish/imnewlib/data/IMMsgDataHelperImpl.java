/*
 * Declares the data side of the chat page. Messages come from the server or a local cache and are
 * changed by new, revoked, updated and removed messages. It also covers the peer's user
 * information through IMUserInfoCallback, half-screen messages and an empty placeholder message,
 * with release for teardown. Results are reported through callbacks or void methods, so
 * implementations decide where updated data goes.
 */
package zyxd.fish.imnewlib.data;

import com.callenia.baselibrary.bean.impageinfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import zyxd.fish.imnewlib.callback.IMUserInfoCallback;
import zyxd.fish.imnewlib.chatpage.ChatPagePresenter;

public interface IMMsgDataHelperImpl {

    //初始化卡片信息
    void initCardInfoData();

    //初始化半屏消息
    void initHafScreenData();

    //初始化接收新消息监听
    void initReceiveNewMsg();

    //消息更多
    void getMoreMessage();

    //请求最新消息(远程)
    void requestMessageRemote(impageinfo userInfo);

    //请求最新消息(本地缓存)
    void requestMessageCache(ChatPagePresenter presenter, List<V2TIMMessage> messageList);

    //接收新消息
    void receiveNewMsg(V2TIMMessage message, boolean fromNotification);

    //接收撤回消息
    void receiveRevokeMsg(String msgID);

    //更新消息
    void updateMessage(V2TIMMessage message, int type);

    //移除消息(本地)
    void removeMessageLocal(V2TIMMessage message);

    //移除消息(远程)
    void removeMessageRemote(V2TIMMessage message);

    //缓存用户信息到本地消息
    void cacheUserInfoToLocalMsg();

    //获取聊天对象信息
    impageinfo getChatUserInfo();

    //移除半屏消息
    void removeHalfScreenMsg();

    //释放数据
    void release();

    //是否发出过消息
    boolean hasSendMsgSelf();

    //请求用户信息远程
    void requestUserInfoRemote(IMUserInfoCallback userInfoCallback);

    //请求用户信息本地缓存
    void requestUserInfoCache(IMUserInfoCallback userInfoCallback);

    //添加空消息占位
    void addEmptySmallMsg();

    //移除空消息占位
    void removeEmptySmallMsg();




}
