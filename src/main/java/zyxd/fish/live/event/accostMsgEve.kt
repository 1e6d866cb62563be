package zyxd.fish.live.event

/**
 * 开口实体信息
 */
class accostMsgEve {
}
