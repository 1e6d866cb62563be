/*
 * Returns the host activity's default ViewModel factory, resolved afresh each time it is invoked.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProviderSecond(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Fails while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
