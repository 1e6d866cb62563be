/*
 * Opens the recharge center screen through TheRouter by path, passing the caller's source string
 * as intent_open_source.
 */
package com.daltavia.module_riches.router

import android.content.Context
import com.therouter.TheRouter

object RichesRouter {

    fun launchRechargeCenterActivity(
        source: String?
    ) {
        TheRouter.build("/riches/RechargeCenterActivity")
            .withString("intent_open_source", source)
            .navigation()
    }

    /**
     * Same navigation, but started from the given context.
     */
    fun launchRechargeCenterActivity(
        context: Context,
        source: String?
    ) {
        TheRouter.build("/riches/RechargeCenterActivity")
            .withString("intent_open_source", source)
            .navigation(context)
    }
}
