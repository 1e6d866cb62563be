/*
 * Keeps a fixed list of four conversation id strings for lookup.
 */
package com.daltavia.pins_imbase.constant

object ConversationType {
    //官方id
    val officialConversationIds = listOf("c2c_system_notice", "c2c_system_secretary", "c2c_system_activity", "c2c_system_online_notify")
}
