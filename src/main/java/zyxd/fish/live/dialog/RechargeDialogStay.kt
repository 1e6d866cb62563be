/*
 * Builds and shows a bottom-anchored retention dialog for a recharge offer on the current
 * activity, filling its item rows from lineInfo. The refuse button closes the dialog and asks the
 * home presenter to close the first-recharge flow. The continue button posts an EventRechargeSend
 * carrying the gift, pay type and source, and leaves the dialog open. Buttons are wired before the
 * item check, so an empty item list still gives a working dialog.
 */
package zyxd.fish.live.dialog

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.RechargeFirstLineInfo
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.eventbus.EventRechargeSend
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.data.HomePageData

/**
 * 二次挽留充值礼包
 */
class RechargeDialogStay {
    /**
     * Set to true once the continue button is tapped; this class never resets it, so it stays true
     * for later show calls on the same instance.
     */
    private var isClickRecharge = false

    fun show(lineInfo: RechargeFirstLineInfo, payType: Int, giftId: Int, source: String) {
        val activity = ZyBaseAgent.getActivity()
        // Returns without building a dialog when AppUtils reports the page as finished.
        if (AppUtils.isPageFinish(activity)) {
            return
        }

        val dialog = CustomDialog(activity, R.layout.threexdjy_dialog_recharge_stay_view)
        dialog.cancelable()
        dialog.fromBottom()
        dialog.show()
        // Returning true for a non-repeated back key event consumes it, so the back key does not
        // close the dialog.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0
        }
        dialog.setOnDismissListener {
            if (isClickRecharge) {
            }
        }
        dialog.findViewById<View>(R.id.rechargeFirstRefuse).setOnClickListener {
            dialog.closeDialog()
            HomePageData.getPresenter()?.closeRechargeFirst()
        }
        dialog.findViewById<View>(R.id.rechargeFirstContinue).setOnClickListener {
            isClickRecharge = true
            EventBus.getDefault().post(EventRechargeSend(giftId, payType, 0, "", "二次挽留充值弹窗：$source"))
        }

        val items = lineInfo.items
        if (items.isEmpty()) {
            return
        }
        // Exactly two items use the second parent layout; one, three or more use the default one.
        val container = if (items.size == 2) {
            dialog.findViewById<LinearLayout>(R.id.rechargeStayParent2)
        } else {
            dialog.findViewById<LinearLayout>(R.id.rechargeStayParent)
        }
        container.visible()
        val stayTitle = dialog.findViewById<TextView>(R.id.rechargeStayTitle)
        // Recommended offers fill only the first row, showing the first item's icon and the line
        // tag instead of item names.
        if (lineInfo.recommended) {
            stayTitle.text = "是否放弃购买超值礼包？"
            val container = container.getChildAt(0).findViewById<LinearLayout>(R.id.rechargeFirstStayItemContainer)
            container.visible()
            GlideUtilNew.load(container.findViewById<ImageView>(R.id.rechargeFirstItemIcon), items[0].iconUrl)
            container.findViewById<TextView>(R.id.rechargeFirstItemTitle2).apply {
                visible()
                text = lineInfo.tag
            }
        } else {
            stayTitle.visible()
            stayTitle.text = "是否放弃" + lineInfo.title
            // Each row is hidden first and shown only if an item exists at its index: with three
            // rows and one item, rows 1 and 2 stay gone.
            repeat(container.childCount) { index ->
                val container = container.getChildAt(index).findViewById<LinearLayout>(R.id.rechargeFirstStayItemContainer)
                container.gone()
                if (index < items.size) {
                    container.visible()
                    GlideUtilNew.load(container.findViewById<ImageView>(R.id.rechargeFirstItemIcon), items[index].iconUrl)
                    container.findViewById<TextView>(R.id.rechargeFirstItemTitle).apply {
                        visible()
                        text = items[index].name
                    }
                }
            }
        }
    }
}
