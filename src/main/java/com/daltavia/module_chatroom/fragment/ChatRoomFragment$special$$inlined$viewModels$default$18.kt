/*
 * Yields the ViewModelStore of the owner held in the lazy delegate, which resolves that owner on
 * first access.
 */
package com.daltavia.module_chatroom.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class `ChatRoomFragment$special$$inlined$viewModels$default$18`(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override public operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
