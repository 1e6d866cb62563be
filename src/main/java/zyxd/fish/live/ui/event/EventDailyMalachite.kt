package zyxd.fish.live.ui.event

/** Posted when the mine page's daily-diamond entrance (UI14) is tapped. */
class EventDailyMalachite
