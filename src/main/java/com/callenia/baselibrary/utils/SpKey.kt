/*
 * Names the entries kept in the app's key-value storage. SpUtils2.getKey builds each stored key by
 * joining the current user id string, the constant's name and, for some calls, an extra id. Values
 * are therefore kept per user, and per id where one is given. Renaming a constant changes its
 * stored key and leaves values saved under the old name unreachable. Reordering is harmless
 * because the ordinal is never used.
 */
package com.callenia.baselibrary.utils

/**
 * Constants can be appended anywhere. A new one must not share its name with an existing key or
 * the two values collide.
 */
enum class SpKey {

    KEY_CLEAN_MSG_TIME,
    KEY_TV_WALL,
    KEY_LOCATION,
    KEY_GAO_DE,
    KEY_LOCATION_TIME,
    KEY_HTML,
    KEY_CLOSE_VIDEO_CARD,
    KEY_WEB_DIALOG_HOME,
    KEY_IS_FIRST_UP_LOCATION,
    KEY_HOME_RECOMMEND,
    KEY_HOME_LOCAL,
    KEY_HOME_NEWCOMER_BOY,
    KEY_HOME_NEWCOMER_GIRL,
    KEY_HOMER_FOUND,
    KEY_HOME_ACTIVITY,
    KEY_SHOW_LOCATION_TODAY_GIRL,
    KEY_CONVERSATION_BASE_INFO,

    //亲密度升级提示信息
    KEY_INTIMACY_RAISE_INFO,

    //系统配置
    KEY_SYSTEM_INFO,
    KEY_OPEN_MSG_FLOAT,

    //发送图片不再提醒
    KEY_SEND_PICTURE_NOT_REMIND,

    //礼物引导配置信息
    KEY_GIFT_GUIDE_CHAT,
    KEY_GIFT_GUIDE_BANNER,

    //全屏无礼物特效资源
    KEY_FULL_FLOAT_SCREEN_VER,

    //首页礼物mp4预下载标识（是否下载）
    KEY_HOME_PRELOAD_GIFT_MP4_SIGN,

    //首页礼物mp4预下载标识（是否下载完成）
    KEY_HOME_PRELOAD_GIFT_MP4_COMPLETE,

    //首页全屏无礼物特效预下载标识（是否下载）
    KEY_HOME_PRELOAD_FLOAT_SCREEN_SIGN,

    //首页全屏无礼物特效预下载标识（是否下载完成）
    KEY_HOME_PRELOAD_FLOAT_SCREEN_COMPLETE,

    //首页reciprocal预下载标识（是否下载）
    KEY_HOME_PRELOAD_RECIPROCAL_SIGN,

    //首页reciprocal预下载标识（是否下载完成）
    KEY_HOME_PRELOAD_RECIPROCAL_COMPLETE,


    KEY_LOGIN_STATE,

    //是否有安琪拉消息
    KEY_HAS_ANGELA_MSG,

    //红包是否在活动期间
    KEY_RED_PKG_ACTIVE,

    //红包进度
    KEY_RED_PKG_PROGRESS,

    //挂断提示条数
    KEY_HANGUP_INFO,

    KEY_UPLOAD_LOCATION,

    //切换域名
    KEY_CHANGE_NET_DOMAIN,
    KEY_CHANGE_NET_COMPLETE_DOMAIN,

    //女生接电话派的设置
    KEY_IS_SHOW_PAI_SET_DIALOG,

    //全局现金红包
    KEY_CASH_RED_PKG_INFO,

    //新用户红包
    KEY_NEW_USER_RED_PACKET,
    /**
     * 聊天-好友tab send gift
     */
    KEY_CHAT_TAB_FRIEND_TODAY,

    /**
     * 聊天-家族tab send gift
     */
    KEY_CHAT_TAB_FAMILY_TODAY,

    /**
     * 聊天-聊天界面tab send gift
     */
    KEY_CHAT_DETAIL_FRIEND_TODAY,

    /**
     * 我的-appbar reward gift
     */
    KEY_MY_TAB_REWARD_TODAY,
    /**
     * 动态tab reward gift
     */
    KEY_DYNAMIC_TAB_REWARD,
    /**
     * 首页-真人认证/真名认证
     */
    KEY_HOME_VERIFY_REAL_PERSON, KEY_HOME_VERIFY_REAL_NAME,
    /**
     * 首页-手机认证
     */
    KEY_HOME_VERIFY_REAL_PHONE,

    /**
     * 我的家族Id
     */
    KEY_FAMILY_ID,


    /**
     * 日常主播/缘分值提示弹窗控制
     */
    KEY_DAILY_SHOW_YUAN_FEN_DATE,
    /**
     * Pairs with KEY_DAILY_SHOW_YUAN_FEN_DATE under the same popup-control comment. Through
     * SpUtils2 both are prefixed with the user id, so each user keeps their own date and count.
     */
    KEY_DAILY_SHOW_YUAN_FEN_COUNT,
    KEY_IS_SHOW_OFFICIAL_DIALOG,
    /**
     * 聊天-女神tab send gift
     */
    KEY_CHAT_TAB_GODDESS_TODAY,

    KEY_MY_TAB_GODDESS_TODAY,

    /**
     * 完善信息
     */
    KEY_HOME_COMPLETE_INFO_TODAY,

    /**
     * 日常礼物入口 (首页，蝶变，聊天tab，标签，个人详情)
     */
    KEY_ENTRANCE_INFO, KEY_EDIT_SELF_INFO, KEY_PERSONA_SELF_INFO, KEY_MINE_USER_INFO,

    /**
     * 更新bannner
     */
    KEY_UPDATE_BANNER_TIMESTAMP,

    /**
     * 是否展示过礼物红包动画
     */
    KEY_RED_BAG_ANIMATION,
    KEY_UPDATE_FIRST_OFFICIAL_CHAT,
    KEY_INCOME_DIAMOND_UI_SHRINK,
    KEY_VIDEO_INFO_UPLOAD_CALL,
    KEY_VIDEO_INFO_UPLOAD_ANSWER,
    //设备信息
    KEY_DEVICE_MD_ID,
    /**
     * Continues the device-information group started by KEY_DEVICE_MD_ID.
     */
    KEY_DEVICE_UM,
    KEY_DEVICE_HUA_WEI,

    /**
     * 未读招呼数
     */
    KEY_SECRETARY_COUNT,

    /**
     * 当前展示的随机昵称
     */
    KEY_RANDOM_NICKNAME,

    /**
     * 首次上传头像
     */
    KEY_UPLOAD_ICON,

    /**
     * 生日
     */
    KEY_UPLOAD_BIRTHDAY,

    /**
     * 家族车辆
     */
    KEY_FAMILY_CAR,

    /**
     * 家族礼物
     */
    KEY_FAMILY_GIFT,

    KEY_SECRETARY_MSG_ID,

    /**
     * 上报位置时间戳
     */
    KEY_REPORT_LOCATION,


    /**
     * 开始通话时间戳
     */
    KEY_START_VIDEO_TIME,

    /**
     *  服务器当前时间戳和UI操作时间差
     */
    KEY_SERVER_TIME_INTERVAL,

    /**
     *  首次成功上报高德定位标记
     */
    KEY_REPORT_LOCATION_SUCCESS







}
