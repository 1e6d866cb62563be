/*
 * Returns the fragment it was constructed with, unchanged, each time it is invoked.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment

public class `ChatRoomFragment$special$$inlined$viewModels$default$26`(
    private val thisViewModels: Fragment) : () -> Fragment {
  override public operator fun invoke(): Fragment = thisViewModels
}
