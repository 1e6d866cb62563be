/*
 * A bottom-sheet dialog that prompts the user to complete their profile, shown only when the
 * server returns popup content. show runs the request on the activity's lifecycleScope. It builds
 * the dialog only for a HttpResult.Success with non-null data, and stores that data in resp before
 * showing. initView fills the image, title and button text from resp. When a value is null or
 * empty, it falls back to defaults chosen by the user's sex. The button opens the profile editor
 * and then dismisses.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.callenia.baselibrary.bean.GetProfilePercentagePopupResp
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ktx.click
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils

import kotlinx.coroutines.launch

import zyxd.fish.live.databinding.ThreexdjyDialogCompleteProfileBinding
import zyxd.fish.live.utils.MFGT

/**
 * 完善资料引导弹窗（个人页「完善资料」引导）
 */
class CompleteProfileDialog : BaseDialogFragment() {

    private lateinit var binding: ThreexdjyDialogCompleteProfileBinding

    /**
     * Assigned by show before the dialog is shown. It is not in the arguments, so a recreated
     * dialog reads null and shows only the defaults.
     */
    var resp: GetProfilePercentagePopupResp? = null

    override fun onCreateContentView(): RoundConstraintLayout {
        binding = ThreexdjyDialogCompleteProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // A sex value of 1 selects the female image and texts; every other value takes the other
        // branch.
        val isFemale = AppAccountHelper.getUserSex() == 1
        // takeIf turns an empty bgUrl into null so the elvis operator falls back. For example,
        // bgUrl "" for a user with sex 1 loads threexdjy_complete_profile_female.
        ImageLoaderUtils.loadIcon(binding.ivTop, resp?.bgUrl.takeIf { !it.isNullOrEmpty() }
            ?: if (isFemale) R.mipmap.threexdjy_complete_profile_female else R.mipmap.threexdjy_complete_profile_male)
        binding.tvTitle.text = resp?.title.takeIf { !it.isNullOrEmpty() }
            ?: if (isFemale) "完善资料，缘分提升300%" else "完善资料，回复率提升300%"
        // There is no fallback here, so a null content leaves the subtitle empty.
        binding.tvSubtitle.text = resp?.content
        binding.tvBtn.text = resp?.buttonContent.takeIf { !it.isNullOrEmpty() }
            ?: if (isFemale) "去完善，认识更多小姐姐" else "去完善，获得更多曝光与互动"
        binding.tvBtn.click {
            MFGT.gotoEditActivity(activity, false)
            dismiss()
        }
    }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initData() {}

    override fun lazyLoad() {}

    companion object {
        /** 请求接口，成功且有数据时展示 */
        fun show(activity: FragmentActivity?) {
            if (activity == null) return
            // lifecycleScope cancels the request if the activity is destroyed before it returns.
            activity.lifecycleScope.launch {
                val result = CompleteProfileDialogRepository().getProfilePercentagePopup()
                if (result is HttpResult.Success && result.data != null) {
                    CompleteProfileDialog().apply {
                        setConfig(ConfigStyle.BOTTOM)
                        resp = result.data
                    }.show(activity.supportFragmentManager, "CompleteProfileDialog")
                }
            }
        }
    }
}
