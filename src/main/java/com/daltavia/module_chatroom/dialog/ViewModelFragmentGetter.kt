/*
 * Returns the same captured fragment on every call, acting as a fragment producer.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment

internal class ViewModelFragmentGetter(fragment: Fragment) : () -> Fragment {

    private val fragment = fragment
    override fun invoke(): Fragment {
        return fragment
    }
}
