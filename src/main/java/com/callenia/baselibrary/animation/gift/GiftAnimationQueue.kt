/*
 * Plays gift animations one at a time in a full-screen layer added over the current top activity,
 * choosing SVGA or MP4 playback for each task. enqueue adds tasks under a lock from any thread.
 * Picking, view creation, playback callbacks and completion all funnel onto the main thread
 * through dispatch or mainHandler. Each play gets a fresh token from tokenGenerator, and isCurrent
 * rejects any callback whose task or token no longer matches, so late results from an ended play
 * change nothing. A per-play timeout and activity lifecycle callbacks end a play early, and
 * release makes every outstanding token stale.
 */
package com.callenia.baselibrary.animation.gift

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callenia.baselibrary.R
import com.callenia.baselibrary.helper.IDownloadListener
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.manager.GiftPlayMemoryGuard
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.daltavia.frame.utils.ActivityUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * maxQueueSize counts the waiting, reciprocal and playing tasks together. taskTimeoutMillis
 * applies to each single play, so a task with several repeats gets a fresh timeout for every
 * repeat.
 */
class GiftAnimationQueue @JvmOverloads constructor(
    context: Context,
    private var listener: GiftAnimationQueueListener? = null,
    private val maxQueueSize: Int = 100,
    private val taskTimeoutMillis: Long = 45_000L
) {

    private val applicationContext = context.applicationContext
    /**
     * This is null when the application context is not an Application. In that case lifecycle
     * callbacks are never registered, and pause, stop and destroy never end a play.
     */
    private val application = applicationContext as? Application
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guards the two deques, current, currentToken and released. View references, the downloader
     * and timeoutAction are not guarded by it.
     */
    private val lock = Any()
    private val waitingTasks = ArrayDeque<PendingTask>()
    /**
     * One reciprocal task is moved to the end of waitingTasks on each pick, so reciprocal tasks
     * interleave with normal ones. With waiting [A,B] and reciprocal [R1,R2], the first pick plays
     * A and leaves [B,R1], the second plays B and leaves [R1,R2], and the third plays R1.
     */
    private val reciprocalTasks = ArrayDeque<PendingTask>()
    private val tokenGenerator = AtomicLong(0)
    private var current: PendingTask? = null
    private var activityReference: WeakReference<Activity>? = null
    private var containerReference: WeakReference<View>? = null
    private var svgaViewReference: WeakReference<SVGAImageView>? = null
    private var mp4ViewReference: WeakReference<AnimView>? = null
    private var currentDownloader: VideoDownloadHelper? = null
    private var timeoutAction: Runnable? = null
    /**
     * Token of the play that may still report results. Callbacks carry the token they were started
     * with and are compared against this.
     */
    private var currentToken = 0L
    private var released = false
    private var lifecycleCallbackRegistered = false
    @Volatile
    private var waitingForActivityResume = false

    init {
        require(maxQueueSize > 0) { "maxQueueSize must be greater than zero" }
        require(taskTimeoutMillis > 0L) { "taskTimeoutMillis must be greater than zero" }
    }

    /**
     * 加入礼物动画队列；播放用的 View 在真正播放时才创建。返回是否入队成功。
     */
    fun enqueue(task: GiftAnimationTask): Boolean {
        synchronized(lock) {
            if (released) {
                dispatch { listener?.onTaskError(task, GiftAnimationError.RELEASED) }
                return false
            }
            // Example: with maxQueueSize 100, 99 waiting tasks plus one playing task give 100
            // slots, so the task is refused with QUEUE_FULL.
            val occupiedSlots = waitingTasks.size + reciprocalTasks.size +
                if (current == null) 0 else 1
            if (occupiedSlots >= maxQueueSize) {
                dispatch { listener?.onTaskError(task, GiftAnimationError.QUEUE_FULL) }
                return false
            }
            val pending = PendingTask(
                task = task,
                remainingCount = task.playCount,
                boundPageName = task.pageName.ifBlank { currentPageName() }
            )
            if (task.isReciprocalGift) {
                reciprocalTasks.addLast(pending)
            } else {
                waitingTasks.addLast(pending)
            }
        }
        // Every enqueue starts an idle queue; playNextIfIdle moves reciprocal tasks into the normal
        // queue one per pick, so a reciprocal task alone on an idle queue plays too.
        dispatch { playNextIfIdle() }
        return true
    }

    /**
     * 释放队列；View 的清理在主线程进行。
     */
    fun release() {
        // Bumping currentToken here makes every in-flight download, player and timeout callback
        // fail isCurrent. Clearing listener means nothing is reported afterwards. cancelTimeout
        // and releaseDownloader run on the calling thread, while view teardown is posted to the
        // main thread.
        synchronized(lock) {
            if (released) return
            released = true
            waitingTasks.clear()
            reciprocalTasks.clear()
            current = null
            currentToken = tokenGenerator.incrementAndGet()
            waitingForActivityResume = false
            listener = null
        }
        cancelTimeout()
        releaseDownloader()
        dispatch {
            releaseCurrentViews()
            unregisterActivityLifecycleCallbacks()
        }
    }

    /**
     * Always runs on the main thread, re-posting itself if needed. The early returns inside
     * synchronized leave the whole function, so onQueueIdle fires only when both queues are empty,
     * not when the queue is released or busy.
     */
    private fun playNextIfIdle() {
        if (!isMainThread()) {
            dispatch { playNextIfIdle() }
            return
        }
        if (waitingForActivityResume) return
        val nextPair = synchronized(lock) {
            if (released || current != null) return
            // 每次取任务前把一个回礼任务移到普通队列末尾
            if (reciprocalTasks.isNotEmpty()) {
                waitingTasks.addLast(reciprocalTasks.removeFirst())
            }
            val next = waitingTasks.pollFirst() ?: return@synchronized null
            current = next
            val nextToken = tokenGenerator.incrementAndGet()
            currentToken = nextToken
            next to nextToken
        }
        if (nextPair == null) {
            unregisterActivityLifecycleCallbacks()
            listener?.onQueueIdle()
            return
        }
        val (task, token) = nextPair
        playCurrent(task, token)
    }

    /**
     * Runs for the first play and for each repeat, each time with a new token. A task whose type
     * resolves to AUTO, meaning an unknown URL suffix, fails before any view is created. The
     * timeout is armed only after views are attached.
     */
    private fun playCurrent(task: PendingTask, token: Long) {
        if (!isCurrent(task, token)) return
        val resolvedType = resolveType(task.task)
        if (resolvedType == GiftAnimationType.AUTO) {
            completeWithError(task, token, GiftAnimationError.UNSUPPORTED_TYPE)
            return
        }
        LogUtil.print(
            TAG,
            "play gift, type=$resolvedType, giftId=${task.task.giftId}, flag=${task.task.flag}, url=${task.task.url}"
        )
        val activity = currentPlayableActivity(task)
        if (activity == null) {
            completeWithError(task, token, GiftAnimationError.SCENE_NOT_ALLOWED)
            return
        }
        if (!createAndAttachViews(activity)) {
            completeWithError(task, token, GiftAnimationError.VIEW_CREATE_FAILED)
            return
        }
        scheduleTimeout(task, token)
        when (resolvedType) {
            GiftAnimationType.SVGA -> playSvga(task, token)
            GiftAnimationType.MP4 -> playMp4(task, token)
            else -> Unit
        }
    }

    /**
     * Stops and hides any MP4 playback before showing the SVGA view. onReady rechecks the scene
     * because loading is asynchronous and the top page may have changed. A cancelled request is
     * not reported as a failure.
     */
    private fun playSvga(task: PendingTask, token: Long) {
        val svgaView = svgaViewReference?.get()
        val mp4View = mp4ViewReference?.get()
        if (svgaView == null || mp4View == null) {
            completeWithError(task, token, GiftAnimationError.RELEASED)
            return
        }

        releaseMp4View()
        mp4View.visibility = View.GONE
        svgaView.visibility = View.VISIBLE
        SvgaManager.playUrl(
            context = applicationContext,
            view = svgaView,
            url = task.task.url,
            options = SvgaPlayOptions.once(),
            listener = object : SvgaListener {
                override fun onReady() {
                    if (!isPlaybackSceneCurrent(task)) {
                        completeWithError(task, token, GiftAnimationError.SCENE_NOT_ALLOWED)
                        return
                    }
                    if (isCurrent(task, token)) listener?.onTaskStarted(task.task)
                }

                override fun onFinished() {
                    mainHandler.post { completeSuccessfully(task, token) }
                }

                override fun onError(error: SvgaError) {
                    if (error == SvgaError.REQUEST_CANCELLED) return
                    mainHandler.post { completeWithError(task, token, GiftAnimationError.PLAY_FAILED) }
                }
            }
        )
    }

    /**
     * A local file or an existing cache file plays at once, and the unused downloader is shut
     * down. Otherwise the download is kept in currentDownloader so releaseDownloader can detach
     * and stop it if the play ends first.
     */
    private fun playMp4(task: PendingTask, token: Long) {
        val svgaView = svgaViewReference?.get()
        val mp4View = mp4ViewReference?.get()
        if (svgaView == null || mp4View == null) {
            completeWithError(task, token, GiftAnimationError.RELEASED)
            return
        }

        SvgaManager.release(svgaView)
        svgaView.visibility = View.GONE
        mp4View.visibility = View.VISIBLE
        releaseDownloader()
        val downloader = VideoDownloadHelper("GiftMp4Dir")
        val file = localFile(task.task.url) ?: downloader.getCacheFile(task.task.url)?.takeIf { it.isFile }
        if (file != null) {
            downloader.shutdown()
            startMp4(task, token, file)
            return
        }

        currentDownloader = downloader
        downloader.setOnDownloadListener(object : IDownloadListener {
            override fun onDownloadSuccess(file: java.io.File) {
                dispatch {
                    if (!isCurrent(task, token)) return@dispatch
                    // Only a result whose name equals the name the helper derives for this URL is
                    // used. That name pointing at a non-file gives DOWNLOAD_FAILED. Any other name
                    // is ignored, leaving the task to end by timeout or a later callback.
                    val cacheFileName = downloader.createFileName(task.task.url)
                    when {
                        // 只接受当前任务对应、且可读取的缓存文件
                        file != null && file.isFile && file.name == cacheFileName -> startMp4(task, token, file)
                        file?.name == cacheFileName -> {
                            completeWithError(task, token, GiftAnimationError.DOWNLOAD_FAILED)
                        }
                    }
                }
            }

            override fun onDownloadFail() {
                dispatch { completeWithError(task, token, GiftAnimationError.DOWNLOAD_FAILED) }
            }
        })
        downloader.addTask(task.task.url)
    }

    /**
     * Rechecks the token and scene because it may run after an asynchronous download.
     */
    private fun startMp4(task: PendingTask, token: Long, file: java.io.File) {
        if (!isCurrent(task, token)) return
        if (!isPlaybackSceneCurrent(task)) {
            completeWithError(task, token, GiftAnimationError.SCENE_NOT_ALLOWED)
            return
        }
        val mp4View = mp4ViewReference?.get()
        if (mp4View == null) {
            completeWithError(task, token, GiftAnimationError.RELEASED)
            return
        }

        // The accepted range is 1 to 52,428,800 bytes. An empty file or one over 50 MiB fails with
        // PLAY_FAILED before the player is touched.
        val allowedLength = file.length() in 1..(50L * 1024 * 1024)
        if (!allowedLength) {
            completeWithError(task, token, GiftAnimationError.PLAY_FAILED)
            return
        }
        mp4View.setAnimListener(null)
        // One loop per play; repeats come from remainingCount in completeSuccessfully, not from
        // the player.
        mp4View.setLoop(1)
        mp4View.setScaleType(ScaleType.FIT_XY)
        mp4View.setAnimListener(object : IAnimListener {
            override fun onVideoStart() {
                mainHandler.post {
                    if (!isPlaybackSceneCurrent(task)) {
                        completeWithError(task, token, GiftAnimationError.SCENE_NOT_ALLOWED)
                        return@post
                    }
                    if (isCurrent(task, token)) listener?.onTaskStarted(task.task)
                }
            }

            override fun onVideoComplete() {
                mainHandler.post { completeSuccessfully(task, token) }
            }
            override fun onVideoRender(frame: Int, config: AnimConfig?) = Unit
            override fun onVideoDestroy() = Unit

            override fun onFailed(code: Int, message: String?) {
                mainHandler.post { completeWithError(task, token, GiftAnimationError.PLAY_FAILED) }
            }
        })
        try {
            // A synchronous exception from the player is reported as PLAY_FAILED.
            mp4View.startPlay(file)
        } catch (_: Exception) {
            completeWithError(task, token, GiftAnimationError.PLAY_FAILED)
        }
    }

    /**
     * Example: playCount 3 plays with remainingCount 3, 2 and 1, and only after the third play is
     * onTaskFinished called. A playCount of 0 or less still plays once. Each repeat takes a new
     * token so a late callback from the previous play is rejected. Views are torn down here and
     * rebuilt by playCurrent.
     */
    private fun completeSuccessfully(task: PendingTask, token: Long) {
        if (!isCurrent(task, token)) return
        cancelTimeout()
        releaseCurrentViews()
        if (task.remainingCount > 1) {
            task.remainingCount -= 1
            val nextToken = synchronized(lock) {
                if (released || current !== task) return
                tokenGenerator.incrementAndGet().also { currentToken = it }
            }
            dispatch { playCurrent(task, nextToken) }
            return
        }
        listener?.onTaskFinished(task.task)
        finishCurrentAndContinue(task)
    }

    /**
     * Because of the isCurrent guard, only the first of timeout, player error or scene change ends
     * a play; the others do nothing.
     */
    private fun completeWithError(task: PendingTask, token: Long, error: GiftAnimationError) {
        if (!isCurrent(task, token)) return
        cancelTimeout()
        releaseCurrentViews()
        listener?.onTaskError(task.task, error)
        finishCurrentAndContinue(task)
    }

    private fun finishCurrentAndContinue(task: PendingTask) {
        synchronized(lock) {
            // The identity check keeps a late finish from clearing a newer task that has already
            // become current.
            if (current === task) current = null
        }
        dispatch { playNextIfIdle() }
    }

    /**
     * Clearing the references makes isPlaybackSceneCurrent false and the play functions report
     * RELEASED until views are created again. Lifecycle callbacks stay registered.
     */
    private fun releaseCurrentViews() {
        releaseDownloader()
        svgaViewReference?.get()?.let(SvgaManager::release)
        releaseMp4View()
        containerReference?.get()?.removeFromParent()
        containerReference = null
        activityReference = null
        svgaViewReference = null
        mp4ViewReference = null
    }

    private fun releaseDownloader() {
        currentDownloader?.let {
            currentDownloader = null
            it.setOnDownloadListener(null)
            it.shutdown()
        }
    }

    /**
     * If stopPlay throws, the listener is still cleared and the view is still hidden.
     */
    private fun releaseMp4View() {
        mp4ViewReference?.get()?.let { view ->
            try {
                view.setAnimListener(null)
                view.stopPlay()
            } catch (_: Exception) {
                view.setAnimListener(null)
            }
            view.visibility = View.GONE
        }
    }

    /**
     * Only one timeout is pending at a time. Its runnable carries the token, so if it fires after
     * the play changed, completeWithError ignores it.
     */
    private fun scheduleTimeout(task: PendingTask, token: Long) {
        cancelTimeout()
        val action = Runnable {
            completeWithError(task, token, GiftAnimationError.PLAY_TIMEOUT)
        }
        timeoutAction = action
        mainHandler.postDelayed(action, taskTimeoutMillis)
    }

    private fun cancelTimeout() {
        timeoutAction?.let(mainHandler::removeCallbacks)
        timeoutAction = null
    }

    private fun resolveType(task: GiftAnimationTask): GiftAnimationType {
        if (task.type != GiftAnimationType.AUTO) return task.type
        // 只按路径后缀判断类型，忽略查询串和片段。
        val path = task.url.substringBefore('?').substringBefore('#').lowercase(Locale.ROOT)
        return when {
            path.endsWith(".svga") -> GiftAnimationType.SVGA
            path.endsWith(".mp4") -> GiftAnimationType.MP4
            else -> GiftAnimationType.AUTO
        }
    }

    private fun localFile(url: String): java.io.File? {
        val path = if (url.startsWith("file://", ignoreCase = true)) {
            url.removePrefix("file://")
        } else {
            url
        }
        return File(path).takeIf { it.isFile }
    }

    /**
     * Returns null when there is no top activity or it is finishing. Otherwise the top activity is
     * accepted in this order: a task marked fromJs, a match with the bound page, the live-room
     * flag, then the allow list.
     */
    private fun currentPlayableActivity(task: PendingTask): Activity? {
        val activity = ActivityUtils.getTopActivity() ?: return null
        if (AppUtils.isPageFinish(activity)) return null
        val topPageName = AppUtils.getPageName(activity)
        if (task.task.fromJs) return activity
        if (topPageName == task.boundPageName) return activity
        // 在直播间时不限制页面。
        if (Constants.isOnLiveRoom) return activity
        return activity.takeIf { topPageName in ALLOWED_PAGE_NAMES }
    }

    /**
     * Removes the previous layer first, and gives up when the memory guard refuses. The container
     * is inflated without a root and added over the content at full size. On OutOfMemoryError or
     * any exception, a partly attached container is removed and false is returned.
     */
    private fun createAndAttachViews(activity: Activity): Boolean {
        releaseCurrentViews()
        if (!GiftPlayMemoryGuard.canInflateGiftView()) return false
        var container: View? = null
        return try {
            container = LayoutInflater.from(activity)
                .inflate(R.layout.threexdjy_gift_container_view, null)
            val svgaView: SVGAImageView? = container.findViewById(R.id.giftViewSvga)
            val mp4View: AnimView? = container.findViewById(R.id.giftViewMp4)
            if (svgaView == null || mp4View == null) return false
            activity.addContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            activityReference = WeakReference(activity)
            containerReference = WeakReference(container)
            svgaViewReference = WeakReference(svgaView)
            mp4ViewReference = WeakReference(mp4View)
            registerActivityLifecycleCallbacks()
            true
        } catch (_: OutOfMemoryError) {
            container.removeFromParent()
            false
        } catch (_: Exception) {
            container.removeFromParent()
            false
        }
    }

    /**
     * Exceptions from removeView are swallowed so teardown continues.
     */
    private fun View?.removeFromParent() {
        try {
            (this?.parent as? ViewGroup)?.removeView(this)
        } catch (_: Exception) {
        }
    }

    private fun currentPageName(): String {
        val activity = ActivityUtils.getTopActivity() ?: return ""
        return if (AppUtils.isPageFinish(activity)) "" else AppUtils.getPageName(activity)
    }

    /**
     * True only while the activity the views were attached to is still the one
     * currentPlayableActivity picks for this task.
     */
    private fun isPlaybackSceneCurrent(task: PendingTask): Boolean {
        val boundActivity = activityReference?.get() ?: return false
        return currentPlayableActivity(task) === boundActivity
    }

    /**
     * Events from other activities are ignored. With a task playing, it ends that play with
     * SCENE_NOT_ALLOWED, which also removes the views; otherwise it only removes the views. The
     * token is read under the lock, so a play that changes in between is not ended.
     */
    private fun releaseWhenHostChanges(activity: Activity) {
        if (activityReference?.get() !== activity) return
        val activePair = synchronized(lock) { current?.let { it to currentToken } }
        if (activePair == null) dispatch(::releaseCurrentViews)
        else {
            dispatch { completeWithError(
                activePair.first,
                activePair.second,
                GiftAnimationError.SCENE_NOT_ALLOWED
            ) }
        }
    }

    private fun registerActivityLifecycleCallbacks() {
        // The flag prevents registering twice. It stays false when there is no Application, so
        // unregistering is then skipped.
        if (lifecycleCallbackRegistered) return
        application?.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        lifecycleCallbackRegistered = application != null
    }

    private fun unregisterActivityLifecycleCallbacks() {
        if (!lifecycleCallbackRegistered) return
        application?.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        lifecycleCallbackRegistered = false
    }

    /**
     * All three must hold: not released, the same PendingTask instance, and the same token.
     */
    private fun isCurrent(task: PendingTask, token: Long): Boolean = synchronized(lock) {
        !released && current === task && currentToken == token
    }

    private fun dispatch(action: () -> Unit) {
        // On the main thread the action runs inline. For example, enqueue called on the main
        // thread starts playback before it returns.
        if (isMainThread()) action() else mainHandler.post(action)
    }

    private fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            // Pausing the host both blocks the next pick until a resume and ends the current play
            // through releaseWhenHostChanges.
            if (activityReference?.get() === activity) waitingForActivityResume = true
            releaseWhenHostChanges(activity)
        }
        override fun onActivityResumed(activity: Activity) {
            // Any activity's resume clears the flag, not only the host's, and then tries the next
            // pick.
            if (!waitingForActivityResume) return
            waitingForActivityResume = false
            dispatch { playNextIfIdle() }
        }
        override fun onActivityStopped(activity: Activity) = releaseWhenHostChanges(activity)
        override fun onActivityDestroyed(activity: Activity) = releaseWhenHostChanges(activity)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    }

    /**
     * Instances are compared by identity everywhere, not by data-class equality. remainingCount is
     * decremented by completeSuccessfully on the main thread.
     */
    private data class PendingTask(
        val task: GiftAnimationTask,
        var remainingCount: Int,
        val boundPageName: String
    )

    private companion object {
        const val TAG = "GiftAnimationQueue"
        /**
         * Pages where any task may play even when it was bound to a different page, compared
         * against AppUtils.getPageName.
         */
        val ALLOWED_PAGE_NAMES = setOf(
            "IMNChatActivity",
            "AnswerActivity",
            "CallActivity",
            "FamilyChatActivity"
        )
    }
}
