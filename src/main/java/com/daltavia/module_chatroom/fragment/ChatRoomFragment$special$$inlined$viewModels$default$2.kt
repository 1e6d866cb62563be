/*
 * Resolves a store owner by calling the producer and casting; a result that is not an owner throws
 * ClassCastException.
 */
package com.daltavia.module_chatroom.fragment

import androidx.lifecycle.ViewModelStoreOwner

public class `ChatRoomFragment$special$$inlined$viewModels$default$2`(
    private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
  override public operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
