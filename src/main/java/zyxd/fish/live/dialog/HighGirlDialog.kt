/*
 * Shows a bottom-aligned dialog on the current activity, with an icon taken from SwitchHelper and
 * the given text. Confirming closes the dialog and navigates away, while the close button only
 * closes it. Nothing is shown for null or empty text or for a finishing page.
 */
package zyxd.fish.live.dialog

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import zyxd.fish.live.utils.MFGT

/**
 * 高位女神提示弹框，确认后跳转女神补贴中心
 */
class HighGirlDialog {

    fun show(text: String?) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        val context = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(context)) {
            return
        }
        val dialog = CustomDialog(context, R.layout.threexdjy_dialog_style_13_layout)
        dialog.fromBottom()
        dialog.show()
        GlideUtilNew.load(
            dialog.findViewById<ImageView>(R.id.dialogIcon),
            SwitchHelper.highGirlLevelIcon()
        )
        dialog.findViewById<TextView>(R.id.dialogContent).text = text
        dialog.findViewById<View>(R.id.dialogConfirm)
            .setOnClickListener {
                dialog.closeDialog()
                // Fetches the current activity again at tap time instead of reusing the context
                // captured when the dialog opened.
                MFGT.gotoGoddessSubsidyCenter(ZyBaseAgent.getActivity())
            }

        dialog.findViewById<View>(R.id.dialogClose)
            .setOnClickListener {
                dialog.closeDialog()
            }
    }
}
