/*
 * Lists greeting phrases in one of two modes, chosen when the adapter is built. In the isHiPai
 * mode each row shows a check icon that reflects a single selected position, and the default
 * phrase gets its own badge and color. In the other mode each row shows either an edit button or a
 * review label, depending on field b. In both modes the text comes from field c, and taps on the
 * edit view go to the adapter's child-click listener.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.zenvivik.jml.R

import com.callenia.baselibrary.extras.getColor

/**
* 搭讪语
*/
class HelloHiAdapter(
    data: MutableList<UserHelloContentVoV3>,
    private val isHiPai: Boolean
) : BaseQuickAdapter<UserHelloContentVoV3, BaseViewHolder>(
    R.layout.threexdjy_hello_hi_item, data
) {

    /**
     * -1 means no row is selected. The value is compared with each holder's
     * absoluteAdapterPosition when it is bound.
     */
    private var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: UserHelloContentVoV3) {
        // The check image appears only in isHiPai mode.
        holder.setGone(R.id.hiPaiCheckImg, !isHiPai)
        if (!isHiPai) {
            // b equal to 1 shows the edit button. Any other value shows the review label instead.
            if (item.b == 1) {
                holder.getView<TextView>(R.id.helloHiReview).visibility = View.GONE
                holder.getView<ImageView>(R.id.helloHiEdit).visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.helloHiReview).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.helloHiEdit).visibility = View.GONE
            }
        } else {
            val isSelect = selectPosition == holder.absoluteAdapterPosition
            holder.setImageResource(
                R.id.hiPaiCheckImg,
                if (isSelect) R.mipmap.threexdjy_icon_send_remind_select
                else R.mipmap.threexdjy_icon_send_remind_normal
            )
            // A phrase whose a equals "-1" counts as the default entry. It gets the default badge
            // and the orange text color, and every other phrase uses main_color2.
            val isDefaultHi = item.a == "-1" //默认配置的搭讪语
            holder.setGone(R.id.hiPaiDefaultImg, !isDefaultHi)
            if (isDefaultHi) {
                holder.setTextColor(R.id.helloHiTxt, getColor(R.color.color_FF9500))
            } else {
                holder.setTextColor(R.id.helloHiTxt, getColor(R.color.main_color2))
            }
        }
        holder.getView<TextView>(R.id.helloHiTxt).text = item.c
        addChildClickViewIds(R.id.helloHiEdit)
        bindViewClickListener(holder, R.id.helloHiEdit)
    }

    /**
     * Only the stored position changes. The caller has to notify the adapter so the old and new
     * rows are bound again and their check icons update.
     */
    fun setSelectPosition(selectPosition: Int) {
        this.selectPosition = selectPosition
    }
}
