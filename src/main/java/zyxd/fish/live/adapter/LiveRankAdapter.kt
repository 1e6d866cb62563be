/*
 * Binds each donation ranking entry of a live room into a list row. The row shows a rank number,
 * the nickname, a wealth level badge, the donation amount and a circular avatar. The rank number
 * comes from the row position and the amount text is shortened once it reaches 100000. Clicks on
 * item_view are reported through the base adapter's child-click mechanism.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.getLiveRoomDonationRankBean
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.utils.DialogHelper
import java.text.DecimalFormat

/**
 *页面描述：直播间内的礼物排行
 */
class LiveRankAdapter(data: MutableList<getLiveRoomDonationRankBean>) :
    BaseQuickAdapter<getLiveRoomDonationRankBean, BaseViewHolder>(R.layout.threexdjy_live_rank_item, data) {

    private val mDialogHelper by lazy {
        DialogHelper()
    }
    override fun convert(holder: BaseViewHolder, item: getLiveRoomDonationRankBean) {
        val itemRank = holder.getView<TextView>(R.id.item_rank)
        val itemImg = holder.getView<ImageView>(R.id.item_img)
        val itemName = holder.getView<TextView>(R.id.item_name)
        val richFl = holder.getView<View>(R.id.itemRichFl)
        val itemNum = holder.getView<TextView>(R.id.item_num)
        // The shown rank is the position plus 4, so position 0 displays "4" and position 5
        // displays "9".
        itemRank.text = (holder.position + 4).toString() + ""

        itemName.text = item.nickname

        val levelTv = richFl.findViewById<TextView>(R.id.tvLevelNum)
        levelTv.text = item.rank.toString() + ""
        // A negative rank still shows its number but loads no level icon.
        if (item.rank >= 0) {
            ImageLoaderUtils.loadRoundIcon(
                richFl.findViewById<ImageView>(R.id.ivLevelIcon),
                ChatResourceLoader.getChatRoomWealthLevelBg(
                    item.rank,
                ),
                placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
            )
        }

        // Amounts from 100000 up are shown in units of 10000 with a "w" suffix and one decimal.
        // For example, 123456 gives 12.3456 and shows "12.3w", while exactly 100000 shows "10w"
        // instead of "10.0w". Anything below 100000, such as 99999, shows as is.
        if (item.donationAmount >= 100000) {
            if (item.donationAmount == 100000L) {
                itemNum.text = "10w"
            } else {
                val num = item.donationAmount.toDouble() / 10000
                val srt = DecimalFormat("0.0").format(num)
                itemNum.text = srt + "w"
            }
        } else {
            itemNum.text = item.donationAmount.toString() + ""
        }
        GlideUtilNew.loadCircle(itemImg, item.avatar)
        // This registers item_view as a child-click id on the adapter and attaches the click
        // listener to this holder's view.
        addChildClickViewIds(R.id.item_view)
        bindViewClickListener(holder, R.id.item_view)
    }

}
