package com.daltavia.pins_conversation.widget

internal enum class UnreadAnimationAction {
    COLLAPSE,
    EXPAND,
}
