/*
 * Pairs a numeric user id with a head image string.
 */
package com.callenia.baselibrary.bean

data class UserDTO(
    val userId: Long,
    val headImg: String
)
