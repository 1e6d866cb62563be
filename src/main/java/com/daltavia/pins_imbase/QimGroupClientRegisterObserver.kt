/*
 * Removes its listener from QimGroupClient when the observed lifecycle is destroyed, then stops
 * observing; with no listener set it only detaches.
 */
package com.daltavia.pins_imbase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.daltavia.pins_imbase.listener.IMGroupListener

/**
 * 生命周期销毁时移除群监听
 */
class QimGroupClientRegisterObserver : DefaultLifecycleObserver {

    internal var listener: IMGroupListener? = null

    override fun onDestroy(owner: LifecycleOwner) {
        listener?.let { QimGroupClient.imGroupListenerList.remove(it) }
        owner.lifecycle.removeObserver(this)
    }
}
