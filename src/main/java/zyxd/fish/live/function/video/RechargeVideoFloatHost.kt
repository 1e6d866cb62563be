package zyxd.fish.live.function.video

// 充值视频悬浮窗宿主契约：承载视频通话的页面实现本接口即可被离开流程统一处理
interface RechargeVideoFloatHost {
    /** 是否处于充值视频通话中（决定离开页面前是否走悬浮窗权限门控） */
    fun isRechargeVideoCallActive(): Boolean

    /** 显示充值视频通话悬浮小窗 */
    fun showRechargeVideoFloatWindow()
}
