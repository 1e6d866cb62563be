// Stand-in for the user's family info shown in the conversation list's family header, with the family chat's last message.
package com.daltavia.pins_conversation.bean

import com.tencent.imsdk.v2.V2TIMConversation

data class UserFamilyInfoBean(
    val familyConversationInfoBean: FamilyConversationInfoBean? = null,
    val family: SwitchImTabBean.FamilyBean? = null,
) {
    /** The family group conversation as the header shows it: subtitle, time, tips and icons. */
    data class FamilyConversationInfoBean(
        val conversation: V2TIMConversation?,
        val subtitle: String? = null,
        val time: String? = null,
        val greenHandleSubtitle: CharSequence? = null,
        val greenHandleSubtitleColor: Int = 0,
        val hasUnclaimedRedPacket: Int = 0,
        val greenHandRightIcon: Int = 0,
        val bearFlag: Boolean = false,
        val disturb: Boolean = false,
    )
}
