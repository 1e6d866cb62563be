/*
 * Shows one props popup over an activity and keeps the current AlertDialog in dialog so later
 * calls can check or close it. showPropsDialog first calls resetDialog, which dismisses and
 * forgets any earlier dialog and reports whether the activity can still host a dialog. It then
 * builds and shows the new dialog, loads its icon and returns it, or returns null when the
 * activity is finished.
 */
package zyxd.fish.live.dialog

import android.app.Activity
import android.widget.ImageView
import com.callenia.baselibrary.bean.ItemCardPopupWindowBody
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import zyxd.fish.live.utils.AppUtil

class PropsDialog {
    var dialog: AlertDialog? = null
        private set
    private val TAG: String="道具弹框"

    /**
     * 释放弹框资源
     */
    fun dismiss() {
        DialogManger.dismiss(dialog)
    }

    /**
     * 是否显示弹框
     */
    fun isShow(): Boolean {
        return if (dialog != null) dialog!!.isShowing else false
    }

    private fun resetDialog(activity: Activity?): Boolean {
        try {
            // Exceptions from dismissing the old dialog are printed and swallowed, so the reset
            // always reaches the activity check.
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    DialogManger.dismiss(dialog)
                }
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns false when the page is finished, which makes showPropsDialog return null without
        // building anything.
        return !AppUtils.isPageFinish(activity)
    }


    /**
     * 显示道具弹框
     */
    fun showPropsDialog(
        activity: Activity?,data: ItemCardPopupWindowBody
    ): AlertDialog?{

        if (!resetDialog(activity)) return null
        dialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_props)
            .setText(R.id.propName,data.itemName)
            .setText(R.id.propUseTime,data.expireStr)
            .setOnClickListener(R.id.propsClose) {
                //关闭道具弹框
                dismiss()
            }
            .setOnClickListener(R.id.propsLook) {
                //查看我的道具
                dismiss()
                val videoCardUrl = GlobalHtmlHelper.videoCardUrl
                // The dialog closes first, and the web page opens only when the configured URL is
                // non-empty.
                if (isNoEmpty(videoCardUrl)) AppUtil.jumpToMyWebPage(activity, videoCardUrl, "我的道具", false)
            }
            .setCancelable(false)
            .show()

        // The icon is loaded only after show, and only when both the view and data.icon exist.
        val imageView = dialog!!.getView<ImageView>(R.id.propImg)
        if (imageView!=null&&data.icon!=null){
            GlideUtilNew.loadNoBg(imageView,data.icon!!)
        }

        return dialog
    }
}
