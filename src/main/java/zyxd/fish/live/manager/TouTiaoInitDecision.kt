/*
 * Lists the possible outcomes of the start decision: start now, wait for network, wait for an
 * activity, or ignore.
 */
package zyxd.fish.live.manager

enum class TouTiaoInitDecision {
    START,
    WAIT_FOR_NETWORK,
    WAIT_FOR_ACTIVITY,
    IGNORE
}
