/*
 * Supplies the ViewModelProvider.Factory at call time; every invoke forces the owner Lazy, since
 * the owner is checked first.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryGetter(
    fragment: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    private val fragment = fragment
    private val ownerDelegate = ownerDelegate

    /**
     * Example: an owner that implements only ViewModelStoreOwner makes the as? cast give null, so
     * the fragment's factory is returned.
     */
    override fun invoke(): ViewModelProvider.Factory {
        //使用其所属[owner]的[defaultViewModelProviderFactory]，如果owner没有实现接口[HasDefaultViewModelProviderFactory]则使用[fragment]默认的[defaultViewModelProviderFactory]
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
