/*
 * Delegates to the given owner producer, calling it anew each time it is invoked.
 */
package com.daltavia.module_chatroom.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
