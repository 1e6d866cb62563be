/*
 * Always returns the fragment given at construction, for use as a fragment producer.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(fragment: Fragment) : Function0<Fragment> {
    private val fragment = fragment

    override fun invoke(): Fragment {
        return fragment
    }
}
