/*
 * Carries one non-null UserInfo; equality follows that object's own equals.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.UserInfo

data class EventDispatchingMineUserInfo(val info: UserInfo)
