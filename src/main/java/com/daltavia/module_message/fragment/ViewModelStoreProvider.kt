/*
 * Returns the ViewModelStore of the owner held in a Lazy, reading its value only when invoked so
 * that the owner is resolved on demand.
 */
package com.daltavia.module_message.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
  () -> ViewModelStore {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
