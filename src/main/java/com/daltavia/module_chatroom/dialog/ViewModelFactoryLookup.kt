/*
 * Chooses a ViewModel factory only when invoked, checking the owner before the fragment, which
 * always forces the owner Lazy.
 */
package com.daltavia.module_chatroom.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLookup(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) :
    Function0<ViewModelProvider.Factory> {

    /**
     * An owner lacking HasDefaultViewModelProviderFactory turns the as? cast into null, so
     * fragment.defaultViewModelProviderFactory is used.
     */
    override fun invoke(): ViewModelProvider.Factory {
        //使用其所属[owner]的[defaultViewModelProviderFactory]，如果owner没有实现接口[HasDefaultViewModelProviderFactory]则使用[fragment]默认的[defaultViewModelProviderFactory]
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
