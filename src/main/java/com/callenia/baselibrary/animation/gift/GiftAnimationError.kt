/*
 * Failure reasons for queued gift animations, delivered through
 * GiftAnimationQueueListener.onTaskError.
 */
package com.callenia.baselibrary.animation.gift

/**
 * 队列播放错误原因。
 */
enum class GiftAnimationError {
    QUEUE_FULL,
    UNSUPPORTED_TYPE,
    DOWNLOAD_FAILED,
    PLAY_FAILED,
    PLAY_TIMEOUT,
    SCENE_NOT_ALLOWED,
    VIEW_CREATE_FAILED,
    RELEASED
}
