package zyxd.fish.live.ui.activity

import com.callenia.beauty.helper.BeautyHelper

/**
 * Every invocation creates a new BeautyHelper, so callers needing one shared instance must keep
 * it.
 */
typealias BeautyHelperProvider = () -> BeautyHelper
val beautyHelperProvider: BeautyHelperProvider = {
    BeautyHelper()
}
