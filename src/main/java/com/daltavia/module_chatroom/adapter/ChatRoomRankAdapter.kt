/*
 * Fills a row of the in-room ranking list. Each row shows the name, a circular avatar, the rank
 * number, a formatted score with a unit, a role badge and a wealth-level badge. The roomType given
 * to the constructor decides the unit text through getRoomTypeUnit. Because the base adapter
 * reuses row views, every branch sets visibility explicitly, so a recycled row never keeps an
 * earlier user's badge.
 */
package com.daltavia.module_chatroom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.bean.ChatRoomRankBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomRankBinding
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import android.widget.ImageView
import android.widget.TextView

/**
 * 房内排行榜-列表
 *
 */
class ChatRoomRankAdapter(private val roomType: Int) : BaseViewBindingAdapter<ChatRoomRankBean, ThreexdjyChatroomItemChatRoomRankBinding>(ThreexdjyChatroomItemChatRoomRankBinding::inflate) {

    /**
     * The score is built with SpanUtils as the formatNumber output, a space and the room unit,
     * drawn in 30%-transparent white at 10dp (converted to px).
     */
    override fun convertItem(viewBinding: ThreexdjyChatroomItemChatRoomRankBinding, holder: RecyclerView.ViewHolder, itemData: ChatRoomRankBean) {
        viewBinding.tvName.text = itemData.name
        ImageLoaderUtils.loadAvatarCircle(viewBinding.ivAvatar, itemData.img, itemData.sex)
        // The rank is shown as its raw integer, with no padding or medal styling applied here.
        viewBinding.tvIndex.text = itemData.rank.toString()

        // 总贡献-设置分数
        viewBinding.tvTotalContribution.text = SpanUtils()
            .append(ChatRoomUtils.formatNumber(itemData.value)).append(" ${getRoomTypeUnit()}")
            .setForegroundColor(ArmsUtils.getColor(R.color.transparent_30_white))
            .setFontSize(AppUtils.dip2px(10f))
            .create()

        // 设置身份标识
        when (itemData.roomRole) {
            // Any roomRole other than 10 or 20 falls into the else branch and hides the badge.
            10 -> {  // 管理员
                viewBinding.ivUserIdentity.setImageResource(R.mipmap.threexdjy_chatroom_seat_user_manager_ic)
                viewBinding.ivUserIdentity.visibility = View.VISIBLE
            }
            20 -> {    // 房主
                viewBinding.ivUserIdentity.setImageResource(R.mipmap.threexdjy_chatroom_seat_user_owner_ic)
                viewBinding.ivUserIdentity.visibility = View.VISIBLE
            }
            else -> {
                // Clearing the image as well as hiding the view removes an admin or owner icon
                // left over from a recycled row.
                viewBinding.ivUserIdentity.setImageResource(0)
                viewBinding.ivUserIdentity.visibility = View.GONE
            }
        }

        // Zero counts as a valid level and shows "0". Only negative levelId values hide the grade
        // badge.
        if (itemData.levelId >= 0) {
            // The level icon and number are child views looked up by id inside cosUserGrade on
            // each bind.
            viewBinding.cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon).run {
                val wealthLevelIcon = ChatResourceLoader.getChatRoomWealthLevelBg(itemData.levelId)
                ImageLoaderUtils.loadRoundIcon(this, wealthLevelIcon, placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg)
            }

            viewBinding.cosUserGrade.findViewById<TextView>(R.id.tvLevelNum).run {
                text = itemData.levelId.toString()
            }
            viewBinding.cosUserGrade.visibility = View.VISIBLE
        } else {
            // Hiding the whole container keeps a recycled row from showing a previous user's
            // level.
            viewBinding.cosUserGrade.visibility = View.GONE
        }
    }

    /**
     * 获取对应房间类型的单位名称
     *
     */
    private fun getRoomTypeUnit(): String {
        // For example, roomType 6 labels scores "心动值". Both 5 and every other value fall back to
        // "贡献值", so the 5 branch gives the same result as else.
        return when (roomType) {
            5 -> "贡献值"
            6 -> "心动值"
            else -> "贡献值"
        }
    }
}
