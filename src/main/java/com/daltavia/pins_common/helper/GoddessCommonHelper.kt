/*
 * Opens the apply screen through the IGoddessService that TheRouter resolves; nothing happens if
 * no implementation is registered.
 */
package com.daltavia.pins_common.helper

import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IGoddessService

object GoddessCommonHelper {

    fun jumpToBeautyGoddessApplyActivity(fromRichText: Boolean) {
        TheRouter.get(IGoddessService::class.java)?.launchBeautyGoddessApplyActivity(fromRichText)
    }

    fun jumpToBeautyGoddessApplyActivityFromRichText() {
        jumpToBeautyGoddessApplyActivity(true)
    }
}
