/*
 * Re-runs the given owner producer on every invoke, so any caching of the owner must happen in the
 * caller.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    private val ownerProducer = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
