/*
 * Names page actions: closing the login or phone page, requesting the gift list, and video-page
 * call, follow and chat actions.
 */
package com.callenia.baselibrary.event;

public enum PageEventType {
    FINISH_LOGIN_PAGE,
    FINISH_PHONE_PAGE,
    PERSONA_REFUSE_DIALOG,     //个人信息
    REQUEST_GIFT_LIST,
    TEST,
    VIDEO_PAGE_CALL_VIDEO,
    VIDEO_PAGE_FOLLOW_START,//关注
    VIDEO_PAGE_FOLLOW_CANCEL,//取消关注
    VIDEO_PAGE_CHAT,
    VIDEO_PAGE_CLICK_ICON
}
