/*
 * Supplies the default ViewModel factory of the fragment's host activity, looked up on every call.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Fails if detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
