/*
 * Produces CreationExtras through a three-step fallback: first the optional extras producer, then
 * the lazily resolved owner's default extras, then CreationExtras.Empty.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class `ChatRoomUserInfoDialog$special$$inlined$viewModels$default$23`(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * When extrasProducer is non-null, its result is returned and the lazy owner is never
     * resolved.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
