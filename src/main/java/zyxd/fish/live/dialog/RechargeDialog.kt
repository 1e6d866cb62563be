/*
 * Shows a bottom-sheet first-recharge dialog on the top activity and fills a fixed set of row
 * views from a RechargeFirstInfo. loadLine hides every row, then fills one row per line, marks the
 * row at clickPosition as selected and stores that line's id and data in goodId and selectLinInfo;
 * loadItemStyle1 or loadItemStyle2 then fills the row's inner layout. Clicks do not pay here: they
 * post EventRechargeSend or FirstRechargeEvent on EventBus, carrying goodId, payType and source.
 * The instance is registered with EventBus while the dialog is up and unregistered by the dismiss
 * listener. A single delayed Runnable in task hides the question tip, and removeTask cancels it.
 */
package zyxd.fish.live.dialog

import android.content.DialogInterface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.RechargeFirstInfo
import com.callenia.baselibrary.bean.RechargeFirstLineInfo
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.event.EventGiftInfo
import com.callenia.baselibrary.event.FirstRechargeEvent
import com.callenia.baselibrary.eventbus.EventRechargeSend
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RechargeDialog {
    private var mDialog: CustomDialog? = null

    /**
     * Payment choice sent with every EventRechargeSend: the WeChat option sets 11 and the Alipay
     * option sets 15, so the default matches the WeChat choice.
     */
    private var payType = 11

    /**
     * Index of the selected row; show does not reset it, so reusing this instance keeps the
     * earlier selection.
     */
    private var clickPosition = 0

    /**
     * Pending runnable that hides the question tip, posted on ZyBaseAgent.HANDLER; null when
     * nothing is pending.
     */
    private var task: Runnable? = null
    /**
     * lineId of the selected line, written by loadLine; stays at its previous value (0 at first)
     * when no row index equals clickPosition, for example when lines is empty.
     */
    private var goodId: Int = 0

    private var mInfo: RechargeFirstInfo? = null

    /**
     * Selected line handed to RechargeDialogStay when the close button is tapped; null until
     * loadLine selects a row.
     */
    private var selectLinInfo: RechargeFirstLineInfo? = null

    /**
     * Runs on the main thread; any EventGiftInfo dismisses the dialog, and that dismissal triggers
     * the listener set in show that unregisters this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRechargeCallback(event: EventGiftInfo) {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /**
     * Drops the dialog reference and cancels any pending tip runnable, so a later tip callback
     * cannot run against a closed dialog.
     */
    fun close() {
        if (mDialog != null) {
            mDialog!!.closeDialog()
            mDialog = null
            removeTask()
        }
    }

    /**
     * Returns without showing anything when the top activity is finishing; type 1 swaps the title
     * text, and source is passed unchanged into every posted event.
     */
    fun show(info: RechargeFirstInfo, type: Int, source: String) {
        val topAct = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(topAct)) {
            return
        }
        mInfo = info
        mDialog = CustomDialog(topAct, R.layout.threexdjy_dialog_recharge_first_view)
        mDialog!!.cancelable()
        mDialog!!.fromBottom()

        mDialog!!.show()

        BusinessHelper.addPageDialog(mDialog, topAct)

        // Pairs with the dismiss listener below: each show registers once and each dismissal
        // unregisters.
        EventBus.getDefault().register(this)
        mDialog!!.setOnDismissListener {
            EventBus.getDefault().unregister(this@RechargeDialog)
        }


        // Back events with repeatCount 0 are consumed, which covers both the down and up of a
        // single press, so the back key does not close the dialog through default handling; other
        // keys return false.
        mDialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event != null && event.repeatCount == 0) {
                    return@OnKeyListener true
                }
            }
            false
        })

        val dialog = mDialog!!

        // Runs before the buttons are wired so goodId and selectLinInfo already hold the selected
        // line when commit or close is tapped.
        loadLine(mInfo!!, dialog, type, source)


        val title = dialog.findViewById<TextView>(R.id.rechargeFirstTopTitle)
        // Only type 1 replaces the title; any other type keeps the text from the layout.
        if (type == 1) {
            if (title != null)
                title.text = "今日免费消息已用完，马上充值别错过缘分~"
        }

        // Posts FirstRechargeEvent with 0 and source but leaves the dialog open.
        dialog.findViewById<View>(R.id.rechargeFirstMore).setOnClickListener {
            removeTask()
            EventBus.getDefault().post(FirstRechargeEvent(0, source))
        }

        //微信支付
        val viewWxPay = dialog.findViewById<View>(R.id.rechargeFirstPayWx)
        //alipay
        val viewAliPay = dialog.findViewById<View>(R.id.rechargeFirstPayAli)
        //微信支付选中状态
        val viewWxCheckStatus = dialog.findViewById<View>(R.id.rechargeFirstWxCheck)
        //alipay选中状态
        val viewAliToCheckStatus = dialog.findViewById<View>(R.id.rechargeFirstPayAliCheck)

        // Selecting WeChat sets payType 11 and swaps the two check backgrounds so exactly one
        // shows the check icon.
        viewWxPay.setOnClickListener {
            payType = 11
            viewWxCheckStatus.setBackgroundResource(R.mipmap.threexdjy_recharge_first_pay_check_icon)
            viewAliToCheckStatus.setBackgroundResource(R.drawable.threexdjy_circle_empty_ff776982)

        }

        viewAliPay.setOnClickListener {
            payType = 15
            viewAliToCheckStatus.setBackgroundResource(R.mipmap.threexdjy_recharge_first_pay_check_icon)
            viewWxCheckStatus.setBackgroundResource(R.drawable.threexdjy_circle_empty_ff776982)
        }


        // Sends the current goodId and payType; the dialog stays open until an EventGiftInfo
        // arrives.
        dialog.findViewById<View>(R.id.rechargeFirstCommit).setOnClickListener {
            removeTask()
            EventBus.getDefault()
                .post(EventRechargeSend(goodId, payType, 0, "", source))
        }
        // Dismisses this dialog, then opens RechargeDialogStay with the selected line, payType and
        // goodId; if no line was selected, nothing else is shown.
        dialog.findViewById<View>(R.id.rechargeFirstClose).setOnClickListener {
            var dialogExit = RechargeDialogStay()
            mDialog?.dismiss()
            removeTask()
            if (selectLinInfo != null) {
                dialogExit.show(selectLinInfo!!, payType, goodId, source)
            }
        }


        //问号点击
        val viewQuestion = dialog.findViewById<View>(R.id.rechargeFirstQuestion)
        // The view tag holds the tip state: null or 1 means hidden, 2 means shown. Tapping at t=0
        // shows the point and info.title and posts the hide runnable for 5000 ms; at t=5000 it
        // sets tag 1, hides both views and clears task. A second tap before then hides them at
        // once and cancels the runnable.
        if (viewQuestion != null) {
            viewQuestion.setOnClickListener { view ->
                val tag = view.tag
                val viewPoint = mDialog?.findViewById<View>(R.id.rechargeFirstQuestionPoint)
                val viewRemind = mDialog?.findViewById<TextView>(R.id.rechargeFirstQuestionRemind)
                if (tag == null || tag == 1) {
                    if (viewPoint != null) {
                        viewPoint.visible()
                    }
                    if (viewRemind != null) {
                        viewRemind.visible()
                    }
                    if (viewRemind != null) {
                        viewRemind.text = info.title
                    }
                    view.tag = 2

                    if (task == null) {
                        task = Runnable {
                            view.tag = 1
                            if (viewPoint != null) {
                                viewPoint.gone()
                            }
                            if (viewRemind != null) {
                                viewRemind.gone()
                            }
                            removeTask()
                        }
                    }
                    ZyBaseAgent.HANDLER.postDelayed(task!!, 5000)
                } else {
                    view.tag = 1
                    if (viewPoint != null) {
                        viewPoint.gone()
                    }
                    if (viewRemind != null) {
                        viewRemind.gone()
                    }
                    removeTask()
                }
            }
        }
    }

    /**
     * Clearing task after removeCallbacks lets the next tip tap build a new runnable.
     */
    private fun removeTask() {
        if (task != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(task!!)
            task = null
        }
    }


    /**
     * Walks the child rows of rechargeFirstContentBg; rows past info.lines stay gone, and lines
     * past the row count are never shown. With 3 rows and 2 lines, row 2 stays hidden. It is rerun
     * on every row tap, rebinding each row's listener.
     */
    private fun loadLine(
        info: RechargeFirstInfo,
        dialog: CustomDialog,
        type: Int,
        source: String
    ) {
        val parentLayout = dialog.getView(R.id
            .rechargeFirstContentBg) as LinearLayout
        for (index in 0 until
                parentLayout.childCount) {
            val child = parentLayout.getChildAt(index)
            child.gone()
            if (index < info.lines.size) {
                val lineInfo = info.lines[index]

                val type_1 =
                    child.findViewById<View>(R.id.rechargeFirstParentType1)
                val type_2 =
                    child.findViewById<View>(R.id.rechargeFirstParentType2)
                child.visible()

                type_1.gone()
                type_2.gone()

                var viewParentBg = child.findViewById<FrameLayout>(R.id.rechargeFirstParentBg)
                //当前选中
                if (index == clickPosition) {
                    goodId = lineInfo.lineId
                    selectLinInfo = lineInfo
                    viewParentBg.setBackgroundResource(R.drawable.threexdjy_recharge_first_select_bg)
                } else {
                    viewParentBg.setBackgroundResource(R.drawable.threexdjy_recharge_first_unselect_bg)
                }
                // A row tap selects and sends at once: tapping row 1 sets clickPosition 1,
                // loadLine sets goodId to lines[1].lineId, and the event is posted with that id.
                child.setOnClickListener {
                    clickPosition = index
                    loadLine(info, dialog, type, source)
                    removeTask()
                    EventBus.getDefault()
                        .post(EventRechargeSend(goodId, payType, 0, "", source))
                }

                // Highlighted lines fill the type_2 layout and others fill type_1; the unused
                // layout stays gone from the step above.
                if (lineInfo.highlighted) {

                    loadItemStyle2(info, lineInfo, type_2, index, type)
                } else {
                    loadItemStyle1(info, lineInfo, type_1, index, type)
                }

            }
        }
    }

    /**
     * Fills a normal row; with no items it returns before making the layout visible, leaving the
     * row blank. The line's iconUrl value is shown as the title text, and the title is hidden when
     * it is empty. The right icon is the small one only when there are exactly 4 items.
     */
    private fun loadItemStyle1(
        info: RechargeFirstInfo,
        info1: RechargeFirstLineInfo,
        view: View,
        index: Int,
        type: Int
    ) {
        val dataList = info1.items
        if (dataList.size == 0) {
            return
        }

        view.visible()
        val parentLayout =
            view.findViewById<LinearLayout>(R.id.rechargeFirstItemParent)

        val viewTagIcon = view.findViewById<ImageView>(R.id.rechargeFirstTagIcon)
        if (info1.showBadge) {
            viewTagIcon.visible()
        } else {
            viewTagIcon.gone()
        }
        val viewTopTitle = view.findViewById<TextView>(R.id.rechargeFirstTopTitle)
        if (TextUtils.isEmpty(info1.iconUrl)) {
            viewTopTitle.gone()
        } else {
            viewTopTitle.visible()
            viewTopTitle.text = info1.iconUrl
        }
        val viewRightIcon = view.findViewById<ImageView>(R.id.rechargeFirstRightIcon)
        if (viewRightIcon != null) {
            if (dataList.size == 4) {
                viewRightIcon.setBackgroundResource(R.mipmap.threexdjy_recharge_first_right_icon_small)
            } else {
                viewRightIcon.setBackgroundResource(R.mipmap.threexdjy_recharge_first_right_icon_large)
            }
        }
        val price = view.findViewById<TextView>(R.id.rechargeFirstPrice)
        price.text = info1.description

        // Item cells past the item count stay gone, and items past the cell count are not shown;
        // each cell has its own try so one failing cell does not stop the rest.
        for (index1 in 0 until parentLayout.childCount) {
            try {
                val child = parentLayout.getChildAt(index1)
                child.gone()
                if (index1 < dataList.size) {
                    child.visible()
                    val lineInfo = dataList[index1]
                    GlideUtilNew.load(
                        child.findViewById<ImageView>(R.id.rechargeFirstItemIcon),
                        lineInfo.iconUrl
                    )
                    val ivItemParent =
                        child.findViewById<FrameLayout>(R.id.rechargeFirstItemIconBg)
                    // The item background follows the row's selection, not the item's, so every
                    // cell in the selected row gets the selected background.
                    if (index == clickPosition) {
                        ivItemParent.setBackgroundResource(R.drawable.threexdjy_recharge_first_select_itemt_bg)
                    } else {
                        ivItemParent.setBackgroundResource(R.drawable.threexdjy_recharge_first_unselect_itemt_bg)
                    }
                    val title = child.findViewById<TextView>(R.id.rechargeFirstItemTitle)
                    title.text = lineInfo.name
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Fills a highlighted row using only the first item's icon, plus the line's tag and
     * description; with no items it returns and leaves the layout hidden.
     */
    private fun loadItemStyle2(
        info: RechargeFirstInfo,
        info1: RechargeFirstLineInfo,
        view: View,
        index: Int,
        type: Int
    ) {
        val dataList = info1.items
        if (dataList.size == 0) {
            return
        }
        view.visible()

        // findViewById checks the view itself first, so this is the same view passed in as the
        // type_2 layout.
        val viewType2 = view.findViewById<FrameLayout>(R.id.rechargeFirstParentType2)
        if (index == clickPosition) {
            viewType2.setBackgroundResource(R.drawable.threexdjy_recharge_first_select_bg)
        } else {
            viewType2.setBackgroundResource(R.drawable.threexdjy_recharge_first_unselect_bg)
        }

        val viewItemType2Icon = viewType2.findViewById<ImageView>(R.id.rechargeFirstItemIcon)
        GlideUtilNew.load(
            viewItemType2Icon,
            dataList[0].iconUrl
        )

        val ivItemParent = viewType2.findViewById<FrameLayout>(R.id.rechargeFirstItemIconBg)
        if (index == clickPosition) {
            ivItemParent.setBackgroundResource(R.drawable.threexdjy_recharge_first_select_itemt_bg)
        } else {
            ivItemParent.setBackgroundResource(R.drawable.threexdjy_recharge_first_unselect_itemt_bg)
        }

        val content = viewType2.findViewById<TextView>(R.id.rechargeFirstItemContent)
        content.text = info1.tag

        val price = view.findViewById<TextView>(R.id.rechargeFirstPrice)
        price.text = info1.description
    }
}
