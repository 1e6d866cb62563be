package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStoreOwner

class `ChatRoomUserInfoDialog$special$$inlined$viewModels$default$7`(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    /**
     * Unchecked cast: throws ClassCastException if the producer returns anything that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
