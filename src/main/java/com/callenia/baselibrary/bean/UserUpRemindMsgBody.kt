/*
 * Holds the reminder body's numeric type and level string, both non-null.
 */
package com.callenia.baselibrary.bean

data class UserUpRemindMsgBody(val type: Int, val level: String)
