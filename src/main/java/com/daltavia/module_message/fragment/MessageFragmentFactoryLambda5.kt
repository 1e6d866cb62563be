/*
 * Picks the ViewModelProvider.Factory for a view-model lookup. It uses the lazily resolved owner's
 * default factory when that owner implements HasDefaultViewModelProviderFactory, and the held
 * Fragment's own default factory otherwise.
 */
package com.daltavia.module_message.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class MessageFragmentFactoryLambda5(
	private val thisViewModels: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

	override fun invoke(): ViewModelProvider.Factory {
		val ownerDelegateValue = ownerDelegate.value
		val hasDefaultViewModelFactory = ownerDelegateValue as? HasDefaultViewModelProviderFactory
		val defaultViewModelFactoryOfOwner = hasDefaultViewModelFactory?.defaultViewModelProviderFactory
		// The fragment fallback gives owners without a default factory a non-null factory all the
		// same.
		return defaultViewModelFactoryOfOwner ?: thisViewModels.defaultViewModelProviderFactory
	}
}
