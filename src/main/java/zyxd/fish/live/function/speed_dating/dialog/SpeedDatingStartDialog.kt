package zyxd.fish.live.function.speed_dating.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.databinding.ThreexdjySpeedDatingStartDialogBinding
import zyxd.fish.live.function.router.RouterFunction

/**
 * 快速配对开始弹窗
 */
class SpeedDatingStartDialog : BaseDialogFragment() {

    private var mSource: String? = null
    private var mUrl: String? = null

    private lateinit var mBinding: ThreexdjySpeedDatingStartDialogBinding

    // 回调
    var clickListener: CallbackInt? = null

    companion object {
        fun newInstance(
            url: String,
            source: String
        ): SpeedDatingStartDialog {
            val dialogFragment = SpeedDatingStartDialog()

            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("url", url)
            // The URL is kept in the Bundle and read in initArgs, so it survives if the system
            // recreates the fragment and the background image is still loaded.
            dialogFragment.arguments = bundle

            dialogFragment.setConfig(
                ConfigStyle.CENTER.apply {
                    dimAmount = 0.5f
                    cancelable = false
                    canceledOnTouchOutside = false
                }
            )
            return dialogFragment
        }
    }

    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("source", mSource)
            mUrl = it.getString("url", mUrl)
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjySpeedDatingStartDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClickListener()
        loadContent("")
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    private fun loadContent(content: String = "") {

        mUrl?.let {
            ImageLoaderUtils.loadIcon(mBinding.ivSpeedDatingStartDialogBg, it)
        }

    }

    private fun registerClickListener() {

        mBinding.ivSpeedDatingStartDialogClose.click {
            dismissAllowingStateLoss()
        }

        // 点击背景进入快速配对首页
        mBinding.ivSpeedDatingStartDialogBg.click {
            RouterFunction.launchSpeedDatingHomeActivity("个人主页")
            dismissAllowingStateLoss()
        }

        // The check icon is read from storage when the dialog opens and is then changed by this
        // tap. Only today's date counts as checked, as in HomeDialogManager.showSpeedMatchDialog.
        if (!TextUtils.equals(AppUtils.getDate(), MMKVCommonUtils.getString(MMKVCommonKey.SPEED_DATING_RECOMMEND_DIALOG_NOT_SHOW_STATUS, ""))) {
            mBinding.ivCheck.setBackgroundResource(R.mipmap.threexdjy_speed_dating_start_un_check_icon)
        } else {
            mBinding.ivCheck.setBackgroundResource(R.mipmap.threexdjy_speed_dating_start_check_icon)
        }
        mBinding.llSpeedDatingCheckParent.click {
            // 切换不再提示的勾选状态，勾选时记录当天日期
            val date = AppUtils.getDate()
            val key = MMKVCommonKey.SPEED_DATING_RECOMMEND_DIALOG_NOT_SHOW_STATUS
            // The stored string is the toggle state: anything but today's date means unchecked,
            // so a tap checks it and saves today's date; today's date means checked, so a tap
            // unchecks it by saving an empty string.
            if (!TextUtils.equals(date, MMKVCommonUtils.getString(key, ""))) {
                mBinding.ivCheck.setBackgroundResource(R.mipmap.threexdjy_speed_dating_start_check_icon)
                MMKVCommonUtils.putString(key, date)
            } else {
                mBinding.ivCheck.setBackgroundResource(R.mipmap.threexdjy_speed_dating_start_un_check_icon)
                MMKVCommonUtils.putString(key, "")
            }
        }

    }

    /**
     * The listener gets 1 whenever the view is destroyed, whatever way the dialog closed: close
     * button, background tap or dismissal by the system. It is cleared so this fires once per
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clickListener?.onBack(1)
        clickListener = null
    }

}
