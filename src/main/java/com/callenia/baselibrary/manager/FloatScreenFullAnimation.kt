/*
 * Shows a full-width floating banner on top of an Activity and removes it again. showFloatScreen
 * inflates the layout, fills the background effect, avatars and text, adds the view to the
 * Activity content and slides it in from the right. After 1500 ms it hands the horizontal scroller
 * to FloatScreenScroll. When scrolling ends, the banner slides out to the left, and 1100 ms later
 * taskOut tears it down. The view, Activity and animators are held only through SoftReferences,
 * and the pending Handler runnables are kept in fields so reset can cancel them. hasPlay marks a
 * live banner, so teardown and finishCallback run at most once per show.
 */
package com.callenia.baselibrary.manager

import android.animation.ObjectAnimator
import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.GlobalFloatScreenInfoBean
import com.callenia.baselibrary.callback.Callback
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.RichTextUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * 全屏飘屏播放器
 * 逻辑：横飞入场，滚动结束后横飞退出
 */
class FloatScreenFullAnimation(private val finishCallback: Callback?) {
    private val TAG = "FloatScreenFullPlayHelper"

    private val floatScroll by lazy { FloatScreenScroll() }
    private var softShowActivity : SoftReference<Activity>? = null
    private var softShowView : SoftReference<View>? = null
    private var startScrollTask : Runnable? = null
    /**
     * Set true right after a show starts. Cleared by resetAnim, reset and dismissImmediately.
     * dismissImmediately uses getAndSet on it so that only the first of several dismiss triggers
     * proceeds.
     */
    val hasPlay = AtomicBoolean(false)

    private val downHelper by lazy { VideoDownloadHelper("floatScreenFullVideo") }
    private val floatScreenOutSw by lazy { AppUtils.int2Float(AppUtils.dip2px(344f))}
    private val floatScreenOutScreenW by lazy { AppUtils.int2Float(AppUtils.getWidthPx(ZyBaseAgent.getApplication()))}

    /**
     * Half of (screen width + 344dp). For example, with a 1080 px screen and 344dp = 1032 px, the
     * shift is (1080 + 1032) / 2 = 1056 px. For a view of that width centered on screen, this puts
     * it just outside the edge. If the screen width is not positive, it falls back to 344dp.
     */
    private val floatScreenOutDistance by lazy {
        if (floatScreenOutScreenW > 0) {
            (floatScreenOutScreenW + floatScreenOutSw) / 2f
        } else {
            floatScreenOutSw
        }
    }

    /**
     * Pixel threshold for the upward swipe that dismisses the banner in the touch listener.
     */
    private val swipeUpDismissDistance by lazy { AppUtils.dip2px(20f) }
    private var fadeAnimIn: SoftReference<ObjectAnimator>? = null
    private var fadeAnimOut: SoftReference<ObjectAnimator>? = null
    private val showViewLayoutParams by lazy {
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }
    /**
     * One lazily created instance, so that reset can remove exactly the runnable that was posted
     * with removeCallbacks.
     */
    private val taskOut by lazy {
        Runnable {
            dismissImmediately()
        }
    }

    private fun getShowView(): View? = softShowView?.get()

    /**
     * The order matters. Pending scroll-start and out tasks are removed so they cannot fire on a
     * torn-down view. releaseCurrentView needs softShowView, so it must run before
     * clearPageReferences drops it.
     */
    fun reset() {
        floatScroll.stop()
        startScrollTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
        }
        startScrollTask = null
        ZyBaseAgent.HANDLER.removeCallbacks(taskOut)
        resetAnim()
        releaseCurrentView()
        clearPageReferences()
        hasPlay.set(false)
    }

    fun showFloatScreen(activity: Activity?, floatInfo: GlobalFloatScreenInfoBean) {
        // Nothing is shown for a null or finishing Activity.
        if (AppUtils.isPageFinish(activity)) return
        activity?.let {
            //放前面
            softShowActivity?.clear()
            softShowActivity = null
            softShowActivity = SoftReference(activity)

            val showView = LayoutInflater.from(activity).inflate(R.layout.threexdjy_float_screen_full_view, null)
            inflateFloatView(showView, floatInfo)
            // initAnim calls resetAnim, which clears hasPlay, so hasPlay is set true only after
            // this call.
            initAnim(showView)
            activity.addContentView(showView, showViewLayoutParams)   //中间占的位

            //出场
            fadeAnimIn?.get()?.start()
            hasPlay.set(true)
            // Reads the view back through the SoftReference when it runs. If reset has already
            // cleared it, the scroller is null and FloatScreenScroll receives null.
            val scrollTask = Runnable {
                startScrollTask = null
                val showView = getShowView()
                val mScroller = showView?.findViewById<HorizontalScrollView>(R.id.floatScreenScroll)
                floatScroll.setShowTime(floatInfo.showTime)
                floatScroll.start(mScroller){
                    //消失
                    fadeAnimIn?.get()?.cancel()
                    fadeAnimOut?.get()?.start()
                    //最后延迟确保完全退出回收资源
                    ZyBaseAgent.HANDLER.postDelayed(taskOut, 1100)
                }
            }
            // Cancels the delayed scroll start of a previous show, so only the latest banner's
            // scroll task runs.
            startScrollTask?.let {
                ZyBaseAgent.HANDLER.removeCallbacks(it)
            }
            startScrollTask = scrollTask
            ZyBaseAgent.HANDLER.postDelayed(scrollTask, 1500)
            // softShowView still points at the previous banner here. That older view is released
            // and detached before the reference is replaced with the new one.
            releaseCurrentView()
            softShowView?.clear()
            softShowView = null
            softShowView = SoftReference(showView)
        }
    }

    private fun initAnim(view: View) {
        val parentView = view.findViewById<View>(R.id.fullFloatScreenParent)
        resetAnim()
        // The slide-in runs from +distance to 0, entering from the right. fadeAnimOut runs from 0
        // to -distance, leaving to the left. Both target the inner parent view, not the root that
        // was added to the Activity.
        fadeAnimIn = SoftReference(ObjectAnimator.ofFloat(parentView, "translationX", floatScreenOutDistance, 0f).apply {
            duration = 1000L
        })
        fadeAnimOut = SoftReference(ObjectAnimator.ofFloat(parentView, "translationX", 0f, -floatScreenOutDistance).apply {
            duration = 1000L
        })
    }

    /**
     * Frees what the banner holds: touch listeners, the SVGA player, the looping video and image
     * drawables. It then detaches the view from its parent. It does nothing if no view is
     * referenced.
     */
    private fun releaseCurrentView() {
        val showView = getShowView() ?: return

        showView.findViewById<View>(R.id.flFullFloatClickView)?.setOnTouchListener(null)
        showView.findViewById<HorizontalScrollView>(R.id.floatScreenScroll)?.setOnTouchListener(null)

        showView.findViewById<SVGAImageView>(R.id.svgaFloatBg)?.let { svgaView ->
            SvgaManager.release(svgaView)
        }
        showView.findViewById<AnimView>(R.id.animVideoBg)?.let { animView ->
            animView.setAnimListener(null)
            animView.stopPlay()
        }
        showView.findViewById<ImageView>(R.id.ivFloatBg)?.setImageDrawable(null)
        showView.findViewById<ImageView>(R.id.ivAvatarLeft1)?.setImageDrawable(null)
        showView.findViewById<ImageView>(R.id.ivAvatarLeft2)?.setImageDrawable(null)
        showView.findViewById<ImageView>(R.id.ivAvatarRight1)?.setImageDrawable(null)
        showView.findViewById<ImageView>(R.id.ivAvatarRight2)?.setImageDrawable(null)

        (showView.parent as? ViewGroup)?.removeView(showView)
    }

    private fun clearPageReferences() {
        softShowView?.clear()
        softShowView = null
        softShowActivity?.clear()
        softShowActivity = null
    }

    private fun handleAvatarGroup(
        container: View,
        subContainer: View,
        firstImage: ImageView,
        secondImage: ImageView,
        firstUrl: String,
        secondUrl: String,
        plateType: FloatScreenTypeEnum?,
    ) {
        // With both URLs present, both circles are shown. With only one present, that URL goes
        // into the first image and the second frame is hidden. With none, VOICE_ROOM hides the
        // container with invisible so it keeps its space, while other types set it to GONE.
        // Example: firstUrl "" and secondUrl "b" loads "b" into firstImage.
        if (firstUrl.length > 0 && secondUrl.length > 0) {
            GlideUtilNew.loadCircle(firstImage, firstUrl)
            GlideUtilNew.loadCircle(secondImage, secondUrl)
            container.visibility = View.VISIBLE
            subContainer.visibility = View.VISIBLE
        } else {
            val url = if (firstUrl.isNotEmpty()) firstUrl else secondUrl
            if (url.isNoEmpty()) {
                GlideUtilNew.loadCircle(firstImage, url)
                container.visibility = View.VISIBLE
                if (plateType == FloatScreenTypeEnum.VOICE_ROOM) {
                    subContainer.gone()
                } else {
                    subContainer.visibility = View.GONE
                }
            } else {
                if (plateType == FloatScreenTypeEnum.VOICE_ROOM) {
                    container.invisible()
                    subContainer.gone()
                } else {
                    container.visibility = View.GONE
                    subContainer.visibility = View.GONE
                }
            }
        }
    }

    private fun loadBgEffects(view: View, url: String) {
        fun loadMp4BgEffects() {
            val videoBgView = view.findViewById<AnimView>(R.id.animVideoBg)
            val videoBgFile = downHelper.getCacheFile(url)
            // The video plays only if downHelper already has a cached file, normally queued by
            // preDownloadMp4Effects. Otherwise no video background is shown.
            if (videoBgFile == null) return
            // Integer.MAX_VALUE makes the video loop for as long as the banner is shown.
            videoBgView.setLoop(Integer.MAX_VALUE)
            videoBgView.setScaleType(ScaleType.FIT_XY)
            videoBgView.startPlay(videoBgFile)
            videoBgView.visibility = View.VISIBLE
        }
        fun loadSvgaBgEffects() {
            val svgaFloatBg = view.findViewById<SVGAImageView>(R.id.svgaFloatBg)
            SvgaManager.playUrl(view.context, svgaFloatBg, url, SvgaPlayOptions.loop())
        }
        fun loadImgBgEffects() {
            val imgBgView = view.findViewById<ImageView>(R.id.ivFloatBg)
            GlideUtilNew.loadNoBg(imgBgView, url)
            imgBgView.visibility = View.VISIBLE
        }

        when {
            url.contains("mp4") -> loadMp4BgEffects()
            url.contains("svga") -> loadSvgaBgEffects()
            else -> loadImgBgEffects()
        }
    }

    private fun loadFloatContent(view: View, bean: GlobalFloatScreenInfoBean) {
        val flAvatarLeft1 = view.findViewById<RoundFrameLayout>(R.id.flAvatarLeft1)
        val flAvatarLeft2 = view.findViewById<RoundFrameLayout>(R.id.flAvatarLeft2)
        val ivAvatarLeft1 = view.findViewById<ImageView>(R.id.ivAvatarLeft1)
        val ivAvatarLeft2 = view.findViewById<ImageView>(R.id.ivAvatarLeft2)
        handleAvatarGroup(
            flAvatarLeft1, flAvatarLeft2, ivAvatarLeft1, ivAvatarLeft2,
            bean.leftLayoutImg1 ?: "", bean.leftLayoutImg2 ?: "",
            bean.displayPlatePage
        )

        val flAvatarRight1 = view.findViewById<RoundFrameLayout>(R.id.flAvatarRight1)
        val flAvatarRight2 = view.findViewById<RoundFrameLayout>(R.id.flAvatarRight2)
        val ivAvatarRight1 = view.findViewById<ImageView>(R.id.ivAvatarRight1)
        val ivAvatarRight2 = view.findViewById<ImageView>(R.id.ivAvatarRight2)
        handleAvatarGroup(
            flAvatarRight1, flAvatarRight2, ivAvatarRight1, ivAvatarRight2,
            bean.rightLayoutImg1 ?: "", bean.rightLayoutImg2 ?: "",
            bean.displayPlatePage
        )

        // middleLayoutText1 is rendered as HTML. The second line is hidden when it is null or
        // empty.
        view.findViewById<TextView>(R.id.tvFloatContent).text = Html.fromHtml(bean.middleLayoutText1)
        val tvFloatSubContent = view.findViewById<TextView>(R.id.tvFloatSubContent)
        val subContent = bean.middleLayoutText2
        if (subContent.isNullOrEmpty()) {
            tvFloatSubContent.visibility = View.GONE
        } else {
            tvFloatSubContent.text = Html.fromHtml(subContent)
            tvFloatSubContent.visibility = View.VISIBLE
        }

        // 点击事件
        val clickView = view.findViewById<View>(R.id.flFullFloatClickView)
        // These locals are captured by the listener and shared across the events of one gesture.
        // ACTION_DOWN resets them.
        var downX = 0f
        var downY = 0f
        var hasDismissedBySwipe = false
        clickView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    hasDismissedBySwipe = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - downX
                    val deltaY = event.rawY - downY
                    // A swipe dismisses when the finger moves up by more than the threshold and
                    // more vertically than horizontally, and only once per gesture. With a 60 px
                    // threshold, down at (100, 500) and move to (110, 430) gives deltaY -70 < -60
                    // and 70 > 10, so the banner dismisses.
                    if (!hasDismissedBySwipe &&
                        deltaY < -swipeUpDismissDistance &&
                        abs(deltaY) > abs(deltaX)
                    ) {
                        hasDismissedBySwipe = true
                        v.isPressed = false
                        dismissImmediately()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A tap runs the jump config only if no swipe dismissed the banner during this
                    // gesture and the AppUtils.updateViewTime(1000) check passes.
                    if (!hasDismissedBySwipe && AppUtils.updateViewTime(1000)) {
                        v.performClick()
                        RichTextUtil.doClickLogic(bean.globalJumpConfig, 0, "飘屏")
                    }
                }
            }
            // Returning true consumes ACTION_DOWN, which is needed for this view to keep receiving
            // the MOVE and UP events of the gesture.
            true
        }
    }

    private fun inflateFloatView(view: View, bean: GlobalFloatScreenInfoBean) {
        loadBgEffects(view, bean.backgroundDisplayUrl)
        loadFloatContent(view, bean)
    }

    /**********************特效视频所有类型资源预下载*********************/

    fun preDownloadMp4Effects(videoPath: String) {
        // Queues the video download, so that a later loadMp4BgEffects call for the same URL can
        // find a cached file.
        if (videoPath.isNoEmpty()) {
            downHelper.addTask(videoPath)
        }
    }

    /************************动画资源GC回收****************************/
    fun resetAnim() {
        // Each animator is cancelled, stripped of listeners and given a null target, so it no
        // longer refers to the banner view.
        fadeAnimIn?.let { softRef ->
            softRef.get()?.let { animator ->
                animator.cancel()
                animator.removeAllListeners()
                animator.target = null
            }
            softRef.clear()
        }
        fadeAnimIn = null

        fadeAnimOut?.let { softRef ->
            softRef.get()?.let { animator ->
                animator.cancel()
                animator.removeAllListeners()
                animator.target = null
            }
            softRef.clear()
        }
        fadeAnimOut = null

        hasPlay.set(false)
    }

    private fun dismissImmediately() {
        // Whichever trigger comes first (swipe or taskOut) proceeds. Later calls return here
        // without hiding the view again or calling finishCallback twice.
        if (!hasPlay.getAndSet(false))
            return
        getShowView()?.gone()

        // reset removes taskOut and the view. finishCallback is notified only after the teardown.
        reset()
        finishCallback?.callback()
    }
}
