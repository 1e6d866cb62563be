package zyxd.fish.live.event

/** Posted with the family notice just saved. */
class FamilyNoticeEve(val notice: String)
