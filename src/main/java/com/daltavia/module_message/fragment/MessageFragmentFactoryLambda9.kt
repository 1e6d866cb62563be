/*
 * Yields the lazily resolved owner's default ViewModelProvider.Factory, or the held Fragment's
 * default factory when the owner offers none.
 */
package com.daltavia.module_message.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MessageFragmentFactoryLambda9(
	private val thisViewModels: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

	override fun invoke(): ViewModelProvider.Factory {
		val ownerDelegateValue = ownerDelegate.value
		val hasDefaultViewModelFactory = ownerDelegateValue as? HasDefaultViewModelProviderFactory
		val defaultViewModelFactoryOfOwner = hasDefaultViewModelFactory?.defaultViewModelProviderFactory
		// Either branch returns a non-null factory, so the caller needs no null handling.
		return defaultViewModelFactoryOfOwner ?: thisViewModels.defaultViewModelProviderFactory
	}
}
