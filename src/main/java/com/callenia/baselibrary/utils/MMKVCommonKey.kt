/*
 * Lists the names under which shared settings and cached values are stored. Each entry is only a
 * key and carries no value or type of its own. MMKVCommonUtils turns an entry into a storage key
 * by prefixing its name with the current user id, so every entry is stored per user. The type read
 * back depends on which getter the caller picks.
 */
package com.callenia.baselibrary.utils

/**
 * The entry name, not its position, ends up in the storage key. Entries can be reordered or added
 * freely, but renaming one leaves values stored under the old name unreachable.
 */
enum class MMKVCommonKey {
    LRC_SWITCH,
    /**
     * 直播间麦位音量设置
     */
    CHAT_ROOM_MIC_VOLUME,
    /**
     * 直播间背景音量设置
     */
    CHAT_ROOM_MUSIC_VOLUME,
    /**
     * 播放音乐信息
     */
    PLAY_MUSIC_INFO,
    /**
     * 服务器时间差
     */
    SERVER_TIME_DIFF,
    /**
     * 深链信息
     */
    DEEP_LINK_INFO,
    /**
     * 全局弹窗组
     */
    GLOBAL_POPUP_GROUP_ID,

    /**
     * 视频聊天室新人指引
     */
    IS_SHOW_CHAT_ROOM_NEW_COMER_GUIDE,
    /**
     * 完成视频聊天室新人指引时间记录
     */
    COMPLETE_NEW_COMER_GUIDE_TIME,
    IS_SHOW_CHAT_ROOM_MIC_GUIDE,
    /**
     * 完成视频聊天室上麦指引时间记录
     */
    COMPLETE_MIC_GUIDE_TIME,
    IS_SHOW_CHAT_ROOM_MORE_FUNCTION_GUIDE,
    /**
     * 显示房间等级
     */
    IS_SHOW_CHAT_ROOM_LEVEL_DESC,
    /**
     * 结束了直播间新手指引
     */
    IS_CHAT_ROOM_GUIDE_END,
    /**
     * 显示聊天室新手操作气泡的日期
     */
    SHOW_CHAT_ROOM_OPERATION_POPUP_DATE,
    IS_SHOW_FAMILY_GUIDE,
    /**
     * 聊天界面气泡提示日期
     */
    SHOW_CHAT_LIST_GUIDE_DATE,
    /**
     * 聊天界面气泡提示时间
     */
    SHOW_CHAT_LIST_GUIDE_TIME,
    /**
     * 视频聊天搜索记录
     */
    CHAT_ROOM_SEARCH_RECORD,
    /**
     * 显示每日签到弹窗我的日期
     */
    SHOW_DAILY_SIGN_DIALOG_MY_DATE,
    /**
     * 房间日志
     */
    CHAT_ROOM_ROOM_LOG_TAG,
    /**
     * 登录是否为审核模式
     */
    LOGIN_IS_REVIEW_MODE,

    /**
     * Like every entry, these are read with whatever type and default the caller passes. Nothing
     * here ties an entry to Int, Long, String or Boolean, so all reads and writes of one key must
     * use the same type.
     */
    JG_GAME_VERSION,
    JG_GAME_MAINBUNDLE_MD5,
    JG_GAME_BUNDLES_MD5,
    /**
     * 家族
     */
    FAMILY_ID,
    IS_FAMILY_PARCH,
    FAMILY_COVER,
    FAMILY_NAME,

    /**
     * 速配推荐弹窗不再显示状态
     */
    SPEED_DATING_RECOMMEND_DIALOG_NOT_SHOW_STATUS,


    /**
     * 缓存上次视屏聊天室id
     */
    VIDEO_ROOM_ID,
    /**
     * 缓存上次男主播建立的是否是视屏聊天室
     */
    SPEED_DATING_MALE_IS_VIDEO_FACE,

    /**
     * 缓存速配房间信息
     */
    SPEED_DATING_ROOM_INFO,
    /**
     * 缓存java上层收到的callInviteId
     */
    CALL_INVITE_ID,

    /**
     * 速配音乐开关
     */
    SPEED_DATING_MUSIC_SWITCH,
    /**
     * 上次速配通话结束前的信息
     */
    LAST_VIDEO_CALL_INFO,

    /**
     * 后台到来电的info
     */
    BACKGROUND_CALL_INCOMING_INFO,
    /**
     * 视频聊天室搜索页 新手指引气泡展示标记
     */
    IS_SHOW_CHAT_ROOM_SEARCH_GUIDE,
    /**
     * 一键登录储存的信息
     */
    ONE_KEY_LOGIN_INFO,

    /**
     * 日志保存时间
     */
    REPORT_LOG_TIME,

    /**
     * 消息列表字号大小
     */
    MESSAGE_LIST_FONT_LEVEL,

    /**
     * 消息列表标题字体加粗
     */
    MESSAGE_LIST_TITLE_BOLD,

    /**
     * 用户性别
     */
    KEY_USER_SEX
}
