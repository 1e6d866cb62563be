/*
 * Data class holding a user id and room id, compared by value.
 */
package com.daltavia.module_chatroom.repository.request

data class MusicSubTabListReq(
    val userId: Long,
    val roomId: Long
)
