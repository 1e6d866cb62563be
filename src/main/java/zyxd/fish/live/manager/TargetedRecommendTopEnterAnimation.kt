package zyxd.fish.live.manager

/**
 * 顶部漂浮气泡的入场起点。
 */
internal object TargetedRecommendTopEnterAnimation {

    /**
     * 返回入场动画起始 translationY（两个高度之和的负值）。
     *
     * @param contentHeight 气泡内容区高度
     * @param statusBarHeight 状态栏高度
     */
    fun initialTranslationY(contentHeight: Int, statusBarHeight: Int): Float =
        -(contentHeight + statusBarHeight).toFloat()
}
