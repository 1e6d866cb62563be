/*
 * Supplies creation extras from the given producer, or else from the host activity's defaults.
 */
package com.daltavia.module_chatroom.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws when the fragment has no activity.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }

}
