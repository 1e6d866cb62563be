/*
 * Shows a centred dialog with a bound WeChat account and a cash red-packet amount, offering close
 * or confirm-withdraw. newInstance puts both repos into arguments as Parcelables and keeps the
 * callback in a field. initView reads the repos back in initArgs, then setRedInfo fills the views
 * and wires the buttons. If either repo is missing, the dialog closes itself right away. Every
 * exit goes through finishSelf, which dismisses and reports 0. The presenter sits in a lazy field
 * and is released in onDestroy.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.BindWeiChatRepo
import com.callenia.baselibrary.bean.CashRedPackageRepo
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.R
import zyxd.fish.live.mvp.presenter.GuideDialogPre

/**
 *
 * 女用户_成功绑定微信弹窗
 */
class WxAuthSuccessDialog : BaseDialogFragment() {

    private var mRedInfo:CashRedPackageRepo? = null
    private var mWxAuthInfo: BindWeiChatRepo?= null
    /**
     * Not kept in arguments, so after the system recreates the fragment this is null and
     * finishSelf only dismisses.
     */
    private var mCallBackInt: CallbackInt? = null

    /**
     * Created on first access, which is either the confirm tap or onDestroy's release call.
     */
    private val guideDialogPre by lazy { GuideDialogPre() }

    companion object {
        private const val TAG = "女用户_微信授权成功弹窗_"
        private const val KEY_RED_INFO = "red_info"
        private const val KEY_WX_AUTH_INFO = "wx_auth_info"

        fun newInstance(redInfo: CashRedPackageRepo?, wxAuthInfo: BindWeiChatRepo?, callback: CallbackInt?): WxAuthSuccessDialog {
            val fragment = WxAuthSuccessDialog()
            val args = Bundle()
            args.putParcelable(KEY_RED_INFO, redInfo)
            args.putParcelable(KEY_WX_AUTH_INFO, wxAuthInfo)
            fragment.arguments = args
            fragment.mCallBackInt = callback
            val config = ConfigStyle.CENTER
            // Back press and outside taps are turned off, so the close and confirm handlers or the
            // missing-data fallbacks are the only exits.
            config.cancelable = false
            config.canceledOnTouchOutside = false
            config.dimAmount = 0.5f
            fragment.setConfig(config)
            return fragment
        }
    }

    override fun onCreateContentView(): Any {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_guide_style4
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        setRedInfo()
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    override fun onDestroy() {
        super.onDestroy()
        guideDialogPre.onDestroy()
    }

    private fun initArgs() {
        val bundle = arguments
        if (bundle != null) {
            // The as? cast turns a missing key or an object of another type into null instead of
            // throwing. That null then leads setRedInfo to close the dialog.
            mRedInfo = bundle.getParcelable<Parcelable>(KEY_RED_INFO) as? CashRedPackageRepo
            mWxAuthInfo = bundle.getParcelable<Parcelable>(KEY_WX_AUTH_INFO) as? BindWeiChatRepo
        }
    }

    private fun setRedInfo() {
        mWxAuthInfo?.let { data ->
            requireView().findViewById<TextView>(R.id.guideWechatNameTxt).text = if (data.b.isNoEmpty()) data.b else "昵称"
            if(data.a.isNoEmpty()){
                GlideUtilNew.loadCircleIcon(requireView().findViewById<ImageView>(R.id.guideWechatHeadImg), data.a)
            }
            mRedInfo?.let { red->
                requireView().findViewById<TextView>(R.id.guideRewardTxt).text = if (red.description.isNoEmpty()) red.description else "0"
                requireView().findViewById<TextView>(R.id.guideRewardUnitTxt).text = "元"
                requireView().findViewById<RoundTextView>(R.id.guideBtn).text = "确认提现"
                requireView().findViewById<TextView>(R.id.guideDescTxt).text = "奖励将发放至您的微信钱包，请注意查收"
                // Close dismisses first, then reports both the pv and uv click events.
                requireView().findViewById<ImageView>(R.id.guideCloseImg).setOnClickListener {
                    this.finishSelf()
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_vxsqPOP_guanbiBT_pv.eventID)
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_vxsqPOP_guanbiBT_uv.eventID)
                }
                requireView().findViewById<RoundTextView>(R.id.guideBtn).setOnClickListener {
                    // Passes red.amount to the presenter. The dialog closes only when the
                    // presenter invokes this lambda, while both click events are reported on every
                    // tap.
                    guideDialogPre.rewardCashRedPackage(red.amount){
                        this.finishSelf()
                    }
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_vxsqPOP_querentixianBT_pv.eventID)
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_vxsqPOP_querentixianBT_uv.eventID)
                }
            } ?: run {
                this.finishSelf()
            }
        } ?: run {
            this.finishSelf()
        }
    }

    /**
     * Reports 0 whichever path closed the dialog, so the callback cannot tell close from a
     * completed withdrawal.
     */
    private fun finishSelf() {
        dismiss()
        mCallBackInt?.onBack(0)
    }

}
