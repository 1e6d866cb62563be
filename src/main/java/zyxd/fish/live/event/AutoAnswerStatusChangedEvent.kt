package zyxd.fish.live.event

/**
 * 自动接听状态发生变化时的事件。
 * @param open true=开启，false=关闭
 */
data class AutoAnswerStatusChangedEvent(val open: Boolean)
