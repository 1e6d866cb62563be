/*
 * Groups a family's numeric id, group string and name; the basic config holds it as nullable.
 */
package com.daltavia.module_chatroom.bean

data class ChatRoomFamilyInfoBean(
    val familyId: Long,
    val groupId: String,
    val familyName: String,
)
