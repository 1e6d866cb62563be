/*
 * Singleton supplier returning a new java.util.Timer on each invocation.
 */
package zyxd.fish.live.ui.activity

import java.util.Timer

internal object LiveRoomFragmentTimerFactory : () -> Timer {
    override fun invoke(): Timer {
        return Timer()
    }
}
