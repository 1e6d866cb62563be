/*
 * Removes its listener from QimConversationClient when the observed lifecycle reaches onDestroy,
 * then detaches itself; with a null listener it only detaches.
 */
package com.daltavia.pins_imbase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.daltavia.pins_imbase.listener.IMConversationListener

/**
 * 生命周期销毁时移除会话监听
 */
class QimConversationClientRegisterObserver : DefaultLifecycleObserver {

    internal var listener: IMConversationListener? = null

    override fun onDestroy(owner: LifecycleOwner) {
        listener?.let { QimConversationClient.listenerList.remove(it) }
        owner.lifecycle.removeObserver(this)
    }
}
