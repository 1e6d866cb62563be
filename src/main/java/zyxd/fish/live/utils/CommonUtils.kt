package zyxd.fish.live.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.pins_common.utils.GlideEngine
import com.daltavia.pins_common.utils.PictureSelectorUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import zyxd.fish.live.callback.CallbackFile
import zyxd.fish.live.callback.EventCallback

/**
 * The app's shared helpers under the names its pages call them by; each does AppUtil's work.
 */
object CommonUtils {

    @JvmStatic
    fun initTitleBar(activity: Activity, title: String, rightIcon: Int, isLine: Boolean, callback: EventCallback) =
        AppUtil.initBackView(activity, title, rightIcon, isLine, callback)

    @JvmStatic
    fun setTitleBar(activity: Activity, title: String, rightIcon: Int, isLine: Boolean, callback: EventCallback) =
        AppUtil.initBackView(activity, title, rightIcon, isLine, callback)

    @JvmStatic
    fun setTopView(activity: Activity, title: String, rightIcon: Int, isLine: Boolean, callback: EventCallback) =
        AppUtil.initBackView(activity, title, rightIcon, isLine, callback)

    @JvmStatic
    fun showToast(activity: Activity?, text: String?) = AppUtil.showToast(activity, text)

    @JvmStatic
    fun trackEvent(context: Context?, eventId: String) = AppUtil.trackEvent(context, eventId)

    @JvmStatic
    fun reportEvent(context: Context?, eventId: String) = AppUtil.trackEvent(context, eventId)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = AppUtil.getStatusBarHeight(context)

    @JvmStatic
    fun openCustomerService() = AppUtil.startCustomerWeb()

    @JvmStatic
    fun openLoginPage(activity: Activity?, data: Intent?, isClose: Boolean, type: Int) =
        AppUtil.startLoginActivity(activity, data, isClose, type)

    @JvmStatic
    fun getBeautyFloat(progress: Int): Float = AppUtil.getBeautyFloat(progress)

    @JvmStatic
    fun toBoolean(flag: String?): Boolean = AppUtil.toBoolean(flag)

    /** 服务器校正后的当前时间 */
    @JvmStatic
    fun getCurrentTime(): Long = AppUtil.getServerTimeStamp()

    @JvmStatic
    fun formatUrl(url: String?): String? = AppUtil.getWebUrl(url)

    @JvmStatic
    fun compressImage(context: Context?, path: String?, callback: CallbackFile) = AppUtil.compressImage(path, callback)

    @JvmStatic
    fun getFileUri(context: Context, path: String?): Uri? = AppUtil.getMediaUriFromPath(context, path)

    /** 打开相册选一张图，结果以 10001 回到 activity */
    @JvmStatic
    fun openChooser(activity: Activity) {
        PictureSelectorUtils.openGallery(activity, SelectMimeType.ofImage(), false)
            .setSelectionMode(1)
            .forResult(10001)
    }

    /** 从第 index 张开始预览图片 */
    @JvmStatic
    fun previewPhoto(photoList: List<String>, index: Int) {
        val activity = ZyBaseAgent.getActivity() ?: return
        val list = ArrayList(photoList.map { LocalMedia().apply { path = it } })
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .startActivityPreview(index, false, list)
    }

    /** 窗口停靠位置与纵向偏移 */
    @JvmStatic
    fun setGravity(window: Window, gravity: Int, y: Int) {
        window.setGravity(gravity)
        window.attributes = window.attributes.apply { this.y = y }
    }

    /** 以 drawable 作为列表分隔 */
    @JvmStatic
    fun addItemDecoration(recyclerView: RecyclerView, drawableRes: Int, vertical: Boolean, lastLine: Boolean) {
        val decoration = DividerItemDecoration(recyclerView.context, if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL)
        ContextCompat.getDrawable(recyclerView.context, drawableRes)?.let { decoration.setDrawable(it) }
        recyclerView.addItemDecoration(decoration)
    }
}
