/*
 * Message body with a UserDTO list and HelloCfgDTO list, each nullable.
 */
package com.callenia.baselibrary.bean

data class IntimacyWarmUpMessageBody(
    val userList: List<UserDTO>?,
    val helloCfgList: List<HelloCfgDTO>?
)
