/*
 * Pairs a row view with the binding it was inflated from.
 */
package com.daltavia.pins_common.base.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseViewBindingHolder(view: View, @get:JvmName("getBinding_2") val binding: ViewBinding) : BaseViewHolder(view) {

    val viewBinding: ViewBinding
        get() = binding

    /**
     * The cast is unchecked, so a wrong VB fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getViewBindingAs")
    fun <VB : ViewBinding> getViewBinding(): VB = binding as VB
}
