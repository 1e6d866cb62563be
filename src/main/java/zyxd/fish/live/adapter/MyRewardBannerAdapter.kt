/*
 * Binds reward entries to banner pages. Each page shows the title, an icon loaded from the
 * description field when that field is non-empty, and a red dot when the reward is claimed. The
 * icon decision goes through the BooleanExt Success/OtherWise pair rather than a plain if/else.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView

import com.callenia.baselibrary.bean.MyRewardInfo
import com.callenia.baselibrary.extras.BooleanExt
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MyRewardBannerAdapter : BaseBannerAdapter<MyRewardInfo>() {

    override fun bindData(
        holder: BaseViewHolder<MyRewardInfo>?,
        info: MyRewardInfo?,
        position: Int,
        pageSize: Int
    ) {
        // A null item returns early, leaving the recycled page showing whatever it held before.
        if (info == null) return
        holder?.apply {
            // A null title shows as empty text.
            setText(R.id.myRewardTitle, info.title ?: "")
            findViewById<ImageView>(R.id.myRewardIcon).apply {
                val iconShown: BooleanExt<Unit> = if (info.description.isNoEmpty()) {
                    visible()
                    GlideUtilNew.loadNoBg(this, info.description)
                    Success(Unit)
                } else {
                    OtherWise
                }
                // The Success arm only reads its Unit data, because the icon was already shown and
                // loaded; only OtherWise has an effect here, which is to hide the icon.
                when (iconShown) {
                    is Success -> iconShown.data
                    OtherWise -> gone()
                }
            }
            findViewById<View>(R.id.myRewardRedDot).apply {
                // The dot's visibility is set on every bind, so recycled pages never keep a dot
                // from an earlier reward.
                if (info.claimed) {
                    visible()
                } else {
                    gone()
                }
            }
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.threexdjy_item_my_reward_banner_view
    }
}
