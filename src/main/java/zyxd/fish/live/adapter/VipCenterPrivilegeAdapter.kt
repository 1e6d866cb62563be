/*
 * Binds VIP privilege tabs: each row loads its icon, shows the price in the name view and an
 * optional description, both tinted by a colour chosen from mFlag, and registers the row container
 * as a tappable child.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.vipBuyInfoInfo1
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import org.jetbrains.anko.textColor

/**
 * mFlag 0 gives dark grey text (#FF565668); any other value, for example 1, gives opaque white
 * (#FFFFFFFF).
 */
class VipCenterPrivilegeAdapter(data: MutableList<vipBuyInfoInfo1>, private val mFlag: Int) :
    BaseQuickAdapter<vipBuyInfoInfo1, BaseViewHolder>(
        R.layout.threexdjy_item_vip_member_center_tab, data
    ) {

    override fun convert(holder: BaseViewHolder, item: vipBuyInfoInfo1) {
        // 根据 mFlag 选择文本颜色
        val color =
            if (mFlag == 0) {
                "#FF565668"
            } else {
                "#FFFFFFFF"
            }

        GlideUtilNew.load(holder.getView<ImageView>(R.id.vip_center_tab_img), item.icon)
        // When price is blank, the name view is cleared so a recycled row never shows a
        // previous price.
        if (!item.price.isNullOrBlank()) {
            holder.getView<TextView>(R.id.vip_center_tab_name_txt).text = item.price
            if (!TextUtils.isEmpty(color)) {
                holder.getView<TextView>(R.id.vip_center_tab_name_txt)
                    .textColor = Color.parseColor(color)
            }
        } else {
            holder.getView<TextView>(R.id.vip_center_tab_name_txt).text = ""
        }
        // A blank description hides the subtitle with GONE, so the row collapses instead of
        // showing stale text; a non-blank one sets VISIBLE again because a recycled view may have
        // been hidden.
        if (!item.desc.isNullOrBlank()) {
            holder.getView<TextView>(R.id.vip_center_tab_subtitle_txt).setVisibility(View.VISIBLE)
            holder.getView<TextView>(R.id.vip_center_tab_subtitle_txt).text = item.desc
            if (!TextUtils.isEmpty(color)) {
                holder.getView<TextView>(R.id.vip_center_tab_subtitle_txt)
                    .textColor = Color.parseColor(color)
            }
        } else {
            holder.getView<TextView>(R.id.vip_center_tab_subtitle_txt).setVisibility(View.GONE)
        }

        // Registering the container lets taps anywhere on the tab reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.vip_center_tab_container)
        bindViewClickListener(holder, R.id.vip_center_tab_container)
    }

}
