/*
 * A function object whose invoke always hands back the Fragment given to its constructor.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class `ChatRoomUserInfoDialog$special$$inlined$viewModels$default$6`(
    private val thisViewModels: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
