package zyxd.fish.live.event

/**
 * Posted when a quick-match call is answered; the match waiting page closes on it.
 */
class matcheve
