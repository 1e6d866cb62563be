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

class DialogHelper {

    var dialog: AlertDialog? = null
        private set

    var dialog2: AlertDialog? = null
        private set

    private var isClickRecharge = false

    /**
     * Created lazily on first access, pointing at the server from Const.getQDD().
     */
    private val apiService: ApiService by lazy {
        RetrofitInstance.initServer(Const.getQDD()).create(ApiService::class.java)
    }

    /**
     * 亲密度soundVideo
     */
    fun showintimacySoundVideoDialog(context: Activity, msg: String) {
        // Each show method returns early and builds nothing if the activity is not running. In
        // that case the field dialog keeps whatever it held before.
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()

        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_intimacy_view1)
            .setText(R.id.intimacy_txt, msg)
            .setOnClickListener(R.id.know_btn) {

                // The click listeners read the field dialog when they are clicked, not when they
                // are built. A later resetDialog() or new dialog changes which dialog they
                // dismiss.
                DialogManger.dismiss(dialog)

            }
            .fromBottom(true)
            .show()
        // Each dialog is registered with its page after it is shown.
        BusinessHelper.addPageDialog(dialog, context)
    }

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
                // The left button calls openLiveRed() before dismissing, and the right button
                // calls exitLiveRoom() before dismissing. The close button does neither.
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
                // Posts a Beauty event over EventBus, which subscribers treat as a reset of the
                // beauty settings.
                EventBus.getDefault().post(Beauty())
                DialogManger.dismiss(dialog)
            }
            .fromBottom(true)
            .show()
        BusinessHelper.addPageDialog(dialog, context);
        // Runs after show(), because the view exists only once the dialog is built and shown. The
        // confirm button's text is set here from code, replacing the text this shared layout gives
        // it.
        val tvSure = dialog?.getView<TextView>(R.id.btn_sure)
        tvSure?.text = "重置"
    }


    fun showReportDialog(
        context: Activity, anchorId: Long, listener: CallBackObj,
        blackStatus: Int, userid: Long, remarkname: String, personaRespond: PersonaRespond
    ) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        // Any value other than 0 shows the "remove from blacklist" label.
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
                // A blackStatus of 1 means the user is already blacklisted, so the callback runs
                // at once with no confirmation. Any other value first opens a confirmation dialog,
                // and the callback runs only from that dialog's confirm button.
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


    fun showLiveShareDialog(context: Activity, showFamilyItem: Boolean, callback: CallbackInt) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        resetDialog()
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_live_share)
            .setOnClickListener(
                R.id.dialog_share_friend,
                View.OnClickListener { v -> callback.call(1) }
            )
            .setOnClickListener(
                R.id.dialog_share_wechat,
                View.OnClickListener { v -> callback.call(2) }
            )
            .setOnClickListener(R.id.dialog_share_famliy) {
                DialogManger.dismiss(dialog)
                callback.call(4)
            }
            .setCancelable(true)
            .location()
            .fullWidth()
            .create()
        // The view is reached between create() and show(), so the family entry is already hidden
        // or visible when the sheet first appears. If showFamilyItem is false, that entry stays
        // GONE.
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
     * Every show method calls this first, so a new dialog always replaces the earlier one and at
     * most one lives in the field dialog. dialog2 is never touched here.
     */
    private fun resetDialog() {
        dialog?.run {
            // Dismissing only when it is showing leaves a hidden dialog alone, but the reference
            // is cleared either way.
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
                // Finishing is skipped if the activity is already finishing, so finish() is not
                // called twice.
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
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_close_live)
            .setOnClickListener(R.id.btn_close_dialog) {
                DialogManger.dismiss(dialog)
            }
            .setText(R.id.tv_title, "确认删除这条动态吗？")
            .setOnClickListener(R.id.btn_cancel) {
                // Cancel reports 0 and confirm reports 1. The close button dismisses the dialog
                // without calling the callback at all.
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
                // The callback is called with 1 before the dismiss. The only way out is this
                // button, since no cancel listener is set here.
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
                // Same flow as the charm level tip, with only the message and button text changed.
                callback.onUpdate(1)
                DialogManger.dismiss(dialog)
            }
            .show()
        BusinessHelper.addPageDialog(dialog, context);
    }


}
