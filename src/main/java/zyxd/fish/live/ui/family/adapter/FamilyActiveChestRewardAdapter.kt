/*
 * Binds one reward row per item in the list passed to the constructor. The icon is loaded from d,
 * with the chest placeholder shown until it arrives. b is shown as the name text, and e is shown
 * with an x prefix as the count, so an e of 3 reads x3.
 */
package zyxd.fish.live.ui.family.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyActiveChestRewardItemInfo
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

/**
 * 宝箱-奖励列表-适配器
 */
class FamilyActiveChestRewardAdapter(rewardList: MutableList<FamilyActiveChestRewardItemInfo>)
    :BaseQuickAdapter<FamilyActiveChestRewardItemInfo,BaseViewHolder>(R.layout.threexdjy_family_item_active_chest_reward,rewardList){
    override fun convert(helper: BaseViewHolder, item: FamilyActiveChestRewardItemInfo) {
        val ivIcon = helper.getView<ImageView>(R.id.ivRewardIcon)
        GlideUtilNew.load(ivIcon, item.d, 
            R.mipmap.threexdjy_family_active_chest_placeholder_ic)
        helper.setText(R.id.tvRewardName, item.b.toString())
        helper.setText(R.id.tvBadge, "x${item.e}")
    }
}
