/*
 * Carries a user's id, name, avatar and sex.
 */
package com.daltavia.module_chatroom.repository.request

import com.google.gson.annotations.SerializedName

data class ChatRoomListDateReq(
	@SerializedName("a")
	val userId: Long,
	@SerializedName("b")
	val userName: String,
	@SerializedName("c")
	val userAvatar: String,
	@SerializedName("d")
	val userSex: Int
)
