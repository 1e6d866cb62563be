/*
 * Abstracts delayed execution: action runs after delayMillis, returning a Cancelable.
 */
package zyxd.fish.live.utils.device

internal interface TimeoutScheduler {
    fun schedule(delayMillis: Long, action: () -> Unit): Cancelable
}
