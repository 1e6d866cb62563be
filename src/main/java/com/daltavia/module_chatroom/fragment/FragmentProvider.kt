/*
 * Wraps a fragment as a function that always returns that same fragment.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = thisViewModels
}
