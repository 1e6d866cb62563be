/*
 * Supplies CreationExtras for an activity-scoped ViewModel lookup, taking a given producer's
 * result first and otherwise the host activity's defaults.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this must
     * only run after attachment.
     */
    override fun invoke(): CreationExtras {
        //优先使用[extrasProducer]提供的额外数据，否则使用fragment所在activity的默认额外数据
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
