/*
 * Holds system message state as properties of one object, each delegated to PreferenceSystemInfo
 * by key with a default.
 */
package com.callenia.baselibrary.utils

object CacheSystemMsg {
    //最新一条信息
    var systemMsgInfo by PreferenceSystemInfo("newSystemInfoData", "")

    var systemMsgId by PreferenceSystemInfo("systemMsgId", "")

    //未读数量
    var systemUnRead by PreferenceSystemInfo("systemUnRead", 0L)

    var systemData by PreferenceSystemInfo("systemData", "")

    var topSystemInfo by PreferenceSystemInfo("topSystemInfo", "")

    //上一次的推送通知标题
    var systemPushTitle by PreferenceSystemInfo("systemPushTitle", "")

    var systemContent by PreferenceSystemInfo("systemContent", "")

    //上一次的推送通知详情内容
    var systemPushContent by PreferenceSystemInfo("systemPushContent", "")

    /**
     * Like systemUnRead, this defaults to 0L; the other keys here default to an empty string.
     */
    var systemTimestamp by PreferenceSystemInfo("systemTimestamp", 0L)

}
