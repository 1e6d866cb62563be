/*
 * Reads the ViewModelStore from the Lazy owner; the first invoke initializes the owner, and later
 * calls reuse it.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreGetter(
    ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    private val ownerDelegate = ownerDelegate

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
