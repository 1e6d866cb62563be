/*
 * Fills a reused chat message item's user-info block with the sender's avatar, styled name,
 * identity icon, charm and wealth level badges, privilege icon, title tag rows and newbie mark,
 * and wires long presses. loadUserInfo is the single entry point: it shows the block, then each
 * private handler sets its own views' visibility in every branch, so a recycled row does not keep
 * a previous sender's decorations. System messages hide most per-sender decorations and detach the
 * long-press listeners. Each pressable view stores its adapter position in its tag. onLongClick
 * reads that tag back and forwards it, with mAdapter, to mOnLongClickListener, so both fields must
 * be assigned before presses have any effect.
 */
package com.daltavia.module_chatroom.message.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.view.UserTagView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgUserInfoViewBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgUserInfoBean
import com.daltavia.module_chatroom.utils.ChatRoomUtil
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.NameUtils
import com.daltavia.pins_common.widget.PrivilegeView

/**
 * 包含用户信息ViewHolder，如名称、等级等
 */
abstract class ChatMsgUserInfoViewHolder: View.OnLongClickListener {

    /**
     * Passed as the adapter argument of the forwarded long-click callback; while null, onLongClick
     * forwards nothing but still consumes the press.
     */
    open var mAdapter: BaseViewBindingMultiAdapter<*>?=null
    /**
     * Receives forwarded long presses with the position read from the pressed view's tag; null
     * disables forwarding.
     */
    open var mOnLongClickListener: OnItemChildLongClickListener?=null


    /**
     * 加载用户信息
     */
    fun loadUserInfo(viewBinding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding, item: ChatMsgUserInfoBean?, contentView: View, position: Int){
        // A null item hides the whole user info block and only resets the content view's long
        // press, so other child views keep whatever state they had from a previous bind until the
        // next non-null item.
        if (item == null) {
            gone(viewBinding.llUserInfoParent)
            addContentLongClickListener(contentView, position, true)
            return
        }
        visible(viewBinding.llUserInfoParent)

        GlideUtilNew.loadCircle(viewBinding.ivChatRoomMsgAvatar, item.avatarUrl)
        viewBinding.chatRoomMsgName.text = item.name
        NameUtils.applyNickNameStyle(
            viewBinding.chatRoomMsgName,
            item.nameColorList,
            ArmsUtils.getColor(R.color.white)
        )

        // Listeners are attached per bind because the position tag changes each time the view is
        // reused for another row.
        addLongClickListener(viewBinding, position, item.isSystemMsg)
        addContentLongClickListener(contentView, position, item.isSystemMsg)
        handleIdentity(viewBinding, item)
        handleCharmLevel(viewBinding, item)
        handleWealthLevel(viewBinding, item)
        handlePrivilege(viewBinding, item)
        handleNewTag(viewBinding, item)

        // 发送者可爱声明
        handleCuteMark(viewBinding, item)
    }

    private fun handleCuteMark(
        binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding,
        item: ChatMsgUserInfoBean,
    ) {
        if (item.isSystemMsg) {
            gone(binding.ivUserNewbie)
        } else {
            // Visibility and loading both depend on senderNewTagV2 being non-empty, and the !!
            // relies on isNoEmpty failing for a null value.
            binding.ivUserNewbie.visibility =
                if (item.senderNewTagV2.isNoEmpty()) View.VISIBLE else View.GONE
            if (item.senderNewTagV2.isNoEmpty()) {
                ImageLoaderUtils.loadRoundIcon(binding.ivUserNewbie, item.senderNewTagV2!!)
            }
        }
    }

    // 财富等级显示
    private fun handleWealthLevel(
        binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding,
        item: ChatMsgUserInfoBean,
    ) {
        // Levels below 1 hide the badge, so 0 shows nothing, while level 5 shows the text "5" over
        // the background from getChatRoomWealthLevelBg(5). The children are looked up inside this
        // parent because the charm badge uses the same tvLevelNum and ivLevelIcon ids.
        if (item.wealthLevel >= 1 && !item.isSystemMsg) {
            visible(binding.chatRoomMsgWealthLevelParent)
            binding.chatRoomMsgWealthLevelParent.findViewById<TextView>(R.id.tvLevelNum).text = item.wealthLevel.toString()
            val ivLevelIcon =
                binding.chatRoomMsgWealthLevelParent.findViewById<ImageView>(R.id.ivLevelIcon)
            val icon = ChatResourceLoader.getChatRoomWealthLevelBg(item.wealthLevel)
            ImageLoaderUtils.loadRoundIcon(ivLevelIcon, icon, placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg)
        } else {
            gone(binding.chatRoomMsgWealthLevelParent)
        }
    }

    // 特权图标
    private fun handlePrivilege(
        binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding,
        item: ChatMsgUserInfoBean,
    ) {
        val ivPrivilege: PrivilegeView = binding.ivPrivilege
        // Unlike the other decorations, this is not gated on isSystemMsg, so it depends only on
        // familyPrivilegeIcon.
        ivPrivilege.visibility = if (item.familyPrivilegeIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Reads back the visibility set just above, so the icon is loaded only when a non-empty
        // value exists.
        if (ivPrivilege.visibility == View.VISIBLE) {
            val familyPrivilegeIcon = item.familyPrivilegeIcon
            ImageLoaderUtils.loadIconNoBg(ivPrivilege, familyPrivilegeIcon ?: "")
        }
    }

    private fun handleCharmLevel(
        binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding,
        item: ChatMsgUserInfoBean,
    ) {
        // Same rules as the wealth badge: levels below 1 and system messages hide it.
        if (item.charmLevel >= 1 && !item.isSystemMsg) {
            visible(binding.chatRoomMsgCharmLevelParent)
            binding.chatRoomMsgCharmLevelParent.findViewById<TextView>(R.id.tvLevelNum).text = item.charmLevel.toString()
            val ivLevelIcon =
                binding.chatRoomMsgCharmLevelParent.findViewById<ImageView>(R.id.ivLevelIcon)
            val icon = ChatResourceLoader.getChatRoomCharmLevelBg(item.charmLevel)
            ImageLoaderUtils.loadRoundIcon(ivLevelIcon, icon, placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg)
        } else {
            gone(binding.chatRoomMsgCharmLevelParent)
        }
    }

    private fun handleIdentity(
        binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding,
        item: ChatMsgUserInfoBean,
    ) {
        if (item.isSystemMsg) {
            gone(binding.ivUserIdentity)
            // Clearing the image as well as hiding it stops a recycled row from keeping the
            // previous sender's identity icon.
            binding.ivUserIdentity.setImageResource(0)
        } else {
            if (item.altLabel.isNoEmpty()) {
                visible(binding.ivUserIdentity)
                ImageLoaderUtils.loadIconNoBg(binding.ivUserIdentity, item.altLabel!!)
            } else {
                // A missing label hides the view but leaves its old drawable in place until the
                // next label is loaded.
                gone(binding.ivUserIdentity)
            }
        }
    }

    private fun handleNewTag(
        binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding,
        item: ChatMsgUserInfoBean,
    ) {
        if (item.isSystemMsg) {
            gone(binding.ivUserTagFirst)
            gone(binding.hsUserTagView)
            return
        }

        val senderTitleList = item.senderTitleList
        // A null or empty title list hides both tag rows.
        if (senderTitleList.isNullOrEmpty()) {
            // 无数据隐藏
            binding.ivUserTagFirst.visibility = View.GONE
            binding.hsUserTagView.visibility = View.GONE
            return
        }

        // 有数据显示
        @Suppress("UNCHECKED_CAST")
        val titles = ChatResourceLoader.getFamilyMedalList(item.senderTitleList) as List<String>
        setupNewTags(binding, titles, item)
    }

    private fun setupNewTags(binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding, titles: List<String>, item: ChatMsgUserInfoBean) {
        // System messages have already returned in handleNewTag, so in practice only an empty
        // mapped list reaches the else branch.
        if (titles.isNotEmpty() && !item.isSystemMsg) {
            binding.ivUserTagFirst.visibility = View.VISIBLE
            // calculateTitleLines splits the titles into two rows. If every title fits in the
            // first row, the second list is empty and hsUserTagView is hidden.
            val(firstRowTitles, secondRowTitles) = ChatRoomUtil.calculateTitleLines(titles)
            val ivUserTagFirst: UserTagView = binding.ivUserTagFirst
            ivUserTagFirst.setTagImages(firstRowTitles)

            if (secondRowTitles.isNotEmpty()){
                binding.hsUserTagView.visibility = View.VISIBLE
                binding.ivUserTagSecond.setTagImages(secondRowTitles)
            }else{
                binding.hsUserTagView.visibility = View.GONE
            }
        } else {
            // 重置第一行标签
            binding.ivUserTagFirst.visibility = View.GONE
            // 重置第二行标签
            binding.hsUserTagView.visibility = View.GONE
        }
    }

    override fun onLongClick(v: View?): Boolean {
        // All three must be non-null; otherwise the press is swallowed without a callback.
        if (v != null && mAdapter != null && mOnLongClickListener != null) {
            // The tag must be the Int position stored by addLongClickListener or
            // addContentLongClickListener; any view without such a tag would fail this cast.
            val i: Int = v.tag as Int
            mOnLongClickListener?.onItemChildLongClick(
                mAdapter!!,
                v,
                i
            )
        }
        // Always returns true, so the long press counts as handled whether or not it was
        // forwarded.
        return true
    }

    private fun addLongClickListener(
        binding: ThreexdjyChatroomItemChatMsgUserInfoViewBinding,
        position: Int,
        isSystemMsg: Boolean,
    ) {
        // Positions are tagged even for system messages, although their listeners are removed
        // below.
        binding.ivChatRoomMsgAvatar.tag = position
        binding.llChatRoomMsgTop.tag = position
        if (isSystemMsg) {
            binding.ivChatRoomMsgAvatar.setOnLongClickListener(null)
            binding.llChatRoomMsgTop.setOnLongClickListener(null)
        } else {
            binding.ivChatRoomMsgAvatar.setOnLongClickListener(this)
            binding.llChatRoomMsgTop.setOnLongClickListener(this)
        }
    }

    private fun addContentLongClickListener(
        contentView: View?,
        position: Int,
        isSystemMsg: Boolean,
    ) {
        // A null content view is skipped entirely, so no tag or listener is set.
        contentView?.let {
            it.tag = position
            if (isSystemMsg) {
                it.setOnLongClickListener(null)
            } else {
                it.setOnLongClickListener(this)
            }
        }
    }
}
