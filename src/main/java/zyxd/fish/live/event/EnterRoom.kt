package zyxd.fish.live.event

/** Posted when the call has entered its TRTC room. */
class EnterRoom
