/*
 * Outcomes the end-page policy can return: skip, fetch the limit first, or open.
 */
package zyxd.fish.live.function.video.end_dialog

enum class VideoCallEndPageAction {
    NONE,
    REQUEST_INCOME_LIMIT,
    START_PAGE
}
