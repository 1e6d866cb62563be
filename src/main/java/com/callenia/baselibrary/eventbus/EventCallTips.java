package com.callenia.baselibrary.eventbus;

/**
 * 显示通话提示
 *
 */
public class EventCallTips {
}
