/*
 * Builds BaseQuickAdapter rows from view bindings: the constructor's inflate function makes a
 * binding for each new holder, the holder keeps it, and each bind casts it back to VB for
 * convertItem. Layout id 0 goes to the base because rows come from inflate instead.
 */
package com.daltavia.pins_common.base.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 自定义实体继承BaseViewHolder
 * 使用viewbinding
 */
abstract class BaseViewBindingAdapter<T, VB : ViewBinding>(private val inflate: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> VB, list: MutableList<T>? = null) : BaseQuickAdapter<T, BaseViewBindingHolder>(0, list) {

    /**
     * Called for every bound row with the holder's binding, made by inflate.
     */
    abstract fun convertItem(viewBinding: VB, holder: RecyclerView.ViewHolder, item: T)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        val bindView = inflate(inflater, parent, false)

        return BaseViewBindingHolder(bindView.root,bindView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewBindingHolder, item: T) {
        convertItem(holder.binding as VB, holder, item)
    }

}
