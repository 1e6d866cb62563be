/*
 * Names the two bottom bar layouts the persona home page binds.
 */
package zyxd.fish.live.page

enum class PersonaHomeBottomStyle {
    NORMAL,
    VIDEO_FIRST
}
