/*
 * Renders a chat room's message list in a RecyclerView, one row layout per message kind, and keeps
 * a side table of unopened red-envelope messages. Each kind is keyed by the ordinal of its
 * ChatRoomMsgEnum constant: the init block registers ordinal-to-layout pairs,
 * createViewBindingHolder inflates the matching binding, and convertItem casts that binding back
 * and hands it to one shared per-kind holder object that fills the row. The text and red-envelope
 * holders also receive this adapter, the bind-time position and the long-click listener set
 * through setLongClickListener. The red-envelope table is filled and read only through the cache,
 * get and revoke methods, not by the binding path.
 */
package com.daltavia.module_chatroom.message.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgChangeAdminBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgChangeMicBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgClearCounterBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgCloseRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgEnterRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgFollowRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgGiftSendBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgInviteFollowBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgKickOutBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgModifyRoomBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRedEnvelopesBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRewardBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRichTextBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomNoticeBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomTextBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgRoomTipsBinding
import com.daltavia.module_chatroom.message.ChatRoomMsgEnum
import com.daltavia.module_chatroom.message.bean.ChatMsgRichTextBean
import com.daltavia.module_chatroom.message.bean.ChatMsgRoomTipsBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.module_chatroom.message.holder.ChatMsgChangeAdminViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgChangeMicViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgClearCountViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgCloseRoomViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgEnterRoomViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgFollowRoomViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgForbiddenSpeechViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgInviteFollowViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgKickOutViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgModifyRoomViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgRedEnvelopesViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgRichTextViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgRoomGiftViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgRoomNoticeViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgRoomOfficialNoticeViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgRoomRewardViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgRoomTipsViewHolder
import com.daltavia.module_chatroom.message.holder.ChatMsgTextViewHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingMultiAdapter
import java.util.Collections

/**
 * View types are the enum ordinals, so the registration, creation and binding tables all rely on
 * the same ordinal values; reordering or inserting ChatRoomMsgEnum constants changes every key at
 * once, which stays consistent only because all three tables read ordinal rather than fixed
 * numbers.
 */
class ChatRoomMsgAdapter : BaseViewBindingMultiAdapter<ChatRoomMsgBean>() {
    private val TAG = "ChatRoomMsgAdapter_"

    // 红包
    private val unOpnRedEnvelopesMap: MutableMap<String, Pair<Int, ChatRoomMsgBean>> by lazy {
        // Values pair the list position given at caching time with the message; the
        // synchronizedMap wrapper makes each single put, get and remove atomic, and the default
        // lazy mode creates the map once even if first touched from two threads.
        Collections.synchronizedMap(HashMap<String, Pair<Int, ChatRoomMsgBean>>())
    }

    /**
     * Registers one layout per message kind and then the child view ids that the base adapter's
     * item-child click handling uses; a kind must appear both here and in createViewBindingHolder
     * to be shown.
     */
    init {
        this.apply {
            // 注册不同消息类型布局
            addItemType(ChatRoomMsgEnum.ENTER_ROOM_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_enter_room)
            // OFFICIAL_NOTICE_MSG and ROOM_NOTICE_MSG share one layout but remain separate view
            // types, so each is bound by its own holder in convertItem.
            addItemType(ChatRoomMsgEnum.OFFICIAL_NOTICE_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_room_notice)
            addItemType(ChatRoomMsgEnum.ROOM_NOTICE_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_room_notice)
            addItemType(ChatRoomMsgEnum.GIFT_SEND_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_gift_send)
            addItemType(ChatRoomMsgEnum.REWARDS_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_reward)
            addItemType(ChatRoomMsgEnum.TIPS_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_room_tips)
            addItemType(ChatRoomMsgEnum.TEXT_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_room_text)
            addItemType(ChatRoomMsgEnum.MODIFY_ROOM_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_modify_room)
            addItemType(ChatRoomMsgEnum.CLOSE_ROOM_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_close_room)
            addItemType(ChatRoomMsgEnum.CHANGE_MIC_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_change_mic)
            addItemType(ChatRoomMsgEnum.CHANGE_ADMIN_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_change_admin)
            addItemType(ChatRoomMsgEnum.FORBIDDEN_SPEECH_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_forbidden_speech)
            addItemType(ChatRoomMsgEnum.KICK_OUT_USER_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_kick_out)
            addItemType(ChatRoomMsgEnum.CLEAR_COUNTER_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_clear_counter)
            addItemType(ChatRoomMsgEnum.FOLLOW_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_follow_room)

            addItemType(ChatRoomMsgEnum.RICH_TEXT_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_rich_text)

            addItemType(ChatRoomMsgEnum.INVITE_FOLLOW_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_invite_follow)

            addItemType(ChatRoomMsgEnum.RED_ENVELOPES_MSG.ordinal, R.layout.threexdjy_chatroom_item_chat_msg_red_envelopes)

            // 点击事件
            addChildClickViewIds(
                R.id.ivChatRoomMsgAvatar,       // 头像
                R.id.llChatRoomMsgTop,          // 头部
                R.id.chatRoomMsgContent,        // 内容
                R.id.chatRoomUserName,          // 名称
                R.id.giftSender,                // 赠送
                R.id.giftReceiver,              // 接收人
                R.id.tvInviteFollowBtn
            )
        }
    }

    /**
     * Each holder is created once, on first bind of its kind, and then reused for every row of
     * that kind, so any state a holder kept would be shared across rows; LazyThreadSafetyMode.NONE
     * skips locking, so these properties must be first read from one thread, as RecyclerView
     * binding on the main thread does.
     */
    private val chatMsgEnterRoomViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgEnterRoomViewHolder() }

    /**
     * Used for OFFICIAL_NOTICE_MSG while the next holder serves ROOM_NOTICE_MSG, though both bind
     * the same room-notice binding class.
     */
    private val chatMsgOfficialNoticeViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgRoomOfficialNoticeViewHolder() }

    private val chatMsgRoomNoticeViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgRoomNoticeViewHolder() }

    private val chatMsgGiftSendHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgRoomGiftViewHolder() }

    /**
     * Serves REWARDS_MSG rows despite the gift-active name.
     */
    private val chatMsgGiftActiveHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgRoomRewardViewHolder() }

    private val chatMsgRoomTipsViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgRoomTipsViewHolder() }

    private val chatMsgTextViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgTextViewHolder() }

    // 房间信息变更消息
    private val modifyRoomViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgModifyRoomViewHolder() }

    // 房间关闭消息
    private val closeRoomViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgCloseRoomViewHolder() }

    // 房间麦位变更消息
    private val changeMicViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgChangeMicViewHolder() }

    // 房间管理员变更消息
    private val changeAdminViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgChangeAdminViewHolder() }

    // 房间禁言消息
    private val forbiddenSpeechViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgForbiddenSpeechViewHolder() }

    // 房间踢人消息
    private val kickOutViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgKickOutViewHolder() }

    // 清除计数
    private val clearCountViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgClearCountViewHolder() }

    // 关注状态
    private val followStateViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgFollowRoomViewHolder() }

    // 富文本
    private val richTextViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgRichTextViewHolder() }

    // 邀请跟随
    private val inviteFollowViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgInviteFollowViewHolder() }

    // 红包
    private val redEnvelopesViewHolder by lazy(mode = LazyThreadSafetyMode.NONE) { ChatMsgRedEnvelopesViewHolder() }

    /**
     * 创建布局
     */
    override fun createViewBindingHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
        // Chooses the binding to inflate from the view type; for example TIPS_MSG maps to the
        // room-tips binding. Any view type without a branch here, including an enum constant that
        // was never registered, throws IllegalStateException when its first row is created.
        return when (viewType) {
            ChatRoomMsgEnum.ENTER_ROOM_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgEnterRoomBinding::inflate, parent)
            // Same binding class as ROOM_NOTICE_MSG on the next line, which is why convertItem
            // casts both kinds to ThreexdjyChatroomItemChatMsgRoomNoticeBinding.
            ChatRoomMsgEnum.OFFICIAL_NOTICE_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgRoomNoticeBinding::inflate, parent)
            ChatRoomMsgEnum.ROOM_NOTICE_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgRoomNoticeBinding::inflate, parent)
            ChatRoomMsgEnum.GIFT_SEND_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgGiftSendBinding::inflate, parent)
            ChatRoomMsgEnum.REWARDS_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgRewardBinding::inflate, parent)
            ChatRoomMsgEnum.TIPS_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgRoomTipsBinding::inflate, parent)
            ChatRoomMsgEnum.TEXT_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgRoomTextBinding::inflate, parent)
            ChatRoomMsgEnum.MODIFY_ROOM_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgModifyRoomBinding::inflate, parent)
            ChatRoomMsgEnum.CLOSE_ROOM_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgCloseRoomBinding::inflate, parent)
            ChatRoomMsgEnum.CHANGE_MIC_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgChangeMicBinding::inflate, parent)
            ChatRoomMsgEnum.CHANGE_ADMIN_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgChangeAdminBinding::inflate, parent)
            ChatRoomMsgEnum.FORBIDDEN_SPEECH_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding::inflate, parent)
            ChatRoomMsgEnum.KICK_OUT_USER_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgKickOutBinding::inflate, parent)
            ChatRoomMsgEnum.CLEAR_COUNTER_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgClearCounterBinding::inflate, parent)
            ChatRoomMsgEnum.FOLLOW_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgFollowRoomBinding::inflate, parent)

            ChatRoomMsgEnum.RICH_TEXT_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgRichTextBinding::inflate, parent)

            ChatRoomMsgEnum.INVITE_FOLLOW_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgInviteFollowBinding::inflate, parent)

            ChatRoomMsgEnum.RED_ENVELOPES_MSG.ordinal -> inflaterViewBinding(ThreexdjyChatroomItemChatMsgRedEnvelopesBinding::inflate, parent)

            else -> throw IllegalStateException("createViewBindingHolder error viewType Undefined ")
        }
    }

    /**
     * 更新布局
     */
    override fun convertItem(viewType: Int, viewBindingHolder: BaseViewBindingHolder, item: ChatRoomMsgBean) {
        // Each branch casts the holder's binding to the class inflated for the same view type in
        // createViewBindingHolder; if the two tables disagree the cast throws ClassCastException.
        // There is no else branch, so a view type missing here leaves the row unbound rather than
        // failing.
        when (viewType) {
            ChatRoomMsgEnum.ENTER_ROOM_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgEnterRoomBinding
                chatMsgEnterRoomViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.OFFICIAL_NOTICE_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgRoomNoticeBinding
                chatMsgOfficialNoticeViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.ROOM_NOTICE_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgRoomNoticeBinding
                chatMsgRoomNoticeViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.GIFT_SEND_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgGiftSendBinding
                chatMsgGiftSendHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.REWARDS_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgRewardBinding
                chatMsgGiftActiveHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.TIPS_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgRoomTipsBinding
                // The item is ignored: every TIPS_MSG row shows the same fixed unsupported-message
                // notice built here on each bind.
                chatMsgRoomTipsViewHolder.convertItem(viewBinding, ChatMsgRoomTipsBean("暂不支持消息类型"))
            }
            ChatRoomMsgEnum.TEXT_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgRoomTextBinding
                // The text holder gets the adapter itself, the base adapter's child click
                // listener, the long-click listener and the position read at bind time;
                // absoluteAdapterPosition can be RecyclerView.NO_POSITION (-1) and is not
                // refreshed if rows shift without a rebind.
                chatMsgTextViewHolder.convertItem(this, viewBinding, item, getOnItemChildClickListener(), longClickListener, viewBindingHolder.absoluteAdapterPosition)
            }
            ChatRoomMsgEnum.MODIFY_ROOM_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgModifyRoomBinding
                modifyRoomViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.CLOSE_ROOM_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgCloseRoomBinding
                closeRoomViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.CHANGE_MIC_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgChangeMicBinding
                changeMicViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.CHANGE_ADMIN_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgChangeAdminBinding
                changeAdminViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.FORBIDDEN_SPEECH_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgForbiddenSpeechBinding
                forbiddenSpeechViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.KICK_OUT_USER_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgKickOutBinding
                kickOutViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.CLEAR_COUNTER_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgClearCounterBinding
                clearCountViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.FOLLOW_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgFollowRoomBinding
                followStateViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.RICH_TEXT_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgRichTextBinding
                (item.data as? ChatMsgRichTextBean)?.let {
                    richTextViewHolder.convertItem(viewBinding, it)
                }
            }
            // Unlike the text row, the invite-follow holder gets no listeners; clicks on
            // tvInviteFollowBtn reach callers through the child click ids registered in init.
            ChatRoomMsgEnum.INVITE_FOLLOW_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgInviteFollowBinding
                inviteFollowViewHolder.convertItem(viewBinding, item)
            }
            ChatRoomMsgEnum.RED_ENVELOPES_MSG.ordinal -> {
                val viewBinding = viewBindingHolder.viewBinding as ThreexdjyChatroomItemChatMsgRedEnvelopesBinding
                // Passes the adapter, long-click listener and bind-time position but no child
                // click listener, so taps on this row's registered child ids go through the base
                // adapter's own child click handling.
                redEnvelopesViewHolder.convertItem(this, viewBinding, item, longClickListener, viewBindingHolder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Stores the message under its id together with the caller's position. require throws
     * IllegalArgumentException for a null or empty id or a negative position, and its contract
     * smart-casts msgId to non-null for the put. A repeated id overwrites: caching (3, m1) then
     * (5, m2) under the same id leaves only (5, m2). The stored position is never adjusted when
     * the list later changes.
     */
    fun cacheUnOpnRedEnvelopes(message: ChatRoomMsgBean, msgId: String?, position: Int) {
        require(!msgId.isNullOrEmpty()) { "Message ID cannot be null or empty" }
        require(position >= 0) { "Position must be non-negative: $position" }
        unOpnRedEnvelopesMap[msgId] = Pair(position, message)
    }

    /**
     * Returns the cached position and message, or null when the id is null, empty or was never
     * cached or has been revoked.
     */
    fun getUnOpnRedEnvelopes(msgId: String?): Pair<Int, ChatRoomMsgBean>? {
        if (msgId.isNullOrEmpty()) {
            return null
        }
        return unOpnRedEnvelopesMap[msgId]
    }

    /**
     * Drops the entry for this id; a null, empty or unknown id does nothing, so calling it twice
     * is harmless.
     */
    fun revokeUnOpnRedEnvelopes(msgId: String?) {
        if (msgId.isNullOrEmpty()) {
            return
        }
        unOpnRedEnvelopesMap.remove(msgId)
    }

    /**
     * Read on every TEXT_MSG and RED_ENVELOPES_MSG bind and passed to the holders, so a new value
     * reaches rows that are already on screen only when they are bound again; null is passed
     * through unchanged.
     */
    private var longClickListener: OnItemChildLongClickListener? = null
    fun setLongClickListener(longClickListener: OnItemChildLongClickListener?) {
        this.longClickListener = longClickListener
    }
}
