/*
 * Binds a red-envelope message: the inherited loadUserInfo fills the sender row, then the title,
 * the description and a cover chosen by the claim state stored on the message. The adapter and the
 * long-click listener are stored in inherited fields first. Unclaimed envelopes are also cached in
 * the adapter together with their uuid and position.
 */
package com.daltavia.module_chatroom.message.holder

import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRedEnvelopesBinding
import com.daltavia.module_chatroom.message.adapter.ChatRoomMsgAdapter
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_chatroom.bean.ChatMsgRedEnvelopesBean
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * @description:   绑定红包消息
 */
class ChatMsgRedEnvelopesViewHolder : ChatMsgUserInfoViewHolder() {

    fun convertItem(adapter: ChatRoomMsgAdapter, viewBinding: ThreexdjyChatroomItemChatMsgRedEnvelopesBinding, bean: ChatRoomMsgBean, listener: OnItemChildLongClickListener?, position: Int) {
        mAdapter = adapter
        mOnLongClickListener = listener
        // Hard cast: a payload that is not a ChatMsgRedEnvelopesBean throws ClassCastException.
        val chatMsgRedEnvelopesBean = bean.data as ChatMsgRedEnvelopesBean
        loadUserInfo(viewBinding.includeUserInfo, bean.userInfo, viewBinding.chatRoomMsgContent, position)
        viewBinding.tvRedEnvelopesTitle.text = chatMsgRedEnvelopesBean.title
        viewBinding.tvRedEnvelopesDes.text = chatMsgRedEnvelopesBean.desc
        // With no message attached, no cover is loaded and the envelope is not cached.
        bean.message?.let {
            // A localCustomInt of -1, 1, 28, 29 or 30 shows the open cover, and any other value
            // counts as unclaimed; for example, 0 caches the envelope and shows the unopened
            // cover.
            val localCustomInt = it.localCustomInt
            // 未领取的红包缓存起来并显示未开封面
            if (localCustomInt != -1 && localCustomInt != 1 && localCustomInt !in listOf(28, 29, 30)) {
                adapter.cacheUnOpnRedEnvelopes(bean, chatMsgRedEnvelopesBean.uuid, position)
                ImageLoaderUtils.loadIcon(viewBinding.ivRedEnvelopesBg, chatMsgRedEnvelopesBean.unopenCoverImgURL)
            } else {
                ImageLoaderUtils.loadIcon(viewBinding.ivRedEnvelopesBg, chatMsgRedEnvelopesBean.openCoverImgURL)
            }
        }
        LogUtil.d("xxx", "当前的红包领取的状态信息：" + bean.message?.localCustomInt)
    }
}
