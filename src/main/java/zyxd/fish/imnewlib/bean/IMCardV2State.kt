/*
 * Works out pin and like button visibility and enablement from three flags through from.
 */
package zyxd.fish.imnewlib.bean

/**
 * 心动卡片交互状态模型
 *
 * 规则：
 * - 当卡片「未被置顶」或「已尝试置顶」时显示置顶按钮
 * - 置顶按钮可点：未置顶 且 未尝试置顶
 * - 心动按钮可点：未点过心动
 */
data class IMCardV2State(
    val showPinButton: Boolean,
    val pinButtonEnabled: Boolean,
    val likeButtonEnabled: Boolean
) {
    companion object {
        @JvmStatic
        fun from(
            isPinned: Boolean,
            isPinActionDone: Boolean,
            isLiked: Boolean
        ): IMCardV2State {
            // Example: if isPinned is true and isPinActionDone is false, the pin button is hidden.
            // If isPinActionDone is also true, the button shows but is disabled.
            return IMCardV2State(
                showPinButton = !isPinned || isPinActionDone,
                pinButtonEnabled = !isPinned && !isPinActionDone,
                likeButtonEnabled = !isLiked
            )
        }
    }
}
