/*
 * Shows the verification prompts: a three-step verify dialog whose confirm button sends the user
 * to the verification page chosen by the page number, a video-verify dialog, and a dialog that
 * invites another user to verify. Most methods share the single dialog field. resetDialog closes
 * whatever that field holds and checks that the activity is running before a new dialog is built.
 * showThreeVerifyHome instead builds its own local dialog that cannot be cancelled, and it reports
 * back through the callback with the value 5. Both three-step variants load the same layout and
 * hand it to setThreeVerifyDialogStyle, which picks the background, button text, tips and icons
 * from the page and CacheData.mSex.
 */
package zyxd.fish.live.ui.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.HomeDialogData
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.page.PersonaCentreManager
import zyxd.fish.live.ui.activity.VerifyCentrePage
import zyxd.fish.live.utils.AppUtil

class HomeNewRewardDialog {
    private val TAG = "首页新人奖励弹框"
    /**
     * Holds the dialog built by showThreeVerify, showNoVerifyDialog or showVideoVerifyDialog.
     * showThreeVerifyHome never stores its dialog here, so dismiss() and resetDialog cannot close
     * that one.
     */
    private var dialog: AlertDialog? = null
    fun dismiss() {
        DialogManger.dismiss(dialog)
    }

    /**
     * Returns true only while the activity is still running. The old dialog is cleared in every
     * case, and an exception thrown while dismissing it is printed and ignored.
     */
    private fun resetDialog(activity: Activity): Boolean {
        try {
            dialog?.let {
                if (it.isShowing) {
                    dismiss()
                }
                // The reference is dropped even when the dialog was not showing, so a later
                // dismiss() has nothing stale to act on.
                dialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return !(!AppUtil.isActivityRunning(activity))
    }


    /**
     * 三项认证弹窗
     *
     * @param page     页面
     * @param callback 回调
     */
    fun showThreeVerifyDialog(activity: Activity, page: Int, callback: CallbackInt?) {
        LogUtil.logLogic(TAG, "三项认证弹框--页面= $page")

        // Page 1 branches on sex and verifyType. With mSex 0, or with verifyType 1, the three-step
        // dialog is shown. Otherwise, for example with mSex 1 and verifyType 2, the video-verify
        // dialog opens instead. Every other page goes straight to the three-step dialog.
        if (page == 1) {
            if (CacheData.mSex == 0) {
                showThreeVerify(activity, page, callback)
            } else {
                if (CacheData.verifyType == 1) {
                    showThreeVerify(activity, page, callback)
                } else {
                    showVideoVerifyDialog(activity)
                }
            }
        } else {
            showThreeVerify(activity, page, callback)
        }
    }


    /**
     * 三项认证
     *
     * @param page 页面
     */
    fun showThreeVerify(activity: Activity, page: Int, callback: CallbackInt?) {
        // Any earlier dialog is closed first, and nothing is shown if the activity is not running.
        if (!resetDialog(activity)) {
            return
        }
        dialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_three_verify)
            .setOnClickListener(R.id.three_verify_close) { v: View? ->
                dismiss()
            }
            .setOnClickListener(R.id.three_verify_sure) { v: View? ->
                dismiss()

                // The dialog is dismissed before any navigation. Page 3 opens LoginManger with 1.
                // Page 2 takes the woman flow only when mSex is 0 and verifyType is 1. Page 1
                // opens the real-person page for verifyType 1, or LoginManger with 3 otherwise.
                // Any other page only closes the dialog.
                if (page == 3) {
                    //手机认证页
                    LogUtil.logLogic(TAG, "三项认证弹框--跳转手机认证页面")
                    LoginManger.startActivity(activity, 1, false)
                } else if (page == 2) {
                    //实名认证页
                    LogUtil.logLogic(
                        TAG,
                        "三项认证弹框--跳转实名认证页面 + verifyType:" + CacheData.verifyType
                    )
                    if (CacheData.mSex == 0 && CacheData.verifyType == 1) {
                        LogUtil.logLogic(TAG, "三项认证弹框--女号--跳转支付宝实名认证页面")
                        AppUtil.goToRealNameVerifyWoman(activity, "", "首页认证弹窗")
                    } else {
                        AppUtil.goToRealNameVerifyMan(activity, "", "首页认证弹窗", false, "")
                    }
                } else if (page == 1) {
                    //真人认证
                    LogUtil.logLogic(TAG, "三项认证弹框--跳转真人认证页面:" + CacheData.verifyType)
                    if (CacheData.verifyType == 1) {
                        AppUtil.startRealPersonPage()
                    } else {
                        LoginManger.startActivity(activity, 3, false);
                    }
                }
            }.show()

        // Styling runs after show(), on the dialog field that was just assigned.
        setThreeVerifyDialogStyle(dialog, page)
    }

    fun showThreeVerifyHome(activity: Activity, callback: CallbackInt?, page: Int) {
        if (!AppUtil.isActivityRunning(activity)) {
            return
        }

        // With page 1 and realPersonVerify equal to 1, no dialog is built and the caller receives
        // 5 at once.
        if (page == 1 && SwitchHelper.realPersonVerify == 1) {
            callback?.onBack(5)
            return
        }
        // Set before the dialog is built, and never reset anywhere in this method.
        CacheData3.isShowVerifyDialog = true;
        // This local val shadows the field. Because setCancelable(false) is used, the dialog
        // closes only through its close or confirm button, and each button dismisses it itself.
        val dialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_three_verify)
            .setCancelable(false)
            .create()

        val close = dialog.getView<ImageView>(R.id.three_verify_close)
        close.setOnClickListener { v: View? ->
            dialog?.dismiss()
            // Closing reports the same 5 that confirming does, so the caller cannot tell the two
            // apart.
            callback?.onBack(5)
        }

        val confim = dialog.getView<LinearLayout>(R.id.three_verify_sure)
        confim.setOnClickListener { v: View? ->
            dialog?.dismiss()

            if (page == 3) {
                //手机认证页
                LogUtil.logLogic(TAG, "三项认证弹框--跳转手机认证页面")
                LoginManger.startActivity(activity, 1, false)

                // Pages 3 and 2 clear HomeDialogData.showingDialog before calling back. Page 1
                // calls back without touching that flag. A page outside 1 to 3 only dismisses,
                // with no callback.
                HomeDialogData.showingDialog = false
                callback?.onBack(5)
            } else if (page == 2) {
                //实名认证页
                LogUtil.logLogic(TAG, "三项认证弹框--跳转实名认证页面")
                if (CacheData.mSex == 0 && CacheData.verifyType == 1) {
                    LogUtil.logLogic(TAG, "三项认证弹框--女号--跳转支付宝实名认证页面")
                    AppUtil.goToRealNameVerifyWoman(activity, "", "首页认证弹窗2")
                } else {
                    AppUtil.goToRealNameVerifyMan(activity, "", "首页认证弹窗2", false, "")
                }
                HomeDialogData.showingDialog = false
                callback?.onBack(5)
            } else if (page == 1) {
                //真人认证
                if (CacheData.verifyType == 1) {
                    LogUtil.logLogic(TAG, "三项认证弹框--页面=跳转真人认证页面:" + CacheData.verifyType)
                    val verifyType = SwitchHelper.realPersonVerify
                    // A realPersonVerify of 0 or 2 opens the real-person page. A value of 3 opens
                    // VerifyCentrePage on ZyBaseAgent's current activity rather than on the
                    // parameter, which this inner val shadows. Any other value starts nothing, yet
                    // the callback still receives 5.
                    if (verifyType == 0 || verifyType == 2) {
                        AppUtil.startRealPersonPage()
                    } else if (verifyType == 3) {
                        val activity = ZyBaseAgent.getActivity()
                        if (!AppUtils.isPageFinish(activity)) {
                            AppUtils.startActivity(activity, VerifyCentrePage::class.java, false)
                        }
                    }
                } else {
                    LoginManger.startActivity(activity, 3, false);
                }
                callback?.onBack(5)
            }
        }

        // Unlike in showThreeVerify, styling happens before show(), on the dialog that has been
        // created but is not yet visible.
        setThreeVerifyDialogStyle(dialog, page)

        // If show() throws, the exception is printed and the caller still receives 5.
        try {
            dialog.show() // 展示弹框，可能会失败
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onBack(5)
        }
    }


    /**
     * 邀请对方去真人认证的弹框
     *
     * @param uid uid
     */
    fun showNoVerifyDialog(activity: Activity, uid: Long, callback: MsgCallback?) {
        // Uses the same shared-field reset as the other dialogs, so opening this one closes any of
        // them that is still showing.
        if (!resetDialog(activity)) {
            return
        }
        dialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_close_style6)
            .setOnClickListener(R.id.btn_sure) { v: View? ->
                dismiss()
                // The helper is looked up at click time. If getHelper() returns null, the invite
                // request is skipped silently after the dialog has already closed.
                PersonaCentreManager.getHelper()?.requestNoticeAuth(
                    uid,
                    4,
                    "已成功邀请ta去真人认证"
                )
            }
            .setOnClickListener(R.id.btn_cancel) { v: View? ->
                dismiss()
            }
            .show()

    }


    /**
     * 视频认证
     */
    fun showVideoVerifyDialog(activity: Activity) {
        if (!resetDialog(activity)) {
            return
        }
        dialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_video_verify)
            .setOnClickListener(R.id.video_verify_close) { v: View? ->
                dismiss()
            }
            .setOnClickListener(R.id.video_verify_sure) { v: View? ->
                LoginManger.startActivity(activity, 3, false);
                // Here navigation to LoginManger with 3 starts before the dialog is dismissed, the
                // reverse of the order in showThreeVerify.
                dismiss()
            }.show()
    }

    /**
     * 三项认证弹框样式设置
     *
     * @param page 页面
     */
    fun setThreeVerifyDialogStyle(dialog: AlertDialog?, page: Int) {
        // A null dialog is accepted, so showThreeVerify can pass its nullable field directly.
        if (dialog == null) {
            return
        }
        val bgId: Int
        val btnText: String

        // Pages 2 and 3 each get their own background and button label. Every other value, page 1
        // included, falls back to the real-person look.
        when (page) {
            2 -> {
                bgId = R.mipmap.threexdjy_dialog_three_verify_name
                btnText = AppUtils.getString(R.string.three_verify_btn_real_name)
            }
            3 -> {
                bgId = R.mipmap.threexdjy_dialog_three_verify_phone
                btnText = AppUtils.getString(R.string.three_verify_btn_photo)
            }
            else -> {
                bgId = R.mipmap.threexdjy_dialog_three_verify_man
                btnText = AppUtils.getString(R.string.three_verify_btn_real_man)
            }
        }
        // Each lookup is followed by ?., so a null view is skipped and that part of the dialog
        // keeps its layout defaults.
        val llRoot = dialog.getView<LinearLayout>(R.id.dialogThreeTop)
        llRoot?.setBackgroundResource(bgId)

        val btnView = dialog.getView<TextView>(R.id.threeVerifyBtn)
        btnView?.text = btnText

        val tip1: String
        val tip2: String
        val tip3: String
        val tip4: String
        val iconId1: Int
        val iconId2: Int
        val iconId3: Int
        val iconId4: Int

        // An mSex of 0 selects the women's text and icon set. Any other value, not only 1, selects
        // the men's.
        if (CacheData.mSex == 0) {
            //女生文案
            tip1 = AppUtils.getString(R.string.three_verify_woman_tip1)
            tip2 = AppUtils.getString(R.string.three_verify_woman_tip2)
            tip3 = AppUtils.getString(R.string.three_verify_woman_tip3)
            tip4 = AppUtils.getString(R.string.three_verify_woman_tip4)

            iconId1 = R.mipmap.threexdjy_dialog_three_verify_icon1
            iconId2 = R.mipmap.threexdjy_dialog_three_verify_icon2
            iconId3 = R.mipmap.threexdjy_dialog_three_verify_icon3
            iconId4 = R.mipmap.threexdjy_dialog_three_verify_icon4
        } else {
            //男生文案
            tip1 = AppUtils.getString(R.string.three_verify_man_tip1)
            tip2 = AppUtils.getString(R.string.three_verify_man_tip2)
            tip3 = AppUtils.getString(R.string.three_verify_man_tip3)
            tip4 = AppUtils.getString(R.string.three_verify_man_tip4)

            iconId1 = R.mipmap.threexdjy_base_dialog_three_verify1_man_ic
            iconId2 = R.mipmap.threexdjy_base_dialog_three_verify2_man_ic
            iconId3 = R.mipmap.threexdjy_base_dialog_three_verify3_man_ic
            iconId4 = R.mipmap.threexdjy_base_dialog_three_verify4_man_ic
        }

        val tipView1 = dialog.getView<TextView>(R.id.threeVerifyTip1)
        tipView1?.text = tip1

        val tipView2 = dialog.getView<TextView>(R.id.threeVerifyTip2)
        tipView2?.text = tip2

        val tipView3 = dialog.getView<TextView>(R.id.threeVerifyTip3)
        tipView3?.text = tip3

        val tipView4 = dialog.getView<TextView>(R.id.threeVerifyTip4)
        tipView4?.text = tip4

        // The same four tip TextViews are fetched again so that each icon can be placed above its
        // text, with no left, right or bottom drawable.
        val tipIconView1 = dialog.getView<TextView>(R.id.threeVerifyTip1)
        tipIconView1?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppUtils.getLocalDrawable(iconId1),
            null,
            null
        )

        val tipIconView2 = dialog.getView<TextView>(R.id.threeVerifyTip2)
        tipIconView2?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppUtils.getLocalDrawable(iconId2),
            null,
            null
        )

        val tipIconView3 = dialog.getView<TextView>(R.id.threeVerifyTip3)
        tipIconView3?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppUtils.getLocalDrawable(iconId3),
            null,
            null
        )

        val tipIconView4 = dialog.getView<TextView>(R.id.threeVerifyTip4)
        tipIconView4?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppUtils.getLocalDrawable(iconId4),
            null,
            null
        )
    }
}
