/*
 * Shows a dialog offering to open the system airplane-mode settings, and keeps at most one
 * AlertDialog in the dialog field. showNetWorkNullDialog takes the current activity from
 * ZyBaseAgent into mContext. It then has resetDialog close any earlier dialog and check that the
 * activity is running before it builds the new one.
 */
package com.callenia.baselibrary.dialog

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.callenia.baselibrary.R
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent

class NetWorkNullDialog {
    private val TAG = "无网络打开网络弹框"
    private var dialog: AlertDialog? = null
    private var mContext: Activity? = null
    /**
     * The earlier dialog is always cleared, even when the result is false. Exceptions during
     * dismissal are printed and ignored, so the check still runs.
     */
    private fun resetDialog(activity: Activity?): Boolean {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) DialogManger.dismiss(dialog)
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return if (!AppUtils.isActivityRunning(activity)) false else true
    }

    /**
     * 展示无网络打开网络弹框
     * <p>
     * dialogStyle7Layout
     *
     * <p/>
     */

    fun showNetWorkNullDialog() {
        // The callback stores the activity in mContext, which the next lines read.
        ZyBaseAgent.getActivity { activity: Activity? -> mContext = activity }
        if (!resetDialog(mContext)) return
        dialog = AlertDialog.Builder(mContext)
            .setContentView(R.layout.threexdjy_dialog_style_7_layout).setOnClickListener(
                R.id.dialogCancel
            ) { dismiss() }.setOnClickListener(
                R.id.dialogSure
            ) {
                // The sure button opens settings but does not close the dialog, unlike the cancel
                // button.
                val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
                mContext?.startActivity(intent)
            }
            .show()
    }

    /**
     * 关闭弹窗
     */
    fun dismiss() {
        DialogManger.dismiss(dialog)
    }
}
