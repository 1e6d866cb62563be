/*
 * Binds each invite-panel entry to a row showing the avatar, nickname, user ID and an invite
 * button. The button's look and clickability depend on whether the entry is already shared.
 * convertItem fills the row, then handleOperationView styles the button. A click on a row not yet
 * invited is passed out through onItemMenuClickLister.
 */
package com.daltavia.pins_mine.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_mine.databinding.ThreexdjyMineItemShareUserBinding

class ShareListAdapter: BaseViewBindingAdapter<invitePanelListBean, ThreexdjyMineItemShareUserBinding>(
    ThreexdjyMineItemShareUserBinding::inflate
) {
    /**
     * Set by the owner. While null, clicks do nothing. It receives the item, the position read at
     * bind time and the constant action code 1.
     */
    var onItemMenuClickLister: ((invitePanelListBean, Int, Int) -> Unit)? = null
    private val lightColor by lazy { Color.parseColor("#FFFF096C") } // 高亮色
    private val darkColor by lazy { Color.parseColor("#FF8E8E93") } //否则变灰色

    override fun convertItem(
        viewBinding: ThreexdjyMineItemShareUserBinding,
        holder: RecyclerView.ViewHolder,
        item: invitePanelListBean
    ) {
        viewBinding.apply {
            ivAvatar.setAvatar(item.avatar, item.sex)
            AppUtils.setNickName(item.nickname, tvName, false, false)
            // The position is read here at bind time and captured by the click lambda, so a later
            // shift in the list does not update it.
            handleOperationView(viewBinding, item, holder.absoluteAdapterPosition)
            shareUserId.text = "ID：${item.userId}"
        }
    }

    /**
     * 邀请按钮：已邀请置灰不可点，未邀请高亮并回调点击
     */
    private fun handleOperationView(binding: ThreexdjyMineItemShareUserBinding, bean: invitePanelListBean, position: Int) {
        val isInvite = bean.isShare
        if (isInvite) {
            binding.shareInviteBt.text="已邀请"
            // Rows are recycled, so clearing the listener stops a reused row that was once
            // uninvited from still firing the callback.
            binding.shareInviteBt.setOnClickListener(null)
            binding.shareInviteBt.delegate.strokeColor = darkColor
            binding.shareInviteBt.setTextColor(darkColor)
        }else{
            binding.shareInviteBt.text="邀请"
            binding.shareInviteBt.delegate.strokeColor = lightColor
            binding.shareInviteBt.setTextColor(lightColor)
            binding.shareInviteBt.setOnClickListener {
                onItemMenuClickLister?.invoke(bean, position, 1)
            }

        }

    }
}
