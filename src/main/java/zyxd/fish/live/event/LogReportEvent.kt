package zyxd.fish.live.event

/**
 * 上报日志事件
 */
data class LogReportEvent constructor(val day: Int)
