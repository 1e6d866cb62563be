/*
 * Binds search results as rows with a circular cover image, a title and a sex icon, and sends taps
 * on a row to the adapter's child click listener.
 */
package zyxd.fish.live.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.HomeSearchItem
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

class HomeSearchAdapter(data: MutableList<HomeSearchItem>) : BaseQuickAdapter<HomeSearchItem, BaseViewHolder>(
    R.layout.threexdjy_item_search,
    data
) {
    override fun convert(holder: BaseViewHolder, item: HomeSearchItem) {
        GlideUtilNew.loadCircleIcon(holder.getView<ImageView>(R.id.iv_avatar), item.coverUrl)
        holder.setText(R.id.tv_nick, item.title)
        // Only sex == 0 gets the woman icon; every other value shows the man icon.
        if (item.sex == 0) {
            holder.setImageResource(R.id.iv_user_sex, R.mipmap.threexdjy_anchor_sex_woman)
        } else {
            holder.setImageResource(R.id.iv_user_sex, R.mipmap.threexdjy_anchor_sex_man)
        }

        addChildClickViewIds(R.id.layout_item)
        bindViewClickListener(holder, R.id.layout_item)
    }
}
