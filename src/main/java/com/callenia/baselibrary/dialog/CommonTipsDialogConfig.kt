/*
 * Holds the settings a CommonTipsDialog reads once when its view is built. Null or empty texts
 * hide the matching view, and the two cancel flags feed the base dialog config.
 */
package com.callenia.baselibrary.dialog

import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.utils.AppUtils

data class CommonTipsDialogConfig(
    val title: CharSequence = AppUtils.getString(R.string.charge_title),
    val content: CharSequence? = null,
    val leftBtnText: CharSequence? = "取消",
    val rightBtnText: CharSequence = "确认",
    // 是否展示关闭按钮
    val showCloseIcon: Boolean = false,
    val closeIconResId: Int = R.mipmap.threexdjy_chat_up_close,
    val cancelable: Boolean = true,
    val canceledOnTouchOutside: Boolean = true,
    val contentJumpMap: Map<String, JumpInfo>? = null
)
