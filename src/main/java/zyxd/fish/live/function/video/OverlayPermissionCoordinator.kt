/*
 * Gates a follow-up action behind the "draw over other apps" permission. requestIfNeeded checks
 * the permission first. If it is missing, it shows a non-cancelable guide dialog whose confirm
 * button hands off to openOverlaySettings. That method registers a lifecycle observer, launches
 * the system settings screen, and reports the permission state once the page has paused and then
 * resumed. A shared completed flag keeps each settings trip from reporting more than once, and
 * onResult is not called once the page is finished.
 */
package zyxd.fish.live.function.video

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R

// 悬浮窗权限引导协调器：观察页面 onPause/onResume 判断是否真正跳出到系统授权页，
// 返回后由回调决定下一步
object OverlayPermissionCoordinator {

    /**
     * 悬浮窗权限门控：已有权限直接回调 granted=true；
     * 否则弹「开启悬浮窗」引导弹窗，用户确认后跳转系统「悬浮窗权限」设置页，
     * 通过监听页面 onPause/onResume（跳出应用再返回）判断是否真正跳出，
     * 返回后回调 granted=Settings.canDrawOverlays(activity)
     */
    fun requestIfNeeded(activity: FragmentActivity, onResult: (granted: Boolean) -> Unit) {
        // When the permission is already held, the dialog is skipped and true is reported
        // synchronously.
        if (!Settings.canDrawOverlays(activity)) {
            // 页面已销毁不再执行
            if (AppUtils.isPageFinish(activity)) {
                // Returns without calling onResult, so the caller's follow-up never runs for a
                // finished page.
                return
            }
            // 无悬浮窗权限，弹出开启悬浮窗引导弹窗
            val dialog = AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_dialog_home_quanxian)
                .setCancelable(false)
                .create()
            // The confirm button is the only way forward, because back cannot dismiss a
            // non-cancelable dialog.
            dialog.getView<View>(R.id.btn_sure)?.setOnClickListener {
                dialog.dismiss()
                openOverlaySettings(activity, onResult)
            }
            dialog.show()
            return
        }
        onResult(true)
    }

    /**
     * 跳转悬浮窗权限系统设置页，并通过页面 onPause/onResume 判断用户是否真正跳出应用，
     * 返回后回调 granted；跳转失败时回调 granted=false
     */
    private fun openOverlaySettings(activity: FragmentActivity, onResult: (granted: Boolean) -> Unit) {
        // onResume fires on the return from settings, but hasLeftPage makes it count only after an
        // onPause, so a resume without a prior pause is ignored.
        var hasLeftPage = false
        var completed = false
        lateinit var observer: DefaultLifecycleObserver
        // complete is idempotent: onResume and the catch path may both reach it, but only the
        // first call removes the observer and reports.
        fun complete(granted: Boolean) {
            if (completed) return
            completed = true
            activity.lifecycle.removeObserver(observer)
            if (!AppUtils.isPageFinish(activity)) {
                onResult(granted)
            }
        }
        observer = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // 页面暂停：已跳出当前页面
                hasLeftPage = true
            }

            override fun onResume(owner: LifecycleOwner) {
                // 仅在真正跳出后返回，才检测悬浮窗权限是否已开启
                if (hasLeftPage) {
                    complete(Settings.canDrawOverlays(activity))
                }
            }

            // Destruction marks the trip done without calling onResult, so a page destroyed while
            // the user is in settings reports nothing.
            override fun onDestroy(owner: LifecycleOwner) {
                // 页面销毁时自动解绑，防止泄漏
                if (!completed) {
                    completed = true
                    owner.lifecycle.removeObserver(this)
                }
            }
        }
        // Registering before startActivity ensures the onPause caused by leaving for settings is
        // not missed.
        activity.lifecycle.addObserver(observer)
        try {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed launch reports false right away and detaches the observer.
            complete(false)
        }
    }
}
