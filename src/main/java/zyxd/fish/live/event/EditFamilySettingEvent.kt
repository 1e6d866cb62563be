package zyxd.fish.live.event

/** Posted when a family setting was changed, so the family pages reload it. */
class EditFamilySettingEvent(val type: Int)
