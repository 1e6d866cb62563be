package zyxd.fish.live.event

/**
 * Posted when the live room is left to answer a call, so that anchor lists refresh (isRefresh).
 */
class AnchorRefreshEvent(val isRefresh: Boolean)
