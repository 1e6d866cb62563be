/*
 * View callbacks for showing or hiding the chat tab icon from a conversation and for displaying
 * float-screen info.
 */
package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.bean.FloatScreenInfo
import com.tencent.imsdk.conversation.IMConversation

interface HomePageView {
    fun showChatTabIcon(conversation: IMConversation)
    fun hideChatTabIcon()
    fun showFloatScreen(floatInfo: FloatScreenInfo)
}
