/*
 * Binds guest slots in a live room, choosing the style by the holder's position rather than by the
 * item. Positions 0, 1 and 2 each have their own placeholder head, frame and badge background. For
 * these three, a roomId of 0 shows the placeholder and hides the frame and badge; any other roomId
 * shows the circular cover, the frame and the title in black. From position 3 on, the cover is
 * always loaded, the frame is hidden and the title is shown in white on a shared badge. Each row's
 * guest_item sends taps to the adapter's child click listener.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.refreshLiveRoomBean
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

import zyxd.fish.live.utils.DialogHelper

/**
 * 直播间-嘉宾适配器
 */
class LiveGuestAdapter(data: MutableList<refreshLiveRoomBean>) :
    BaseQuickAdapter<refreshLiveRoomBean, BaseViewHolder>(R.layout.threexdjy_live_guest_item, data) {

    private val mDialogHelper by lazy { DialogHelper() }

    override fun convert(holder: BaseViewHolder, item: refreshLiveRoomBean) {
        val img: ImageView = holder.getView(R.id.guest_img)
        val imgBgHead: ImageView = holder.getView(R.id.guest_bg)
        val tvNum: TextView = holder.getView(R.id.guest_num)
        // Because the style follows the position, moving an item to another index changes its
        // frame and badge.
        when (holder.position) {
            0 -> {
                // A roomId of 0L shows placeholder head4 and hides both the frame and the badge.
                if (item.roomId == 0L) {
                    img.setImageResource(R.mipmap.threexdjy_live_guest_head4)
                    tvNum.visibility = View.GONE
                    imgBgHead.visibility = View.GONE
                } else {
                    // The frame and badge are made visible again here because a recycled holder
                    // may have had them hidden by an earlier bind.
                    GlideUtilNew.loadCircle(img, item.cover)
                    tvNum.visibility = View.VISIBLE
                    imgBgHead.visibility = View.VISIBLE
                    imgBgHead.setImageResource(R.mipmap.threexdjy_live_guest_head1)
                    tvNum.setBackgroundResource(R.drawable.threexdjy_rank_bg_live_guest1)
                    tvNum.text = item.title
                    tvNum.setTextColor(Color.BLACK)
                }
            }
            1 -> {
                // The same rule as position 0, with placeholder head5 and frame head2.
                if (item.roomId == 0L) {
                    img.setImageResource(R.mipmap.threexdjy_live_guest_head5)
                    tvNum.visibility = View.GONE
                    imgBgHead.visibility = View.GONE
                } else {
                    GlideUtilNew.loadCircle(img, item.cover)
                    tvNum.visibility = View.VISIBLE
                    imgBgHead.visibility = View.VISIBLE
                    imgBgHead.setImageResource(R.mipmap.threexdjy_live_guest_head2)
                    tvNum.setBackgroundResource(R.drawable.threexdjy_rank_bg_live_guest2)
                    tvNum.text = item.title
                    tvNum.setTextColor(Color.BLACK)
                }
            }
            2 -> {
                // The same rule again, with placeholder head6 and frame head3.
                if (item.roomId == 0L) {
                    img.setImageResource(R.mipmap.threexdjy_live_guest_head6)
                    tvNum.visibility = View.GONE
                    imgBgHead.visibility = View.GONE
                } else {
                    GlideUtilNew.loadCircle(img, item.cover)
                    tvNum.visibility = View.VISIBLE
                    imgBgHead.visibility = View.VISIBLE
                    imgBgHead.setImageResource(R.mipmap.threexdjy_live_guest_head3)
                    tvNum.setBackgroundResource(R.drawable.threexdjy_rank_bg_live_guest3)
                    tvNum.text = item.title
                    tvNum.setTextColor(Color.BLACK)
                }
            }
            else -> {
                // From position 3 on, roomId is not checked: the badge is always shown and the
                // frame always hidden.
                tvNum.visibility = View.VISIBLE
                imgBgHead.visibility = View.GONE
                GlideUtilNew.loadCircle(img, item.cover)
                tvNum.setBackgroundResource(R.drawable.threexdjy_rank_bg_live_tm)
                tvNum.text = item.title
                // White text here and black in the first three slots; the colour is set in every
                // branch because holders move between positions.
                tvNum.setTextColor(Color.WHITE)
            }
        }
        addChildClickViewIds(R.id.guest_item)
        bindViewClickListener(holder, R.id.guest_item)
    }
}
