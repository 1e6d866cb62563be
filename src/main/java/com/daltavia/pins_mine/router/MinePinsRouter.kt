/*
 * Each launch calls MinePinsRouteIndex.register() first, then navigates TheRouter to
 * /Mine/MineShareActivity with user id, open source and share source type extras.
 */
package com.daltavia.pins_mine.router

import com.therouter.TheRouter

object MinePinsRouter {

    fun launchShareActivity(userId: Int, source: String, shareSourceType: String) {
        MinePinsRouteIndex.register()
        TheRouter.build("/Mine/MineShareActivity")
            .withInt("intent_user_id", userId)
            .withString("intent_open_source", source)
            .withString("intent_room_share_source", shareSourceType)
            .navigation()
    }

}
