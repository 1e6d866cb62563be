/*
 * Immutable ids and source for a banner. The scene value is private.
 */
package zyxd.fish.live.function.video.incomingbanner

data class IncomingCallBannerContext(
    val currentUserId: Long,
    val roomUserId: Long,
    val anchorId: Long,
    private val scene: Int,
    val source: String
)
