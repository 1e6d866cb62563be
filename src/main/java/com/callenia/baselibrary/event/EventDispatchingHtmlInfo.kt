/*
 * Carries one non-null HtmlInfo; equality follows that object's own equals.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.HtmlInfo

data class EventDispatchingHtmlInfo(val info: HtmlInfo)
