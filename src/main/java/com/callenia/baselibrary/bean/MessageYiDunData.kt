package com.callenia.baselibrary.bean

import com.squareup.moshi.Json

/**
 * The single key "a" maps to a non-null Boolean, so a payload without it cannot be read.
 */
data class MessageYiDunData(
        @Json (name = "a")val passed:Boolean //是否可以被推荐（true可以,false不可以）
) {
    /** Whether later IM messages still carry a YiDun token (RequestManagerNew caches it). */
    var ydTokenSwitch: Boolean = true
}
