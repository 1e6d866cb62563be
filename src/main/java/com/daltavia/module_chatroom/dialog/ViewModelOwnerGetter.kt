/*
 * Calls the wrapped owner producer on every invoke, caching nothing, so each call repeats the
 * lookup.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerGetter(ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    private val ownerProducer = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
