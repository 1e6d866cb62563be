package zyxd.fish.live.manager

import android.app.Activity
import com.callenia.baselibrary.loading.MyLoadViewManager

/**
 * The answer page's "connecting" wait between accepting a call and the first frame (video) or the
 * joined room (voice): both show the app's one loading dialog, and stop closes it.
 */
object LoadDialog {
    @JvmStatic
    fun startLoadVideo(activity: Activity) = MyLoadViewManager.show(activity)

    @JvmStatic
    fun startLoadVoice(activity: Activity) = MyLoadViewManager.show(activity)

    @JvmStatic
    fun stop(activity: Activity) = MyLoadViewManager.close()
}
