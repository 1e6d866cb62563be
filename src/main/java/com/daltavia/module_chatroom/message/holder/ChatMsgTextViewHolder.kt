/*
 * Binds a user text message. First, the inherited loadUserInfo fills the user header. Then the
 * content view gets the message text and a click handler that reports an item-child click with the
 * adapter, the content view and the position. When the message carries an atSpecialMap,
 * CommonUtil.specialTextColor rebuilds the text with clickable mention spans. Clicking a mention
 * stores the matched user's id in clickAtUserId before the same child-click callback fires.
 * convertItem saves the adapter and the long-click listener in inherited fields before calling
 * loadUserInfo.
 */
package com.daltavia.module_chatroom.message.holder

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomTextBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgTextBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_appconfig.utils.CommonUtil
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter

class ChatMsgTextViewHolder : ChatMsgUserInfoViewHolder() {

    private val TAG = "ChatMsgTextViewHolder_"
    fun convertItem(
        adapter: BaseViewBindingMultiAdapter<*>,
        viewBinding: ThreexdjyChatroomItemChatMsgRoomTextBinding,
        bean: ChatRoomMsgBean,
        onItemChildClickListener: OnItemChildClickListener?,
        onItemLongClickListener: OnItemChildLongClickListener?,
        position: Int
    ) {
        // The cast is unchecked, so a data payload of any other type throws ClassCastException.
        val textBean = bean.data as ChatMsgTextBean
        // These inherited fields are set first, so they already hold this bind's adapter and
        // listener when loadUserInfo runs.
        mAdapter = adapter
        mOnLongClickListener = onItemLongClickListener
        loadUserInfo(
            viewBinding.includeUserInfo,
            bean.userInfo,
            viewBinding.chatRoomMsgContent,
            position
        )
        loadMsgContent(adapter, viewBinding, textBean, onItemChildClickListener, position)
    }


    private fun loadMsgContent(
        adapter: BaseViewBindingMultiAdapter<*>,
        binding: ThreexdjyChatroomItemChatMsgRoomTextBinding,
        bean: ChatMsgTextBean,
        onItemChildClickListener: OnItemChildClickListener?,
        position: Int
    ) {
        binding.chatRoomMsgContent.text = bean.content
        // A plain click reports the content view and position without setting clickAtUserId.
        binding.chatRoomMsgContent.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(
                adapter,
                binding.chatRoomMsgContent,
                position
            )
        }
        // The mention pass works on the text just set and replaces it with the styled string.
        // LinkMovementMethod is needed so that the clickable spans receive touches.
        if (!bean.atSpecialMap.isNullOrEmpty()) {
            val string = CommonUtil.specialTextColor(
                binding.chatRoomMsgContent.text.toString(),
                bean.atSpecialMap
            ) { clickText ->
                val atUserList = bean.atUserList
                // Without a user list, a mention click does nothing.
                if (atUserList.isNullOrEmpty()) return@specialTextColor
                // Only the first user whose "@name" matches the clicked text is handled
                atUserList.forEach {
                    if (TextUtils.equals(clickText, "@${it.userName}")) {
                        // For example, clicking "@Ann" matches the user whose userName is Ann.
                        // That user's userId is converted with AppUtils.toLong and stored on the
                        // bean before the listener is notified.
                        bean.clickAtUserId = AppUtils.toLong(it.userId)
                        LogUtil.d(TAG, "当前的点击事件啊 llChatRoomItemParent click@")
                        onItemChildClickListener?.onItemChildClick(
                            adapter,
                            binding.chatRoomMsgContent,
                            position
                        )
                        return@specialTextColor
                    }
                }
            }
            binding.chatRoomMsgContent.text = string
            binding.chatRoomMsgContent.movementMethod = LinkMovementMethod.getInstance()
        }

    }


}
