/*
 * Wraps the list of music sub-tabs, each one a key and value pair.
 */
package com.daltavia.module_chatroom.bean

data class MusicSubTabListBean(
    val subTabList: List<SubTab>
) {
    data class SubTab(
        val key: String,
        val value: String,
    ) {
        companion object {
            /**
             * The key that marks the song history tab.
             */
            const val KEY_HISTORY = "HISTORY"
        }
    }
}
