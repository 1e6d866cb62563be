package com.tencent.imsdk.conversation;

/**
 * 描述：加载会话列表不同类型的消息
 */
public interface ConversationLoaderImpl {

    //系统会话
    void loadSystemMassage(ConversationFraAdapter.VH vh, IMConversation data);

    //上线提醒
    void loadOnlineNotify(ConversationFraAdapter.VH vh, IMConversation data);

    //置顶会话
    void loadHeadConversation(ConversationFraAdapter.VH vh, IMConversation data);

    //新人礼
    void loadNewcomer(ConversationFraAdapter.VH vh, IMConversation data);

    //访客
    void loadVisitor(ConversationFraAdapter.VH vh, IMConversation data);

    //官方消息
    void loadOfficialMessage(ConversationFraAdapter.VH vh, IMConversation data);

    //未回复消息
    void loadNoReplyMassage(ConversationFraAdapter.VH vh, IMConversation data);

    //未回复消息
    void loadNoReplyMassage2(ConversationFraAdapter.VH vh, IMConversation data);

    //家族消息
    void loadFamily(ConversationFraAdapter.VH vh, IMConversation data);

    //Video tag显示
    void loadVideoShowTag(ConversationFraAdapter.VH vh, IMConversation data);

    //隐藏MessageView
    void toGoneView(ConversationFraAdapter.VH vh);

    //在线状态
    void onlineState(ConversationFraAdapter.VH vh, IMConversation data);

    //更新未读状态
    void updateUnReadState(ConversationFraAdapter.VH vh, long onlineAndInChat);
}
