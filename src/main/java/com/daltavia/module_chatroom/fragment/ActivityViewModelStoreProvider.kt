/*
 * Returns the ViewModelStore owned by the fragment's host activity, looked up at each call.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
