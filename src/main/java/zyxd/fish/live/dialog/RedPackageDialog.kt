/*
 * Shows the new-user red packet dialog by binding a CashRedPackageRepo from the fragment arguments
 * into the layout's texts and click handlers. The confirm button branches on the repo's expired
 * and claimed flags: it cashes out through GuideDialogPre, starts WeChat login, or opens the login
 * page. With EventBus on, a later EventNewUserDialogData replaces the data and rebinds the view. A
 * WxAuthSuccessNewDialog code is sent to GuideDialogPre.bindWeiChat, and a successful bind swaps
 * this dialog for WxAuthSuccessDialog. GuideDialogPre is shared by the cash-out, the bind and
 * onDestroy.
 */
package zyxd.fish.live.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.BindWeiChatRepo
import com.callenia.baselibrary.bean.CashRedPackageRepo
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.event.EventNewUserDialogData
import com.callenia.baselibrary.event.WxAuthSuccessNewDialog
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.round.RoundLinearLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.manager.WxAgent
import zyxd.fish.live.mvp.presenter.GuideDialogPre

/**
 * 新人红包弹窗
 */
class RedPackageDialog : BaseDialogFragment() {

    /**
     * Stays null until initArgs or an event supplies a value; while it is null, setRedInfo leaves
     * the layout untouched.
     */
    private var mRedInfo: CashRedPackageRepo? = null//新人红包配置

    /**
     * Set only by newInstance, not stored in the arguments; finishSelf calls it with 0, and it is
     * handed on to WxAuthSuccessDialog.
     */
    private var mCallBackInt: CallbackInt? = null

    companion object {
        private const val TAG = "女用户新人红包弹框_新人红包_弹窗_"
        private const val KEY_RED_INFO = "red_info"
        /**
         * A null redPackage is still put in the bundle and later read back as null. The dialog
         * ignores back presses and outside touches, so only its own buttons close it.
         */
        fun newInstance(redPackage: CashRedPackageRepo?, ci: CallbackInt?): RedPackageDialog {
            val dialog = RedPackageDialog()
            val args = Bundle()
            args.putParcelable(KEY_RED_INFO, redPackage)
            dialog.arguments = args
            dialog.mCallBackInt = ci
            val style: ConfigStyle = ConfigStyle.CENTER
            style.cancelable = false
            style.canceledOnTouchOutside = false
            style.dimAmount = 0.5f//弹框背景透明度设置
            dialog.setConfig(style)
            return dialog
        }
    }

    override fun onCreateContentView(): Any = com.zenvivik.jml.R.layout.threexdjy_dialog_guide_style5

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs must run first, because setRedInfo returns at once while mRedInfo is null.
        initArgs()
        setRedInfo()
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    private fun initArgs() {
        val args = arguments
        args?.let {
            // A missing key or any non-CashRedPackageRepo value leaves mRedInfo null.
            val red = it.getParcelable<Parcelable?>(KEY_RED_INFO)
            mRedInfo = when (red) {
                is CashRedPackageRepo -> red
                else -> null
            }
        }
    }

    //绑定数据，无红包信息时保持原样，等待后续事件更新
    @SuppressLint("SetTextI18n")
    private fun setRedInfo() {
        mRedInfo ?: return
        // The confirm listener captures this local value; a later rebind installs a new listener
        // holding the new value.
        val redInfo = mRedInfo!!
        //金额
        requireView().findViewById<TextView>(R.id.guideRewardTxt).text =
            if (redInfo.description.isNoEmpty()) redInfo.description else "0"

        //元
        requireView().findViewById<TextView>(R.id.guideRewardUnitTxt).text = "元"

        //标题
        requireView().findViewById<TextView>(R.id.guideTitleTxt).text =
            if (redInfo.title.isNoEmpty()) redInfo.title else "新人红包"

        //描述
        requireView().findViewById<TextView>(R.id.guideRewardDescTxt).text =
            "提现秒到账"

        //微信提奖
        requireView().findViewById<TextView>(R.id.guideBtnTxt).text =
            "微信提奖"

        //关闭按钮
        requireView().findViewById<RoundTextView>(R.id.guideCloseImg).let {
            it.text = "我不要钱，关闭弹窗"
            it.setOnClickListener {
                // Dismisses and calls back with 0 before the close click is reported.
                finishSelf()
                //点击新人红包弹窗-我不要钱，关闭弹窗按钮 上报PV、UV
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_xrhbPOP_guanbiBT_pv.eventID)
                // The PV and UV events are both sent on every close click.
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_xrhbPOP_guanbiBT_uv.eventID)
            }
        }

        //确定按钮
        requireView().findViewById<RoundLinearLayout>(R.id.guideBtn).setOnClickListener {
            handleGuideJump(redInfo)
        }

        //审核期展示活动详情文案
        if (ConfigValue.isCheckServer()) {
            // The rule text shows only while ConfigValue.isCheckServer() is true; otherwise it is
            // gone, so its listener below cannot be clicked.
            requireView().findViewById<TextView>(R.id.guideBottomRuleTxt).visible()
        } else {
            requireView().findViewById<TextView>(R.id.guideBottomRuleTxt).gone()
        }

        //活动规则
        requireView().findViewById<TextView>(R.id.guideBottomRuleTxt).setOnClickListener {
            // The rules dialog gets no callback, and this dialog stays open under it.
            RedPackageRuleDialog.newInstance(null).show(requireActivity().supportFragmentManager,
                "RedPackageRuleDialog")
        }
    }

    //处理跳转引导
    private fun handleGuideJump(redInfo: CashRedPackageRepo) {
        // Branches: expired and claimed means cash out redInfo.amount; expired but not claimed
        // means WeChat login; not expired means the login page.
        val isBindWeiChat = redInfo.expired
        val isCanGet = redInfo.claimed//是否可以提取
        if (isBindWeiChat) {
            val isCashRed = isCanGet
            if (isCashRed) {//可以提现，去提现
                // The dialog closes only when the presenter calls back; until then it stays open.
                guideDialogPre.rewardCashRedPackage(redInfo.amount) {
                    finishSelf()
                }
            } else {//不可以提现，先进行微信授权
                if (WxAgent.isWXAppInstalled(requireActivity())) {
                    Constants.isWxAuthNewDialog = true
                    WxAgent.login(requireActivity())
                } else {
                    ToastUtil.showToast("您还未安装微信客户端！")
                    // This return skips the click reports below, so a tap without WeChat installed
                    // is not counted.
                    return
                }
            }
        } else {//跳转登录页处理
            LoginManger.startActivity(requireActivity(),
                1,
                false,
                false,
                "HomeGetRedPacketDialog")
        }
        //女用户点击新人红包弹窗微信提奖按钮，上报PV、UV
        ServerReportUtil.getInstance()
            .setReportEvent(EventReportEm.click_xrhbPOP_weixintijiangBT_pv.eventID)
        // Reached on the cash-out, WeChat-login and login-page paths.
        ServerReportUtil.getInstance()
            .setReportEvent(EventReportEm.click_xrhbPOP_weixintijiangBT_uv.eventID)
    }

    /**
     * Created on first use, whether by a click, an auth event or onDestroy.
     */
    private val guideDialogPre: GuideDialogPre by lazy {
        GuideDialogPre()
    }

    /**
     * Shared by the close button and a finished cash-out, so the caller sees 0 in both cases.
     */
    private fun finishSelf() {
        dismiss()
        mCallBackInt?.onBack(0)
    }

    //新人红包领取信息更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNewUserDialogData(event: EventNewUserDialogData?) {
        // A null event or null redData is ignored; otherwise every text and listener is rebound
        // from the new data.
        if (event?.redData != null) {
            mRedInfo = event.redData
            setRedInfo()
        }
    }

    //微信授权成功后绑定微信，绑定成功弹窗展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxAuthSuccessNewDialog(event: WxAuthSuccessNewDialog?) {
        // Without a code, nothing is bound and the dialog stays open.
        val code = event?.wxCode ?: return
        guideDialogPre.bindWeiChat(code, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                data ?: return
                val bindWeiChatRepo = when (data) {
                    is BindWeiChatRepo -> data
                    else -> null
                }
                // A null or non-BindWeiChatRepo response ends here and the dialog stays open.
                if (bindWeiChatRepo == null) return
                // The success dialog takes the current red info and the same callback; this dialog
                // then dismisses without calling the callback itself.
                WxAuthSuccessDialog.newInstance(mRedInfo, bindWeiChatRepo, mCallBackInt)
                    .show(requireActivity().supportFragmentManager,
                        "WxAuthSuccessDialog")
                dismiss()
            }
        })
    }

    override fun useEventBus() = true //是否需要订阅EventBus
    override fun onDestroy() {
        super.onDestroy()
        // Because guideDialogPre is lazy, this call creates the presenter if it was never used.
        guideDialogPre?.onDestroy()
    }
}
