/*
 * Returns the host activity's default ViewModel factory, so ViewModels built through it are
 * created exactly as the activity would create them.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
