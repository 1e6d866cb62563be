package zyxd.fish.live.event

/**
 * 打开守护卡事件
 */
class GuardOpenEvent constructor(
    val pageType: Int
) {
}
