/*
 * Returns the view model store of the lazily resolved owner.
 */
package com.daltavia.module_chatroom.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    // The owner is resolved on the first call and reused afterwards.
    val viewModelStore = ownerDelegate.value.viewModelStore
    return viewModelStore
  }

}
