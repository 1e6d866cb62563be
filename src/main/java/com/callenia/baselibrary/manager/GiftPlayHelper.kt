/*
 * Queues gift animations and plays them one at a time over the top activity, as mp4 through
 * AnimView or as SVGA through SVGAImageView. Both addTask overloads and executeTask only post
 * messages to a HandlerThread, whose handler adds entries to taskList or huHuiList, starts a play,
 * or tears everything down, so queue changes happen in message order. Each play attaches a shared
 * container view to the activity's content on the UI thread. Every finish, failure or skip posts
 * another play request, forming a chain that ends with quit when the queue is empty or the page no
 * longer fits.
 */
package com.callenia.baselibrary.manager

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.GiftPlayInfo
import com.callenia.baselibrary.helper.IDownloadListener
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import com.daltavia.frame.utils.ActivityUtils
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class GiftPlayHelper {
    val tag = "GiftPlayHelper_"
    /**
     * Set when a message 1 entry reaches an idle helper and cleared only by recycle; while it is
     * set, new entries just wait for the running chain.
     */
    val isPlay = AtomicBoolean(false)
    /**
     * Main FIFO: message 1 appends, playGift takes index 0, and a retried entry goes back to index
     * 0. Emptied by recycle.
     */
    val taskList = CopyOnWriteArrayList<GiftPlayInfo>()
    /**
     * Gifts of type 11 or 12. Each playGift call moves only its head to the end of taskList, so
     * these play after gifts already queued there. recycle does not clear this list.
     */
    val huHuiList = CopyOnWriteArrayList<GiftPlayInfo>()
    /**
     * Inflated on the first play and reused afterwards; recycle sets it back to null, which makes
     * the next play inflate again and re-initialise the SVGA parser.
     */
    private var containerView: View? = null
    /**
     * Null while no chain runs; initThreadTask creates it with threadTask, and recycle clears both
     * under the instance lock.
     */
    private var handler: Handler? = null
    private var threadTask: HandlerThread? = null
    private var svgaParser: SVGAParser? = null
    /**
     * Cleared before each playback; set when the mp4 starts or the SVGA finishes parsing.
     */
    private var isPrepare = false

    /**
     * Created on first use and shared by every mp4 play; playMp4 asks it for a cached file before
     * downloading.
     */
    private val videoDownHelper by lazy {
        VideoDownloadHelper("GiftMp4Dir")
    }

    /**
     * Page names on which a gift may play even when it was queued on another page; see isPlayPage.
     */
    private val showPageList = arrayListOf(
        "IMNChatActivity",
        "AnswerActivity",
        "CallActivity",
        "FamilyChatActivity"
    )

    /**
     * Records the top page at enqueue time, or LiveRoomFragment while in a live room, so playGift
     * can later check that the gift is still on an accepted page.
     */
    fun addTask(path: String, type: Int) {
        var activityName = AppUtils.getPageName(ActivityUtils.getTopActivity())
        if (Constants.isOnLiveRoom) {
            activityName = "LiveRoomFragment"
        }
        addTask(path, type, activityName, false)
    }

    /**
     * Only posts a message, so the list change happens on the handler thread in arrival order.
     * Types 11 and 12 become message 4 (huHuiList), every other type message 1 (taskList); for
     * example type 3 with path a.mp4 is appended to taskList and starts a chain if none runs. obj
     * carries the path only for logging.
     */
    @Synchronized
    fun addTask(path: String, type: Int, activityName: String, isFromJavaScript: Boolean) {
        if (ConfigValue.openLog()) LogUtil.print(tag, "addTask,flag:${type}_${path}")
        // Recreates the thread and handler if recycle cleared them, so the message below is not
        // dropped on a null handler.
        initThreadTask()
        val msg = Message()
        if (type == 11 || type == 12) {
            msg.what = 4
        } else {
            msg.what = 1
        }
        val playInfo = GiftPlayInfo().apply {
            this.path = path
            this.pageName = activityName
            this.isFromJs = isFromJavaScript
        }
        val bundle = Bundle()
        bundle.putSerializable("GiftPlayInfo", playInfo)
        msg.data = bundle
        msg.obj = path
        if (ConfigValue.openLog()) LogUtil.print(tag, "addTask send:${path}")
        handler?.sendMessage(msg)
    }

    @Synchronized
    private fun executeTask() {
        initThreadTask()
        val msg = Message()
        msg.what = 2
        msg.obj = ""
        if (ConfigValue.openLog()) LogUtil.print(tag, "playTask send")
        handler?.sendMessage(msg)
    }

    /**
     * Returns early when a handler exists, so one thread serves a whole chain; after recycle the
     * next sender starts a fresh showGiftTask thread.
     */
    private fun initThreadTask() {
        if (handler != null) return
        threadTask = HandlerThread("showGiftTask").apply { this.start() }
        threadTask?.looper?.let { looper ->
            handler = object : Handler(looper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (ConfigValue.openLog()) LogUtil.print(tag, "receiver:${msg.what}")
                    val total = taskList.size
                    if (ConfigValue.openLog()) LogUtil.print(tag, "当前排队的队列大小,total：$total")
                    when (msg.what) {
                        1 -> {
                            val path = msg.obj.toString()
                            if (ConfigValue.openLog()) {
                                LogUtil.print(tag, "_是否播放中:${isPlay.get()}")
                                LogUtil.print(tag, "当前排队的队列大小：$total")
                            }
                            val bundle = msg.data
                            // A message without the bundle entry is ignored.
                            val serializable = bundle.getSerializable("GiftPlayInfo") ?: return
                            if (serializable is GiftPlayInfo) {
                                if (ConfigValue.openLog()) LogUtil.print(tag, "addTask:$path")
                                taskList.add(serializable)
                                // Only the first entry on an idle helper starts a chain; later
                                // ones are reached by the playGift calls the chain posts after
                                // each gift.
                                if (!isPlay.get()) {
                                    if (ConfigValue.openLog()) LogUtil.print(tag, "_add executeTask")
                                    isPlay.set(true)
                                    executeTask()
                                }
                            }
                        }
                        2 -> {
                            if (ConfigValue.openLog()) LogUtil.print(tag, "当前排队的队列大小,正在播放第：$total")
                            playGift()
                        }
                        3 -> recycle()
                        4 -> {
                            val path = msg.obj.toString()
                            val bundle = msg.data
                            val serializable = bundle.getSerializable("GiftPlayInfo") ?: return
                            if (serializable is GiftPlayInfo) {
                                // No play starts here, so a type 11 or 12 gift waits until a
                                // message 1 entry or a running chain calls playGift.
                                huHuiList.add(serializable)
                            }
                            if (ConfigValue.openLog()) LogUtil.print(tag, "addTask huHui:${path}")
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the handler thread. Example: with huHuiList [H] and taskList [A, B], H is moved to
     * give [A, B, H], then A is taken, leaving [B, H]. An empty queue, or a top activity that is
     * finished, missing or rejected by isPlayPage, ends the chain with quit, which also empties
     * taskList.
     */
    private fun playGift() {
        if (huHuiList.size > 0) {
            val huHui = huHuiList[0]
            taskList.add(huHui)
            huHuiList.removeAt(0)
        }
        if (taskList.size == 0) {
            quit()
            return
        }
        val data = taskList[0]
        taskList.removeAt(0)
        if (ConfigValue.openLog()) LogUtil.print(tag, "playTask:${data.path}")
        val activity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(activity)) {
            quit()
            return
        } else if (activity == null) {
            quit()
            return
        } else if (!isPlayPage(activity, data)) {
            quit()
            return
        } else {
            val path = data.path
            // View work must run on the main thread; the handler thread returns at once, and the
            // chain continues only when a player or download callback posts executeTask.
            activity.runOnUiThread {
                // Inflates the container on the first play; on later plays it asks removeView to
                // post a detach and keeps the same view.
                initView(activity)
                // If containerView is still attached, it is detached here and this task is put
                // back at the head of the queue, to be tried again after the posted removal.
                if (containerView?.parent != null) {
                    (containerView?.parent as? ViewGroup)?.removeView(containerView)
                    taskList.add(0, data)
                    executeTask()
                    return@runOnUiThread
                }
                activity.addContentView(containerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                val svgaView = containerView?.findViewById<SVGAImageView>(R.id.giftViewSvga)
                val mp4View = containerView?.findViewById<AnimView>(R.id.giftViewMp4)
                if (svgaView != null && mp4View != null) {
                    // Any path containing .mp4 goes to the AnimView; every other path is treated
                    // as an SVGA URL.
                    if (path.contains(".mp4")) {
                        if (ConfigValue.openLog()) LogUtil.print(tag, "playTask:mp4")
                        playMp4(activity, svgaView, mp4View, path)
                    } else {
                        if (ConfigValue.openLog()) LogUtil.print(tag, "playTask:svga")
                        playSvga(activity, svgaView, mp4View, path)
                    }
                }
            }
        }
    }

    /**
     * A gift plays if it came from JavaScript, if the top page is the one it was queued on, while
     * in a live room, or on any page in showPageList; for example a gift queued on CallActivity
     * still plays after the user moves to AnswerActivity.
     */
    private fun isPlayPage(activity: Activity, data: GiftPlayInfo): Boolean {
        val pageName = AppUtils.getPageName(activity)
        if (data.isFromJs) {
            return true
        } else if (TextUtils.equals(pageName, data.pageName)) {
            return true
        } else if (Constants.isOnLiveRoom) {
            return true
        } else if (showPageList.contains(pageName)) {
            return true
        }
        return false
    }

    /**
     * The layout is inflated with the application context, and the shared SVGA parser is
     * initialised against this activity only when the container is first created.
     */
    private fun initView(activity: Activity) {
        if (containerView != null) {
            removeView(activity)
            return
        }
        containerView =
            LayoutInflater.from(KBaseAgent.context.applicationContext)
                .inflate(R.layout.threexdjy_gift_container_view, null)
        SVGAParser.shareParser().init(activity)
        svgaParser = SVGAParser.shareParser()
    }

    /**
     * Does nothing without a container, for a finishing activity, or without a window. Only when a
     * view with id giftContainer exists inside the content view is removal posted to
     * ZyBaseAgent.HANDLER, with the view captured now so a later reset of containerView does not
     * change which view is removed. Exceptions are only printed.
     */
    private fun removeView(activity: Activity) {
        if (ConfigValue.openLog()) LogUtil.print(tag, "removeView")
        if (containerView == null) return
        if (AppUtils.isPageFinish(activity)) return
        try {
            val window = activity.window ?: return
            val decorView = window.decorView
            val parent = decorView.findViewById<ViewGroup>(android.R.id.content)
            if (parent != null) {
                if (parent.findViewById<View>(R.id.giftContainer) != null) {
                    val view = containerView
                    ZyBaseAgent.HANDLER.post {
                        try {
                            parent.removeView(view)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (ConfigValue.openLog()) LogUtil.print(tag, "removeView success")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放动画mp4
     */
    private fun playMp4(activity: Activity, svagaView: SVGAImageView, mp4View: AnimView, path: String) {
        // Only one of the two views is visible per play.
        mp4View.visibility = View.VISIBLE
        svagaView.visibility = View.GONE
        isPrepare = false
        // A finished top activity skips this gift and moves the chain on.
        val currentActivity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(currentActivity)) {
            executeTask()
            return
        } else if (currentActivity == null) return
        // A cached file plays directly, without replacing the download listener.
        val cache = videoDownHelper.getCacheFile(path)
        if (cache != null && cache.exists()) {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(tag, "播放缓存视频链接：$path")
            }
            startPlayMp4Gift(activity, mp4View, cache)
        } else {
            // The listener is replaced on the shared download helper, so only the latest mp4
            // request gets a callback. A download that fails, or yields a missing file, removes
            // the view and moves the queue on to the next gift.
            videoDownHelper.setOnDownloadListener(object : IDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    if (file != null && file.exists()) {
                        activity.runOnUiThread {
                            if (ConfigValue.isOpenLog) {
                                LogUtil.d(tag, "播放缓存视频链接,下载成功：$path")
                            }
                            startPlayMp4Gift(activity, mp4View, file)
                        }
                    } else {
                        onDownloadFail()
                    }
                }

                override fun onDownloadFail() {
                    removeView(activity)
                    executeTask()
                }
            })
            videoDownHelper.addTask(path)
        }
    }

    /**
     * Plays the file once, stretched to fill the view. Completion or failure removes the container
     * and posts the next play; start only sets isPrepare, and the other callbacks only log.
     */
    private fun startPlayMp4Gift(activity: Activity, mp4View: AnimView, file: File) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d(tag, "播放缓存视频链接：视频地址：${file.absolutePath}")
        }
        mp4View.setLoop(1)
        mp4View.setScaleType(ScaleType.FIT_XY)
        mp4View.startPlay(file)
        mp4View.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                if (ConfigValue.openLog()) LogUtil.d(tag, "mp4 fail:$errorType  $errorMsg")
                removeView(activity)
                executeTask()
            }

            override fun onVideoComplete() {
                if (ConfigValue.openLog()) LogUtil.d(tag, "mp4 onVideoComplete")
                removeView(activity)
                executeTask()
            }

            override fun onVideoDestroy() {
                if (ConfigValue.openLog()) LogUtil.d(tag, "mp4 onVideoDestroy")
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                if (ConfigValue.openLog()) LogUtil.d(tag, "mp4 onVideoRender")
            }

            override fun onVideoStart() {
                isPrepare = true
                if (ConfigValue.openLog()) LogUtil.d(tag, "mp4 onVideoStart")
            }
        })
    }

    /**
     * 播放动画svga
     */
    private fun playSvga(activity: Activity, svagaView: SVGAImageView, mp4View: AnimView, path: String) {
        mp4View.visibility = View.GONE
        svagaView.visibility = View.VISIBLE
        isPrepare = false
        // On success the parsed item plays once and clears itself when done; onFinished then
        // removes the container and posts the next play.
        val parseCompletion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                if (ConfigValue.openLog()) LogUtil.print(tag, "playSvga onComplete")
                isPrepare = true
                svagaView.setVideoItem(videoItem)
                // 设置后台是否自动清除
                svagaView.clearsAfterDetached = true
                // 设置播放模式: fill为停留到最后一帧,clear为清除内容
                svagaView.fillMode = SVGAImageView.FillMode.Clear
                svagaView.loops = 1//循环次数
                svagaView.startAnimation()
                svagaView.callback = object : SVGACallback {
                    override fun onPause() {
                        if (ConfigValue.openLog()) LogUtil.print(tag, "playSvga onPause")
                    }

                    override fun onFinished() {
                        if (ConfigValue.openLog()) LogUtil.print(tag, "playSvga onFinished")
                        removeView(activity)
                        executeTask()
                    }

                    override fun onRepeat() {
                        if (ConfigValue.openLog()) LogUtil.print(tag, "playSvga onRepeat")
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                    }
                }
            }

            override fun onError() {
                if (ConfigValue.openLog()) LogUtil.print(tag, "playSvga onError")
                removeView(activity)
                // Parse failure keeps isPlay set. The executeTask after it plays the next item,
                // so a later addTask only waits in taskList.
                isPlay.set(true)
                executeTask()
            }
        }
        // An invalid URL, or a null svgaParser, lands here. The view is removed and the queue
        // moves on to the next gift.
        try {
            val url = URL(path)
            if (ConfigValue.openLog()) LogUtil.print(tag, "playSvga decodeFromURL:")
            svgaParser!!.decodeFromURL(url, parseCompletion, object : SVGAParser.PlayCallback {
                override fun onPlay(file: List<File?>) {
                    if (ConfigValue.openLog()) LogUtil.print(tag, "PlayCallback")
                    if (ConfigValue.openLog()) LogUtil.print(tag, "PlayCallback,size:" + file.size)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            if (ConfigValue.openLog()) LogUtil.print(tag, "playSvga Exception:" + e.message)
            removeView(activity)
            executeTask()
        }
    }

    /**
     * Returns when no thread exists, so repeated calls after recycle do nothing. Otherwise posts
     * message 3, so recycle runs after messages already queued ahead of it.
     */
    @Synchronized
    fun quit() {
        if (threadTask == null) return
        initThreadTask()
        val msg = Message()
        msg.what = 3
        msg.obj = ""
        if (ConfigValue.openLog()) LogUtil.print(tag, "quit")
        handler?.sendMessage(msg)
    }

    /**
     * Runs on the handler thread. Clears isPlay so the next message 1 entry starts a new chain,
     * stops this looper after the current message and drops pending messages, so gifts added but
     * not yet handled are lost. The container is detached on the UI thread when a live top
     * activity exists, otherwise just forgotten; with no top activity it returns early and
     * containerView keeps its value.
     */
    private fun recycle() {
        if (ConfigValue.openLog()) LogUtil.print(tag, "recycle")
        isPlay.set(false)
        synchronized(this) {
            threadTask?.quitSafely()
            threadTask = null
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        svgaParser = null
        taskList.clear()
        val activity = ActivityUtils.getTopActivity() ?: return
        if (containerView != null && !AppUtils.isPageFinish(activity)) {
            activity.runOnUiThread {
                removeView(activity)
                containerView = null
            }
        } else {
            containerView = null
        }
    }
}
