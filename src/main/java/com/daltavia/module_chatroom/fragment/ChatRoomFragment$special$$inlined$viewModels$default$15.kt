/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved store owner, preferring the owner's
 * own default factory over the fragment's.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class `ChatRoomFragment$special$$inlined$viewModels$default$15`(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
  override public operator fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    // An owner that lacks HasDefaultViewModelProviderFactory, or that gives back null, falls back
    // to the fragment's default factory.
    return if (owner is HasDefaultViewModelProviderFactory) {
      owner.defaultViewModelProviderFactory ?: thisViewModels.getDefaultViewModelProviderFactory()
    } else {
      thisViewModels.getDefaultViewModelProviderFactory()
    }
  }
}
