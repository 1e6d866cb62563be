/*
 * Opens the relation screen by its route path and passes source, tab type and page status as
 * extras under fixed keys.
 */
package com.daltavia.module_mine.router

import com.therouter.TheRouter

object MineRouter {
    fun launchMineRelationActivity(tabType: Int, pageStatus: Boolean, source: String) {
        TheRouter.build("/mine/RelationActivity")
            .withString("intent_open_source", source)
            .withInt("intent_tab_type", tabType)
            .withBoolean("intent_page_status", pageStatus)
            .navigation()
    }
}
