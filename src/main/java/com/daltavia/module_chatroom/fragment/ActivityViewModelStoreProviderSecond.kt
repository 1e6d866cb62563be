/*
 * Provides the ViewModelStore of the fragment's host activity rather than the fragment's own
 * store.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderSecond(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Throws if detached.
        return fragment.requireActivity().viewModelStore
    }

}
