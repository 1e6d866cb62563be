/*
 * Binds one two-sided stat row per IndexDataDTO. Each side shows a label, a value, a unit and an
 * optional corner image loaded through GlideUtilNew.
 */
package zyxd.fish.live.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.IndexDataDTO
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

class active_centerAdapter(
    private var mactivity: Activity,
    data: MutableList<IndexDataDTO>
) : BaseQuickAdapter<IndexDataDTO, BaseViewHolder>(
    R.layout.threexdjy_active_center_item,
    data
) {

    override fun convert(holder: BaseViewHolder, item: IndexDataDTO) {

        // Any exception during binding is caught and dropped, so a failure leaves the row partly
        // filled instead of ending the bind with an error.
        try {

            //声明各个组件
            val item_text1 = holder.getView<TextView>(R.id.item_text1)
            val item_text2 = holder.getView<TextView>(R.id.item_text2)
            val item_text3 = holder.getView<TextView>(R.id.item_text3)

            val item_text4 = holder.getView<TextView>(R.id.item_text4)
            val item_text5 = holder.getView<TextView>(R.id.item_text5)
            val item_text6 = holder.getView<TextView>(R.id.item_text6)

            val item_img1 = holder.getView<ImageView>(R.id.item_img1)
            val item_img2 = holder.getView<ImageView>(R.id.item_img2)

            //修改内容
            item_text1.text = item.leftLabel
            item_text2.text = item.leftValue
            item_text3.text = item.leftUnit
            item_text4.text = item.rightLabel
            item_text5.text = item.rightValue
            item_text6.text = item.rightUnit

            //图片
            if (item.leftCornerUrl != null && item.leftCornerUrl != "") {
                GlideUtilNew.load(item_img1, item.leftCornerUrl)
            }
            if (item.rightCornerUrl != null && item.rightCornerUrl != "") {
                GlideUtilNew.load(item_img2, item.rightCornerUrl)
            }

        } catch (e: Exception) {

        }

    }
}
