package com.callenia.baselibrary.eventbus;

/**
 * 收到消息，更新列表
 *
 */
public class EventUpdateMsg {
}
