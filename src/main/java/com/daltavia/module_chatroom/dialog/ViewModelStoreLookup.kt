/*
 * Returns the owner's ViewModelStore, forcing the owner Lazy on first invoke and reusing it after
 * that.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLookup(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
