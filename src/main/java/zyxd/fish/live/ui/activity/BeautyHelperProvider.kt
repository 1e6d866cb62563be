/*
 * Two interchangeable factories, a singleton object and a top-level lambda, each building a new
 * BeautyHelper per call.
 */
package zyxd.fish.live.ui.activity

import com.callenia.beauty.helper.BeautyHelper

object BeautyHelperProvider : () -> BeautyHelper {
    override fun invoke(): BeautyHelper {
        return BeautyHelper()
    }
}

val beautyHelperProvider: () -> BeautyHelper = {
    BeautyHelper()
}
