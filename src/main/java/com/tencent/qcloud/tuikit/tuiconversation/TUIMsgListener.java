package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

/**
 * 会话监听器
 * 通过这个监听器，你可以获取到新会话和会话更新的回调通知
 */
public interface TUIMsgListener {

    /**
     * 有新会话
     *
     * @param list 新的会话列表
     */
    void onNewConversation(List<V2TIMConversation> list);

    /**
     * 会话更新，如某人给你发来消息
     * 你可以通过 {@link V2TIMConversation} 指定的参数，来更新 UI 界面
     *
     * @param list 被改变的会话列表
     */
    void onConversationChanged(List<V2TIMConversation> list);
}
