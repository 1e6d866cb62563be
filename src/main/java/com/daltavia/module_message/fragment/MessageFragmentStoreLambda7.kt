/*
 * Returns the lazily resolved owner's ViewModelStore; the first call forces the Lazy, and later
 * calls reuse that same owner.
 */
package com.daltavia.module_message.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class MessageFragmentStoreLambda7(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
	Function0<ViewModelStore> {

	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
