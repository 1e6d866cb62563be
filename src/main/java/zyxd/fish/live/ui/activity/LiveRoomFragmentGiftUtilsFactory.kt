/*
 * Singleton supplier that returns a new GiftUtils on every invocation.
 */
package zyxd.fish.live.ui.activity

import zyxd.fish.live.utils.GiftUtils

internal object LiveRoomFragmentGiftUtilsFactory : () -> GiftUtils {
    override fun invoke(): GiftUtils {
        return GiftUtils()
    }
}
