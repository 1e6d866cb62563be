package zyxd.fish.live.event

/**
 * 开口接口请求到的数据通知
 */
class accostEve constructor(val uid: String, val userlist: MutableList<Long>) {

}
