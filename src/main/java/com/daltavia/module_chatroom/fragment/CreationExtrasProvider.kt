/*
 * Supplies CreationExtras for building a view model, preferring the caller's producer over the
 * owner's defaults.
 */
package com.daltavia.module_chatroom.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
  private val extrasProducer: Function0<CreationExtras>?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    // The lazy owner is resolved only when there is no producer or it yields null, and an owner
    // without a default factory gives Empty.
    extrasProducer?.invoke()?.let { return it }
    val owner = ownerDelegate.value
    val factory = owner as? HasDefaultViewModelProviderFactory
    val defaultViewModelCreationExtras = if (factory != null) {
      factory.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
    return defaultViewModelCreationExtras
  }

}
