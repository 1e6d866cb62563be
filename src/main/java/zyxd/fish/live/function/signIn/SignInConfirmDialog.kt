/*
 * A fixed-width dialog that shows the reward icon and amount from one sign-in response. The caller
 * builds it with newInstance, passes the response with setData and then shows it. initView reads
 * that response and dismisses the dialog at once if none was set. The back key and outside taps
 * are turned off, so the user closes it with its two buttons; the get-more button also opens
 * DailyRewardActivity.
 */
package zyxd.fish.live.function.signIn

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.callenia.baselibrary.utils.AppUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils

import zyxd.fish.live.bean.UserSignResp
import zyxd.fish.live.databinding.ThreexdjyDialogSignInConfirmBinding
import zyxd.fish.live.ui.activity.DailyRewardActivity

class SignInConfirmDialog : BaseDialogFragment() {

    private lateinit var binding: ThreexdjyDialogSignInConfirmBinding
    /**
     * Set only through setData. It stays null if no response was passed, and then initView
     * dismisses the dialog.
     */
    private var resp: UserSignResp? = null

    companion object {
        const val TAG = "SignInConfirmDialog"

        fun newInstance(): SignInConfirmDialog {
            return SignInConfirmDialog().apply {
                setConfig(ConfigStyle().apply {
                    cancelable = false           // 不可点返回键关闭
                    canceledOnTouchOutside = false // 不可点击遮罩关闭
                })
            }
        }
    }

    override fun initData() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val data = this.resp ?: run {
            dismiss()
            return
        }

        // 加载奖励币图标
        ImageLoaderUtils.loadIcon(binding.ivRewardsCoins, data.icon ?: "")
        binding.tvRewardsCoins.text = data.getRewardNum()

        binding.ivClose.click {
            dismiss()
        }

        binding.btnGetMore.click {
            // The launch is skipped when the host is already DailyRewardActivity, so no second
            // copy is stacked; dismiss runs in both cases.
            if (activity !is DailyRewardActivity) {
                AppUtils.startActivity(activity, DailyRewardActivity::class.java, false)
            }
            dismiss()
        }

    }

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyDialogSignInConfirmBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun getDialogWidth(): Int {
        return ArmsUtils.dp2px(308f)
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setData(resp: UserSignResp): SignInConfirmDialog {
        this.resp = resp
        return this
    }

}
