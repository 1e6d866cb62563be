/*
 * Plain model of a user id, a user name and an isFromDialog flag, with no JSON key mapping.
 */
package com.callenia.baselibrary.bean

data class AtUserInfoBean(
    val userId:String,
    val userName:String,
    val isFromDialog:Boolean,
)
