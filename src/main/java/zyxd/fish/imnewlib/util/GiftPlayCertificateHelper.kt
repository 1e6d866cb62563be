/*
 * Queues gift animation payloads, plays them one at a time over the current activity, and shows a
 * love certificate dialog once the queue runs dry. Work goes as numbered messages to a background
 * HandlerThread started on first use: 1 enqueues, 2 plays the next item, 3 tears everything down,
 * and 4 shows the certificate. Playback runs on the UI thread and picks the mp4 or SVGA player by
 * the item's path. Each finish or failure sends 2 again so the queue advances. The last activity
 * gift parsed is kept until the queue is empty, and then the certificate is shown.
 */
package zyxd.fish.imnewlib.util

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.ActivityGift
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import zyxd.fish.imnewlib.dialog.LoveCertificateDialog

/**
 * 爱的证书封装
 */
class GiftPlayCertificateHelper {

    private val tag = "GiftPlayHelper_"
    private var threadTask: HandlerThread? = null
    private var handler: Handler? = null
    /**
     * True while a playback chain is running. Only message 1 sets it and only recycle clears it,
     * so items added during playback are just appended.
     */
    private var isPlay: Boolean = false
    /**
     * Raw JSON payloads, consumed from the front by playGift.
     */
    private val taskList = CopyOnWriteArrayList<String>()
    private var containerView: View? = null
    /**
     * Overwritten by each played item that has activity data, so the certificate shown is that of
     * the last such item.
     */
    private var playCertificateInfo: ActivityGift? = null

    /**
     * Holds the same lock recycle takes while it drops the thread, handler and queue.
     */
    @Synchronized
    fun addTask(path: String) {
        initThreadTask()

        // On the background thread this appends the path and starts a chain only if none is
        // running.
        Message().apply {
            what = 1
            obj = path
            handler?.sendMessage(this)
        }
    }

    private fun executeTask() {
        initThreadTask()

        Message().apply {
            what = 2
            obj = ""
            handler?.sendMessage(this)
        }
    }

    private fun initThreadTask() {

        if (threadTask != null) {
            return
        }

        threadTask = HandlerThread("showGiftTask")
        threadTask?.start()
        // Bound to the background looper, so every case below runs one at a time on that thread.
        handler = object : Handler(threadTask!!.looper) {

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        val data = msg.obj.toString()
                        taskList.add(data)
                        // Three quick addTask calls while idle: the first sets isPlay and sends 2;
                        // the other two only append and are reached by later 2 messages.
                        if (!isPlay) {
                            isPlay = true
                            executeTask()
                        }
                    }

                    2 -> playGift()
                    3 -> recycle()
                    4 -> playCertificate()
                }
            }
        }
    }

    private fun playGift() {
        // An empty queue ends the chain, leading either to the certificate or to teardown.
        if (taskList.size == 0) {
            sendCertificate()
            return
        }
        val data = taskList[0]
        taskList.removeAt(0)

        val activity = ZyBaseAgent.getActivity()
        // With no live activity the helper shuts down, and recycle discards the rest of the queue.
        if (AppUtils.isPageFinish(activity)) {
            quit1()
            return
        }

        //显示礼物
        activity.runOnUiThread {
            // Inflates the container on first use; otherwise it detaches the existing one from the
            // content view.
            initView(activity)

            (containerView?.parent as? ViewGroup)?.let {
                it.removeView(containerView)
            }
            activity.addContentView(containerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))

            //获取控件
            val svgaView = containerView?.findViewById<SVGAImageView>(R.id.giftViewSvga)
            val mp4View = containerView?.findViewById<AnimView>(R.id.giftViewMp4)

            val gold = Gson().fromJson(data, Gold::class.java)
            val activityData = gold.activity

            // Items without activity data or without a local path are skipped by sending 2 again.
            if (activityData == null) {
                executeTask()
                return@runOnUiThread
            }

            playCertificateInfo = activityData

            //设置视图
            val localAnimaPath = gold.localAnimaPath
            if (localAnimaPath.isNullOrBlank()) {
                executeTask()
                return@runOnUiThread
            }
            if (svgaView != null && mp4View != null) {
                // Any path containing ".mp4" goes to the mp4 player; everything else goes to the
                // SVGA player.
                if (localAnimaPath.contains(".mp4")) {
                    playMp4(activity, svgaView, mp4View, localAnimaPath)
                } else {
                    playSvga(activity, svgaView, mp4View, localAnimaPath)
                }
            }
        }
    }

    private fun initView(activity: Activity) {
        if (containerView != null) {
            removeView(activity)
            return
        }
        // Inflated with the application context and no parent, so it can be attached to whichever
        // activity is current.
        containerView = LayoutInflater.from(KBaseAgent.context.applicationContext)
            .inflate(R.layout.threexdjy_gift_container_view, null)
    }

    /***移除礼物view*/
    private fun removeView(activity: Activity) {
        if (containerView == null) {
            return
        }

        if (AppUtils.isPageFinish(activity)) {
            return
        }

        (activity.window?.decorView
            ?.findViewById<ViewGroup>(android.R.id.content))?.let {
            // Removal is posted to the main handler and captures the current container, so recycle
            // setting the field to null later does not change which view is removed.
            if (it.findViewById<View>(R.id.giftContainer) != null) {
                val view = containerView
                ZyBaseAgent.HANDLER.post {
                    it.removeView(view)
                }
            }
        }
    }

    private fun playMp4(
        activity: Activity,
        svagaView: SVGAImageView,
        mp4View: AnimView,
        localAnimaPath: String
    ) {
        mp4View.visibility = View.VISIBLE
        svagaView.visibility = View.GONE

        mp4View.scaleType = ScaleType.FIT_XY
        // The file name is the path with every slash removed, under mp4_gift in the external files
        // dir; for example "a/b/c.mp4" becomes "abc.mp4".
        val animaFile = File(
            ZyBaseAgent.getActivity().getExternalFilesDir(null)!!.absolutePath + File.separator + "mp4_gift",
            localAnimaPath.replace(Regex("/"), "")
        )

        val setAnimListener = object : IAnimListener {
            // Failure and completion are handled alike: stop both players, detach the container
            // and move to the next item.
            override fun onFailed(errorType: Int, errorMsg: String?) {
                releaseViews(svagaView, mp4View)
                removeView(activity)
                executeTask()
            }

            override fun onVideoComplete() {
                releaseViews(svagaView, mp4View)
                removeView(activity)
                executeTask()
            }

            override fun onVideoDestroy() {
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
            }

            override fun onVideoStart() {
            }
        }
        mp4View.setAnimListener(setAnimListener)
        mp4View.startPlay(animaFile)
    }

    private fun playSvga(
        activity: Activity,
        svgaView: SVGAImageView,
        mp4View: AnimView,
        localAnimaPath: String?,
    ) {
        mp4View.visibility = View.GONE
        svgaView.visibility = View.VISIBLE
        if (localAnimaPath.isNullOrBlank()) {
            releaseViews(svgaView, mp4View)
            executeTask()
            return
        }

        SvgaManager.playUrl(
            context = activity,
            view = svgaView,
            url = localAnimaPath,
            options = SvgaPlayOptions.once(),
            listener = object : SvgaListener {
                override fun onFinished() {
                    releaseViews(svgaView, mp4View)
                    removeView(activity)
                    executeTask()
                }

                override fun onError(error: SvgaError) {
                    // A cancelled request neither releases the views nor advances the queue; only
                    // other errors and finishing move it on.
                    if (error == SvgaError.REQUEST_CANCELLED) return
                    releaseViews(svgaView, mp4View)
                    removeView(activity)
                    executeTask()
                }
            }
        )
    }

    //发送证书礼物
    private fun sendCertificate() {
        // Without any collected activity data there is no certificate, so the helper just shuts
        // down.
        if (playCertificateInfo == null) {
            quit1()
            return
        }

        initThreadTask()
        // Message 4 runs playCertificate on the background thread.
        Message().apply {
            what = 4
            obj = ""
            handler?.sendMessage(this)
        }
    }

    //播放证书动画
    private fun playCertificate() {
        val certificate = playCertificateInfo ?: run {
            quit1()
            return
        }

        // Cleared before the dialog is posted, so a later empty queue cannot show the same
        // certificate again.
        playCertificateInfo = null
        ZyBaseAgent.HANDLER.post {
            // Runs on the main thread: teardown is queued first, then the certificate dialog is
            // shown.
            quit1()
            //展示证书动画
            LoveCertificateDialog().show(certificate)
        }
    }

    fun quit1() {
        // Does nothing once the thread is gone; otherwise teardown is queued behind any pending
        // messages.
        if (threadTask == null) {
            return
        }

        initThreadTask()

        Message().apply {
            what = 3
            obj = ""
            handler?.sendMessage(this)
        }
    }

    private fun recycle() {
        // Runs on the background thread. quitSafely stops the looper after messages already due,
        // and handler becomes null so sends are dropped until the next addTask starts a new
        // thread.
        isPlay = false
        synchronized(this) {
            threadTask?.quitSafely()
            threadTask = null
            handler = null
            taskList.clear()
        }

        val activity = ZyBaseAgent.getActivity()
        // With no container or a finished page, the reference is dropped without touching any
        // views.
        if (containerView == null || AppUtils.isPageFinish(activity)) {
            containerView = null
            return
        }

        activity.runOnUiThread {
            //获取控件
            val svgaView1 = containerView?.findViewById<SVGAImageView>(R.id.giftViewSvga)
            svgaView1?.let { SvgaManager.release(it) }

            val mp4View1 = containerView?.findViewById<AnimView>(R.id.giftViewMp4)
            mp4View1?.let {
                it.setAnimListener(null)
                it.stopPlay()
            }

            //父亲移除该视图
            removeView(activity)

            //清空动画视图
            containerView = null
        }
    }

    /**
     * Detaching the mp4 listener before stopping keeps a stopped animation from sending another
     * completion that would advance the queue twice.
     */
    private fun releaseViews(svgaView: SVGAImageView, mp4View: AnimView) {
        SvgaManager.release(svgaView)

        mp4View.setAnimListener(null)
        mp4View.stopPlay()
    }
}
