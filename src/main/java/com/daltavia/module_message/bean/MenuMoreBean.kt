/*
 * Holds one menu entry: a typed id, an icon resource, a title and a description.
 */
package com.daltavia.module_message.bean

import kotlin.jvm.JvmInline

data class MenuMoreBean(
    val id: MenuId,
    val icon: Int,
    val title: String,
    val desc: String
) {
    /**
     * Wraps an Int so menu ids stay distinct from other Ints; the five constants use 1 to 5.
     */
    @JvmInline
    value class MenuId(val value: Int) {
        companion object {
            val ON_READ_ALL = MenuId(1)
            val CLEAN_MESSAGE = MenuId(2)
            val DISTURB_MODE = MenuId(3)
            val MESSAGE_NOTIFICATION = MenuId(4)
            val MESSAGE_SETTING = MenuId(5)
        }
    }
}
