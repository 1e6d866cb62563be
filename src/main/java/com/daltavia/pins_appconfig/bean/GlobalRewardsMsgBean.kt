/*
 * Immutable data holder for a global rewards message: HTML text, type, font colour and a nullable
 * jump configuration.
 */
package com.daltavia.pins_appconfig.bean

import com.callenia.baselibrary.bean.JumpInfo

data class GlobalRewardsMsgBean(
    val html: String,
    val msgType: String,
    val fontColor: String,
    val globalJumpConfig: JumpInfo?,
)
