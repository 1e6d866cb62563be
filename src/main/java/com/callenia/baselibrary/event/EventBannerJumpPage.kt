/*
 * Carries a nullable banner, so receivers must handle a missing one.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.banner

data class EventBannerJumpPage(val data: banner?)
