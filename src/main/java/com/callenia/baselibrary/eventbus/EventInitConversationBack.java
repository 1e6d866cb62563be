package com.callenia.baselibrary.eventbus;

/**
 * 初始化会话列表成功后返回的事件
 *
 */
public class EventInitConversationBack {
}
