/*
 * A lifecycle observer contract that adds a startJob entry point.
 */
package zyxd.fish.live.manager

import androidx.lifecycle.DefaultLifecycleObserver

interface ITargetedRecommend : DefaultLifecycleObserver {
    fun startJob()
}
