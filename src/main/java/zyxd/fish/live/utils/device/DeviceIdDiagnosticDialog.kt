/*
 * Shows the device-ID outcome and the collected diagnostic records in a scrollable, selectable
 * monospaced dialog, only while the config flag allows it and the activity is alive. `show` checks
 * `canShow` first, then asks `DeviceIdManager` for an outcome. On the UI thread it checks again,
 * formats the outcome together with a snapshot of the diagnostic store, and builds the dialog.
 */
package zyxd.fish.live.utils.device

import android.app.Activity
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.callenia.baselibrary.utils.ConfigValue

object DeviceIdDiagnosticDialog {
    fun show(activity: Activity) {
        if (!canShow(activity)) {
            return
        }
        DeviceIdManager.initialize(activity.applicationContext) { outcome ->
            activity.runOnUiThread {
                // The activity may have finished or been destroyed while the ID was being fetched,
                // so showing a dialog now could fail.
                if (!canShow(activity)) {
                    return@runOnUiThread
                }
                showDialog(
                    activity = activity,
                    content = DeviceIdDiagnosticFormatter.format(
                        outcome = outcome,
                        records = DeviceIdDiagnosticStore.snapshot(),
                    ),
                )
            }
        }
    }

    internal fun canShow(activity: Activity): Boolean =
        DeviceIdDiagnosticPolicy.canShow(
            enabled = ConfigValue.isShowDeviceIdTestDialog,
            finishing = activity.isFinishing,
            destroyed = activity.isDestroyed,
        )

    internal fun showDialog(
        activity: Activity,
        content: String,
    ) {
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px of padding on each side.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val textView = TextView(activity).apply {
            text = content
            textSize = 13f
            typeface = Typeface.MONOSPACE
            setTextIsSelectable(true)
            setPadding(padding, padding, padding, padding)
        }
        // A null listener on the positive button leaves only AlertDialog's default
        // dismiss-on-click behaviour.
        AlertDialog.Builder(activity)
            .setTitle("设备号获取诊断")
            .setView(ScrollView(activity).apply {
                addView(textView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ))
            })
            .setPositiveButton("关闭", null)
            .show()
    }
}
