/*
 * Binds one gift cell: a highlight and scale animation when selected, an optional badge image, the
 * gift image, and the name with a price picked from a colon-split value. Each bind also registers
 * gift_item for child clicks.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

class GiftAdapter(data: MutableList<GiftItem>)
    : BaseQuickAdapter<GiftItem, BaseViewHolder>(R.layout.threexdjy_gift_item, data) {
    override fun convert(holder: BaseViewHolder, item: GiftItem) {
        // A cell counts as selected when its isSelect equals its rank, e.g. both 3; otherwise the
        // animation is cleared so a recycled cell stops scaling.
        if (item.isSelect == item.rank) {
            holder.getView<View>(R.id.gift_item).setBackgroundResource(R.drawable.threexdjy_gift_select_bg_eleven_2)
            val anim = AnimationUtils.loadAnimation(context, R.anim.gift_image_scale) //加载动画文件
            holder.getView<ImageView>(R.id.gift_img).startAnimation(anim) //开启动画
        } else {
            holder.getView<View>(R.id.gift_item).setBackgroundColor(292644)
            holder.getView<ImageView>(R.id.gift_img).clearAnimation()
        }

        if (item.newIcon != null && item.newIcon != "") {
            holder.getView<ImageView>(R.id.gif_new).visibility = View.VISIBLE
            loadImg(holder.getView(R.id.gif_new), item.title + item.newIcon + ".png")
        } else {
            holder.getView<ImageView>(R.id.gif_new).visibility = View.GONE
        }
        // The url is title + giftId + ".png?" + query, so title "T", giftId 12 and query "v" give
        // "T12.png?v".
        loadImg(holder.getView(R.id.gift_img), item.title + item.giftId + ".png?" + item.query)
        // Example: price "30" shows 30, while "10:20" or "10:20:5" shows 20, the second part.
        item.price.toString().split(":").apply {
            if (size == 1) {
                holder
                    .setText(R.id.gift_name,item.name)
                    .setText(R.id.gift_price, this[0])
            }
            if (size >= 2) {
                holder.setText(R.id.gift_name, item.name)
                        .setText(R.id.gift_price, this[1])
            }
        }
        addChildClickViewIds(R.id.gift_item)
        bindViewClickListener(holder, R.id.gift_item)
    }

    private fun loadImg(img: ImageView, url: String) {
        GlideUtilNew.load(img, url, R.mipmap.threexdjy_iv_bg_gift)
    }
}
