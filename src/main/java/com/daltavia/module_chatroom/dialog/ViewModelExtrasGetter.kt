/*
 * Supplies CreationExtras only when a ViewModel lookup invokes it, so nothing is resolved at
 * construction.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasGetter(
    extrasProducer: (() -> CreationExtras)?,
    ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    private val extrasProducer = extrasProducer
    private val ownerDelegate = ownerDelegate

    /**
     * The owner Lazy is forced only when extrasProducer is null, because a producer's result is
     * non-null and ends the elvis chain there.
     */
    override fun invoke(): CreationExtras {
        //优先使用[extrasProducer]提供的额外数据，否则使用其所属[owner]的[defaultViewModelCreationExtras]，如果owner没有实现接口[HasDefaultViewModelProviderFactory]则使用空[CreationExtras]
        return extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
