package com.callenia.baselibrary.utils;

/**
 * Slots where banners can be shown. The note beside each constant gives its page and position.
 */
public enum BannerLocation {
    INIT,//首次加载
    DYNAMIC,//帖子栏目
    CHAT_PAGE_TOP,//微聊列表顶部冰条
    CHAT_PAGE_AD,//微聊列表广告位
    SPLASH,//开屏页
    HOME_DIALOG,//首页弹窗
    HOME_TOP,//首页顶部
    MINE,//个人中心
    CHAT_PAGE_LEFT_BOTTOM_1,//微聊列表左下角文案
    CHAT_PAGE_LEFT_BOTTOM_2,//微聊列表左下角按钮
    GIFT_BAG_ENTRANCE_HOME,//礼包入口(首页)
    GIFT_BAG_ENTRANCE_CON,//礼包入口(聊天页插屏)
    RECHARGE_PAGE,//充值页
    ENERGY,//能量位
    CONVERSATION_TOP,//消息（会话）页 消息顶部banner广告位
    CONVERSATION_BOTTOM_RIGHT,//消息（会话）页 消息悬浮按钮
    DAILY_REWARDS_TASK,//每日签到任务入口banner位
}
