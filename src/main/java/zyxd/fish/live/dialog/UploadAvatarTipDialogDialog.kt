/*
 * Shows a bottom tip about uploading an avatar, with its title and example images chosen by sex.
 * newInstance puts the source and sex into the arguments and keeps the callback in a field.
 * initView then reads the arguments, fills the views and wires the confirm button, in that order,
 * since setDialogInfo depends on the mSex that initArgs sets. Confirming reports 0 to the callback
 * and closes the dialog.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import zyxd.fish.live.databinding.ThreexdjyDialogUploadAvatarTipBinding

class UploadAvatarTipDialogDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyDialogUploadAvatarTipBinding
    private var mCallBackInt: CallbackInt? = null
    private var mSource = ""
    /**
     * Defaults to the cached sex and is overwritten by the argument when one is present.
     */
    private var mSex = CacheData.mSex
    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
     */
    override fun getDialogWidth(): Int = -1
    override fun onCreateContentView(): Any {
        // The binding is created here, before initView, so later methods can use it; reading
        // mBinding earlier would throw because it is lateinit.
        mBinding = ThreexdjyDialogUploadAvatarTipBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        setDialogInfo()
        registerViewClick()
    }

    override fun initData() {
        observeLiveDataChange()
    }

    private fun initArgs() {
        val bundle = this.arguments
        if (bundle != null) {
            // getString and getInt with defaults keep the current field values when a key is
            // absent.
            mSource = bundle.getString("intent_open_source", mSource)
            mSex = bundle.getInt("intent_user_sex", mSex)
        }
    }

    private fun registerViewClick() {
        // Reports 0 first and dismisses afterwards, the reverse of the order in the family
        // transfer dialog.
        mBinding.btnConfirm.setOnClickListener {
            mCallBackInt?.onBack(0)
            dismiss()
        }
    }

    private fun setDialogInfo() {
        // 0 picks the woman title and images and 1 the man ones; any other value changes nothing,
        // so the layout's own title and images stay.
        when (mSex) {
            0 -> {
                mBinding.tvTitle.text= AppUtils.getString(R.string.dialog_upload_avatar_title_woman)
                mBinding.ivRight.setImageResource(R.mipmap.threexdjy_base_upload_avatar_woman_yes_ic)
                mBinding.ivError1.setImageResource(R.mipmap.threexdjy_base_upload_avatar_woman_no1_ic)
                mBinding.ivError3.setImageResource(R.mipmap.threexdjy_base_upload_avatar_woman_no3_ic)
                mBinding.ivError4.setImageResource(R.mipmap.threexdjy_base_upload_avatar_woman_no4_ic)
            }
            1 -> {
                mBinding.tvTitle.text=AppUtils.getString(R.string.dialog_upload_avatar_title)
                mBinding.ivRight.setImageResource(R.mipmap.threexdjy_base_upload_avatar_man_yes_ic)
                mBinding.ivError1.setImageResource(R.mipmap.threexdjy_base_upload_avatar_man_no1_ic)
                mBinding.ivError3.setImageResource(R.mipmap.threexdjy_base_upload_avatar_man_no3_ic)
                mBinding.ivError4.setImageResource(R.mipmap.threexdjy_base_upload_avatar_man_no4_ic)
            }
        }
    }

    private fun observeLiveDataChange() {}
    override fun lazyLoad() {

    }

    companion object {
        private const val TAG = "上传头像提示弹窗_"
        fun newInstance(
            source: String = "",
            sex: Int = CacheData.mSex,
            ci: CallbackInt? = null
        ): UploadAvatarTipDialogDialog {
            val bundle = Bundle()
            bundle.putString("intent_open_source", source)
            bundle.putInt("intent_user_sex", sex)
            val dialogFragment =UploadAvatarTipDialogDialog()

            return dialogFragment.apply {
                arguments = bundle
                mCallBackInt = ci
                setConfig(
                    ConfigStyle.BOTTOM.apply {
                        cancelable = false
                        canceledOnTouchOutside = true
                    })
            }
        }
    }
}
