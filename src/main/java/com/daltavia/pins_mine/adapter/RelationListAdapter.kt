package com.daltavia.pins_mine.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_mine.bean.RelationBean
import com.daltavia.pins_mine.databinding.ThreexdjyMineItemRelationUserBinding

/**
 * Written for this build (RelationFragment's list): one relation user per row. The operation button
 * shows only when showOperation is set: "移出" on the blacklist (relation 4), "移除" for a close
 * friend whose intimacy fell to 0 (relation 5), otherwise "私信"; its click reports the item, its
 * position and the operation (1 chat, 2 remove from blacklist, 3 remove intimacy).
 */
class RelationListAdapter(private val relation: Int, private val showOperation: Boolean) :
    BaseViewBindingAdapter<RelationBean, ThreexdjyMineItemRelationUserBinding>(ThreexdjyMineItemRelationUserBinding::inflate) {

    var onItemMenuClickLister: ((RelationBean, Int, Int) -> Unit)? = null

    override fun convertItem(viewBinding: ThreexdjyMineItemRelationUserBinding, holder: RecyclerView.ViewHolder, item: RelationBean) {
        viewBinding.apply {
            ivAvatar.setAvatar(item.userAvatar, item.userSex, item.avatarFrame)
            AppUtils.setNickName(item.remarkName.orEmpty().ifEmpty { item.userName }, tvName, false, false)
            tvSign.text = item.userSign
            tvUnReadMsg.visibility = if (item.msgCount > 0) View.VISIBLE else View.GONE
            tvUnReadMsg.text = item.msgCount.toString()
            tvHideTag.visibility = if (item.hideStatus == 1) View.VISIBLE else View.GONE
            tvHideTag.text = "隐身"
            ivOperationIcon.visibility = View.GONE
            llOperationParent.visibility = if (showOperation) View.VISIBLE else View.GONE
            val operation = when {
                relation == 4 -> 2
                relation == 5 && item.intimacy == 0L -> 3
                else -> 1
            }
            tvOperationTitle.text = when (operation) {
                2 -> "移出"
                3 -> "移除"
                else -> "私信"
            }
            llOperationParent.setOnClickListener {
                onItemMenuClickLister?.invoke(item, holder.absoluteAdapterPosition, operation)
            }
        }
    }
}
