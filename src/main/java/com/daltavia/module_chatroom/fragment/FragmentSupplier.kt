/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
