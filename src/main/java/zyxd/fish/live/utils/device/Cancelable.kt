/*
 * A single-method interface, so a lambda can serve as a cancel handle.
 */
package zyxd.fish.live.utils.device

fun interface Cancelable {
    fun cancel()
}
