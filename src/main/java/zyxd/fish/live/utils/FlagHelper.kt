/*
 * Remembers the last chosen sub-tab for three of the five parent areas in process-wide state.
 * setClickFlag writes that state and getClickFlag reads it. DYNAMIC and MINE have no slot of their
 * own: reads for them return the bottom-bar value and writes are ignored.
 */
package zyxd.fish.live.utils

object FlagHelper {
    enum class ParentFlag {
        HOME_BOTTOM, DYNAMIC, ENTERTAINMENT, CONVERSATION, MINE
        // 主页的底部,动态,娱乐,会话,我的
    }

    enum class SubFlag {
        BOTTOM_HOME,
        BOTTOM_DYNAMIC,
        BOTTOM_ENTERTAINMENT,
        BOTTOM_CONVERSATION,
        BOTTOM_MINE, // 底部tab

        FAMILY_RECOMMEND,
        FAMILY_NEWCOMER,
        FAMILY_ACTIVE, // 主页的推荐,新人,活跃

        DATING_DISCOUNT,
        DATING_BEAUTY,
        DATING_ACTIVE,

        LIVE_RECOMMEND,
        LIVE_LIKE,

        CONVERSATION_MESSAGE,
        CONVERSATION_RECORD // 会话的消息和消息记录
    }

    /**
     * The defaults until first set are BOTTOM_HOME, FAMILY_NEWCOMER and CONVERSATION_MESSAGE.
     */
    private var bottomClickTab: SubFlag = SubFlag.BOTTOM_HOME
    private var entertainmentClickTab: SubFlag = SubFlag.FAMILY_NEWCOMER
    private var conversationClickTab: SubFlag = SubFlag.CONVERSATION_MESSAGE

    fun getClickFlag(parentFlag: ParentFlag): SubFlag {
        return when (parentFlag) {
            ParentFlag.HOME_BOTTOM -> bottomClickTab
            ParentFlag.ENTERTAINMENT -> entertainmentClickTab
            ParentFlag.CONVERSATION -> conversationClickTab
            else -> bottomClickTab
        }
    }

    /**
     * Nothing ties subFlag to parentFlag. For example, CONVERSATION_RECORD can be stored under
     * HOME_BOTTOM and is then returned for DYNAMIC as well.
     */
    fun setClickFlag(parentFlag: ParentFlag, subFlag: SubFlag) {
        when (parentFlag) {
            ParentFlag.HOME_BOTTOM -> bottomClickTab = subFlag
            ParentFlag.ENTERTAINMENT -> entertainmentClickTab = subFlag
            ParentFlag.CONVERSATION -> conversationClickTab = subFlag
            else -> {}
        }
    }
}
