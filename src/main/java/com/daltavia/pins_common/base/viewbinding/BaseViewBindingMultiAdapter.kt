/*
 * Adds view binding to a multi-type adapter: subclasses build a holder per view type in
 * createViewBindingHolder, which can call inflaterViewBinding, and bind rows in convertItem.
 */
package com.daltavia.pins_common.base.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 自定义实体继承BaseViewHolder
 * 使用viewbinding
 */
abstract class BaseViewBindingMultiAdapter<T : MultiItemEntity>( list: MutableList<T>? = null) : BaseMultiItemQuickAdapter<T, BaseViewBindingHolder>(list) {

    abstract fun convertItem(viewType: Int, holder: BaseViewBindingHolder, item: T)
    abstract fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        return createViewBindingHolder(parent,viewType)
    }

    /**
     * Inflates with the parent's context and attachToRoot false; the caller picks the inflate
     * function matching the view type.
     */
    fun inflaterViewBinding(inflaterBinding: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> ViewBinding,parent: ViewGroup):BaseViewBindingHolder{
        val inflater = LayoutInflater.from(parent.context)

        val bindView = inflaterBinding(inflater, parent, false)

        return BaseViewBindingHolder(bindView.root, bindView)
    }

    override fun convert(holder: BaseViewBindingHolder, item: T) {
        // itemViewType tells convertItem which binding class this holder carries.
        convertItem(holder.itemViewType, holder, item)
    }

}
