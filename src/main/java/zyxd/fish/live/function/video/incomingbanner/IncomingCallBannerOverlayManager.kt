/*
 * Keeps at most one incoming-call banner laid over the content view of a given Activity. show
 * removes any earlier banner, inflates a new one and wires an IncomingCallBannerManager whose
 * callbacks finish the Activity on answer and remove the overlay on close. It also hooks the
 * Activity's destroy, and dismiss undoes all of this on the main thread. Both methods share the
 * manager, view and lifecycle fields, and identity checks on manager keep late callbacks from
 * removing a newer banner.
 */
package zyxd.fish.live.function.video.incomingbanner

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.zenvivik.jml.R

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.LiveCallEve

/**
 * 把 [IncomingCallBannerManager] 的来电弹窗叠加到调用方 Activity 的内容区上；
 * 接听后关闭该 Activity，Activity 销毁时弹窗随之移除。
 */
object IncomingCallBannerOverlayManager {

    private var manager: IncomingCallBannerManager? = null
    private var bannerView: View? = null

    private var lifecycleOwner: LifecycleOwner? = null
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    @JvmStatic
    fun show(activity: Activity?, event: LiveCallEve): Boolean {
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        // Off the main thread the call is reposted and returns true before the checks below have
        // run.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(activity, event) }
            return true
        }
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content) ?: return false
        val callerId = event.userid.toLongOrNull() ?: return false

        // Drops any earlier banner so only one stays attached.
        dismiss()

        val view = LayoutInflater.from(activity).inflate(
            R.layout.threexdjy_view_incoming_call_banner,
            rootView,
            false
        )
        rootView.addView(view)
        // lateinit lets the callback below compare against this exact manager instance.
        lateinit var callManager: IncomingCallBannerManager
        callManager = IncomingCallBannerManager(object : IncomingCallBannerManager.HostCallback {
            override fun canShowIncomingCall(anchorId: Long): Boolean = true

            override fun onBeforeAnswer(launchAnswer: () -> Unit): Boolean {
                // The answer screen is launched first, then the Activity is finished; returning
                // true lets the manager close the banner.
                launchAnswer()
                activity.finish()
                return true
            }

            override fun onBannerDismissed() {
                // Deferred to the view's queue, and skipped if another banner has replaced this
                // one by then.
                view.post {
                    if (manager === callManager) {
                        dismiss()
                    }
                }
            }
        })
        manager = callManager
        bannerView = view
        val owner = activity as? LifecycleOwner
        if (owner != null) {
            val observer = object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    if (manager === callManager) {
                        dismiss()
                    }
                }
            }
            lifecycleOwner = owner
            lifecycleObserver = observer
            owner.lifecycle.addObserver(observer)
        }
        callManager.bind(view)

        // anchorId equals callerId, and canShowIncomingCall always returns true here, so the gate
        // never blocks; source is handed on to the answer screen.
        callManager.handleEvent(
            event,
            IncomingCallBannerContext(
                currentUserId = CacheData.mUserId,
                anchorId = callerId,
                roomUserId = 0L,
                scene = 4,
                source = "语聊房来电接听"
            )
        )
        return true
    }

    @JvmStatic
    fun dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { dismiss() }
            return
        }
        lifecycleObserver?.let { observer -> lifecycleOwner?.lifecycle?.removeObserver(observer) }
        lifecycleObserver = null
        lifecycleOwner = null

        // manager is cleared before release so that posted callbacks of this banner fail their
        // identity check.
        val callManager = manager
        manager = null
        callManager?.release()

        val host = bannerView?.parent as? ViewGroup
        host?.removeView(bannerView)
        bannerView = null
    }
}
