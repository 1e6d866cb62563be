/*
 * Binds a room-entry message by choosing a level badge from the entrant's sex, filling the prefix
 * and suffix texts and showing an optional newbie tag image. The badge uses the charm level when
 * sex is 0 and the wealth level otherwise, and a negative level hides the badge. Its number and
 * icon views are looked up by id inside cosUserGrade on every bind. Nothing is touched when the
 * payload is not a ChatMsgEnterRoomBean.
 */
package com.daltavia.module_chatroom.message.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatMsgEnterRoomBinding
import com.daltavia.module_chatroom.message.bean.ChatMsgEnterRoomBean
import com.daltavia.module_chatroom.message.bean.ChatRoomMsgBean
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatMsgEnterRoomViewHolder {

    fun convertItem(binding: ThreexdjyChatroomItemChatMsgEnterRoomBinding, bean: ChatRoomMsgBean) {
        (bean.data as? ChatMsgEnterRoomBean)?.let {
            // Sex 0 selects the charm level, and any other value, including unexpected ones,
            // selects the wealth level.
            if (it.sex == 0) {
                // Only a negative level hides the badge, so charmLevel 0 still shows the text 0
                // with the background for level 0.
                if (it.charmLevel < 0) {
                    binding.cosUserGrade.gone()
                } else {
                    binding.cosUserGrade.visible()
                    binding.cosUserGrade.findViewById<TextView>(R.id.tvLevelNum).text = it.charmLevel.toString()
                    ImageLoaderUtils.loadRoundIcon(
                            binding.cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon),
                            ChatResourceLoader.getChatRoomCharmLevelBg(it.charmLevel),
                            placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                    )
                }
            } else {
                if (it.wealthLevel < 0) {
                    binding.cosUserGrade.gone()
                } else {
                    binding.cosUserGrade.visible()
                    binding.cosUserGrade.findViewById<TextView>(R.id.tvLevelNum).text = it.wealthLevel.toString()
                    ImageLoaderUtils.loadRoundIcon(
                            binding.cosUserGrade.findViewById<ImageView>(R.id.ivLevelIcon),
                            ChatResourceLoader.getChatRoomWealthLevelBg(it.wealthLevel),
                            placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
                    )
                }
            }
            // The name prefix and the rest of the entry text go into separate views.
            binding.chatRoomUserName.text = it.textPrefix
            binding.chatRoomContent.text = it.textSuffix

            // Visibility and loading use the same emptiness test, so the !! below only runs when
            // the tag is non-empty.
            binding.ivUserNewbie.visibility = if (it.senderNewTagV2.isNoEmpty()) View.VISIBLE else View.GONE
            if (it.senderNewTagV2.isNoEmpty()) {
                ImageLoaderUtils.loadRoundIcon(
                        binding.ivUserNewbie,
                        it.senderNewTagV2!!
                )
            }
        }
    }
}
