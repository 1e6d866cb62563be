/*
 * Exposes a ViewModelStoreOwner producer as a plain function, returning whatever the producer
 * yields on each call.
 */
package com.daltavia.module_message.fragment

import androidx.lifecycle.ViewModelStoreOwner

class MessageFragmentOwnerLambda6(private val ownerProducer: Function0<ViewModelStoreOwner>) :
	Function0<ViewModelStoreOwner> {

	override fun invoke(): ViewModelStoreOwner {
		return ownerProducer()
	}
}
