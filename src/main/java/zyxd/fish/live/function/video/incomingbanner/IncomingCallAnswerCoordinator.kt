package zyxd.fish.live.function.video.incomingbanner

/**
 * 来电浮窗「接听」前的业务门闸：由宿主传入 [onBeforeAnswer]，在其回调 [launch] 内执行真正的启动。
 */
object IncomingCallAnswerCoordinator {
    /**
     * @param bannerShown 浮窗是否已展示
     * @return [onBeforeAnswer] 的结果；前置条件不满足时为 false
     */
    fun answer(
        bannerShown: Boolean,
        activityReady: Boolean,
        callerId: String,
        onBeforeAnswer: (launch: () -> Unit) -> Boolean,
        launch: () -> Unit
    ): Boolean {
        // A blank caller id, or a missing banner or activity, returns false without invoking the
        // gate.
        if (!bannerShown || !activityReady || callerId.isBlank()) return false
        // The gate decides whether and when to run launch; the result is passed back unchanged.
        return onBeforeAnswer(launch)
    }
}
