/*
 * Binds each online-notify body into one row: avatar, filled-in text, time and action button. The
 * constructor callback is attached to the button again on every bind.
 */
package com.daltavia.module_message.adapter

import androidx.recyclerview.widget.RecyclerView
import com.daltavia.frame.utils.ktx.formatAsDisplayTime
import com.daltavia.module_message.databinding.ThreexdjyMessageItemOnlineNotifyBinding
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_imbase.bean.OnlineNotifyBean

/**
 * 上线通知列表：头像、文案（pushContent 里的 %s 换成昵称）、时间与按钮；点按钮去聊天。
 */
class MessageOnlineNotifyAdapter(
    private val onActionClick: (OnlineNotifyBean.Body) -> Unit
) : BaseViewBindingAdapter<OnlineNotifyBean.Body, ThreexdjyMessageItemOnlineNotifyBinding>(ThreexdjyMessageItemOnlineNotifyBinding::inflate) {

    override fun convertItem(viewBinding: ThreexdjyMessageItemOnlineNotifyBinding, holder: RecyclerView.ViewHolder, item: OnlineNotifyBean.Body) {
        ImageLoaderUtils.loadCircleIcon(viewBinding.ivAvatar, item.avatar.orEmpty())
        // Only the first placeholder is replaced. A null pushContent or name becomes empty text,
        // so a null name leaves just the text around the placeholder.
        viewBinding.tvContent.text = item.pushContent.orEmpty().replaceFirst(OnlineNotifyBean.Body.NAME_PLACEHOLDER, item.name.orEmpty())
        // The timestamp is in seconds, and the formatter is given milliseconds: for example, 90
        // becomes 90000.
        viewBinding.tvTime.text = (item.timestamp * 1000).formatAsDisplayTime()
        viewBinding.tvAction.text = item.buttonContent
        // The listener is set again on each bind so that a recycled row calls back with its
        // current item, not the one it showed before.
        viewBinding.tvAction.setOnClickListener { onActionClick(item) }
    }
}
