/*
 * Request body naming the room whose call-end page is fetched.
 */
package zyxd.fish.live.function.video.end_dialog

import androidx.annotation.Keep

@Keep
data class CallEndPageRequest(
    val roomId: String,
)
