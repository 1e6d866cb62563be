/*
 * Invokes ownerProducer and casts its result to ViewModelStoreOwner. Any other result type fails
 * with ClassCastException when invoked.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `ChatRoomUserInfoDialog$special$$inlined$viewModels$default$26`(
    private val ownerProducer: () -> Any,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
