package zyxd.fish.live.event

/**
 * 修改备注昵称
 */
class remarkeve constructor(private val remarknick: String) {

}
