/*
 * Computes CreationExtras when a ViewModel lookup invokes it, holding the owner behind a Lazy so
 * it is not resolved early.
 */
package com.daltavia.module_chatroom.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLookup(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    Function0<CreationExtras> {

    /**
     * Because extrasProducer returns a non-null value, the owner Lazy is read only when no
     * producer was given; an owner without defaults ends at CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        //一.优先使用[extrasProducer]提供的额外数据
        return extrasProducer?.invoke()
        //二.owner实现了HasDefaultViewModelProviderFactory时使用其默认额外数据，否则使用空的额外数据
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else
                    null
            } ?: CreationExtras.Empty
    }
}
