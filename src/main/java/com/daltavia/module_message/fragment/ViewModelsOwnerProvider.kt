package com.daltavia.module_message.fragment

import androidx.lifecycle.ViewModelStoreOwner

/**
 * A shared delegate method for obtaining view model.
 */
@PublishedApi
internal class ViewModelsOwnerProvider(getOwnerProducer: () -> ViewModelStoreOwner) :
  () -> ViewModelStoreOwner {
  /**
   * The producer runs on every call; any caching is left to the caller.
   */
  private val ownerProducer = getOwnerProducer
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
