/*
 * Constants that name list screens; only the names are declared here, with no data or behaviour.
 */
package com.callenia.baselibrary.utils;

public enum UpdateEmptyPage {
    NEARBY_ACTIVITY,//附近活动列表
    RECOMMEND_FOUND,//推荐用户
    NEWCOMER,
    DYNAMIC_SQUARE,
    DYNAMIC_LIKE,
    DYNAMIC_LIKE_UPDATE,
    DYNAMIC_ENERGY,//点赞能量
    CHAT_CONVERSATION //近期聊天
}
