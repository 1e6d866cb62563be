/*
 * Supplies the view model factory, reading the lazily resolved owner on each call.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    val factory = owner as? HasDefaultViewModelProviderFactory
    // An owner with its own default factory wins, and any other owner falls back to the fragment's
    // default factory.
    return factory?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
  }

}
