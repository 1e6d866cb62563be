/*
 * Persists a per-account conversation clean time in MMKV, with each key prefixed by the current
 * user id.
 */
package com.daltavia.pins_conversation.kv

import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.pins_account.helper.AppAccountHelper

object ConversationKV {
    /**
     * Reads return 0 when nothing is stored for this user.
     */
    var cleanConversationTime: Long
        set(value) {
            MMKVUtils.putLong("${AppAccountHelper.getUserId()}_conversation_clean_msg_time", value)
        }
        get() = MMKVUtils.getLong("${AppAccountHelper.getUserId()}_conversation_clean_msg_time", 0)
}
