/*
 * Delegates to the given owner producer on each invoke; no result is cached between calls.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLookup(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
