/*
 * Player types a GiftAnimationTask may request, with AUTO as its default.
 */
package com.callenia.baselibrary.animation.gift

/**
 * 播放器类型协议。
 */
enum class GiftAnimationType {
    AUTO,

    SVGA,

    MP4
}
