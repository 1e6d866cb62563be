package zyxd.fish.live.function.video

import android.app.Activity
import androidx.fragment.app.FragmentActivity

// 视频通话离开页面的公共协调逻辑：
// 「activity is RechargeVideoFloatHost && active -> 悬浮窗权限门控 -> 显示小窗 -> 执行离开」
// 统一为单一入口，调用方只需传入原本的离开流程闭包
object VideoCallNavigationCoordinator {

    /**
     * 视频通话中离开当前页面的通用入口：
     * 通话中走悬浮窗权限门控（授权或暂不开启均执行离开流程）；非通话直接执行离开流程
     *
     * @param activity 当前承载视频的页面
     * @param navigation 原本的离开流程
     */
    @JvmStatic
    fun navigate(activity: Activity, navigation: () -> Unit) {
        val host = activity as? RechargeVideoFloatHost
        // The overlay gate needs a FragmentActivity that is a host with an active call; any other
        // case navigates straight away.
        if (activity is FragmentActivity && host != null && host.isRechargeVideoCallActive()) {
            // navigation runs inside the callback, so it waits for the dialog and the settings
            // round trip, and is skipped if the page finishes first.
            OverlayPermissionCoordinator.requestIfNeeded(activity) { granted ->
                if (granted) {
                    // 已开启悬浮窗权限，显示小窗悬浮通话
                    host.showRechargeVideoFloatWindow()
                }
                // 授权或暂不开启均执行原离开流程
                navigation()
            }
        } else {
            navigation()
        }
    }
}
