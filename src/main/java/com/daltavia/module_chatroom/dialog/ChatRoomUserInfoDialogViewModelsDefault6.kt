package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment

class `ChatRoomUserInfoDialog$special$$inlined$viewModels$default$6`(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so owner lookups always resolve against it.
     */
    override fun invoke(): Fragment = thisViewModels
}
