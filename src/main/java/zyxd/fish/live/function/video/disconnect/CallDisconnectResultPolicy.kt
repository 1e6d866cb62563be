/*
 * Treats a disconnect response code as success only when it equals zero.
 */
package zyxd.fish.live.function.video.disconnect

object CallDisconnectResultPolicy {

    fun isSuccess(code: Int): Boolean = code == 0
}
