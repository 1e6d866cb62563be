/*
 * Reads viewModelStore from the owner held in a Lazy, so the owner is created or fetched only on
 * the first invoke.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class `ChatRoomUserInfoDialog$special$$inlined$viewModels$default$3`(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
