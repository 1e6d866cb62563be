/*
 * Binds one row of a chat room ranking list: name, avatar, rank number, and the contribution value
 * followed by a unit label. The unit label depends on roomType. For room types 3 and 4 the row
 * shows a level tag, an online count and an animated live indicator. For all other types it shows
 * a role badge and a wealth level badge instead. A single attach-state listener, shared by every
 * row, starts and stops the live indicator's animation as its view enters and leaves the window.
 */
package com.daltavia.module_chatroom.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomRankBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomFullRankBinding
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.opensource.svgaplayer.SVGAImageView

class ChatRoomFullRankAdapter(
    private val roomType: Int
) : BaseViewBindingAdapter<ChatRoomRankBean, ThreexdjyChatroomItemChatRoomFullRankBinding>(
    inflate = ThreexdjyChatroomItemChatRoomFullRankBinding::inflate
) {

    /**
     * Shared by all rows. The safe casts make it do nothing if it is attached to a view that is
     * not an SVGAImageView.
     */
    private val liveAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            (v as? SVGAImageView)?.startAnimation()
        }

        override fun onViewDetachedFromWindow(v: View) {
            (v as? SVGAImageView)?.stopAnimation()
        }
    }

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatRoomFullRankBinding,
        holder: RecyclerView.ViewHolder,
        itemData: ChatRoomRankBean
    ) {
        viewBinding.apply {
            tvName.text = itemData.name
            ImageLoaderUtils.loadAvatarCircle(ivAvatar, itemData.img, itemData.sex)
            tvIndex.text = itemData.rank.toString()
            val roomTypeUnit = getRoomTypeUnit()
            // In SpanUtils, styles apply to the most recently appended segment. So the formatted
            // number keeps the default style, while the unit suffix is drawn translucent at 10dp.
            tvTotalContribution.text = SpanUtils()
                .append(ChatRoomUtils.formatNumber(itemData.value))
                .append(" $roomTypeUnit")
                .setForegroundColor(ArmsUtils.getColor(R.color.transparent_60_black))
                .setFontSize(AppUtils.dip2px(10f).toInt())
                .create()
            val isGrade = roomType == 3 || roomType == 4
            // 房间类型 3、4 显示用户等级，其余显示财富等级
            cosUserGrade.isVisible = isGrade
            // These are only initial values; the branches below may hide either block again when
            // its data is missing.
            cosUserRichGrade.isVisible = !isGrade
            if (isGrade) {
                tvName.text = itemData.name
                tvMyOnlineCount.text = "在线 ".plus(itemData.onlineNum.toString()).plus(" 人")
                // The role badge is never shown for these room types.
                ivUserIdentity.isGone = true
                val levelTagIcon = itemData.levelTagIcon
                // The tag is shown only when it has both an icon URL and a non-empty name;
                // otherwise the whole grade block is hidden.
                if (!levelTagIcon.isNullOrEmpty() && itemData.levelName.isNotEmpty()) {
                    ImageLoaderUtils.loadRoundIcon(
                        ivUserGrade,
                        levelTagIcon,
                        placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                    )
                    tvUserGrade.text = itemData.levelName.toString()
                    cosUserGrade.isVisible = true
                } else {
                    cosUserGrade.isGone = true
                }
                // The listener is removed on both paths, so a row whose room is closed is not
                // restarted by a later attach.
                svgaRoomLive.removeOnAttachStateChangeListener(liveAttachListener)
                if (itemData.roomOpen) {
                    svgaRoomLive.isVisible = true
                    // This starts the animation directly, because a view that is already attached
                    // will not receive onViewAttachedToWindow.
                    svgaRoomLive.startAnimation()

                    // The shared listener is removed above, so a recycled view holds it at most
                    // once; it restarts or stops the view, matching attach state.
                    svgaRoomLive.addOnAttachStateChangeListener(liveAttachListener)
                } else {
                    svgaRoomLive.isGone = true
                    svgaRoomLive.stopAnimation()
                }
            } else {
                tvName.maxLines = 1
                tvMyOnlineCount.isGone = true
                // A role of 10 shows the manager badge and 20 shows the owner badge; any other
                // value hides the badge.
                when (itemData.roomRole) {
                    10 -> {
                        ivUserIdentity.setImageResource(R.mipmap.threexdjy_chatroom_seat_user_manager_ic)
                        ivUserIdentity.isVisible = true
                    }
                    20 -> {
                        ivUserIdentity.setImageResource(R.mipmap.threexdjy_chatroom_seat_user_owner_ic)
                        ivUserIdentity.isVisible = true
                    }
                    else -> {
                        // Setting resource 0 clears the image, so a recycled row does not keep the
                        // previous badge.
                        ivUserIdentity.setImageResource(0)
                        ivUserIdentity.isGone = true
                    }
                }
                // A level of 0 is still shown; only negative levels hide the badge.
                if (itemData.levelId >= 0) {
                    // The icon and number views sit inside the included badge layout, so they are
                    // looked up on each bind.
                    ImageLoaderUtils.loadRoundIcon(
                        cosUserRichGrade.findViewById<ImageView>(R.id.ivLevelIcon),
                        ChatResourceLoader.getChatRoomWealthLevelBg(itemData.levelId),
                        placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                    )
                    cosUserRichGrade.findViewById<TextView>(R.id.tvLevelNum).text = itemData.levelId.toString()
                    cosUserRichGrade.isVisible = true
                } else {
                    cosUserRichGrade.isGone = true
                }
            }
        }
    }

    /**
     * For example, a roomType of 3 picks the second label, and 5 or any unlisted type falls
     * through to the default label.
     */
    private fun getRoomTypeUnit(): String {
        return when (roomType) {
            1, 2 -> "心动值"
            3 -> "星光值"
            4 -> "经验值"
            else -> "贡献值"
        }
    }

}
