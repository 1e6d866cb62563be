/*
 * Inline wrapper around a plain View that the gift animation extension functions operate on.
 */
package com.callenia.baselibrary.manager.giftplay

import android.view.View

@JvmInline
value class GiftView(
    val view: View
)
