/*
 * Requests runtime permissions through PermissionX and reports the outcome to a CallbackInt as 1
 * for granted or 0 for denied. While the system prompt is up, it shows its own explanation dialog.
 * This appears at once if a permission was refused before, or after 200 ms if no result has
 * arrived by then. When a denial comes back with no rationale to show, it treats the permission as
 * no longer askable and sets isNotAsk so the explanation stays hidden. It then offers a dialog
 * leading to system settings, first letting PermissionDialogAgent take that over. One instance
 * keeps one explanation dialog, so overlapping requests on the same instance close each other's
 * dialog.
 */
package com.callenia.baselibrary.utils

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.R
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.dialog.CustomDialog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

class PermissionHelper {
    private val tag = "PermissionHelper_"

    private val phone: String = Manifest.permission.READ_PHONE_STATE
    private val camera: String = Manifest.permission.CAMERA
    private val audio: String = Manifest.permission.RECORD_AUDIO
    private val storage1: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val storage2: String = Manifest.permission.READ_EXTERNAL_STORAGE
    private val location1: String = Manifest.permission.ACCESS_FINE_LOCATION //精准
    private val location2: String = Manifest.permission.ACCESS_COARSE_LOCATION //模糊

    /**
     * The explanation dialog currently on screen. Every path that closes it also sets it to null,
     * so showContent and the next request start without a stale reference.
     */
    private var dialog: CustomDialog? = null
    private var isNotAsk: Boolean = false//是否已选择不再询问

    /**
     * Same as the next overload with empty custom text, so the explanation falls back to
     * getPermissionContent.
     */
    fun request(context: FragmentActivity, ci: CallbackInt?, vararg permissions: String) {
        request(context, "", ci, *permissions)
    }

    fun request(context: FragmentActivity, p: String, ci: CallbackInt?, vararg permissions: String) {
        // Only permissions not yet granted decide whether to ask, but requestPermission is still
        // handed the full list.
        val needRequests = ArrayList<String>()
        permissions.forEach {
            if (!PermissionAgent.hasPermission(it)) {
                needRequests.add(it)
            }
        }

        //不需要申请
        if (needRequests.size == 0) {
            // Nothing is missing, so report 1 at once without calling PermissionX or showing any
            // dialog.
            ci?.onBack(1)
            return
        }

        // True when the first missing permission was refused earlier and the system would still
        // prompt for it. Only that first permission is checked.
        val hasRefuse = ActivityCompat.shouldShowRequestPermissionRationale(context, needRequests[0])
        requestPermission(null, context, ci, p, hasRefuse, *permissions)
    }

    fun request(fragment: Fragment, ci: CallbackInt?, vararg permissions: String) {
        val needRequests = ArrayList<String>()
        permissions.forEach {
            if (!PermissionAgent.hasPermission(it)) {
                needRequests.add(it)
            }
        }

        //不需要申请
        if (needRequests.size == 0) {
            ci?.onBack(1)
            return
        }

        // Without an attached activity the request ends here and the callback is never called.
        val context = fragment.activity ?: return
        val hasRefuse = ActivityCompat.shouldShowRequestPermissionRationale(context, needRequests[0])
        requestPermission(fragment, context, ci, "", hasRefuse, *permissions)
    }


    private fun requestPermission(fragment: Fragment?, fragActivity: FragmentActivity, callback: CallbackInt?, p: String, hasRefuse: Boolean, vararg permissions: String) {
        // Reset per request so that an earlier "don't ask again" outcome does not suppress this
        // request's explanation.
        isNotAsk = false
        if (dialog != null) {
            dialog?.dismiss()
            dialog?.closeDialog()
            dialog = null
        }
        // Set when the result arrives, so the delayed explanation below is skipped if the answer
        // came within 200 ms.
        var done = false
        val o = object : RequestCallback {
            override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                done = true
                //关闭、销毁弹窗
                dialog?.dismiss()
                dialog?.closeDialog()
                dialog = null
                if (allGranted) {
                    callback?.onBack(1)
                    return
                }
                // Report 0 if the rationale is still available for the first denied permission, or
                // if a permission had been refused before this request. Otherwise the system is
                // taken to have stopped asking: no callback is made, and the settings prompt is
                // shown instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(fragActivity, deniedList[0]) || hasRefuse) {
                    callback?.onBack(0)
                } else {
                    isNotAsk = true
                    showCustomPermission(fragActivity, permissions.toList())
                }
            }
        }

        // A failure to start the request is only logged. The explanation dialog below is still
        // shown.
        try {
            if (fragment != null) {
                PermissionX.init(fragment).permissions(*permissions).request(o)
            } else {
                PermissionX.init(fragActivity).permissions(*permissions).request(o)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //如果是第一次被拒绝.直接显示弹窗
        if (hasRefuse) {
            // A permission refused before gets its explanation right away. Otherwise the dialog
            // waits 200 ms and appears only if no result has come in by then.
            showContent(fragActivity, p, *permissions)
        } else {
            ZyBaseAgent.HANDLER.postDelayed({ if (!done) showContent(fragActivity, p, *permissions) }, 200)
        }
    }

    private fun showContent(activity: FragmentActivity, s: String, vararg ss: String) {
        //退出时不弹窗.
        if (AppUtils.isPageFinish(activity)) {
            return
        }

        //点击了不再提示
        if (isNotAsk) {
            return
        }
        try {
            dialog = CustomDialog(activity, R.layout.threexdjy_permission_remind_view, R.style.TransparentDialogTheme)
            dialog?.cancelable()
            val tv = dialog?.getView(R.id.permissionContentTv) as TextView?
            if (TextUtils.isEmpty(s)) {
                tv?.text = getPermissionContent(*ss)
            } else {
                tv?.text = s
            }
            val v = dialog?.findViewById<View>(R.id.permissionContainer)
            // Tapping the container closes the dialog only; the pending permission request carries
            // on.
            v?.setOnClickListener {
                dialog?.dismiss()
                dialog?.closeDialog()
                dialog = null
            }
            dialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hasPermission(permission: String): Boolean {
        try {
            // Checked against the application context. Any exception counts as not granted.
            return ContextCompat.checkSelfPermission(KBaseAgent.context.applicationContext, permission) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun showCustomPermission(activity: FragmentActivity?, list: List<String>) {
        if (activity == null) return
        val massage = getMassage(list)
        // If a registered provider reports that it handled the prompt, the built-in AlertDialog is
        // skipped.
        if (PermissionDialogAgent.show(activity, massage ?: "")) {
            return
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setMessage(massage)
        builder.setCancelable(false)
        // Opens this app's details page in system settings via a "package:" URI. No result is
        // reported back to the request's callback from here.
        builder.setPositiveButton("去开启") { di, _ ->
            try {
                di?.dismiss()
                val uri: Uri = Uri.parse("package:" + activity.packageName)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        builder.setNegativeButton("取消") { di, _ ->
            di?.let {
                try {
                    di.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        try {
            builder.create().also {
                it.setCanceledOnTouchOutside(false)
                it.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getPermissionContent(vararg ss: String): String {
        val list = ss.toList()
        // Picks one text by priority: any location permission first, then camera, then microphone,
        // then storage alone, and an empty text if none match. Camera has separate texts for
        // camera plus microphone (with or without storage) and for camera plus storage. For
        // example, CAMERA plus RECORD_AUDIO without storage gives the video-call text naming
        // microphone and camera only.
        when {
            list.contains(location1) || list.contains(location2) -> return "为了向您推荐附近您可能感兴趣的内容(包括但不限于用户、动态等)或让附近的用户发现您。需获取位置权限，不授权将影响以上部分功能的使用"
            list.contains(camera) -> when {
                list.contains(audio) -> {
                    return if (list.contains(storage1) || list.contains(storage2)) {
                        "为了正常使用视频通话功能，需要获取您的麦克风、存储权限及相机权限"
                    } else {
                        "为了正常使用视频通话功能，需要获取您的麦克风权限及相机权限。"
                    }
                }
                list.contains(storage1) || list.contains(storage2) -> {
                    return "为了使用相机拍摄照片或视频，需要获取您的相机、存储权限"
                }
                else -> return "为了使用相机拍摄照片或视频，需要获取您的相机权限。"
            }
            list.contains(audio) -> when {
                list.contains(storage1) || list.contains(storage2) -> {
                    return "为了使用语音消息、音视频通话功能、拍摄视频录制语音、录制语音签名等功能，需要获取您的麦克风、存储权限。"
                }
                else -> return "为了使用语音消息、音视频通话功能、拍摄视频录制语音、录制语音签名等功能，需要获取您的麦克风权限。"
            }
            else -> {
                return when {
                    list.contains(storage1) || list.contains(storage2) -> {
                        "为了上传手机的图片或视频，以及保存你在平台中的图像、音视频等内容，需要获取您的存储权限。"
                    }
                    else -> ""
                }
            }
        }
    }

    private fun getMassage(list: List<String>): String {
        // Names are added in a fixed order (phone, camera, microphone, location, storage) and
        // joined by 、, whatever the list's order, so [RECORD_AUDIO, CAMERA] gives 相机、麦克风. Either
        // of the two storage or two location permissions adds its name only once.
        var s = ""
        if (list.contains(phone)) {
            s = "电话"
        }
        if (list.contains(camera)) {
            s = if (TextUtils.isEmpty(s)) {
                "相机"
            } else {
                "${s}、相机"
            }
        }
        if (list.contains(audio)) {
            s = if (TextUtils.isEmpty(s)) {
                "麦克风"
            } else {
                "${s}、麦克风"
            }
        }
        if (list.contains(location1) || list.contains(location2)) {
            s = if (TextUtils.isEmpty(s)) {
                "地理位置"
            } else {
                "${s}、地理位置"
            }
        }
        if (list.contains(storage1) || list.contains(storage2)) {
            s = if (TextUtils.isEmpty(s)) {
                "存储"
            } else {
                "${s}、存储"
            }
        }
        s = "使用此功能，需要开启${s}权限，请先开启"
        return s
    }

}
