package com.daltavia.pins_conversation.bean

import com.daltavia.pins_common.valueclass.OfficialSwitchValue

/**
 * Every field has a default except none required, so an instance can be built empty; unreadCount
 * starts at 0 and officialSwitch at CLOSE when not supplied.
 */
data class OfficialInfoBean(
    val systemMessage: SystemMessage? = null,
    val systemSecretary: SystemSecretary? = null,
    val onlineNotify: OnlineNotify? = null,
    val unreadCount: Int = 0,
    val officialSwitch: OfficialSwitchValue = OfficialSwitchValue.CLOSE
) {
    data class SystemMessage(
        val body: Body? = null,
        val businessID: String? = null,
        val type: String? = null,
        val uid: String? = null
    ) {

        /**
         * timeStamp and unReadState have no defaults, so every Body must supply both, unlike the
         * nullable fields around them.
         */
        data class Body(
            val content: String? = null,
            val contentHrefList: List<ContentHref>? = null,
            val desc: String? = null,
            val title: String? = null,
            val msgId: String? = null,
            val timeStamp: Int,
            val unReadState: Int,
            val time: String? = null
        ) {
            //去除html标签
            fun String.cleanContent(): String =
                this.replace(" ", "").replace("<b>", "").replace("</b>", "").replace("<br/>", ",")

            /**
             * start and end are Int offsets into the text; nothing here checks that start is not
             * past end or inside content.
             */
            data class ContentHref(
                val end: Int,
                val page: Int,
                val start: Int,
                val userId: Int
            )
        }
    }

    data class OnlineNotify(
        val businessID: String? = null,
        val body: Body? = null
    ) {

        data class Body(
            val pushContent: String? = null,
            val name: String? = null,
            val nameColor: String? = null,
            val content: CharSequence? = null,
            val time: String? = null
        )
    }

    data class SystemSecretary(
        val body: Body? = null,
        val businessID: String? = null,
        val type: String? = null,
        val uid: String? = null
    ) {

        /**
         * msgTitle is nullable but has no default, so callers must pass it explicitly, even as
         * null.
         */
        data class Body(
            val content: String? = null,
            val highlightJumpMap: Map<String, HighlightJumpMap>? = null,
            val title: String? = null,
            val msgTitle: String?,
            val time: String? = null
        ) {

            /**
             * page and targetId are required Ints, while color, jumpPageEnum and url may be
             * absent.
             */
            data class HighlightJumpMap(
                val color: String? = null,
                val jumpPageEnum: String? = null,
                val page: Int,
                val targetId: Int,
                val url: String? = null
            )
        }
    }
}
