// Written for the staged build: what TheRouter's Gradle plugin would register for pins_mine (there
// is no plugin here): MineShareActivity's route and its @Autowired injector, put by hand into the
// tables that TheRouter.build(path) and TheRouter.inject(activity) read. Java, because the
// injector table (DebugOnlyKt.getAutowiredIndex) is Kotlin-internal in the router.
package com.daltavia.pins_mine.router;

import com.daltavia.pins_mine.activity.MineShareActivity;
import com.daltavia.pins_mine.activity.MineShareActivity__TheRouter__Autowired;
import com.therouter.inject.DebugOnlyKt;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

public final class MinePinsRouteIndex {

    public static final String MINE_SHARE_ACTIVITY = "/Mine/MineShareActivity";

    private static boolean registered;

    private MinePinsRouteIndex() {
    }

    /** Safe to call more than once; the app may call it at start-up. */
    public static synchronized void register() {
        if (registered) return;
        registered = true;
        RouteMapKt.addRouteItem(new RouteItem(MINE_SHARE_ACTIVITY, MineShareActivity.class.getName(), "", ""));
        try {
            DebugOnlyKt.getAutowiredIndex().put(MineShareActivity.class,
                    MineShareActivity__TheRouter__Autowired.class.getMethod("autowiredInject", Object.class));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
