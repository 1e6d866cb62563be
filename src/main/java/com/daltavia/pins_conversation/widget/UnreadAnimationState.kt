package com.daltavia.pins_conversation.widget

internal class UnreadAnimationState {
    private var isCollapsed = false

    fun isCollapsed(): Boolean {
        return isCollapsed
    }

    fun update(state: Int): UnreadAnimationAction? {
        // 0 展开，1 收起，其余状态不处理
        val shouldCollapse = when (state) {
            1 -> true
            0 -> false
            else -> return null
        }
        if (isCollapsed == shouldCollapse) {
            return null
        }
        isCollapsed = shouldCollapse
        return if (shouldCollapse) {
            UnreadAnimationAction.COLLAPSE
        } else {
            UnreadAnimationAction.EXPAND
        }
    }
}
