/*
 * Events that drive the incoming-call banner. Only Incoming carries data, which is the caller's
 * id.
 */
package zyxd.fish.live.function.video.incomingbanner

sealed class IncomingCallBannerAction {
    data class Incoming(val callerId: Long) : IncomingCallBannerAction()
    object Tick : IncomingCallBannerAction()
    object Dismiss : IncomingCallBannerAction()
    object Answer : IncomingCallBannerAction()
    object Release : IncomingCallBannerAction()
}
