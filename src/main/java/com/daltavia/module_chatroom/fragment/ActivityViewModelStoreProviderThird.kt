/*
 * Gives access to the host activity's ViewModelStore, read from the fragment whenever invoked.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProviderThird(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Requires an attached fragment.
        return fragment.requireActivity().viewModelStore
    }

}
