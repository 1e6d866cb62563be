/*
 * Immutable value holder for one user's profile fields together with one room's fields.
 */
package com.callenia.baselibrary.web.game

data class AppToH5Info(
    val userName: String,
    val avatar: String,
    val openId: Long,
    val sex: Int,
    val roomOwner: Int,
    val roomId: String,
    val roomName: String,
    val roomAvatar: String,
)
