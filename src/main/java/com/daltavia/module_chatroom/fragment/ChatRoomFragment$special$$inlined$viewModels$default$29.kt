/*
 * Builds the CreationExtras for a ViewModel request, using the caller's producer first and
 * otherwise the owner's default extras.
 */
package com.daltavia.module_chatroom.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class `ChatRoomFragment$special$$inlined$viewModels$default$29`(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
  /**
   * The owner delegate is read only when the producer is null or returns null, and an owner
   * without default extras yields CreationExtras.Empty.
   */
  override public operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      ownerDelegate.value.let { owner ->
      if (owner is HasDefaultViewModelProviderFactory)
          owner.defaultViewModelCreationExtras ?: CreationExtras.Empty
      else CreationExtras.Empty
    }
}
