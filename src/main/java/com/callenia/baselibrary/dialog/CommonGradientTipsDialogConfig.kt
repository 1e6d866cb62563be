/*
 * Holds the settings CommonGradientTipsDialog reads for its texts, close icon, buttons, cancel
 * behaviour and whether a click dismisses it.
 */
package com.callenia.baselibrary.dialog

import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.utils.AppUtils

/**
 * From contentJumpMap only the first entry is used, and its key must occur in content to be
 * highlighted.
 */
data class CommonGradientTipsDialogConfig(
    val title: String = AppUtils.getString(R.string.charge_title),
    val content: String? = null,
    val subContent: String? = null,
    val leftBtnText: CharSequence? = "取消",
    val rightBtnText: CharSequence = "确认",
    val showCloseIcon: Boolean = false,
    val closeIconResId: Int = R.mipmap.threexdjy_chat_up_close,
    val cancelable: Boolean = true,
    val canceledOnTouchOutside: Boolean = true,
    val contentJumpMap: Map<String, JumpInfo>? = null,
    val clickNeedClose: Boolean = true,
)
