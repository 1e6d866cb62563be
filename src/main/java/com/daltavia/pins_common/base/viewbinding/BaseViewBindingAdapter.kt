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
abstract class BaseViewBindingAdapter(private val inflaterBinding: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> ViewBinding, list: MutableList<Any?>? = null) : BaseQuickAdapter<Any?, BaseViewBindingHolder>(0, list) {

    /**
     * Called for every bound row with the holder's binding; implementations cast binding to the
     * concrete type produced by inflaterBinding.
     */
    abstract fun convertItem(binding: ViewBinding, holder: RecyclerView.ViewHolder, item: Any?)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot must stay false: RecyclerView attaches item views itself, and passing
        // parent keeps its layout params.
        val bindView = inflaterBinding(inflater, parent, false)

        return BaseViewBindingHolder(bindView.root,bindView)
    }

    override fun convert(holder: BaseViewBindingHolder, item: Any?) {
        convertItem(holder.binding, holder, item)
    }

}
