package zyxd.fish.live.utils

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.FirstPayGiftCheckData
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.helper.BusinessHelper
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.module_riches.bean.RechargeCategoryBean
import com.daltavia.module_riches.dialog.RechargeQuickPaymentDialog
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.function.video.VideoCallNavigationCoordinator
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.VipMemberCenterActivity
import zyxd.fish.live.ui.view.RechargeDialogFirst

object DialogHelper {

    private var dialog: AlertDialog? = null

    private var isClickRecharge = false
    fun showPayNew(context: Activity, data: FirstPayGiftCheckData, source: String) {
        if (!AppUtil.isActivityRunning(context)) {
            return
        }
        // Any dialog already held here is cleared before a new one is built, so one popup at a
        // time is kept in the dialog field.
        resetDialog()
        // With no recharge items there is nothing to buy, so no dialog is shown and EventBus
        // registration is skipped.
        if (data.f == null) {
            return
        }
        isClickRecharge = false
        // Registration happens only after the early returns; the dismiss listener unregisters, so
        // each shown dialog pairs one register with one unregister.
        EventBus.getDefault().register(this)
        dialog = AlertDialog.Builder(context)
            .setContentView(R.layout.threexdjy_dialog_pay_new)
            .setText(R.id.newpay_title1, data.d)
            .setText(R.id.newpay_title2, data.e)
            .setText(R.id.newpay_btn1, data.b)
            // 关闭时改为展示首充弹窗
            .setOnClickListener(R.id.newpay_close) {
                RechargeDialogFirst().showSecondDialog(context , null)
                DialogManger.dismiss(dialog)
            }
            .location2()
            .setCancelable(true).fullWidth2(AppUtils.dip2px(284f))
            .show()

        BusinessHelper.addPageDialog(dialog,context)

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
        // This cast throws if the caller passes an Activity that is not a FragmentActivity.
        val act = context as FragmentActivity
        //直接充值功能
        val rechargeBean =data.f!![0]!!
        val bean = RechargeCategoryBean(
          rechargeBean.a,
          rechargeBean.b,
          rechargeBean.c,
          rechargeBean.d,
          rechargeBean.e,
          rechargeBean.f,
          rechargeBean.g,
          rechargeBean.h?:"",
          rechargeBean.i,
          rechargeBean.j?:"",
          rechargeBean.k,
          rechargeBean.l,
          rechargeBean.m,
          rechargeBean.n,
          rechargeBean.o,
          "",
          null,
          true)
        //直接充值功能
        tv_recharge?.setOnClickListener{
            isClickRecharge = true
            // The payment dialog reports back through the callback; only a result of 1 closes this
            // popup, so other results leave it open for another try.
            RechargeQuickPaymentDialog.newInstance(bean , source +"_新首充弹窗展示") {
               if(it == 1){
                   DialogManger.dismiss(dialog)
               }
            }.show(act.supportFragmentManager , "RechargeQuickPaymentDialog")
        }
        //svip
        tv_svip?.setOnClickListener{
            // The popup is closed before navigating, so it is not left above the new screen.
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

        // An empty image URL hides the image view rather than loading a blank picture.
        if(data.a != null && data.a != ""){
            imageView?.visibility = View.VISIBLE
            GlideUtilNew.load(imageView,data.a)
        }else{
            imageView?.visibility = View.GONE
        }

        // The VIP button appears only when its label text is present.
        if(data.c != null && data.c != ""){
            tv_vip?.visibility = View.VISIBLE
            tv_vip?.setText(data.c)
        }else{
            tv_vip?.visibility = View.GONE
        }
    }
}
