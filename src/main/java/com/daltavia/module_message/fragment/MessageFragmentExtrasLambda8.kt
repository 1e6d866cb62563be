/*
 * Returns the producer's extras when it gives non-null ones. Otherwise it falls back to the lazily
 * resolved owner's default creation extras, and then to CreationExtras.Empty, so callers always
 * receive a non-null value.
 */
package com.daltavia.module_message.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class MessageFragmentExtrasLambda8(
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
		// This line resolves the owner only after the producer path has failed; a later call
		// reuses the same cached owner instance.
		val ownerDelegateValue = ownerDelegate.value
		val hasDefaultViewModelOwner = ownerDelegateValue as? HasDefaultViewModelProviderFactory
		val defaultViewModelExtras = hasDefaultViewModelOwner?.defaultViewModelCreationExtras

		return defaultViewModelExtras ?: CreationExtras.Empty
	}
}
