/*
 * Binds chat room list entries to one of three row layouts chosen by an integer view type: 2 for a
 * banner, 3 for a regular horizontal room row and 4 for a top room row. The init block registers
 * each type with a layout, createViewBindingHolder inflates the matching binding, and convertItem
 * sends each item to a per-type binder. The type numbers must stay in step across these three
 * places. Banner rows go to one shared banner holder. Room rows load their cover with a shared
 * corner radius and show optional images only when the source string is not blank.
 */
package com.daltavia.module_chatroom.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomRoomBannerBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomRoomListHorBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomRoomListTopItemBinding
import com.daltavia.module_chatroom.holder.ChatRoomListBannerInfoViewHolder
import com.daltavia.pins_chatroom.utils.ChatRoomUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter
import com.daltavia.pins_common.bean.ChatRoomRoomListBean
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatRoomRoomListAdapter : BaseViewBindingMultiAdapter<ChatRoomRoomListBean>() {

    // 2: banner, 3: normal room item, 4: top room item
    init {
        // Each type registered here also needs a branch in createViewBindingHolder and in
        // convertItem. Without the first, inflation fails with an error. Without the second, the
        // row is never bound.
        addItemType(4, R.layout.threexdjy_chatroom_item_chat_room_room_list_top_item)
        addItemType(
            2,
            R.layout.threexdjy_base_banner
        )
        addItemType(
            3,
            R.layout.threexdjy_chatroom_item_chat_room_room_list_hor
        )
    }

    /**
     * A single instance serves every banner row. The NONE mode creates it without synchronization,
     * and it is only reached through convertItem.
     */
    private val bannerInfoViewHolder
            by lazy(mode = LazyThreadSafetyMode.NONE) {
                ChatRoomListBannerInfoViewHolder()
            }

    /**
     * Computed once by converting 6dp to pixels, then reused for the cover corners in both room
     * layouts.
     */
    private val roomCoverRadius by lazy {
        ArmsUtils.dp2px(6f).toFloat()
    }

    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder =
        when (viewType) {
            2 -> {
                inflaterViewBinding(ThreexdjyChatroomItemChatRoomRoomBannerBinding::inflate, parent)
            }
            4 -> {
                inflaterViewBinding(ThreexdjyChatroomItemChatRoomRoomListTopItemBinding::inflate, parent)
            }
            3 -> {
                inflaterViewBinding(ThreexdjyChatroomItemChatRoomRoomListHorBinding::inflate, parent)
            }
            else -> {
                // Any view type other than 2, 3 or 4 throws IllegalStateException here instead of
                // returning a holder.
                error("createViewBindingHolder error viewType Undefined ")
            }
        }


    override fun convertItem(
        itemType: Int,
        viewBindingHolder: BaseViewBindingHolder,
        item: ChatRoomRoomListBean,
    ) {
        // getViewBinding gets its binding type from the parameter of each binder. A type with no
        // branch leaves the row unbound.
        when (itemType) {
            2 -> {
                convertItemBanner(viewBindingHolder.getViewBinding(), viewBindingHolder, item)
            }
            4 -> {
                convertTopLayout(viewBindingHolder.getViewBinding(), item)
            }
            3 -> {
                convertItemUserHorizontal(viewBindingHolder.getViewBinding(), item)
            }
        }
    }


    /**
     * 频道运营banner位
     */
    private fun convertItemBanner(
        binding: ThreexdjyChatroomItemChatRoomRoomBannerBinding, holder: BaseViewBindingHolder,
        bean: ChatRoomRoomListBean,
    ) {
        // Type 2 items must carry a non-null banner. A null banner throws NullPointerException
        // here.
        bannerInfoViewHolder.convertItem(binding, holder, bean.banner!!)
    }


    private fun convertTopLayout(
        binding: ThreexdjyChatroomItemChatRoomRoomListTopItemBinding,
        bean: ChatRoomRoomListBean,
    ) {
        ImageLoaderUtils.loadAvatarRound(binding.ivRoomCover, bean.roomCover, 0, roomCoverRadius)
        binding.tvRoomTitle.text = bean.roomName
        binding.tvHeatValue.text = ChatRoomUtils.formatNumber(bean.hotValue)

        // A null, empty or whitespace cornerMark skips the image. The ?: "" only satisfies the
        // non-null parameter, because blank values never reach it.
        if (bean.cornerMark.isNullOrBlank()) {
            binding.ivRoomLeftFlag.gone()
        } else {
            binding.ivRoomLeftFlag.visible()
            ImageLoaderUtils.loadIconNoBg(binding.ivRoomLeftFlag, bean.cornerMark ?: "")
        }

        // Both branches set visibility on purpose. A recycled row would otherwise keep the tag
        // state of the item it showed before.
        if (bean.labelSubImg.isNullOrBlank()) {
            binding.rtvHobbyTag.gone()
        } else {
            binding.rtvHobbyTag.visible()
            ImageLoaderUtils.loadIconNoBg(binding.rtvHobbyTag, bean.labelSubImg ?: "")
        }
    }


    /**
     * Fills the regular row: owner avatar, title, cover, heat value, grade, tags, and a background
     * color set by the owner's sex.
     */
    private fun convertItemUserHorizontal(binding: ThreexdjyChatroomItemChatRoomRoomListHorBinding, bean: ChatRoomRoomListBean) {
        //房主头像
        ImageLoaderUtils.loadAvatarCircle(binding.ivUserAvatar, bean.ownerHeadImg, 0)
        //房间标题
        binding.tvRoomTitle.text = bean.roomName
        //房间封面
        ImageLoaderUtils.loadAvatarRound(binding.ivRoomCover, bean.roomCover, 0, roomCoverRadius)
        //热度值
        binding.tvHeatValue.text = ChatRoomUtils.formatNumber(bean.hotValue)

        //房间等级
        if (bean.roomLevelName.isNotBlank()) {
            // The grade icon loads with a default placeholder, so a missing roomLevelTagIcon still
            // shows a background. The whole grade group appears only when roomLevelName is not
            // blank.
            ImageLoaderUtils.loadRoundIcon(
                binding.ivRoomGrade,
                bean.roomLevelTagIcon,
                placeholderResId = R.mipmap.threexdjy_chatroom_grade_default_bg
            )
            binding.tvRoomGrade.text = bean.roomLevelName
            binding.cosRoomGrade.visibility = View.VISIBLE
        } else {
            binding.cosRoomGrade.visibility = View.GONE
        }

        //房间封面左下角爱好标签
        if (bean.labelSubImg.isNullOrBlank()) {
            // The same blank check and reset on both branches as in the top row keep recycled
            // views from showing stale tags.
            binding.rtvHobbyTag.gone()
        } else {
            binding.rtvHobbyTag.visible()
            ImageLoaderUtils.loadIconNoBg(binding.rtvHobbyTag, bean.labelSubImg ?: "")
        }

        //房间封面右上角角标标签eg: 活动
        if (bean.cornerMark.isNullOrBlank()) {
            binding.ivRoomLeftFlag.gone()
        } else {
            binding.ivRoomLeftFlag.visible()
            ImageLoaderUtils.loadIconNoBg(binding.ivRoomLeftFlag, bean.cornerMark ?: "")
        }

        //房主爱好标签 主图标
        if (bean.labelMainIcon.isNullOrBlank()) {
            // labelMainDesc below is set even when this icon is gone.
            binding.ivHobbyIcon.gone()
        } else {
            binding.ivHobbyIcon.visible()
            ImageLoaderUtils.loadIconNoBg(binding.ivHobbyIcon, bean.labelMainIcon ?: "")
        }

        //房主爱好标签描述 eg:恋爱中
        binding.ivHobbyDesc.text = bean.labelMainDesc
        //房主性别
        if (bean.ownerSex == 0) {
            // Only ownerSex 0 selects this first color. Every other value, including unexpected
            // ones, falls to the second color.
            binding.flChatRoomUserSexBg.delegate.setBackgroundColor(Color.parseColor("#FFFF5291"))
        } else {
            binding.flChatRoomUserSexBg.delegate.setBackgroundColor(Color.parseColor("#FF4AA5FF"))
        }
    }

}
