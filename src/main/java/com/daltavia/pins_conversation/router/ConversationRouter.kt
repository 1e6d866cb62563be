// Stand-in for pins_conversation's router: opens the message pages of module_message, which this layer cannot import.
package com.daltavia.pins_conversation.router

import android.content.Intent
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils

object ConversationRouter {
    fun launchUnrepliedConversationActivity() = launch(ConversationRouterPath.UNREPLIED_CONVERSATION)

    fun launchMessageOfficialActivity() = launch(ConversationRouterPath.MESSAGE_OFFICIAL)

    fun launchMessageOnlineNotifyActivity() = launch(ConversationRouterPath.MESSAGE_ONLINE_NOTIFY)

    private fun launch(className: String) {
        val top = ActivityUtils.getTopActivity()
        val context = top ?: ArmsUtils.getContext()
        val intent = Intent().setClassName(context, className)
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
