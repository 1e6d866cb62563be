/*
 * Provides the default ViewModel provider factory of the activity hosting the given fragment.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProviderThird(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if no activity is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
