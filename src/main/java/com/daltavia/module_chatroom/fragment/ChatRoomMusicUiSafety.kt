/*
 * Returns a position only when it lies in 0 until size, and null otherwise.
 */
package com.daltavia.module_chatroom.fragment

object ChatRoomMusicUiSafety {
    fun validPosition(position: Int, size: Int): Int? {
        return position.takeIf { size > 0 && it in 0 until size }
    }

    fun shouldReleaseViewResources(viewDestroyed: Boolean, windowDetached: Boolean?): Boolean {
        // A null windowDetached counts as not detached.
        return viewDestroyed || windowDetached == true
    }
}
