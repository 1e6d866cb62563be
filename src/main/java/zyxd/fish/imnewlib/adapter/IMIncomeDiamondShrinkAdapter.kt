/*
 * Feeds IncomeDiamondTaskScrollItem entries to a banner view. Every page uses one layout and shows
 * the user name beside the reward text.
 */
package zyxd.fish.imnewlib.adapter

import android.widget.TextView
import com.callenia.baselibrary.bean.IncomeDiamondTaskScrollItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import zyxd.fish.imnewlib.R

/**
 * 收益任务收缩栏样式
 */
class IMIncomeDiamondShrinkAdapter: BaseBannerAdapter<IncomeDiamondTaskScrollItem>() {

    override fun bindData(
        holder: BaseViewHolder<IncomeDiamondTaskScrollItem>,
        data: IncomeDiamondTaskScrollItem,
        position: Int,
        pageSize: Int
    ) {
        // Views are looked up on each bind and both texts are overwritten, so a reused page shows
        // only the current item.
        val name = holder.findViewById<TextView>(R.id.chatIncomeDiamondShrinkName)
        val content = holder.findViewById<TextView>(R.id.chatIncomeDiamondShrinkContent)
        name.text = data.userName
        content.text = data.rewardText
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.threexdjy_chat_page_income_shrink_item
    }
}
