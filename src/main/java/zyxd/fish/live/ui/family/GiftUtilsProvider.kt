/*
 * Supplies a factory that builds a new GiftUtils on every call.
 */
package zyxd.fish.live.ui.family

import zyxd.fish.live.utils.GiftUtils

internal val giftUtilsProvider: () -> GiftUtils = {
    GiftUtils()
}
