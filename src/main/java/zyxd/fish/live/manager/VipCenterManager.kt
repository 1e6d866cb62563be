/*
 * Supplies the VIP center's display text and its dialogs. The text methods read membership and sex
 * from CacheData and feature flags from InitConfig, and the vip argument picks VIP or SVIP
 * wording. Each dialog method builds an AlertDialog from a layout, wires buttons that dismiss
 * through DialogManger, and then shows it. A null activity returns at once without touching any
 * callback. Some dialogs also write shared state: CacheData.isRechargeVipSuccess and
 * Constants.hideTag.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.RechargeInfo
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.VipCenterImpl
import zyxd.fish.live.ui.activity.VipMemberCenterActivity

class VipCenterManager : VipCenterImpl {
    private val TAG = "VipCenterManager_"
    /**
     * Every branch under a given vip value returns the same string, so only vip changes the
     * result: true gives the VIP text and false gives the SVIP text.
     */
    override fun getNoVipDes(vip: Boolean): String {
        if (vip) {
            if (CacheData.mSex == 0) {
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                    "尚未开通VIP"
                } else {
                    "尚未开通VIP"
                }
            } else {
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                  "尚未开通VIP"
                } else {
                    "尚未开通VIP"
                }
            }
        } else {
            if (CacheData.mSex == 0) {
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                    "尚未开通SVIP"
                } else {
                    "尚未开通SVIP"
                }
            } else {
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                    "尚未开通SVIP"
                } else {
                    "尚未开通SVIP"
                }
            }
        }
    }

    /**
     * Gives renewal wording when the user already holds the tier named by vip, and obtain wording
     * otherwise. For example, vip=false with CacheData.isSVip true gives the SVIP renewal text
     * whatever isVip is.
     */
    override fun getOpenVipDes(vip: Boolean): String {
        if (vip) {
            return if (CacheData.isVip) {
                "续费VIP会员"
            } else {
                "获取VIP会员"
            }
        } else {
            return if (CacheData.isSVip) {
                "续费SVIP会员"
            } else {
                "获取SVIP会员"
            }
        }
    }

    /**
     * The privilege count depends on the tier, on CacheData.mSex (0 against any other value) and
     * on whether either exchange-contact flag is on, which lowers the count by one. For example,
     * vip=true with mSex=0 gives 6 with a flag on and 7 without.
     */
    override fun getVipNumDes(vip: Boolean): String {
        if (vip) {
            if (CacheData.mSex == 0) {
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                    "VIP尊享6大特权"
                } else {
                    "VIP尊享7大特权"
                }
            } else {
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                    "VIP尊享7大特权"
                } else {
                    "VIP尊享8大特权"
                }
            }
        } else {
            if (CacheData.mSex == 0) {
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                    "SVIP尊享7大特权"
                } else {
                    "SVIP尊享8大特权"
                }
            } else {
                // SVIP with a non-zero mSex lists the most privileges, 10 or 11.
                return if (InitConfig.isRemoveExchangeContact() || InitConfig.isRemoveExchangeContactOnVip()) {
                    "SVIP尊享10大特权"
                } else {
                    "SVIP尊享11大特权"
                }
            }
        }
    }

    /**
     * Shows a non-cancelable success dialog with the cached avatar loaded as a circle, plus a tip
     * and background matching the user's tier.
     */
    override fun showOpenSuccessDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        val openSuccessDialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_vip_center_open_success_view)
            .setCancelable(false)
            .create()
        // Any exception while wiring the dialog, such as a missing view or a failed cast, is
        // swallowed silently. If it is thrown before show(), the dialog never appears.
        try {
            val memberImg = openSuccessDialog.getView(R.id.vip_member_user_img) as ImageView?
            if (memberImg != null)
                GlideUtilNew.loadCircleIcon(memberImg, CacheData.mAvatar)
            // SVIP is checked before VIP, so a user flagged as both gets the SVIP tip and
            // background. With neither flag, the layout's own visibility is left as it is.
            if (CacheData.isSVip == true) {
                val vipMemberTxt = openSuccessDialog.getView(R.id.vip_member_tip) as TextView?
                if (vipMemberTxt != null)
                    vipMemberTxt.visibility = View.GONE
                val svipMemberTxt = openSuccessDialog.getView(R.id.svip_member_tip) as TextView
                svipMemberTxt.visibility = View.VISIBLE

                val vipUserBg = openSuccessDialog.getView(R.id.vip_member_user_bg) as ImageView
                vipUserBg.visibility = View.GONE
                val svipUserBg = openSuccessDialog.getView(R.id.svip_member_user_bg) as ImageView
                svipUserBg.visibility = View.VISIBLE
            } else if (CacheData.isVip == true) {
                val vipMemberTxt = openSuccessDialog.getView(R.id.vip_member_tip) as TextView
                vipMemberTxt.visibility = View.VISIBLE
                val svipMemberTxt = openSuccessDialog.getView(R.id.svip_member_tip) as TextView
                svipMemberTxt.visibility = View.GONE

                val vipUserBg = openSuccessDialog.getView(R.id.vip_member_user_bg) as ImageView
                vipUserBg.visibility = View.VISIBLE
                val svipUserBg = openSuccessDialog.getView(R.id.svip_member_user_bg) as ImageView
                svipUserBg.visibility = View.GONE
            }
            // The confirm button only dismisses the dialog, and no caller is notified.
            openSuccessDialog.setOnClickListener(R.id.vip_member_sure_text) {
                DialogManger.dismiss(openSuccessDialog)
            }
            openSuccessDialog.show()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * title and content fill the two text views before the dialog is created. The dialog is
     * non-cancelable, so it closes only through one of its two buttons.
     */
    override fun showBackVipDialog(
        activity: Activity?,
        title: String,
        content: String?,
        type: Int,
        callback: MsgCallback?
    ) {
        if (activity == null) {
            return
        }
        val backVipDialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_vip_center_back_view)
            .setText(R.id.vip_title, title)
            .setText(R.id.vip_content, content)
            .setCancelable(false)
            .create()
        try {
            // Only the back button reports to the caller, through onUpdate(1). With a null
            // callback it just dismisses.
            backVipDialog?.setOnClickListener(R.id.vip_center_back_text, View.OnClickListener {
                DialogManger.dismiss(backVipDialog)
                callback?.onUpdate(1) // 确认退出

            })
            // The stay button dismisses without calling the callback, so the caller receives no
            // signal for this choice.
            backVipDialog?.setOnClickListener(R.id.vip_center_stay_text, View.OnClickListener {
                DialogManger.dismiss(backVipDialog)
            })
            backVipDialog?.show()

        } catch (E: Exception) {
            E.printStackTrace()
        }
    }


    /**
     * Maps the selected index to its goods id. It returns 0 when rechargeInfo or goods is null,
     * when goods is empty, or when select is at or past the end; for example, three goods with
     * select 3 gives 0.
     */
    override fun getOrderId(select: Int, rechargeInfo: RechargeInfo?): Int {
        val goods = rechargeInfo?.goods
        if (goods != null && goods.size > 0 && select < goods.size) {
            return goods[select].goodsId
        }
        return 0
    }

    override fun showOpenHideDialog(activity: Activity?, callback: MsgCallback?) {
        if (activity == null) {
            return
        }
        // Unlike the other dialogs this one is cancelable, so back or an outside tap can close it
        // without any button running.
        val openSuccessDialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_vip_open_hide)
            .setCancelable(true)
            .create()
        try {
            // Clears CacheData.isRechargeVipSuccess before opening VipMemberCenterActivity, so
            // that flag starts false for the new visit.
            openSuccessDialog?.setOnClickListener(R.id.openVipBtn, View.OnClickListener {
                DialogManger.dismiss(openSuccessDialog)
                CacheData.isRechargeVipSuccess = false
                AppUtils.startActivity(activity, VipMemberCenterActivity::class.java, false)
            })
            openSuccessDialog?.show()
            // onUpdate(1) fires as soon as the dialog is shown, not on a button press. It is
            // skipped if show() throws.
            callback?.onUpdate(1)
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }


    /**
     * txt fills cancelHideTxt, and the dialog closes only through its button.
     */
    override fun showCancelHideDialog(activity: Activity?, txt: String?) {
        if (activity == null) {
            return
        }
        val openSuccessDialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_dialog_vip_cancel_hide)
            .setText(R.id.cancelHideTxt, txt)
            .setCancelable(false)
            .create()
        try {

            openSuccessDialog?.setOnClickListener(R.id.cancelHideIKnow, View.OnClickListener {
                DialogManger.dismiss(openSuccessDialog)
            })

            // The icon's view id and drawable are looked up by resource name at run time. If the
            // view is not found, the icon step is skipped.
            val image = openSuccessDialog.getView(AppUtils.getViewId("ivHideDialogIcon")) as ImageView?
            image?.setImageResource(AppUtils.getImageId("threexdjy_message_icon_hide"))
            openSuccessDialog.show()
            // hideTag is reset to 0 only after show() returns without throwing. An exception
            // leaves it unchanged, and the exception is printed.
            Constants.hideTag = 0
        } catch (E: Exception) {
            E.printStackTrace()
        }
    }
}
