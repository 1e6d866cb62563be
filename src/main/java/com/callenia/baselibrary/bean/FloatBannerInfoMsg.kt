/*
 * Wraps one FloatBannerInfo as body, and that body may be null.
 */
package com.callenia.baselibrary.bean

data class FloatBannerInfoMsg(
    val body: FloatBannerInfo?,
)
