package com.daltavia.pins_common.bean

/**
 * An IM conversation as stored in JSON (the conversation table's extraIM), read back with Gson.
 */
class IMConversationBean(val conversation: Conversation? = null) {

    class Conversation(
        private val conversationID: String? = null,
        private val userID: String? = null,
        private val showName: String? = null,
        private val faceUrl: String? = null,
        private val unreadCount: Int = 0,
        val isPinned: Boolean = false,
        val lastMessage: LastMessage? = null
    ) {
        fun conversationID(): String = conversationID.orEmpty()
        fun userID(): String = userID.orEmpty()
        fun showName(): String = showName.orEmpty()
        fun faceUrl(): String = faceUrl.orEmpty()
        fun unreadCount(): Int = unreadCount

        /** The last message; elemType uses V2TIMMessage's V2TIM_ELEM_TYPE_* values. */
        class LastMessage(
            private val elemType: Int = 0,
            private val textElem: String? = null,
            private val customElem: MessageBaseElement? = null,
            private val cloudCustomData: String? = null,
            private val timestamp: Long = 0L,
            val isSelf: Boolean = false,
            val isPeerRead: Boolean = false,
            private val status: Int = 0
        ) {
            /** V2TIMMessage's V2TIM_MSG_STATUS_* value. */
            fun status(): Int = status
            fun elemType(): Int = elemType
            fun textElem(): String? = textElem
            fun customElem(): MessageBaseElement? = customElem
            fun cloudCustomData(): String? = cloudCustomData

            /** Send time in seconds. */
            fun timestamp(): Long = timestamp

            /** A custom element: its data as sent. */
            class MessageBaseElement(private val data: ByteArray? = null) {
                fun data(): ByteArray? = data
            }
        }
    }
}
