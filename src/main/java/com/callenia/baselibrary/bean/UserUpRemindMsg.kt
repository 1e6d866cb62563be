package com.callenia.baselibrary.bean

/**
 * 用户升级提醒
 */
data class UserUpRemindMsg(val body: UserUpRemindMsgBody?)
