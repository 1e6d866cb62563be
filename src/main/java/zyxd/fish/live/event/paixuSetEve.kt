package zyxd.fish.live.event

/**
 * The home page's sort-hint tap: the chat list's sort setting is to be opened (type 1).
 */
class paixuSetEve(val type: Int)
