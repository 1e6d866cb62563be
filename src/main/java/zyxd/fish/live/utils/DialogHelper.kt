/*
 * Builds and shows the app's modal popups on top of the library AlertDialog builder: live-room and
 * blacklist confirmations, report and share sheets, topic and comment pickers, room-admin tools,
 * recommendation and family-invite lists, unpaid-order and first-recharge offers, and the incoming
 * video-call prompt. Most show methods run the same steps: check that the Activity is running,
 * call resetDialog to dismiss whatever the shared dialog field holds, build the new dialog into
 * that field, then register it with BusinessHelper.addPageDialog. Button listeners read the field
 * when tapped and report back through small callback interfaces, mostly with integer codes, or
 * through EventBus. Network actions go through the lazily created apiService on an io-to-main
 * scheduler with RetryWithDelay. The video prompt uses the separate dialog2 field, and the
 * parameterless showFamilyInvite keeps its own Dialog in mFamilyInviteDialog.
 */
package zyxd.fish.live.utils

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.PersonaRespond
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.callback.CallBackObj
import zyxd.fish.live.callback.CallbackInt
import zyxd.fish.live.callback.MsgCallback
import android.widget.ImageView
import android.graphics.Color
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.TopicListdata
import com.callenia.baselibrary.bean.getLiveRoomAdminListBean
import com.callenia.baselibrary.bean.getLiveRoomAdminListData
import com.callenia.baselibrary.bean.muteLiveRoomUserReq
import com.callenia.baselibrary.bean.setLiveRoomAdminReq
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import kotlin.jvm.internal.Ref
import zyxd.fish.live.adapter.LiveManageAdapter
import zyxd.fish.live.adapter.send_topicAdapter
import zyxd.fish.live.callback.MsgCallback2
import zyxd.fish.live.data.CacheData
import android.annotation.SuppressLint
import android.content.Context
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.superUserRecommendBean
import com.callenia.baselibrary.bean.superUserRecommendReq
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.adapter.GoodGirlAdapter
import zyxd.fish.live.callback.CallBackAny
import android.content.DialogInterface
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import com.callenia.baselibrary.bean.FamilyRedPackageInfoData
import com.callenia.baselibrary.bean.callDisplayBean
import com.callenia.baselibrary.bean.queryUnPaidOrderData
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.round.RoundTextView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView
import zyxd.fish.live.dialog.UserUpRemindDialog
import zyxd.fish.live.event.RedpackgeHistoryEve
import zyxd.fish.live.function.video.bean.VideoChatInviteBean
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.CallInfoBean
import zyxd.fish.live.ui.family.FamilyChatPresenter
import com.callenia.baselibrary.bean.FamilyImPageInfoReq
import com.callenia.baselibrary.bean.invitePanelListBean
import com.callenia.baselibrary.bean.invitePanelListData
import com.callenia.baselibrary.bean.invitePanelListReq
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import zyxd.fish.live.adapter.FamilyInviteAdapter
import zyxd.fish.live.ui.family.FamilyHomePresenter
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.callenia.baselibrary.bean.executeFamilySignData
import com.callenia.baselibrary.event.EventGiftInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.FirstPayGiftCheckData
import com.daltavia.module_riches.bean.RechargeCategoryBean
import com.daltavia.module_riches.dialog.RechargeQuickPaymentDialog
import zyxd.fish.live.function.video.VideoCallNavigationCoordinator
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.ui.view.RechargeDialogFirst

/**
 * Besides building dialogs, the helper is an EventBus subscriber through receiveRechargeCallback.
 * It is registered only while a showPayNew dialog is open. Each helper instance holds its own
 * dialog fields, so dialogs built by different instances do not replace one another.
 */
@SuppressLint("ObsoleteSdkInt")
class DialogHelper {

    /**
     * Current dialog, shared by most show methods. Each new show dismisses and replaces it through
     * resetDialog. The button lambdas read this field when they are tapped instead of capturing
     * the built instance, so they act on whatever the field holds at that moment.
     * receiveRechargeCallback and the private showFamilyRed2 overload also work through it.
     */
    var dialog: AlertDialog? = null
        private set

    /**
     * Holds only the incoming video answer prompt built by showAnswerVideoDialg. resetDialog never
     * touches this field, so the prompt can be on screen at the same time as the dialog in the
     * dialog field.
     */
    var dialog2: AlertDialog? = null
        private set

    /**
     * Set to false each time showPayNew opens its dialog and to true when that dialog's
     * direct-recharge button is tapped. The pay dialog's dismiss listener reads it.
     */
    private var isClickRecharge = false

    /**
     * Created lazily on first access, from RetrofitHelper (DialogHelperApiServiceProvider).
     */
    internal val apiService: ApiService by lazy {
        DialogHelperApiServiceProvider()
    }

    /**
     * 亲密度soundVideo
     */
    fun showintimacySoundVideoDialog(context: Activity, msg: String) {
        // When the Activity is not running the method returns before resetDialog, so nothing is
        // built and any dialog already in the field stays as it is. Every Activity-taking show
        // method below starts with this same guard.
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        // Dismisses any dialog left by an earlier show call, so only one shared-field dialog is on
        // screen. The builder result below then overwrites the field.
        resetDialog()

        // This bottom sheet has one button and no callback. The text in msg goes into intimacy_txt
        // as given.
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_intimacy_view1)
            .setText(R.id.intimacy_txt, msg)
            .setOnClickListener(R.id.know_btn) {

                // The only action is closing the dialog. The caller learns nothing about the tap.
                DialogManger.dismiss(dialog)

            }
            .fromBottom(true)
            .show()
        // Registers the shown dialog with BusinessHelper together with its Activity. The same
        // registration closes most show methods here, always after show().
        BusinessHelper.addPageDialog(dialog, context)
    }

    /**
     * Two-button confirmation reused by several other methods. The left button (btn_cancel,
     * labelled with lifebtn) calls openLiveRed, and the right one (btn_sure, labelled with
     * rightbtn) calls exitLiveRoom; the close icon dismisses with no callback. Because it starts
     * with resetDialog, calling it from another dialog's listener dismisses that dialog, unless
     * the caller first clears the field as OrderRetention does.
     */
    fun showCloseDialog(
        context: Activity,
        title: String,
        lifebtn: String,
        rightbtn: String,
        liveRoomListener: LiveRoomListener
    ) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live)
            .setOnClickListener(R.id.btn_close_dialog) {
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.tv_title, title)
            .setOnClickListener(R.id.btn_cancel) {
                // The listener runs before the dismiss, and the dismiss reads the dialog field
                // only after the listener returns. If a listener opens another dialog through this
                // helper, that new dialog is the one this line dismisses.
                liveRoomListener.openLiveRed()
                DialogManger.dismiss(dialog)
            }.setText(R.id.btn_cancel, lifebtn)
            .setOnClickListener(R.id.btn_sure) {
                liveRoomListener.exitLiveRoom()
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.btn_sure, rightbtn)
            .show()
        BusinessHelper.addPageDialog(dialog, context);
    }

    /**
     * Beauty reset confirmation built on the close-live layout. Cancel and the close icon only
     * dismiss. Confirm posts a Beauty event on the default EventBus and then dismisses.
     */
    fun showBeauty_CZ(context: Activity) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_close_live)
            .setOnClickListener(R.id.btn_close_dialog) { DialogManger.dismiss(dialog) }
            .setText(R.id.tv_title, "重置后，所有的美颜选项将\n恢复默认认值")
            .setOnClickListener(R.id.btn_cancel) { DialogManger.dismiss(dialog) }
            .setOnClickListener(R.id.btn_sure) {
                // The event is posted before the dismiss, and this dialog sends no other result to
                // the caller.
                EventBus.getDefault().post(Beauty())
                DialogManger.dismiss(dialog)
            }
            .fromBottom(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context);
        // The confirm label is changed after show() by looking up btn_sure in the shown dialog,
        // because the builder chain sets no text for that button.
        val tvSure = dialog?.getView<TextView>(R.id.btn_sure)
        tvSure?.text = "重置"
    }


    /**
     * Bottom action sheet for another user's profile, with rows for remark, report, blacklist and
     * cancel. The personal, like and hide rows are hidden once the sheet is shown. blackStatus
     * picks the blacklist label and also decides whether the blacklist row asks for confirmation.
     */
    fun showReportDialog(
        context: Activity, anchorId: Long, listener: CallBackObj,
        blackStatus: Int, userid: Long, remarkname: String, personaRespond: PersonaRespond
    ) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        // blackStatus 0 selects the add-to-blacklist string; any other value selects the remove
        // string.
        val strBlack =
            AppUtils.getString(if (blackStatus == 0) R.string.tv_add_blacklist else R.string.tv_remove_blacklist)
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_report)
            .setCancelable(true)
            .fullWidth()
            .location().setText(R.id.tv_black_status, strBlack)
            .setOnClickListener(R.id.btn_remark) {
                //1.备注
                DialogManger.dismiss(dialog)
                AppUtil.trackEvent(context, "click_RemarkNickname_InHP")
                // The remark page receives the user id as text, personaRespond.a, the current
                // remark and the flag "1", all passed through as given. The sheet is already
                // dismissed and the click is tracked before this call.
                MFGT.gotoRemarkActivity(
                    context,
                    userid.toString(),
                    personaRespond.a,
                    remarkname,
                    "1"
                )
            }
            .setOnClickListener(R.id.btn_report) {
                //2.举报
                if (!TextUtils.isEmpty(personaRespond.reportH5)) {
                    // Only a non-empty reportH5 closes the sheet and opens the web page.
                    // TextUtils.isEmpty is true for both null and "", so in either case a toast is
                    // shown and the sheet stays open for another choice.
                    DialogManger.dismiss(dialog)
                    AppUtil.jumpToMyWebPage(
                        context,
                        personaRespond.reportH5,
                        "举报",
                        false
                    )
                    AppUtil.trackEvent(context,"click_Report_InHP")

                } else {
                    showToast(context, context, "举报异常，退出页面重新进入试试")
                }
            }
            .setOnClickListener(R.id.btn_blacklist) {
                //3.拉黑
                DialogManger.dismiss(dialog)
                // blackStatus 1 calls listener.back at once. Any other value first shows
                // showCloseDialog, and only that confirm's right button, which is mapped to
                // exitLiveRoom, calls back. Example: blackStatus 0, tap the blacklist row, then
                // tap the confirm's right button, and back(anchorId) runs once.
                if (blackStatus == 1)
                    listener.back(anchorId)
                else
                    showCloseDialog(
                        context,
                        "拉黑后ta将无法给你发消息 确认把ta拉黑吗？",
                        "取消",
                        "确定",
                        object : LiveRoomListener {
                            override fun exitLiveRoom() {
                                listener.back(anchorId)
                            }

                            // The confirm's left button does nothing here beyond the dismiss that
                            // showCloseDialog performs.
                            override fun openLiveRed() {

                            }
                        })
            }
            .setOnClickListener(R.id.btn_cancel) {// 取消
                DialogManger.dismiss(dialog)
            }
            .fromBottom(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context);
        //这几个入口不显示
        dialog?.getView<RelativeLayout>(R.id.btn_personal)?.visibility = View.GONE
        dialog?.getView<RelativeLayout>(R.id.btn_like)?.visibility = View.GONE
        dialog?.getView<RelativeLayout>(R.id.btn_hide)?.visibility = View.GONE

    }


    /**
     * Share sheet that reports the chosen target as a code: 1 for dialog_share_friend, 2 for
     * dialog_share_wechat and 4 for dialog_share_famliy. Only the family row also dismisses the
     * sheet, so after 1 or 2 it stays open until it is closed elsewhere or cancelled. Code 3 is
     * sent by onShareFamilyMsgClick.
     */
    fun showLiveShareDialog(context: Activity, showFamilyItem: Boolean, callback: CallbackInt) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_live_share)
            .setOnClickListener(
                R.id.dialog_share_friend,
                View.OnClickListener { v -> callback.onCallback(1) }
            )
            .setOnClickListener(
                R.id.dialog_share_wechat,
                View.OnClickListener { v -> callback.onCallback(2) }
            )
            .setOnClickListener(R.id.dialog_share_famliy) {
                DialogManger.dismiss(dialog)
                callback.onCallback(4)
            }
            .setCancelable(true)
            .location()
            .fullWidth()
            .create()
        // The dialog is built with create() instead of show(), so the family row's visibility is
        // set before the first show. Inside run the receiver is the dialog, so show() here is the
        // dialog's own method.
        dialog?.run {
            val layout: LinearLayout? = getView<LinearLayout>(R.id.dialog_share_famliy)
            layout?.visibility = if (showFamilyItem) View.VISIBLE else View.GONE
            show()
            BusinessHelper.addPageDialog(dialog, context);
        }

    }

    //充值提示
    fun showRechargeQuestion(context: Activity) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_recharge_remind_dialog_view)
            .setOnClickListener(R.id.rechargeIKnow) {
                DialogManger.dismiss(dialog)
            }
            .show()
        BusinessHelper.addPageDialog(dialog, context);
    }

    /**
     * Dismisses the shared dialog only when it is showing, and clears the field in either case. A
     * dialog already closed by its own button is therefore simply forgotten. It never touches
     * dialog2 or mFamilyInviteDialog.
     */
    private fun resetDialog() {
        dialog?.run {
            if (isShowing)
                DialogManger.dismiss(dialog)
            dialog = null
        }
    }

    /**
     * 禁用提示，确认后关闭当前页面
     */
    fun showForbidView(context: Activity, msg: String) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_forbid_view)
            .setText(R.id.forbidMsgTv, msg)
            .setOnClickListener(R.id.forbidBt) {
                DialogManger.dismiss(dialog)
                // The page finishes after the dismiss, and only if it is not already finishing, so
                // a page that is already closing is not finished a second time.
                if (!context.isFinishing) {
                    context.finish()
                }
            }
            .show()
        BusinessHelper.addPageDialog(dialog, context);
    }

    //删除动态
    fun deleteDynamic(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        // Delete confirmation. Cancel reports 0 and confirm reports 1, each after the dismiss. The
        // close icon reports nothing, so the caller gets no callback when the sheet is closed that
        // way.
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live)
            .setOnClickListener(R.id.btn_close_dialog) {
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.tv_title, "确认删除这条动态吗？")
            .setOnClickListener(R.id.btn_cancel) {
                DialogManger.dismiss(dialog)
                callback.onUpdate(0)
            }
            .setOnClickListener(R.id.btn_sure) {
                DialogManger.dismiss(dialog)
                callback.onUpdate(1)
            }
            .fromBottom(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context);
    }

    //魅力等级不够的提示
    fun showVisualLevelTip(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_visual_setting_view)
            .setText(R.id.visual_set_tip, "您的魅力等级不够，无法设置这个价格，已设置为可设定的最高价格")
            .setText(R.id.tvVisualSetting, "我知道了")
            .setOnClickListener(R.id.tvVisualSetting) {
                // Both level-tip dialogs report 1 from their single button, before the dismiss.
                // The caller can tell them apart only by which method it called, not by the code.
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .show()
        BusinessHelper.addPageDialog(dialog, context);
    }

    /**
     * 优质等级不够，无法设置这个值
     */
    fun showVideoLevelTip(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_visual_setting_view)
            .setText(R.id.visual_set_tip, "您的优质等级不够，无法设置这个价格，已设置为可设定的最高价格")
            .setText(R.id.tvVisualSetting, "去成为优质女神")
            .setOnClickListener(R.id.tvVisualSetting) {
                // Same layout and flow as showVisualLevelTip; only the tip text and the button
                // label differ.
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .show()
        BusinessHelper.addPageDialog(dialog, context);
    }






    /**
     * Confirmation sheet whose title comes from playUrl, with an optional tick row. The listener
     * gets -1 from the close icon and 0 from confirm, each before the dismiss. tag "1" shows the
     * lin_ts row; any other tag hides it.
     */
    fun showSendPictureWarring(
        context: Activity,
        playUrl: String,
        tag: String,
        liveRoomListener: CallbackInt
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_input_zpts_xml)
            .setOnClickListener(R.id.btn_close_dialog) { view: View? ->
                liveRoomListener.onCallback(-1)
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.tv_title, playUrl)
            .setOnClickListener(R.id.btn_surec) { view: View? ->
                liveRoomListener.onCallback(0)
                DialogManger.dismiss(dialog)
            }.fromBottom(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context)
        if (tag == "1") {//可勾选
            (dialog?.getView(R.id.lin_ts) as LinearLayout?)?.visibility = View.VISIBLE
        } else {
            (dialog?.getView(R.id.lin_ts) as LinearLayout?)?.visibility = View.GONE
        }
        // 设置点击监听
        (dialog?.getView(R.id.lin_ts) as LinearLayout?)?.setOnClickListener {
            // A tap does not toggle. With tag "1", every tap sets the same checked icon and
            // reports 2 again. The else branch sets the other icon and reports 1.
            if (tag == "1") {
                (dialog?.getView(R.id.img_ts) as ImageView?)?.setImageResource(R.mipmap.threexdjy_chat_tsic2)
                liveRoomListener.onCallback(2)
            } else {
                (dialog?.getView(R.id.img_ts) as ImageView?)?.setImageResource(R.mipmap.threexdjy_chat_tsic)
                liveRoomListener.onCallback(1)
            }
        }
    }


    fun showSendPictureIntimacyTips(
        context: Activity,
        title: String,
        lifebtn: String,
        rightbtn: String,
        callbackInt: CallbackInt
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        // The two button lambdas and the dismiss listener share this flag through the closure, so
        // whichever calls complete first decides the reported index.
        var isCallBack = false
        // 只回调一次：按钮点击后关闭对话框也会触发 onDismiss
        val complete: (Int) -> Unit = { index ->
            if (!isCallBack) {
                isCallBack = true
                callbackInt.onCallback(index)
            }
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_intimacy_view)
            .setText(R.id.intimacy_txt, title)
            .setText(R.id.cancel_btn, lifebtn)
            .setText(R.id.sure_btn, rightbtn)
            .setOnClickListener(R.id.cancel_btn) { view: View? ->
                complete(2)
                // complete runs before the dismiss. For a button tap, the dismiss listener's later
                // complete(0) therefore finds isCallBack already set and is ignored. Example:
                // tapping cancel reports 2 and nothing else.
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.sure_btn) { view: View? ->
                complete(0)
                DialogManger.dismiss(dialog)
            }.fromBottom(true)
            .show()

        BusinessHelper.addPageDialog(dialog, context)

        // The dialog is made cancelable after show, so back or an outside tap dismisses it. That
        // dismissal goes through the listener below and reports 0, the same code as the confirm
        // button.
        dialog?.setCancelable(true)
        // The listener is registered after show(). A dismissal caused later by resetDialog in
        // another show call also lands here, and it reports 0 if no button was tapped.
        dialog?.setOnDismissListener {
            complete(0)
        }

    }


    fun showPersonalNoGetDialog(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // Only btn_cancel reports, with 1 before the dismiss. btn_sure just closes the dialog.
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live4)
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.btn_sure) { view: View? ->
                DialogManger.dismiss(
                    dialog
                )
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    fun changePhoneSameDialog(context: Activity, msg: String) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // Single-button notice whose button text comes from the change_phone_dialog_sure string.
        // It makes no callback.
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live3)
            .setText(R.id.tv_title, msg)
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.change_phone_dialog_sure))
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    /* -----------------tips，点击确定后，直接退出-----------------------*/
    fun showTipsDialog(context: Activity, msg: String, liveRoomListener: LiveRoomListener) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live3)
            .setText(R.id.tv_title, msg)
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.change_phone_dialog_sure))
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                liveRoomListener.exitLiveRoom()
                // exitLiveRoom runs before the dismiss. openLiveRed is never called from this
                // dialog.
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }


    fun showTipsDialog2(
        context: Activity,
        title: String,
        msg: String,
        liveRoomListener: LiveRoomListener
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live7)
            .setText(R.id.tv_title, title)
            .setText(R.id.tv_content, msg)
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.change_phone_dialog_sure))
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                liveRoomListener.exitLiveRoom()
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
        // An empty title hides tv_title so the message stands alone. Any other title keeps the
        // view visible.
        if (TextUtils.isEmpty(title)) {
            (dialog?.getView(R.id.tv_title) as TextView?)?.visibility = View.GONE
        } else {
            (dialog?.getView(R.id.tv_title) as TextView?)?.visibility = View.VISIBLE
        }

    }

    /* -----------------真人检测提示-----------------------*/
    fun showLiveRealPersonDialog(
        context: Activity,
        msg: String,
        liveRoomListener: LiveRoomListener
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_live_realverify)
            .setOnClickListener(R.id.dialog_close) { view: View? ->
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                liveRoomListener.exitLiveRoom()
                // Only btn_cancel reaches the listener, through exitLiveRoom. The close icon
                // dismisses without a callback.
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    /* -----------------退出登录留存-----------------------*/
    fun loginOutRetentionDialog(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // Logout retention dialog. btn_sure carries the stay label and only closes. btn_cancel
        // carries the leave label and reports 1, so 1 is the only outcome the caller ever
        // receives.
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live)
            .setText(R.id.tv_title, AppUtils.getString(R.string.set_login_out_tip))
            .setText(R.id.btn_cancel, AppUtils.getString(R.string.set_login_out_leave))
            .setText(R.id.btn_sure, AppUtils.getString(R.string.set_login_out_stay))
            .setOnClickListener(R.id.btn_sure) { view: View? ->
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.btn_cancel) { view: View? ->
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .setCancelable(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    fun showSendCommentDialog(context: Activity, comment_type: Int, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // type starts from comment_type, so confirming without tapping a row sends the option shown as selected.
        var type = if (comment_type == 0) 0 else 1 //记录选择类型

        // Row taps only change type and the tick marks; nothing is reported until comment_sure,
        // which sends the last chosen type. Cancel reports nothing. setCancelable(false) leaves
        // these two buttons as the only ways to close the dialog from its own UI.
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_send_comment)
            .setOnClickListener(R.id.comment_select1) { view: View? ->
                type = 0
                (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.VISIBLE
                (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.GONE
            }
            .setOnClickListener(R.id.comment_select2) { view: View? ->
                type = 1
                (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.GONE
                (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.VISIBLE
            }
            .setOnClickListener(R.id.comment_cancel) { view: View? ->
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.comment_sure) { view: View? ->
                callback.onUpdate(type)
                DialogManger.dismiss(dialog)
            }
            .setCancelable(false)
            .location()
            .fullWidth()
            .show()
        BusinessHelper.addPageDialog(dialog, context)

        // The starting tick marks are set after show() to match the starting type. comment_type 0
        // ticks the first row; any other value, for example 3, ticks the second row, which matches
        // type 1.
        if (comment_type == 0) {
            (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.VISIBLE
            (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.GONE
        } else {
            (dialog?.getView(R.id.comment_select_img1) as ImageView?)?.visibility = View.GONE
            (dialog?.getView(R.id.comment_select_img2) as ImageView?)?.visibility = View.VISIBLE
        }
    }








    fun showSendTopicDialog(
        context: Activity, data: MutableList<TopicListdata>, callback: MsgCallback2
    ) {
        // The list is seeded from the caller's current selection before the running check, so
        // confirming without any tap returns the topics already marked as selected. The same list
        // instance is handed to callback.onUpdate.
        val selectList = arrayListOf<Long>()
        for (d in data) {
            if (d.selected) {
                selectList.add(d.topicId)
            }
        }
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_send_topic)
            .setOnClickListener(R.id.topic_cancel) {
                DialogManger.dismiss(dialog)
            }.setOnClickListener(R.id.topic_sure) {
                callback.onUpdate(selectList)
                DialogManger.dismiss(dialog)

            }.setCancelable(true).location().fullWidth().show()
        BusinessHelper.addPageDialog(dialog, context)

        // The adapter receives data itself. Selection flags toggled below are written into the
        // caller's TopicListdata objects and stay set even if the sheet is cancelled.
        val madapter = send_topicAdapter((data as MutableList<TopicListdata>?)!!)

        val recyclerView = dialog?.getView<RecyclerView>(R.id.send_topic_list)

        recyclerView?.adapter = madapter

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager



        // A tap is handled only when AppUtils.updateViewTime(500) returns true; otherwise nothing
        // changes.
        madapter!!.setOnItemClickListener { _, _, position ->
            if (AppUtils.updateViewTime(500)){
                // selectList is rebuilt from data after every toggle instead of being patched, so
                // it mirrors the selected flags in data order.
                selectList.clear()

                if(data[position].selected){
                    data[position].selected=false

                }else{
                    data[position].selected=true
                }


                for (d in data) {
                    if (d.selected) {
                        selectList.add(d.topicId)
                    }
                }
                // At most two topics stay selected. Example: with A and B chosen, tapping C
                // rebuilds [A, B, C]; size 3 fails the check, so C is unselected and removed and a
                // toast is shown. No notify is made in that branch, so C's row keeps its
                // unselected look.
                if (selectList.size<=2){
                    madapter!!.notifyDataSetChanged()
                }else{
                    data[position].selected=false
                    selectList.remove(data[position].topicId)
                    showToast(context,context,"最多只能选择两个话题哦~")
                }

            }



        }
    }

    // 关闭直播间的提示框
    fun showCloseDialog2(context: Activity, title: String, cancel: String, sure: String, msgBack: MsgCallback?) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // Unlike showCloseDialog, this reports through a nullable MsgCallback after the dismiss: 1
        // for btn_cancel and 0 for btn_sure. With a null msgBack the buttons just close the
        // dialog.
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_close_live).setText(R.id.tv_title, title)
            .setOnClickListener(R.id.btn_cancel) {
                DialogManger.dismiss(dialog)
                msgBack?.onUpdate(1)
            }.setText(R.id.btn_cancel, cancel).setOnClickListener(R.id.btn_sure) {
                DialogManger.dismiss(dialog)
                msgBack?.onUpdate(0)
            }.setText(R.id.btn_sure,sure).show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    fun showLiveManageDialog(context: Activity, data: getLiveRoomAdminListData, type: Int, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // 1: admin list shown, 2: muted user list shown
        val flag = Ref.IntRef()
        // This is the adapter's only backing list. Each tab switch clears it and refills it from
        // data.admins or data.managers, so row positions line up with whichever list the flag
        // selects.
        val listData: java.util.ArrayList<getLiveRoomAdminListBean> = arrayListOf()

        val madapter = LiveManageAdapter(listData)

        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_live_manage)
            .setOnClickListener(R.id.item_lin1) {
                // Tab clicks take effect only when type is 1. With any other type the first tab is
                // hidden below, and the second tab's listener does nothing either, so the muted
                // list stays as first shown.
                if (type == 1) {
                    CacheData.LiveMangerTitle = "撤销房管"
                    flag.element = 1
                    dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
                    listData.clear()
                    listData.addAll(data.admins)
                    madapter.notifyDataSetChanged()
                    dialog?.getView<TextView>(R.id.item_text1)?.setTextColor(Color.parseColor("#000000"))
                    dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#AEAEB2"))
                    dialog?.getView<TextView>(R.id.item_line1)?.visibility = View.VISIBLE
                    dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.GONE
                    // Switching back to this tab rewrites the label from data.total and data.page.
                    // A count that was lowered by an earlier removal therefore shows the response
                    // figure again.
                    dialog?.getView<TextView>(R.id.item_text1)?.text = "房管 (${data.total}/${data.page})"
                }

            }.setOnClickListener(R.id.item_lin2) {
                if (type == 1) {
                    CacheData.LiveMangerTitle = "取消禁言"
                    flag.element = 2
                    dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
                    listData.clear()
                    listData.addAll(data.managers)
                    madapter.notifyDataSetChanged()
                    dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#000000"))
                    dialog?.getView<TextView>(R.id.item_text1)?.setTextColor(Color.parseColor("#AEAEB2"))
                    dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.VISIBLE
                    dialog?.getView<TextView>(R.id.item_line1)?.visibility = View.GONE
                }
            }.setCancelable(true).location().fullWidth().show()
        BusinessHelper.addPageDialog(dialog, context)

        val recyclerView = dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)

        recyclerView?.adapter = madapter

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        // Any child-view tap in a row acts on that row. With flag 1 it sends setLiveRoomAdmin for
        // the row's user with the value 2; otherwise it sends muteLiveRoomUser for the row's user.
        // The row leaves the list only on result code 0.
        madapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            if (flag.element == 1) {
                // Position i is used to index data.admins directly, which only works while listData
                // holds exactly the elements of data.admins in the same order.
                apiService.setLiveRoomAdmin(setLiveRoomAdminReq(CacheData.mUserId, data.admins[i].userId, 2))
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result: HttpResult<*> ->
                        Log.e("setLiveRoomAdmin" , result.toString())
                        if (result.code == 0) {
                            // Removing from both listData and data.admins keeps them aligned. For
                            // example, with admins [x, y, z], revoking y at i=1 leaves [x, z] in
                            // both lists, so a later click at i=1 still maps to z.
                            listData.removeAt(i)
                            data.admins.removeAt(i)
                            madapter.notifyDataSetChanged()
                            ToastUtil.showToast(result.msg)
                            // After a removal, the count shows data.admins.size instead of data.total, so
                            // the first number drops by one while the limit data.page stays the same.
                            dialog?.getView<TextView>(R.id.item_text1)?.text = "房管 (${data.admins.size}/${data.page})"
                        } else {
                            ToastUtil.showToast(result.msg)
                        }
                    }) { e: Throwable ->
                        ToastUtil.showToast(e.message)
                    }
            } else {
                // The last argument, 0, is passed through as given to muteLiveRoomUserReq. Rows
                // are removed only when the server answers with result.code 0.
                apiService.muteLiveRoomUser(muteLiveRoomUserReq(
                    CacheData.mUserId, CacheData.anchorId, data.managers[i].userId, 0
                )).compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result: HttpResult<*> ->
                        if (result.code == 0) {
                            listData.removeAt(i)

                            data.managers.removeAt(i)

                            madapter.notifyDataSetChanged()
                        } else {
                            ToastUtil.showToast(result.msg)
                        }
                    }) { e: Throwable -> }
                // This toast is shown as soon as the request is subscribed, before any reply and
                // whatever the result. The error handler in this branch has no body.
                ToastUtil.showToast("取消禁言")

            }
        }

        // The starting state follows type. 1 opens on the admin tab with both tabs visible; any
        // other value shows only the second tab, filled from data.managers. In both cases the
        // initial rows are added to listData after the adapter was attached.
        if (type == 1) {
            CacheData.LiveMangerTitle = "撤销房管"
            flag.element = 1
            listData.addAll(data.admins)
            dialog?.getView<TextView>(R.id.item_text1)?.text = "房管 (${data.total}/${data.page})"
            dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
            dialog?.getView<LinearLayout>(R.id.item_lin1)?.visibility = View.VISIBLE
            dialog?.getView<LinearLayout>(R.id.item_lin2)?.visibility = View.VISIBLE
            dialog?.getView<TextView>(R.id.item_text1)?.setTextColor(Color.parseColor("#000000"))
            dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#AEAEB2"))
            dialog?.getView<TextView>(R.id.item_line1)?.visibility = View.VISIBLE
            dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.GONE
        } else {
            CacheData.LiveMangerTitle = "取消禁言"
            flag.element = 2
            listData.addAll(data.managers)
            dialog?.getView<RecyclerView>(R.id.dialog_manage_list1)?.visibility = View.VISIBLE
            dialog?.getView<LinearLayout>(R.id.item_lin1)?.visibility = View.GONE
            dialog?.getView<LinearLayout>(R.id.item_lin2)?.visibility = View.VISIBLE
            dialog?.getView<TextView>(R.id.item_text2)?.setTextColor(Color.parseColor("#000000"))
            dialog?.getView<TextView>(R.id.item_line2)?.visibility = View.GONE
        }
    }


    // 直播间管理员
    @SuppressLint("DefaultLocale", "CheckResult")
    fun showLiveManageDialog2(
        otherid: Long,
        anchorId: Long,
        data: getLiveRoomUserInfoData,
        context: Context,
        callback: MsgCallback
    ) {
        // Takes a plain Context and does not run the running-Activity check that the other methods
        // make. resetDialog still dismisses any current shared dialog before this sheet is built.
        resetDialog()
        var ispd1 = 1// 1设为房管，2管理员设为普通人
        var ispd2 = false//默认没禁言
        dialog =
            AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_live_manage2)
                .setCancelable(true).location2()
                .setOnClickListener(R.id.item_btn1) {
                    // 设置/操作管理员
                    apiService.setLiveRoomAdmin(setLiveRoomAdminReq(CacheData.mUserId, otherid, ispd1))
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe({ result ->
                            Log.e("setLiveRoomAdmin", result.toString())
                            // On success the callback gets 1 when ispd1 was 1 and 2 when ispd1 was
                            // 2, then the sheet closes. On failure the sheet stays open and shows
                            // the server message.
                            if (result?.code == 0) {
                                if (ispd1 == 1) {
                                    callback.onUpdate(1)
                                } else {
                                    callback.onUpdate(2)
                                }
                                ToastUtil.showToast(result.msg)
                                // The dismiss goes through the shared field, which still holds
                                // this sheet unless another show call replaced it while the
                                // request was pending.
                                dialog?.dismiss()
                            } else {
                                ToastUtil.showToast(result.msg)
                            }
                        }, { e ->
                            ToastUtil.showToast(e.message)
                        })
                }
                .setOnClickListener(R.id.item_btn2) {
                    // When ispd2 is true, the button sends the value 0 and reports 3 on success;
                    // when false, it sends -1 and reports 4. Example: with data.blocked true the
                    // button shows the revoke label, a tap sends 0, and code 0 yields callback 3.
                    if (ispd2) {
                        //解禁
                        apiService.muteLiveRoomUser(
                            muteLiveRoomUserReq(
                                CacheData.mUserId,
                                anchorId,
                                otherid,
                                0
                            )
                        ).compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("muteLiveRoomUser", result.toString())
                                if (result?.code == 0) {
                                    callback.onUpdate(3)
                                    ToastUtil.showToast(result.msg)
                                    dialog?.dismiss()
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })
                    } else {
                        //禁言
                        apiService.muteLiveRoomUser(
                            muteLiveRoomUserReq(
                                CacheData.mUserId,
                                anchorId,
                                otherid,
                                -1
                            )
                        ).compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result ->
                                Log.e("muteLiveRoomUser", result.toString())
                                if (result?.code == 0) {
                                    callback.onUpdate(4)
                                    ToastUtil.showToast(result.msg)
                                    dialog?.dismiss()
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { e ->
                                ToastUtil.showToast(e.message)
                            })
                    }
                }
                .setOnClickListener(R.id.item_btn3) {
                //踢出直播间，展示二次确认弹窗
                val context = ZyBaseAgent.getActivity()
                // The confirmation goes through showCloseDialog, whose resetDialog dismisses this
                // manage sheet first. The Activity passed is the one from ZyBaseAgent.getActivity,
                // which shadows the method's context parameter.
                showCloseDialog(context, "确定要把ta踢出直播间吗？", "取消", "确定", DialogHelperShowLiveManageListener(this, anchorId, otherid))
                }.show()
        // Uses the addPageDialog overload without an Activity, since this method has only a
        // Context.
        BusinessHelper.addPageDialog(dialog)

        // The action flags are set after show() and the listeners above read them on click, so the
        // first tap already sees the values from data. If data.seatIndex is neither 0 nor 2, ispd1 stays 1
        // and button 1 still sends the "set as room admin" request.
        if (data.seatIndex == 0) {
            //设为房管
            ispd1 = 1
            dialog?.getView<TextView>(R.id.item_text1)?.text = "设为房管"
        } else if (data.seatIndex == 2) {
            //设为普通人
            ispd1 = 2
            dialog?.getView<TextView>(R.id.item_text1)?.text = "撤销房管"
        }

        // data.blocked sets both the label and ispd2, so button 2 sends the action that matches
        // the label the user sees.
        if (data.blocked) {
            //解禁
            ispd2 = true
            dialog?.getView<TextView>(R.id.item_text2)?.text = "撤销禁言"
        } else {
            //禁言
            ispd2 = false
            dialog?.getView<TextView>(R.id.item_text2)?.text = "禁止发言"
        }
    }

    /**
     * Calls sendStartLiveFamilyMsg for CacheData.mUserId. On code 0 it reports 3, the code that
     * showLiveShareDialog leaves out, and shows the server message. After any reply or error it
     * dismisses the shared dialog.
     */
    private fun onShareFamilyMsgClick(callback: CallbackInt,context: Activity,view: View) {
        // The request is made only when AppUtils.updateViewTime(1500) returns true.
        if (AppUtils.updateViewTime(1500)) {
           apiService.sendStartLiveFamilyMsg(UserId(CacheData.mUserId))
                    .compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay())
                    .subscribe({ result ->
                        Log.e("sendStartLiveFamilyMsg", result.toString())
                        if (result.code == 0) {
                            callback.onCallback(3)
                            ToastUtil.showToast(result.msg)
                        } else {
                            // Non-zero codes go to SettingUtil.dealWithError together with the
                            // Activity, and the callback is not called.
                            SettingUtil.dealWithError(result.code, result.msgCode, context, result.msg)
                        }
                        DialogManger.dismiss(dialog)
                    },
                        { err: Throwable ->
                            Log.e("sendStartLiveFamilyMsg", "" + err.message)
                            DialogManger.dismiss(dialog)
                        })
        }
    }

    // 自我介绍挽留弹窗
    fun selfIntroductionRetain(context: Activity, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // btn_sure dismisses and then reports 1. btn_cancel only dismisses.
        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_dialog_close_live)
            .setText(R.id.tv_title, AppUtils.getString(R.string.self_retain_title))
            .setOnClickListener(R.id.btn_sure) {
                DialogManger.dismiss(dialog)
                callback.onUpdate(1)
            }.setOnClickListener(R.id.btn_cancel) {
                DialogManger.dismiss(dialog)
            }.show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    // 显示优质推荐弹窗
    fun showGoodGirl(
        context: Activity,
        title: String,
        data: MutableList<superUserRecommendBean>,
        pre: HelloPaiPaiPre,
        callback: MsgCallback?
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // mdata is the caller's list itself, not a copy, so the refresh below clears and refills
        // the caller's list as well.
        val mdata = data

        dialog = AlertDialog.Builder(context).setContentView(R.layout.threexdjy_good_girl)
            .setText(R.id.goodgirl_text, title).location().fromBottom(true).fullWidth()
            .setCancelable(true).setHeight(418).show()
        BusinessHelper.addPageDialog(dialog, context)
        // The empty-state layer is shown when the list starts empty and hidden otherwise. The
        // value 418 is passed to setHeight as given.
        if (mdata.size > 0) {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.GONE
        } else {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.VISIBLE
        }
        val madapter = GoodGirlAdapter(mdata)
        val rv: RecyclerView? = dialog?.findViewById(R.id.goodgirl_list)
        if (rv != null) {
            rv.adapter = madapter
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // If the row's followed is true, a tap sends a greeting through pre.paiPaiBack; on code 0
        // followed is set to false, so the next tap on that row opens chat instead. Example: the
        // first tap greets, the second starts the chat.
        madapter.setOnItemChildClickListener { adapter, view, position ->
            if (mdata[position].followed) {//打招呼
                pre.paiPaiBack(mdata[position].userId,
                    mdata[position].nickname,
                    "优质对象推荐弹窗",
                    object : CallBackAny {
                        override fun onBack(code: Int, msg: String?, data: Any?) {
                            if (code == 0) {
                                mdata[position].followed = false
                                madapter.notifyDataSetChanged()
                            } else Unit
                        }
                    })
            } else {//聊天
                AppUtil.startChatActivity(mdata[position].userId,
                    mdata[position].nickname,
                    mdata[position].avatar,
                    "优质女神推荐弹窗")
            }
        }

        // A tap is handled only when AppUtils.updateViewTime(1000) returns true. It sends the ids
        // of the users now shown, together with the value 2, to superUserRecommend.
        dialog?.setOnClickListener(R.id.goodgirl_next) {
            //换一批
            if (AppUtils.updateViewTime(1000)) {
                // 需要把userid 更新一下，以便下次请求
                val idList = mutableListOf<Long>()
                for (x in mdata) {
                    idList.add(x.userId)
                }
                apiService.superUserRecommend(
                    superUserRecommendReq(
                        CacheData.mUserId,
                        idList,
                        2
                    )
                ).compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay()).subscribe({
                    Log.e("superUserRecommend", it.toString())
                    if (it?.code == 0) {
                        if (it.data.users != null) {
                            // A non-empty reply replaces the whole list. An empty reply keeps the
                            // current users and only re-evaluates the empty layer from them. A
                            // null users list changes nothing.
                            if (it.data.users.size > 0) {
                                mdata.clear()
                                mdata.addAll(it.data.users)
                                madapter.notifyDataSetChanged()
                            } else {
                                if (mdata.size > 0) {
                                    dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility =
                                        View.GONE
                                } else {
                                    dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility =
                                        View.VISIBLE
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast(it.message)
                })
            }
        }
    }



    /**
     * 未支付订单挽留弹框
     */
    fun OrderRetention(context: Activity, querydata: queryUnPaidOrderData,callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        // Local reference to the order dialog that outlives the shared field. The close path lets
        // showCloseDialog take over the field, while the pay button, the timer and the confirm
        // callbacks all dismiss or update the order sheet through this reference.
        var orderDialog: AlertDialog? = null
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_order_adapter)
            .setText(R.id.order_text1,querydata.itemNum)
            .setText(R.id.order_text2,querydata.giveItemDesc)
            .setText(R.id.order_text3,querydata.priceType+querydata.originalPrice)
            .setText(R.id.order_text4,"-"+querydata.worth)
            .setText(R.id.order_text5,querydata.worth)
            .setText(R.id.order_text6,"订单号："+querydata.no)
            .setOnClickListener(R.id.rechargeGotoPay) {
                // Reports 1 and then closes the order sheet through orderDialog.
                callback.onUpdate(1)
                orderDialog?.dismiss()
            }
            .setOnClickListener(R.id.order_close) {
                // The order dialog is released from the shared field so showCloseDialog keeps it open.
                dialog = null
                // The confirm's left button calls openLiveRed, which reports 2 and closes the
                // order sheet. The right button calls exitLiveRoom, which reports 1 and leaves the
                // order sheet open. The confirm's close icon only closes the confirm. The wording
                // includes worth only when ticketId is greater than 0.
                showCloseDialog(context,
                    if (querydata.ticketId>0) "该笔订单已优惠了${querydata.worth}元,确认放弃吗?" else "充值后将更容易获得小姐姐的青睐,确认放弃吗",
                    "狠心放弃",
                    "继续付款",
                    object : LiveRoomListener {
                        override fun openLiveRed() {
                            callback.onUpdate(2)
                            orderDialog?.dismiss()
                        }
                        override fun exitLiveRoom() {
                            callback.onUpdate(1)
                        }
                    })
            }

            .location().fromBottom(true)
            .fullWidth().setCancelable(false)
            .setHeight(350)
            .show()
        // Assigned right after show(), before any button can be tapped, so the click and timer
        // lambdas see the built dialog.
        orderDialog = dialog
        BusinessHelper.addPageDialog(dialog, context)
        dialog?.findViewById<TextView>(R.id.order_text2)?.movementMethod =
            ScrollingMovementMethod.getInstance()
        // A positive ticketId shows the ticket name, the discount row and the deduction text, and
        // selects the longer countdown suffix. Zero or a negative value hides them and uses the
        // shorter suffix.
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
                // Hours are dropped by % 3600. Example: 754 s left shows 12:34, while 3725 s left
                // shows 02:05.
                var msecond: Long = millisUntilFinished / 1000
                val mins: String = fillzore((msecond % 3600 / 60).toInt())
                val sec: String = fillzore((msecond % 60).toInt())
                // 查找到TextView控件，调用setText方法
                orderDialog?.findViewById<TextView>(R.id.order_time1)?.text = mins
                orderDialog?.findViewById<TextView>(R.id.order_time2)?.text = sec
            }

            override fun onFinish() {
                // Expiry closes the order sheet without any callback to the caller.
                orderDialog?.dismiss()
            }
        }
        // The timer counts expireSeconds down with one tick per second; the multiply is done in
        // Long. With 0 seconds, CountDownTimer goes straight to onFinish and closes the sheet.
        timer.start() // 不要忘记开启计时器
        // Cancelling on dismiss stops further ticks from writing into a closed dialog, whichever
        // path closed it.
        dialog?.setOnDismissListener { view: DialogInterface? -> timer.cancel() }
    }
    /**
     * Pads to two digits: 5 gives "05" and 12 gives "12". The inputs here come from % 60 on a
     * count of whole seconds, so they fall in 0..59.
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
    fun showAnswerVideoDialg(context: Activity, inviter: String, callBean1: CallInfoBean,
                             inviteBean: VideoChatInviteBean, callBean: callDisplayBean, callbackInt: CallbackInt) {
        if (!AppUtil.isActivityRunning(context)) return
        // resetDialog acts on the dialog field only. This prompt lives in dialog2 and does not
        // take the place of the shared dialog.
        resetDialog()
        if(UserUpRemindDialog().dialog!=null) {
            UserUpRemindDialog().dialog?.dismiss()
        }
        dialog2 = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_answer_video)
            .setText(R.id.dialog_video_name, callBean.b)
            .setText(R.id.dialog_video_sex, "" + callBean.f)
            .setText(R.id.dialog_video_text, callBean.j)
            .setOnClickListener(R.id.btn_accept) {
                // Accept dismisses before reporting 1. Reject and no-face report 2 and 3 before
                // dismissing.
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
        // This registers the answer dialog, dialog2, with its page.
        BusinessHelper.addPageDialog(dialog2, context)
        // A 30-second ring timeout checked once per second. When CallAgent.isVideoDialog turns
        // false, the prompt is dismissed and the timer is cancelled. If the timer reaches the end,
        // the prompt is dismissed and videoDialogReject is called with 2.
        val timer: CountDownTimer = object : CountDownTimer(30 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!CallAgent.isVideoDialog) {
                    if (dialog2 != null) {
                        dialog2?.dismiss()
                    }
                    cancel()
                }
            }

            override fun onFinish() {
                // dialog2 is only ever assigned in this class, never set to null, so this check
                // passes once any prompt has been shown. Within this method, only the tick check
                // and the cancel listener stop the timer before onFinish.
                if (dialog2 != null) {
                    dialog2?.dismiss()
                    CallAgent.videoDialogReject(callBean1, inviter, inviteBean, 2)
                }
            }
        }
        timer.start()
        // A back press or outside tap stops the ringtone tagged "24" and the timer. The buttons
        // call dismiss() instead.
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
        // dialog_video_near, dialog_video_location and dialog_video_location2 are shown only when
        // their source string is non-null and non-empty. The near view loads its string as an
        // image; the other two display it as text.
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
            ) { MFGT.gotoFamilyRedPackInfoActivity(context, logid, "2") }
            .setOnClickListener(R.id.open_red_btn) {
                // The grab request is made only when pre is non-null. The listener object receives
                // this helper, the message, the obj callback, the adapter, the Activity and the
                // log id.
                pre?.grabFamilyRedPackage(FamilyImPageInfoReq(CacheData.mUserId, logid), DialogHelperShowFamilyRedListener(this, v2Msg, obj, madapter, context, logid))
            }.setOnClickListener(R.id.open_red_close) { dialog?.dismiss() }
            .setHeight(415)
            .fullWidth2(AppUtils.dip2px(260F))
            .location2()
            .show()
        BusinessHelper.addPageDialog(dialog, context)
        val status = bean.e
        // A null status, or any value whose toInt() is not 0, hides the open button and posts
        // RedpackgeHistoryEve with the message id. Only 0 leaves the button visible.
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


    /**
     * 判断字符串是否为数字（整数或小数）
     */
    fun isNumeric(str: String): Boolean {
        var isNumber = true
        // Tries Int first and falls back to Double. "12", "-7" and "3.5" return true, and "abc"
        // returns false. Double parsing also accepts forms such as "1e3" and "NaN", and values too
        // large for Int, such as "99999999999", pass through the Double branch.
        try {
            str.toInt()
        } catch (e: NumberFormatException) {
            try {
                str.toDouble()
            } catch (e1: NumberFormatException) {
                isNumber = false
            }
        }
        return isNumber
    }


    /**
     * 显示家族邀请窗口
     */
    fun showFamilyInvite(
        context: Activity,
        data: invitePanelListData,
        pre: FamilyHomePresenter?
    ) {
        // 检查Activity状态
        if (!AppUtil.isActivityRunning(context)) {
            return
        }

        resetDialog()

        // 分页参数
        var currentPage = data.total
        // The first tab's counters start from data.total and data.page as given. Load-more asks
        // for the next page while currentPage is below totalPage.
        var totalPage = data.page
        // Tabs 2 and 3 start at page 1 with a limit of 2 and with empty lists, so their first
        // load-more asks for page 2. After each reply, the server's total and page replace both
        // counters.
        var invitePanelType2Page = 1
        var type2pagesize = 2
        var invitePanelType3Page = 1
        var type3pagesize = 2
        // 当前选中的标签
        var selectTab = 1

        // 数据列表
        var invitePanelType1DTO = data.list.toMutableList()
        var invitePanelType2DTO = mutableListOf<invitePanelListBean>()
        var invitePanelType3DTO = mutableListOf<invitePanelListBean>()

        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_family_invite)
            .location()
            .fromBottom(true)
            .fullWidth()
            .setCancelable(true)
            .setHeight(418)
            .show()

        BusinessHelper.addPageDialog(dialog, context)

        // 根据列表是否有数据显示/隐藏空布局
        if (invitePanelType1DTO!!.size > 0) {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.GONE
        } else {
            dialog?.findViewById<LinearLayout>(R.id.goodgirl_nullbg)?.visibility = View.VISIBLE
        }
        // The tab listeners toggle family_invite_null through this variable; the goodgirl_nullbg
        // layout above is set only once. On an empty first list, the text shown is the escaped
        // literal as written.
        var goodgirl_nullbg : RelativeLayout? = dialog?.findViewById<RelativeLayout>(R.id.family_invite_null)
        var icon_nullTip : TextView ? = dialog?.findViewById<TextView>(R.id.nullTip)
        // 空数据判断
        if (invitePanelType1DTO!!.size > 0) {
            goodgirl_nullbg?.visibility= View.GONE
        } else {
            goodgirl_nullbg?.visibility= View.VISIBLE
            icon_nullTip?.text=  "\u6700\u8fd1\u6ca1\u6709\u6536\u5230\u642d\u8baa\u62db\u547c\n\u4f60\u7684\u7f18\u5206\u6b63\u5728\u8def\u4e0a\u54e6~"
        }

        // 设置邀请图片
        val imageView = dialog?.findViewById<ImageView>(R.id.family_invite_img)
        // A null or empty cursor hides the header image. Otherwise the image is loaded through
        // loadRound with GlideEnum.TOP and 9.
        if (data.cursor == null || data.cursor == "") {
            imageView?.visibility = View.GONE
        } else {
            imageView?.visibility = View.VISIBLE
            GlideUtilNew.loadRound(
                imageView,
                data.cursor,
                GlideEnum.TOP,
                9
            )
        }

        // 类型1的RecyclerView
        val adapter1 = FamilyInviteAdapter(invitePanelType1DTO!!)
        dialog?.findViewById<RecyclerView?>(R.id.family_invite_list1)?.apply {
            this.adapter = adapter1
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // 点击事件处理
        adapter1.setOnItemClickListener { adapter, view, position ->
            // 点击上报
            pre?.familyInviteOfAppList(invitePanelType1DTO!![position], null)

            // Each row tap first reports the item through pre.familyInviteOfAppList with null as
            // the second argument. This check then sees the same list, because the tap removes
            // nothing.
            if (invitePanelType1DTO!!.size > 0) {
                goodgirl_nullbg?.visibility= View.GONE
            } else {
                goodgirl_nullbg?.visibility= View.VISIBLE
                icon_nullTip?.text=  "\u6700\u8fd1\u6ca1\u6709\u6536\u5230\u642d\u8baa\u62db\u547c\n\u4f60\u7684\u7f18\u5206\u6b63\u5728\u8def\u4e0a\u54e6~"
            }
        }

        // 类型2的RecyclerView
        val adapter2 = FamilyInviteAdapter(invitePanelType2DTO)
        dialog?.findViewById<RecyclerView?>(R.id.family_invite_list2)?.apply {
            this.adapter = adapter2
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter2.setOnItemClickListener { adapter, view, position ->
            // 点击上报
            pre?.familyInviteOfAppList(invitePanelType2DTO!![position], null)
        }

        // 类型3的RecyclerView
        val adapter3 = FamilyInviteAdapter(invitePanelType3DTO)
        dialog?.findViewById<RecyclerView?>(R.id.family_invite_list3)?.apply {
            this.adapter = adapter3
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter3.setOnItemClickListener { adapter, view, position ->
            // 点击上报
            pre?.familyInviteOfAppList(invitePanelType3DTO!![position], null)
        }

        // 获取刷新布局
        var smartLayout_1 =
            dialog?.getView<SmartRefreshLayout?>(R.id.family_invite_refresh1)
        var smartLayout_2 =
            dialog?.getView<SmartRefreshLayout?>(R.id.family_invite_refresh2)
        var smartLayout_3 =
            dialog?.getView<SmartRefreshLayout?>(R.id.family_invite_refresh3)

        // 设置加载更多监听
        smartLayout_1?.setOnLoadMoreListener { refreshLayout ->
            if (currentPage < totalPage) {
                // Tab-1 load-more. Example: currentPage 1 and totalPage 3 lead to a request for
                // page 2 of type 1. Non-empty results are appended, and the reply's values replace
                // both counters. When currentPage is not below totalPage, the else branch only
                // stops the footer.
                currentPage += 1
                val emotionalStyle1 =
                    invitePanelListReq(CacheData.mUserId, 1, currentPage)

                pre?.invitePanelList(emotionalStyle1, object : CallBackAny {
                    override fun onBack(t: Int, mag: String?, data: Any?) {
                        if (t == 0) {
                            val addSubData = data as invitePanelListData

                            currentPage = addSubData.total
                            totalPage = addSubData.page

                            addSubData.list?.takeIf { it.isNotEmpty() }?.let {
                                invitePanelType1DTO?.addAll(it)
                                adapter1.notifyDataSetChanged()
                            }
                        }
                        // finishLoadMore runs on success and failure alike, so the footer stops
                        // once any reply arrives.
                        smartLayout_1?.finishLoadMore()
                    }

                })
            } else {
                smartLayout_1?.finishLoadMore()
            }
        }

        // 类型2加载更多
        smartLayout_2?.setOnLoadMoreListener { refreshLayout ->
            if (invitePanelType2Page < type2pagesize) {
                // Same scheme for type 2. A null data on code 0 leaves the counters and the list
                // unchanged.
                invitePanelType2Page += 1

                val emotionalStyle1 =
                    invitePanelListReq(CacheData.mUserId, 2, invitePanelType2Page)

                pre?.invitePanelList(emotionalStyle1, object : CallBackAny {
                    override fun onBack(t: Int, mag: String?, data: Any?) {
                        if (t == 0) {
                            data?.let {
                                val addSubData = data as invitePanelListData
                                invitePanelType2Page = addSubData.total
                                type2pagesize = addSubData.page

                                addSubData.list?.takeIf { it.isNotEmpty() }?.let {
                                    invitePanelType2DTO?.let { list ->
                                        list.addAll(it)
                                        adapter2.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        smartLayout_2?.finishLoadMore()
                    }

                })
            } else {
                smartLayout_2?.finishLoadMore()
            }
        }

        // 类型3加载更多
        smartLayout_3?.setOnLoadMoreListener { refreshLayout ->
            if (invitePanelType3Page < type3pagesize) {
                // Type 3 mirrors type 2. The three tabs keep separate counters and lists, so
                // paging one never moves another.
                invitePanelType3Page += 1

                val emotionalStyle1 =
                    invitePanelListReq(CacheData.mUserId, 3, invitePanelType3Page)

                pre?.invitePanelList(emotionalStyle1, object : CallBackAny {
                    override fun onBack(t: Int, mag: String?, data: Any?) {
                        if (t == 0) {
                            data?.let {
                                val addSubData = data as invitePanelListData
                                invitePanelType3Page = addSubData.total
                                type3pagesize = addSubData.page

                                addSubData.list?.takeIf { it.isNotEmpty() }?.let {
                                    invitePanelType3DTO?.let { list ->
                                        list.addAll(it)
                                        adapter3.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        smartLayout_3?.finishLoadMore()
                    }

                })
            } else {
                smartLayout_3?.finishLoadMore()
            }
        }

        // TabLayout相关变量
        var tabLayout_txt1: TextView? = dialog?.getView<TextView?>(R.id.family_invite_text1)
        // The tab views are looked up once and captured by the three tab listeners. Each listener
        // shows its own refresh layout, colours its label #E93B5C and the others #333333, and
        // shows only its own underline.
        var tabLayout_txt2: TextView? = dialog?.getView<TextView?>(R.id.family_invite_text2)
        var tabLayout_txt3: TextView? = dialog?.getView<TextView?>(R.id.family_invite_text3)
        var tabLayout_line1: TextView? = dialog?.getView<TextView?>(R.id.family_invite_line1)
        var tabLayout_line2: TextView? = dialog?.getView<TextView?>(R.id.family_invite_line2)
        var tabLayout_line3: TextView? = dialog?.getView<TextView?>(R.id.family_invite_line3)

        // TabLayout1点击
        dialog?.setOnClickListener(R.id.family_invite_re1) { view ->
            selectTab = 1

            // 根据列表是否有数据显示/隐藏空布局
            if (invitePanelType1DTO!!.size > 0) {
                goodgirl_nullbg?.visibility = View.GONE
            } else {
                goodgirl_nullbg?.visibility = View.VISIBLE
            }

            // Switching tabs never requests data. It only reveals a list and sets the empty layer
            // from that list's current size, so tabs 2 and 3 show the empty layer until a
            // load-more fills them.
            smartLayout_1?.visibility = View.VISIBLE
            smartLayout_2?.visibility = View.GONE
            smartLayout_3?.visibility = View.GONE

            tabLayout_txt1?.setTextColor(Color.parseColor("#E93B5C"))
            tabLayout_txt2?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt3?.setTextColor(Color.parseColor("#333333"))

            tabLayout_line1?.visibility = View.VISIBLE
            tabLayout_line2?.visibility = View.GONE
            tabLayout_line3?.visibility = View.GONE

            adapter1.notifyDataSetChanged()
        }

        // TabLayout2点击
        dialog?.setOnClickListener(R.id.family_invite_re2) { view ->
            selectTab = 2

            // 根据列表是否有数据显示/隐藏空布局
            if (invitePanelType2DTO!!.size > 0) {
                goodgirl_nullbg?.visibility = View.GONE
            } else {
                goodgirl_nullbg?.visibility = View.VISIBLE
            }

            smartLayout_1?.visibility = View.GONE

            smartLayout_2?.visibility = View.VISIBLE
            smartLayout_3?.visibility = View.GONE

            tabLayout_txt1?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt2?.setTextColor(Color.parseColor("#E93B5C"))
            tabLayout_txt3?.setTextColor(Color.parseColor("#333333"))

            tabLayout_line1?.visibility = View.GONE
            tabLayout_line2?.visibility = View.VISIBLE
            tabLayout_line3?.visibility = View.GONE

            adapter2.notifyDataSetChanged()
        }

        // TabLayout3点击
        dialog?.setOnClickListener(R.id.family_invite_re3) { view ->
            selectTab = 3

            // 根据列表是否有数据显示/隐藏空布局
            if (invitePanelType3DTO!!.size > 0) {
                goodgirl_nullbg?.visibility = View.GONE
            } else {
                goodgirl_nullbg?.visibility = View.VISIBLE
            }

            smartLayout_1?.visibility = View.GONE
            smartLayout_2?.visibility = View.GONE
            smartLayout_3?.visibility = View.VISIBLE

            tabLayout_txt1?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt2?.setTextColor(Color.parseColor("#333333"))
            tabLayout_txt3?.setTextColor(Color.parseColor("#E93B5C"))

            tabLayout_line1?.visibility = View.GONE
            tabLayout_line2?.visibility = View.GONE
            tabLayout_line3?.visibility = View.VISIBLE

            adapter3.notifyDataSetChanged()
        }
    }

    /**
     * 家族红包弹窗的点击事件
     */
    private fun showFamilyRed2(
        context: Activity,
        logid: String,
        presenter: FamilyChatPresenter?,
        v2Msg: V2TIMMessage,
        obj: CallbackInt,
        madapter: MessageRecyclerView
    ) {
        // 绑定事件
        dialog?.setOnClickListener(R.id.red_go_info_tv) { view ->
            MFGT.gotoFamilyRedPackInfoActivity(
                context,
                logid,
                "2"
            )
        }

        // Binds to whatever the shared dialog field holds at call time. Grab taps are handled only
        // when updateViewTime(1500) returns true, and each grab hands a new FamilyRedPackCallback
        // to the presenter.
        dialog?.setOnClickListener(R.id.red_price_get_iv) { view ->
            if (AppUtils.updateViewTime(1500)) {
                val familyImPageInfoReq = FamilyImPageInfoReq(
                    CacheData.mUserId,
                    logid
                )

                presenter?.grabFamilyRedPackage(
                    familyImPageInfoReq,
                    FamilyRedPackCallback(this, v2Msg, obj, madapter, context, logid)
                )
            }
        }

        dialog?.setOnClickListener(R.id.red_price_close_iv) { view ->
            DialogManger.dismiss(dialog)
        }
    }

    /**
     * Presenter callback for a grab. On t 0 with a non-null bean, it calls the private
     * showFamilyRed2 with a null presenter, which rebinds the three listeners on the shared
     * dialog. Other codes and a null bean do nothing.
     */
    class FamilyRedPackCallback constructor(private val helper: DialogHelper,private val v2Msg: V2TIMMessage,private val obj: CallbackInt,private  val madapter: MessageRecyclerView,private val context: Activity,private val logid: String): CallBackAny {
        override fun onBack(t: Int, mag: String?, bean: Any?) {

            when (t) {
                0 -> {
                    if (bean == null){
                        return
                    }

                    helper.showFamilyRed2(
                        context, logid, null,
                        v2Msg = v2Msg,
                        obj = obj,
                        madapter = madapter
                    )
                }
            }

        }

    }



    /**
     * Separate from the shared dialog field. While it is non-null, showFamilyInvite() simply shows
     * it again; its dismiss listener clears it, so the next call builds a fresh popup.
     */
    private var mFamilyInviteDialog: Dialog? = null
    /**
     * Set to the Activity from ZyBaseAgent.getActivity on each build. It is used for inflation,
     * for the Dialog, and for the refresh header, footer and layout managers.
     */
    private var mContext: Context? = null

    /**
     * Parameterless family-invite popup with three tabs, each backed by its own list, adapter and
     * page counters held in local variables. Only the first tab loads on open; the other two load
     * on their first visit. It does not use the shared dialog field and does not call resetDialog.
     */
    @SuppressLint("CheckResult", "MissingSuperCall", "NotifyDataSetChanged")
    fun showFamilyInvite() {
        mFamilyInviteDialog?.let {
            it.show()
            return
        }

        // The popup is tied to the Activity returned here, not to one passed by a caller; the
        // mContext!! calls below require that Activity to be non-null.
        mContext = ZyBaseAgent.getActivity()
        val inflate = LayoutInflater.from(mContext!!)
            .inflate(R.layout.dialog_family_invite, null, false)
        mFamilyInviteDialog = Dialog(mContext!!, R.style.room_dialog_style)
        mFamilyInviteDialog!!.setContentView(inflate)

        // Clearing the field on dismiss is what makes a later call rebuild the popup instead of
        // showing a closed instance again.
        mFamilyInviteDialog!!.setOnDismissListener {
            mFamilyInviteDialog = null
        }

        val view: RelativeLayout = inflate.findViewById(R.id.it_close)
        view.setOnClickListener {
            mFamilyInviteDialog!!.dismiss()
        }

        val recyclerView: RecyclerView = inflate.findViewById(R.id.rlv)

        // Each tab has its own list and adapter. madapter, backed by mdata1, is the adapter given
        // to the rlv RecyclerView.
        var mdata1 = mutableListOf<invitePanelListBean>()
        var madapter = FamilyInviteAdapter(mdata1)
        madapter.data = mdata1
        recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        recyclerView.adapter = madapter
        CommonUtils.addItemDecoration(recyclerView,R.drawable.list_gap_common, true, false)
        val smartRefreshLayout: SmartRefreshLayout = inflate.findViewById(R.id.refresh)
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        smartRefreshLayout.setRefreshFooter(ClassicsFooter(mContext))

        var mdata2 = mutableListOf<invitePanelListBean>()
        var madapter2 = FamilyInviteAdapter(mdata2)
        madapter2.data = mdata2
        var mdata3 = mutableListOf<invitePanelListBean>()
        var madapter3 = FamilyInviteAdapter(mdata3)
        madapter3.data = mdata3

        // 密友、我喜欢我的两个列表的分页状态
        var currentPage2 = 1
        var totalPage2 = 1
        var currentPage3 = 1
        var totalPage3 = 1

        var family_invite_null = inflate.findViewById<RelativeLayout>(R.id.family_invite_null)
        var null_text = inflate.findViewById<TextView>(R.id.null_text)
        val presenter: FamilyHomePresenter? = FamilyHomePresenter()

        // 当前页数
        var mPageNum = 1
        // The first tab loads page 1 of type 1 as soon as the popup is built. A failed reply
        // leaves mdata1 empty and shows no message.
        val req = invitePanelListReq(CacheData.mUserId, 1,mPageNum)
        presenter?.invitePanelList(req, object : CallBackAny {
            @SuppressLint("NotifyDataSetChanged")
            override fun onBack(code: Int, msg: String?, data: Any?) {
                if (code == 0) {
                    val result = data as invitePanelListData
                    val list: MutableList<invitePanelListBean> = result.list?.toMutableList() ?: mutableListOf()
                    mdata1.addAll(list)
                    madapter.notifyDataSetChanged()
                }
            }
        })

        // type 1.家族邀请（进群）  2.密友 调接口, 3.我喜欢我的 调接口

        var type = 1
        var text1 = inflate.findViewById<TextView>(R.id.family_item_family_v)
        var text2 = inflate.findViewById<TextView>(R.id.family_item_friend_v)
        var text3 = inflate.findViewById<TextView>(R.id.family_item_like_v)
        var line1 = inflate.findViewById<TextView>(R.id.line1)
        var line2 = inflate.findViewById<TextView>(R.id.line2)
        var line3 = inflate.findViewById<TextView>(R.id.line3)
        var refresh1 = inflate.findViewById<SmartRefreshLayout>(R.id.refresh1)
        var refresh2 = inflate.findViewById<SmartRefreshLayout>(R.id.refresh2)
        var refresh3 = inflate.findViewById<SmartRefreshLayout>(R.id.refresh3)

        // Tab 1 sets its empty text and sets mdata1 on madapter again before notifying. It never
        // fetches again, so its content stays as first loaded.
        text1.setOnClickListener {
            if (mdata1.size > 0) {
                family_invite_null?.visibility = View.GONE
            } else {
                family_invite_null?.visibility = View.VISIBLE
                null_text?.text = "最近没有收到搭讪招呼\n你的缘分正在路上哦~"
            }

            type = 1

            text1?.setTextColor(Color.parseColor("#000000"))
            text2?.setTextColor(Color.parseColor("#AEAEB2"))
            text3?.setTextColor(Color.parseColor("#AEAEB2"))
            line1?.visibility = View.VISIBLE
            line2?.visibility = View.GONE
            line3?.visibility = View.GONE

            madapter.data = mdata1
            madapter.notifyDataSetChanged()
            refresh1?.visibility = View.VISIBLE
            refresh2?.visibility = View.GONE
            refresh3?.visibility = View.GONE
        }

        text2.setOnClickListener {
            text1?.setTextColor(Color.parseColor("#AEAEB2"))
            text2?.setTextColor(Color.parseColor("#000000"))
            text3?.setTextColor(Color.parseColor("#AEAEB2"))
            line1?.visibility = View.GONE
            line2?.visibility = View.VISIBLE
            line3?.visibility = View.GONE
            refresh1?.visibility = View.GONE
            refresh2?.visibility = View.VISIBLE
            refresh3?.visibility = View.GONE

            type = 2

            // Tabs 2 and 3 fetch page 1 only while their list is empty. An empty first reply keeps
            // the list empty, so the next switch asks again; once filled, a switch only hides the
            // empty layer.
            if (mdata2.size < 1) {
                val req = invitePanelListReq(CacheData.mUserId, 2, 1)
                presenter?.invitePanelList(req, object : CallBackAny {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            currentPage2 = result.total
                            totalPage2 = result.page
                            if (!result.list.isNullOrEmpty()) {
                                mdata2.addAll(result.list!!)
                                madapter2.notifyDataSetChanged()
                            }

                            // Tab 2 updates the empty layer only on code 0. Tab 3 below updates it
                            // after any reply.
                            if (mdata2.isNotEmpty()) {
                                family_invite_null?.visibility = View.GONE
                            } else {
                                family_invite_null?.visibility = View.VISIBLE
                                null_text?.text = "亲密度>30℃的密友才会显示到这里哦"
                            }
                        }
                    }
                })
            } else {
                family_invite_null?.visibility = View.GONE
            }
        }

        text3.setOnClickListener {
            text1?.setTextColor(Color.parseColor("#AEAEB2"))
            text2?.setTextColor(Color.parseColor("#AEAEB2"))
            text3?.setTextColor(Color.parseColor("#000000"))
            line1?.visibility = View.GONE
            line2?.visibility = View.GONE
            line3?.visibility = View.VISIBLE
            refresh1?.visibility = View.GONE
            refresh2?.visibility = View.GONE
            refresh3?.visibility = View.VISIBLE

            type = 3

            if (mdata3.size < 1) {
                val req = invitePanelListReq(CacheData.mUserId, 3,1)
                presenter?.invitePanelList(req, object : CallBackAny {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            currentPage3 = result.total
                            totalPage3 = result.page
                            if (!result.list.isNullOrEmpty()) {
                                mdata3.addAll(result.list!!)
                                madapter3.notifyDataSetChanged()
                            }
                        }
                        // 请求失败时也刷新空页面状态
                        if (mdata3.isNotEmpty()) {
                            family_invite_null?.visibility = View.GONE
                        } else {
                            family_invite_null?.visibility = View.VISIBLE
                            null_text?.text = "还没有人喜欢你哦，\n多聊天提升用户注意力～"
                        }
                    }
                })
            } else {
                family_invite_null?.visibility = View.GONE
            }
        }

        refresh1.setOnLoadMoreListener {
        }

        // 未到最后一页时加载下一页，服务端返回当前页和总页数
        refresh2.setOnLoadMoreListener {
            // Paging moves on only while the current page is below the total. Both start at 1 and
            // are replaced by the server's page (b) and total (c) from every reply, the first page
            // included.
            if (currentPage2 < totalPage2) {
                currentPage2++
                val req4 = invitePanelListReq(CacheData.mUserId, 2, currentPage2)
                presenter?.invitePanelList(req4, object : CallBackAny {
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            currentPage2 = result.total
                            totalPage2 = result.page
                            if (!result.list.isNullOrEmpty()) {
                                mdata2.addAll(result.list!!)
                                madapter2.notifyDataSetChanged()
                            }
                        }
                        refresh2.finishLoadMore()
                    }
                })
            } else {
                refresh2.finishLoadMore()
            }

        }

        refresh3.setOnLoadMoreListener {
            if (currentPage3 < totalPage3) {
                currentPage3++
                val req5 = invitePanelListReq(CacheData.mUserId, 3, currentPage3)
                presenter?.invitePanelList(req5, object : CallBackAny {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        if (code == 0) {
                            val result = data as invitePanelListData
                            currentPage3 = result.total
                            totalPage3 = result.page
                            if (!result.list.isNullOrEmpty()) {
                                mdata3.addAll(result.list!!)
                                madapter3.notifyDataSetChanged()
                            }
                        }
                        refresh3.finishLoadMore()
                    }
                })
            } else {
                refresh3.finishLoadMore()
            }

        }

        // Window sizing is applied after show(): bottom gravity through CommonUtils.setGravity
        // with 0, full width, and wrap-content height.
        mFamilyInviteDialog!!.show()
        val dialogWindow = mFamilyInviteDialog!!.window
        val lp = dialogWindow!!.attributes
        CommonUtils.setGravity(dialogWindow, Gravity.BOTTOM, 0)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
    }




    // 显示家族签到弹框
    fun showFamilySign(context: Activity, data: executeFamilySignData, callback: MsgCallback) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_family_sign)
            .setText(R.id.sign_dialog_text1, data.a)
            .setText(R.id.sign_dialog_text3, data.b)
            .setOnClickListener(R.id.sign_dialog_close) { DialogManger.dismiss(dialog) }
            .setOnClickListener(R.id.sign_dialog_btn) {
                // The button and sign_dialog_text2 both report 1 before dismissing. Only the close
                // icon closes without a callback.
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.sign_dialog_text2) {
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .location2()
            .fullWidth2(AppUtils.dip2px(284f))
            .setHeight(325)
            .show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    // 显示家族公告
    fun showFamilyNotice(context: Activity, str: String) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_family_notice)
            .setText(R.id.notice_content, str)
            .setOnClickListener(R.id.notice_close) { DialogManger.dismiss(dialog) }
            .location2()
            .setCancelable(true)
            .fullWidth2(AppUtils.dip2px(270f))
            .show()
        BusinessHelper.addPageDialog(dialog, context)
    }

    /**
     * 会话列表排序弹框
     */
    fun showConversationDialog(
        context: Activity,
        type: Int,
        sviptype: Int,
        callbackInt: CallbackInt,
    ) {
        if (!AppUtil.isActivityRunning(context)) return
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_conversation_bottom_adapter)
            .setOnClickListener(R.id.conversation_sort1) {
                // Buttons map to fixed codes: conversation_sort1..5 report 1..5 and
                // con_more_lin1..5 report 6..10. Each reports before the dismiss.
                callbackInt.onCallback(1)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort2) {
                callbackInt.onCallback(2)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort3) {
                callbackInt.onCallback(3)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort4) {
                    callbackInt.onCallback(4)
                    DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.conversation_sort5) {
                    callbackInt.onCallback(5)
                    DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin1) {
                callbackInt.onCallback(6)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin2) {
                callbackInt.onCallback(7)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin3) {
                callbackInt.onCallback(8)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin4) {
                callbackInt.onCallback(9)
                DialogManger.dismiss(dialog)
            }
            .setOnClickListener(R.id.con_more_lin5) {
                callbackInt.onCallback(10)
                DialogManger.dismiss(dialog)
            }
            .location()
            .fromBottom(true)
            .setCancelable(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context)
        // type marks the current sort. The matching button gets the #FF8AB9 to #FF005A gradient
        // and white text; the others get flat #F2F2F7 with black text. A type outside 1..5 leaves
        // the layout's own styling. Example: type 3 highlights conversation_sort3.
        when (type) {
            1 -> {
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view1?.setTextColor(Color.WHITE)
                view2?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            2 -> {
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view2?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            3 -> {
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view3?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view2?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            4 -> {
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view4?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view2?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view5?.setTextColor(Color.BLACK)
            }

            5 -> {
                val view5 = dialog?.getView<RoundTextView>(R.id.conversation_sort5)
                view5?.delegate?.setBackgroundColors(
                    intArrayOf(
                        Color.parseColor("#FF8AB9"),
                        Color.parseColor("#FF005A")
                    )
                )
                val view1 = dialog?.getView<RoundTextView>(R.id.conversation_sort1)
                view1?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view2 = dialog?.getView<RoundTextView>(R.id.conversation_sort2)
                view2?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view3 = dialog?.getView<RoundTextView>(R.id.conversation_sort3)
                view3?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                val view4 = dialog?.getView<RoundTextView>(R.id.conversation_sort4)
                view4?.delegate?.setBackgroundColor(Color.parseColor("#F2F2F7"))
                view5?.setTextColor(Color.WHITE)
                view1?.setTextColor(Color.BLACK)
                view2?.setTextColor(Color.BLACK)
                view3?.setTextColor(Color.BLACK)
                view4?.setTextColor(Color.BLACK)
            }
        }
        val tip1 = dialog?.getView<LinearLayout>(R.id.kong_lin)
        val tip2 = dialog?.getView<LinearLayout>(R.id.con_more_lin3)
        val view6 = dialog?.getView<TextView>(R.id.con_more_wurao)
        // sviptype 1 or 2 shows kong_lin and con_more_lin3 and sets the con_more_wurao label, with
        // 2 adding the enabled suffix. Any other value hides both, so code 8 from con_more_lin3
        // can only be sent when sviptype is 1 or 2.
        when (sviptype) {
            1 -> {
                tip1?.visibility = View.VISIBLE
                tip2?.visibility = View.VISIBLE
                //勿扰模式
                view6?.text = "勿扰模式"
            }

            2 -> {
                tip1?.visibility = View.VISIBLE
                tip2?.visibility = View.VISIBLE
                //勿扰模式 已开启
                view6?.text = "勿扰模式 (已开启)"
            }

            else -> {
                tip1?.visibility = View.GONE
                tip2?.visibility = View.GONE
            }
        }

    }

    /**
     * 充值监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRechargeCallback(event: EventGiftInfo) {
        // EventBus delivers this on the main thread, and only while showPayNew has registered this
        // helper. Any EventGiftInfo then closes whatever the shared field holds at that moment, if
        // it is showing.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }




    fun showPayNew(context: Activity, data: FirstPayGiftCheckData, source: String) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        // resetDialog runs before the data check, so a call with a null or empty data.f still
        // closes the current shared dialog and then shows nothing.
        resetDialog()
        if (data.f.isNullOrEmpty()) {
            return
        }
        isClickRecharge = false
        // Registration happens only after the empty check, so an early return leaves no
        // registration behind. It pairs with the unregister in the dismiss listener below.
        EventBus.getDefault().register(this)
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_pay_new)
            .setText(R.id.newpay_title1, data.d)
            .setText(R.id.newpay_title2, data.e)
            .setText(R.id.newpay_btn1, data.b)
            // 关闭时改为展示首充弹窗
            .setOnClickListener(R.id.newpay_close) {
                // Closing opens RechargeDialogFirst's second dialog before this dialog is
                // dismissed.
                RechargeDialogFirst().showSecondDialog(context , null)
                DialogManger.dismiss(dialog)
            }
            .location2()
            .setCancelable(true).fullWidth2(AppUtils.dip2px(284f))
            .show()

        BusinessHelper.addPageDialog(dialog,context)

        // Any dismissal unregisters this helper from EventBus. That includes a dismissal from
        // receiveRechargeCallback, from the quick-payment result, or from resetDialog in a later
        // show call.
        dialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            EventBus.getDefault().unregister(this)
            if(isClickRecharge == true){
            }
        })

        // 新首充礼包弹窗
        val imageView = dialog?.getView<ImageView>(R.id.newpay_img)
        // 立即获得
        val tv_recharge = dialog?.getView<TextView>(R.id.newpay_btn1)
        // vip
        val tv_vip = dialog?.getView<TextView>(R.id.newpay_btn2)
        // SVIP
        val tv_svip = dialog?.getView<TextView>(R.id.newpay_btn3)
        // 活跃奖励
        val tv_checkin = dialog?.getView<TextView>(R.id.newpay_btn4)
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException here,
        // after the dialog has already been shown and registered.
        val act = context as FragmentActivity
        //直接充值功能
        val rechargeBean =data.f!![0]!!
        // Only the first element of data.f is used, and it must be non-null. The empty case has
        // already returned above.
        val bean = RechargeCategoryBean(
          rechargeBean.categoryId,
          rechargeBean.sortOrder,
          rechargeBean.type,
          rechargeBean.title,
          rechargeBean.hot,
          rechargeBean.minAmount,
          rechargeBean.maxAmount,
          rechargeBean.subtitle?:"",
          rechargeBean.selectedIndex,
          rechargeBean.icon?:"",
          rechargeBean.code,
          rechargeBean.recommended,
          rechargeBean.badge,
          rechargeBean.enabled,
          rechargeBean.tags,
          "",
          null,
          true)
        //直接充值功能
        tv_recharge?.setOnClickListener{
            isClickRecharge = true
            // The quick-payment dialog is shown on the Activity's supportFragmentManager, with
            // source plus a fixed suffix. A result of 1 closes this pay dialog; any other result
            // leaves it open.
            RechargeQuickPaymentDialog.newInstance(bean , source +"_新首充弹窗展示") {
               if(it == 1){
                   DialogManger.dismiss(dialog)
               }
            }.show(act.supportFragmentManager , "RechargeQuickPaymentDialog")
        }
        //svip
        tv_svip?.setOnClickListener{
            // Each navigation button closes the pay dialog first, then passes the page start to
            // VideoCallNavigationCoordinator.navigate as a lambda.
            DialogManger.dismiss(dialog)
            VideoCallNavigationCoordinator.navigate(context) {
                MFGT.gotoEtcActivity(context, source)
            }
        }
        //vip
        tv_vip?.setOnClickListener{
            DialogManger.dismiss(dialog)
            VideoCallNavigationCoordinator.navigate(context) {
                AppUtils.startActivity(context, VipMemberCenterActivity::class.java, false)
            }
        }
        //活跃奖励
        tv_checkin?.setOnClickListener{
            DialogManger.dismiss(dialog)
            VideoCallNavigationCoordinator.navigate(context) {
                AppUtils.startActivity(context, DailyRewardActivity::class.java, false)
            }
        }

        // The image and the VIP button depend on data.a and data.c being non-null and non-empty.
        // The SVIP and reward buttons keep their layout visibility.
        if(data.a != null && data.a != ""){
            imageView?.visibility = View.VISIBLE
            GlideUtilNew.load(imageView,data.a)
        }else{
            imageView?.visibility = View.GONE
        }

        if(data.c != null && data.c != ""){
            tv_vip?.visibility = View.VISIBLE
            tv_vip?.setText(data.c)
        }else{
            tv_vip?.visibility = View.GONE
        }
    }
}
