/*
 * Holds a DiffUtil item callback for SiftInfo lists. Items match by id, and their contents match
 * when the two objects are equal by equals.
 */
package com.daltavia.module_fate.pins.adapter

import androidx.recyclerview.widget.DiffUtil
import com.callenia.baselibrary.bean.SiftInfo

/**
 * 筛选弹框适配器
 */
class IFateSiftDialogAdapter {

    class DiffCallback : DiffUtil.ItemCallback<SiftInfo>() {
        override fun areItemsTheSame(oldItem: SiftInfo, newItem: SiftInfo): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SiftInfo, newItem: SiftInfo): Boolean {
            return oldItem == newItem
        }
    }

}
