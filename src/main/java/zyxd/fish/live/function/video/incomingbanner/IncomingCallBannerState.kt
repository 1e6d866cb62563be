/*
 * Models the incoming-call banner as an immutable state plus a pure reducer that returns a new
 * state for each action; after Release every action returns the state unchanged.
 */
package zyxd.fish.live.function.video.incomingbanner

// ---- 状态结构体 ----
data class IncomingCallBannerState(
    val isVisible: Boolean = false,
    val callerId: Long = 0L,
    val remainingSeconds: Int = 0,
    val isReleased: Boolean = false // 释放后不再响应任何事件
)

// ---- 纯函数 reducer ----
fun reduceIncomingCallBanner(
    state: IncomingCallBannerState,
    action: IncomingCallBannerAction
): IncomingCallBannerState {
    if (state.isReleased) return state // 已释放的状态不响应任何事件
    
    return when (action) {
        is IncomingCallBannerAction.Incoming -> {
            // A new Incoming replaces any current caller and restarts the count at 8.
            IncomingCallBannerState(
                isVisible = true,
                callerId = action.callerId,
                remainingSeconds = 8
            )
        }
        IncomingCallBannerAction.Tick -> {
            // From 8, seven Ticks bring it to 1 and the eighth resets to the hidden default; a
            // Tick while hidden also resets.
            if (!state.isVisible || state.remainingSeconds <= 1) {
                IncomingCallBannerState() // 自动归零，中断当前 Banner
            } else {
                state.copy(remainingSeconds = state.remainingSeconds - 1)
            }
        }
        IncomingCallBannerAction.Answer -> {
            IncomingCallBannerState() // 接听后隐藏
        }
        IncomingCallBannerAction.Dismiss -> {
            IncomingCallBannerState() // 关闭后隐藏
        }
        IncomingCallBannerAction.Release -> {
            IncomingCallBannerState(isReleased = true) // 释放，之后不再显示
        }
    }
}
