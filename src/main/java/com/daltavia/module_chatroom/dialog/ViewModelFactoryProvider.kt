/*
 * Picks the ViewModel factory at lookup time, always reading the owner Lazy first and using the
 * fragment only as fallback.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(fragment: Fragment, ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    private val fragment = fragment
    private val ownerDelegate = ownerDelegate

    /**
     * Example: a plain ViewModelStoreOwner fails the as? cast and yields null, so the fragment's
     * factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        //owner实现了[HasDefaultViewModelProviderFactory]时使用其默认工厂，否则使用[fragment.defaultViewModelProviderFactory].
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
