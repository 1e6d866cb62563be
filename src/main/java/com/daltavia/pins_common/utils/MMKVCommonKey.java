/*
 * Lists the keys used for shared stored values, such as chat room volumes, music info, server time
 * offset and deep link data.
 */
package com.daltavia.pins_common.utils;

public enum MMKVCommonKey {

    LRC_SWITCH,

    // 聊天室上麦麦位音量调节临时存储key
    CHAT_ROOM_MIC_VOLUME,

    // 聊天室音乐音量调节临时存储key
    CHAT_ROOM_MUSIC_VOLUME,

    // 聊天室音乐信息临时存储key
    PLAY_MUSIC_INFO,

    // 服务器时间和当前时间之间的time diff，用来获取服务器时间
    SERVER_TIME_DIFF,

    //deeplink信息
    DEEP_LINK_INFO,

    GLOBAL_POPUP_GROUP_ID

}
