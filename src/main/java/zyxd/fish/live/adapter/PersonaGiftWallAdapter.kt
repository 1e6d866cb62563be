/*
 * Fills each gift-wall cell with the gift icon loaded from c, the name from b, and a count label
 * from d.
 */
package zyxd.fish.live.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.GiftWallInfoBean
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

class PersonaGiftWallAdapter(data: MutableList<GiftWallInfoBean>) : BaseQuickAdapter<GiftWallInfoBean, BaseViewHolder>(
    R.layout.threexdjy_persona_item_gift_wall,
    data
) {
    override fun convert(helper: BaseViewHolder, item: GiftWallInfoBean) {
        GlideUtilNew.load(helper.getView<ImageView>(R.id.ivGiftIcon), item.c)
        // The count is prefixed with X, so d = 5 shows X5.
        helper.setText(R.id.ivGiftName, item.b.toString()).setText(R.id.ivGiftNum, "X" + item.d)
    }

}
