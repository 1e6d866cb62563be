/*
 * Keeps message-module flags and counters in MMKV. The first three properties prefix their key
 * with the current user id, so each account keeps its own value, and every access reads or writes
 * storage afresh. systemNotifyTips uses one fixed key that all accounts share.
 * systemNotifyTipsInApp lives only in memory and resets when the process restarts.
 */
package com.daltavia.module_message.kv

import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.pins_account.helper.AppAccountHelper

/**
 * 消息相关本地缓存，使用MMKV
 */
internal object MessageKV {

    /** 是否是聊一聊升级后第一次触达官方 */
    var firstOfficial: Int
        get() = with(AppAccountHelper.getUserId().toString()) {
            // Returns 0 when nothing is stored for this user. For example, user 42 reads the key
            // 42KEY_UPDATE_FIRST_OFFICIAL.
            MMKVUtils.getInt(this + "KEY_UPDATE_FIRST_OFFICIAL", 0)
        }
        set(value) {
            // The user id is read again at write time, so a value written after an account switch
            // lands under the new user's key.
            MMKVUtils.putInt(
                AppAccountHelper.getUserId().toString() + "KEY_UPDATE_FIRST_OFFICIAL",
                value
            )
        }

    /** 聊天对象聊天的人数 **/
    var chatPeople: Long
        get() = with(AppAccountHelper.getUserId().toString()) {
            // Defaults to 0L for a user with no saved count.
            MMKVUtils.getLong(this + "KEY_UPDATE_CHAT_PEOPLE", 0L)
        }
        set(value) {
            MMKVUtils.putLong(
                AppAccountHelper.getUserId().toString() + "KEY_UPDATE_CHAT_PEOPLE",
                value
            )
        }

    /**
     * Returns an empty string when no date has been saved for the current user.
     */
    var chatListActiveNoMoreDate: String
        get() = with(AppAccountHelper.getUserId().toString()) {
            MMKVUtils.getString(this + "KEY_CHAT_LIST_ACTIVE_NO_MORE_DATE", "")
        }
        set(date) {
            MMKVUtils.putString(
                AppAccountHelper.getUserId()
                    .toString() + "KEY_CHAT_LIST_ACTIVE_NO_MORE_DATE",
                date
            )
        }

    /** 系统消息提示 **/
    var systemNotifyTips: Boolean
        get() = MMKVUtils.getBoolean("conversation_click_close_system_notify_tips", false)
        set(value) = MMKVUtils.putBoolean(
            "conversation_click_close_system_notify_tips", value
        )

    /** 系统消息小黄条 **/
    var systemNotifyTipsInApp = false
}
