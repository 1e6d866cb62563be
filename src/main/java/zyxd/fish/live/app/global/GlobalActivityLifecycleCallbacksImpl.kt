/*
 * Tracks activity lifecycles for the whole app. Creation, resume and stop are reported to
 * PageManager, and every callback logs the activity class. On each resume it also records the
 * visit time and rebuilds the call screen when CallSessionManager holds a live call whose page is
 * gone. It then lets the chat-room service handle its minimized view for the resumed activity.
 */
package zyxd.fish.live.app.global

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IChatRoomService

import zyxd.fish.live.manager.CallSessionManager
import zyxd.fish.live.manager.CallSessionRole
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.ui.activity.CallActivity

/**
 * App受到系统或者用户交互的影响生命周期会发生变化,我们可以在对应的实现方法制定对应的策略
 */
class GlobalActivityLifecycleCallbacksImpl : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        PageManager.onCreate(activity)
        LogUtil.d("GlobalAppConfigModule", "onActivityCreated   :${activity.javaClass.name} TaskId = ${activity.taskId}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtil.d("GlobalAppConfigModule", "onSaveInstanceState :${activity.javaClass.name}")
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtil.d("GlobalAppConfigModule", "onActivityStarted   :${activity.javaClass.name}")
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.d("GlobalAppConfigModule", "onActivityPaused    :${activity.javaClass.name}")
    }

    override fun onActivityResumed(activity: Activity) {
        PageManager.onResume(activity)
        // This is stamped on every resume, so pageVisitTime holds the latest resume time in
        // milliseconds.
        Constants.pageVisitTime = System.currentTimeMillis()
        LogUtil.d("GlobalAppConfigModule", "onActivityResumed   :${activity.javaClass.name}")
        // Runs before the chat-room hook, so a restored call page is started before the minimized
        // room view is handled.
        restoreActiveCallPageIfNeeded(activity)
        // The service is looked up on each resume; if TheRouter returns null, the call is skipped.
        TheRouter.get(IChatRoomService::class.java)?.handleChatRoomMinimizeView(
            activity,
            "GlobalActivityLifecycle"
        )
    }

    private fun restoreActiveCallPageIfNeeded(activity: Activity) {
        val callSessionManager = CallSessionManager
        // A null snapshot means there is no live call, so nothing is restored.
        val snapshot = callSessionManager.snapshot() ?: return
        // hasCallPage is true only when the resumed activity is itself the page for this role:
        // CallActivity for a caller, AnswerActivity for an answerer.
        val hasCallPage = when (snapshot.role) {
            CallSessionRole.CALLER -> activity is CallActivity
            CallSessionRole.ANSWERER -> activity is AnswerActivity
        }
        // The restore decision is left to CallSessionManager, which uses hasCallPage and whether
        // the floating video is showing.
        if (!callSessionManager.shouldRestore(
                hasCallPage = hasCallPage,
                isShowFloatVideo = Constants.isShowFloatVideo
            )
        ) {
            return
        }

        val targetCls = when (snapshot.role) {
            CallSessionRole.CALLER -> CallActivity::class.java
            CallSessionRole.ANSWERER -> AnswerActivity::class.java
        }
        // The extras copy each snapshot field and add restore_active_call set to true, which marks
        // this start as a rebuild rather than a new call.
        val intent = Intent(activity, targetCls).apply {
            putExtra("restore_active_call", true)
            putExtra("user_id", snapshot.userId)
            putExtra("user_avatar", snapshot.avatar)
            putExtra("user_nick", snapshot.nick)
            putExtra("video_type", snapshot.videoType)
            putExtra(Constants.VIDEO_EXTRA_TYPE, snapshot.extraType)
            putExtra("soundnum", snapshot.soundNum)
            putExtra("chatsex", snapshot.chatSex)
            putExtra("orderid", snapshot.orderId)
            putExtra("source", snapshot.source)
            putExtra("price", snapshot.price)
            putExtra("discountType", snapshot.discountType)
            putExtra("roomIdNew", snapshot.roomIdNew)
            putExtra("callInviteId", snapshot.callInviteId)
            // REORDER_TO_FRONT brings an existing instance of the page forward instead of creating
            // another, and SINGLE_TOP avoids a duplicate when the page is already on top.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        activity.startActivity(intent)
        LogUtil.reportCallVideo("应用回到前台时检测到通话仍存活但页面已回收，按角色重建通话页面", "GlobalActivityLifecycle")
    }

    override fun onActivityStopped(activity: Activity) {
        PageManager.onStop(activity)
        LogUtil.d("GlobalAppConfigModule", "onActivityStopped   :${activity.javaClass.name}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtil.d("GlobalAppConfigModule", "onActivityDestroyed :${activity.javaClass.name}")
    }
}
