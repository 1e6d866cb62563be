// Stand-in for pins_conversation's route table: the message pages (module_message) by class name, and the clear-page source.
package com.daltavia.pins_conversation.router

object ConversationRouterPath {
    const val UNREPLIED_CONVERSATION = "com.daltavia.module_message.activity.UnrepliedConversationActivity"
    const val MESSAGE_OFFICIAL = "com.daltavia.module_message.activity.MessageOfficialActivity"
    const val MESSAGE_ONLINE_NOTIFY = "com.daltavia.module_message.activity.MessageOnlineNotifyActivity"

    object Unreplied {
        /** Which list a clear page works on. */
        enum class Source { CONVERSATION, UNREPLIED }
    }
}
