package zyxd.fish.live.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.FamilyRedPackageInfoData
import com.callenia.baselibrary.bean.callDisplayBean
import com.callenia.baselibrary.bean.queryUnPaidOrderData
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.round.RoundTextView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.dialog.UserUpRemindDialog
import zyxd.fish.live.event.RedpackgeHistoryEve
import zyxd.fish.live.function.video.bean.VideoChatInviteBean
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.CallInfoBean
import zyxd.fish.live.ui.family.FamilyChatPresenter

class DialogHelper {

    private var dialog: AlertDialog? = null

    /**
     * 未支付订单挽留弹框
     */
    fun OrderRetention(context: Activity, querydata: queryUnPaidOrderData,callback: MsgCallback) {
        // Nothing is shown for an activity that is no longer running, which avoids attaching a
        // dialog to a dead window.
        if (!AppUtil.isActivityRunning(context)) return
        // Any dialog this helper already holds is cleared before the field is reassigned, so only
        // one is tracked at a time.
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_order_adapter)
            .setText(R.id.order_text1,querydata.itemNum)
            .setText(R.id.order_text2,querydata.giveItemDesc)
            .setText(R.id.order_text3,querydata.priceType+querydata.originalPrice)
            .setText(R.id.order_text4,"-"+querydata.worth)
            .setText(R.id.order_text5,querydata.worth)
            .setText(R.id.order_text6,"订单号："+querydata.no)
            .setOnClickListener(R.id.rechargeGotoPay) {
                // Callback codes: 1 means go to payment, 2 means abandon the order.
                callback.onUpdate(1)
                dialog?.dismiss()
            }
            .setOnClickListener(R.id.order_close) {
                // Before giving up, a second confirm dialog is shown. Its wording depends on
                // whether a ticket discount (ticketId > 0) applies. Only the abandon path
                // (onCloseRoomCallback) reports 2 and closes the order dialog. The continue path
                // reports 1 and leaves it open.
                showCloseDialog(context,
                    if (querydata.ticketId>0) "该笔订单已优惠了${querydata.worth}元,确认放弃吗?" else "充值后将更容易获得小姐姐的青睐,确认放弃吗",
                    "狠心放弃",
                    "继续付款",
                    object : LiveRoomListener {
                        override fun onCloseRoomCallback() {
                            callback.onUpdate(2)
                            dialog?.dismiss()
                        }
                        override fun onCallback(isTrue: Int) {
                            callback.onUpdate(1)
                        }
                    })
            }

            .location().fromBottom(true)
            .fullWidth().setCancelable(false)
            .setHeight(350)
            .show()
        BusinessHelper.addPageDialog(dialog, context)
        // Lets long gift descriptions scroll inside a fixed-height TextView.
        dialog?.findViewById<TextView>(R.id.order_text2)?.movementMethod =
            ScrollingMovementMethod.getInstance()
        // The coupon row, the discount line and the "returned" wording appear only when a ticket
        // was applied. Otherwise they are hidden and the text just says the order is cancelled.
        if(querydata.ticketId>0) {
            dialog?.findViewById<TextView>(R.id.order_name)?.visibility = View.VISIBLE
            dialog?.findViewById<TextView>(R.id.order_name2)?.text = "后自动取消订单并返还"
            dialog?.findViewById<TextView>(R.id.order_name)?.text = querydata.ticketName
            dialog?.findViewById<LinearLayout>(R.id.order_lin2)?.visibility = View.VISIBLE
            dialog?.findViewById<TextView>(R.id.order_text4)?.visibility = View.VISIBLE
        }else{
            dialog?.findViewById<TextView>(R.id.order_name2)?.text = "后自动取消订单"
            dialog?.findViewById<TextView>(R.id.order_name)?.visibility = View.GONE
            dialog?.findViewById<LinearLayout>(R.id.order_lin2)?.visibility = View.GONE
            dialog?.findViewById<TextView>(R.id.order_text4)?.visibility = View.GONE
        }
        // 创建一个倒计时器，总的倒计时时间，每隔多少时间回调一次
        val timer: CountDownTimer = object : CountDownTimer(querydata.expireSeconds * 1000L, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // For example, 185000 ms left gives 185 s, shown as "03" and "05". The % 3600
                // drops whole hours, so 3725 s shows as "02":"05".
                var msecond: Long = millisUntilFinished / 1000
                val mins: String = fillzore((msecond % 3600 / 60).toInt())
                val sec: String = fillzore((msecond % 60).toInt())
                // 查找到TextView控件，调用setText方法
                dialog?.findViewById<TextView>(R.id.order_time1)?.text = mins
                dialog?.findViewById<TextView>(R.id.order_time2)?.text = sec
            }

            override fun onFinish() {
                dialog?.dismiss()
            }
        }
        timer.start() // 不要忘记开启计时器
        // Any dismissal cancels the countdown, whether it comes from a button, the close dialog or
        // onFinish. Otherwise onTick would keep writing to a closed dialog's views.
        dialog?.setOnDismissListener { view: DialogInterface? -> timer.cancel() }
    }
    /**
     * Pads to two digits, for example 7 becomes "07" and 12 stays "12". Negative values are not
     * padded.
     */
    private fun fillzore(time: Int): String {
        return if (time < 10) {
            "0$time"
        }else{
            time.toString()
        }
    }
    /**
     * 女神挽留弹框，可跳转女神补贴中心
     */
    fun goodgirl_Retain(context: Activity, str: String) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_girl_retain)
            .setText(R.id.goodgirl_text, str)
            .setOnClickListener(R.id.goodgirl_btn,
                View.OnClickListener {
                    MFGT.gotoGoddessSubsidyCenter(context)
                    DialogManger.dismiss(dialog)
                })
            .setOnClickListener(
                R.id.goodgirl_close,
                View.OnClickListener { DialogManger.dismiss(dialog) })
            .show()
        BusinessHelper.addPageDialog(dialog, context)
    }
    /**
     * 视频接听弹框
     */
    private var dialog2: AlertDialog? = null
    fun showAnswerVideoDialg(context: Activity, inviter: String, callBean1: CallInfoBean,
                             inviteBean: VideoChatInviteBean, callBean: callDisplayBean, callbackInt: CallbackInt) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // Each call builds a new UserUpRemindDialog, so both the check and the dismiss act on that
        // fresh instance's dialog field.
        if(UserUpRemindDialog().dialog!=null) {
            UserUpRemindDialog().dialog?.dismiss()
        }
        dialog2 = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_answer_video)
            .setText(R.id.dialog_video_name, callBean.b)
            .setText(R.id.dialog_video_sex, "" + callBean.f)
            .setText(R.id.dialog_video_text, callBean.j)
            .setOnClickListener(R.id.btn_accept) {
                // Accept dismisses before calling back, while reject and no-face call back first.
                // Callbacks: 1 accept, 2 reject, 3 no face.
                dialog2?.dismiss()
                callbackInt.onCallback(1)
            }
            .setOnClickListener(R.id.btn_reject) {
                callbackInt.onCallback(2)
                dialog2?.dismiss()
            }.setOnClickListener(R.id.btn_noface) {
                callbackInt.onCallback(3)
                dialog2?.dismiss()
            }
            .setHeight(196)
            .fullWidth2(AppUtils.dip2px(315F))
            .location3()
            .show()
        // This registers the shared dialog field, not dialog2. resetDialog() runs just before, so
        // the answer dialog itself is never passed to addPageDialog here.
        BusinessHelper.addPageDialog(dialog, context)
        // Auto-timeout after 30 s: if dialog2 is still set when the timer finishes, the call is
        // rejected through CallAgent.videoDialogReject with code 2, the same code the reject
        // button reports.
        val timer: CountDownTimer = object : CountDownTimer(30 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Checked on every one-second tick. Once CallAgent.isVideoDialog turns false, the
                // dialog closes and the timer is cancelled before onFinish runs, so no timeout
                // reject is sent.
                if (!CallAgent.isVideoDialog) {
                    if (dialog2 != null) {
                        dialog2?.dismiss()
                    }
                    cancel()
                }
            }

            override fun onFinish() {
                if (dialog2 != null) {
                    dialog2?.dismiss()
                    CallAgent.videoDialogReject(callBean1, inviter, inviteBean, 2)
                }
            }
        }
        timer.start()
        // Only a cancel (back press or outside touch) stops the ringtone and the timer. The
        // accept, reject and no-face buttons call dismiss(), which does not fire this listener, so
        // the countdown keeps running after them.
        dialog2?.setOnCancelListener(DialogInterface.OnCancelListener {
            Log.e("callagent_log", "OnCancelListener")
            RingToneHelper.getInstance().stop("24")
            timer.cancel()
        })
        if (callBean.d) {
            dialog2?.getView<ImageView>(R.id.dialog_video_youzhi)?.visibility = View.VISIBLE
        } else {
            dialog2?.getView<ImageView>(R.id.dialog_video_youzhi)?.visibility = View.GONE
        }
        // The badge, location and second location views show only when their text is neither null
        // nor empty.
        if(callBean.i!=null&&callBean.i!=""){
            dialog2?.getView<ImageView>(R.id.dialog_video_near)?.visibility = View.VISIBLE
            GlideUtilNew.load(dialog2?.getView<ImageView>(R.id.dialog_video_near),
                callBean.i)
        }else{
            dialog2?.getView<ImageView>(R.id.dialog_video_near)?.visibility = View.GONE
        }
        if(callBean.h!=null&&callBean.h!=""){
            dialog2?.getView<RoundTextView>(R.id.dialog_video_location)?.visibility = View.VISIBLE
            dialog2?.getView<RoundTextView>(R.id.dialog_video_location)?.text = callBean.h
        }else{
            dialog2?.getView<RoundTextView>(R.id.dialog_video_location)?.visibility = View.GONE
        }
        if(callBean.g!=null&&callBean.g!=""){
            dialog2?.getView<RoundTextView>(R.id.dialog_video_location2)?.visibility = View.VISIBLE
            dialog2?.getView<RoundTextView>(R.id.dialog_video_location2)?.text = callBean.g
        }else{
            dialog2?.getView<RoundTextView>(R.id.dialog_video_location2)?.visibility = View.GONE
        }
        dialog2?.getView<TextView>(R.id.dialog_video_text)?.text = callBean.j
        GlideUtilNew.loadRound(dialog2?.getView(R.id.dialog_video_img),
            callBean.c, GlideEnum.ALL, 3)
    }
    /**
     * 亲友聊天红包V2
     */
    fun showFamilyRed2(context: Activity, logid: String, v2Msg: V2TIMMessage, madapter: MessageRecyclerView,
                       bean: FamilyRedPackageInfoData, pre: FamilyChatPresenter?, obj: CallbackInt) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_family_red_adapter2)
            .setText(R.id.open_red_name, bean.b)
            .setText(R.id.open_red_text, bean.c)
            .setOnClickListener(R.id.open_red_next
            ) { ActivityNavigator.gotoFamilyRedNext(context, logid) }
            .setOnClickListener(R.id.open_red_btn) {
                pre?.openRed(logid, v2Msg, obj, madapter, context)
                dialog?.dismiss()
            }.setOnClickListener(R.id.open_red_close) { dialog?.dismiss() }
            .setHeight(415)
            .fullWidth2(AppUtils.dip2px(260F))
            .location2()
            .show()
        BusinessHelper.addPageDialog(dialog, context)
        val status = bean.e
        // Status e being null or nonzero means the packet is no longer openable. In that case the
        // history event is posted for this message and the open button is hidden. Only 0 shows the
        // button. A non-numeric e would throw from toInt().
        if (status == null || status
                .toInt() != 0
        ) {
            EventBus.getDefault().post(RedpackgeHistoryEve(v2Msg.msgID))
            dialog?.getView<ImageView>(R.id.open_red_btn)?.visibility = View.GONE
        } else {
            dialog?.getView<ImageView>(R.id.open_red_btn)?.visibility = View.VISIBLE
        }
        GlideUtilNew.loadRound(dialog?.getView(R.id.open_red_img),
            bean.d, GlideEnum.ALL, 4)
    }
}
