/*
 * Supplies the CreationExtras for a view-model lookup. A non-null result from the caller's
 * producer wins. Otherwise the lazily resolved owner's default extras are used, or
 * CreationExtras.Empty when that owner does not implement HasDefaultViewModelProviderFactory.
 */
package com.daltavia.module_message.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MessageFragmentExtrasLambda4(
	private val extrasProducer: Function0<CreationExtras?>?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

	override fun invoke(): CreationExtras {
		val factoryExtrasInvoker = extrasProducer
		if (factoryExtrasInvoker != null) {
			val extrasFromInvoker = factoryExtrasInvoker()
			if (extrasFromInvoker != null) {
				return extrasFromInvoker
			}
		}
		// The Lazy owner is forced only when the producer is absent or returns null, so a producer
		// that returns extras never resolves the owner.
		val ownerDelegateValue = ownerDelegate.value
		val hasDefaultViewModelOwner = ownerDelegateValue as? HasDefaultViewModelProviderFactory
		val defaultViewModelExtras = hasDefaultViewModelOwner?.defaultViewModelCreationExtras

		return defaultViewModelExtras ?: CreationExtras.Empty
	}
}
