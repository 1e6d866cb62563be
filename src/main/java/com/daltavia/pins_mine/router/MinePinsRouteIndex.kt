// Written for the staged build: what TheRouter's Gradle plugin would register for pins_mine (there
// is no plugin here): MineShareActivity's route and its @Autowired injector, put by hand into the
// tables that TheRouter.build(path) and TheRouter.inject(activity) read.
package com.daltavia.pins_mine.router

import com.daltavia.pins_mine.activity.MineShareActivity
import com.daltavia.pins_mine.activity.MineShareActivity__TheRouter__Autowired
import com.therouter.inject.getAutowiredIndex
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

object MinePinsRouteIndex {

    const val MINE_SHARE_ACTIVITY = "/Mine/MineShareActivity"

    private var registered = false

    /** Safe to call more than once; the app may call it at start-up. */
    @Synchronized
    fun register() {
        if (registered) return
        registered = true
        addRouteItem(RouteItem(MINE_SHARE_ACTIVITY, MineShareActivity::class.java.name, "", ""))
        getAutowiredIndex()[MineShareActivity::class.java] =
            MineShareActivity__TheRouter__Autowired::class.java.getMethod("autowiredInject", Any::class.java)
    }
}
