/*
 * Result of one OAID check: wait the given delay, or proceed with an id that may be null.
 */
package zyxd.fish.live.manager

sealed class TouTiaoOaidDecision {
    data class Wait(val delayMillis: Long) : TouTiaoOaidDecision()
    data class Ready(val oaid: String?) : TouTiaoOaidDecision()
}
