/*
 * Returns the fragment it was constructed with on every call.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment

class FragmentSupplierSecond(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
