/*
 * Bottom dialog that shows review rules before an avatar or video show upload, then runs a
 * caller-supplied action. newInstance stores the upload type by its enum name in the arguments and
 * keeps the callback in a field. initView reads the type back, defaulting to AVATAR when it is
 * absent. renderContent then switches every text, the sample image and two avatar-only views.
 * Tapping confirm invokes the callback first and then dismisses.
 */
package com.daltavia.module_goddess.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.daltavia.module_goddess.R
import com.daltavia.module_goddess.databinding.ThreexdjyGoddessDialogBeautyUploadTipBinding
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

class BeautyGoddessUploadTipDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreateContentView; initView and renderContent read it, so both must run after
     * it.
     */
    private lateinit var binding: ThreexdjyGoddessDialogBeautyUploadTipBinding

    /**
     * Not kept in arguments, so it is null in an instance the system restores from saved state,
     * and confirm then only dismisses.
     */
    private var confirmAction: (() -> Unit)? = null

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateContentView(): Any {
        binding = ThreexdjyGoddessDialogBeautyUploadTipBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // valueOf throws for any string that is not a constant name; newInstance always writes
        // uploadType.name, so a mismatch can only come from other writers of this key.
        val uploadType = arguments?.getString(ARG_UPLOAD_TYPE)?.let { UploadType.valueOf(it) }
            ?: UploadType.AVATAR

        renderContent(uploadType)

        binding.goddessBeautyUploadTipConfirm.setOnClickListener {
            confirmAction?.invoke()
            dismiss()
        }
    }

    private fun renderContent(uploadType: UploadType) {
        val isAvatar = uploadType == UploadType.AVATAR
        binding.goddessBeautyUploadTipTitle.text = if (isAvatar) {
            "上传一张“高颜值”的头像"
        } else {
            "上传一段“高颜值”视频秀"
        }
        binding.goddessBeautyUploadTipSubTitle.text = if (isAvatar) {
            "审核标准：清晰、正面、光线好"
        } else {
            "审核标准：画面稳定、内容自然"
        }
        binding.goddessBeautyUploadTipSample.setImageResource(
            if (isAvatar) {
                R.mipmap.threexdjy_goddess_beauty_avatar_tip_sample
            } else {
                R.mipmap.threexdjy_goddess_beauty_video_tip_sample
            }
        )
        // The error group and the Ll view appear only for avatar uploads and are hidden for video
        // shows.
        binding.goddessBeautyUploadTipErrorGroup.isVisible = isAvatar
        binding.goddessBeautyUploadTipLl.isVisible = isAvatar
        binding.goddessBeautyUploadTipWarning.text = if (isAvatar) {
            "颜值过低或画质差将无法通过"
        } else {
            "模糊、晃动或低质内容将无法通过"
        }
        binding.goddessBeautyUploadTipConfirm.text = if (isAvatar) {
            "我知道了，去上传头像"
        } else {
            "我知道了，去上传视频"
        }
    }

    /**
     * Nothing loads here; all content comes from the arguments inside initView.
     */
    override fun lazyLoad() = Unit

    override fun initData() = Unit

    /**
     * Constant names are what travels through the arguments, so renaming one changes the stored
     * value.
     */
    enum class UploadType {
        AVATAR,
        VIDEO_SHOW,
    }

    companion object {
        private const val ARG_UPLOAD_TYPE = "arg_upload_type"

        fun newInstance(
            uploadType: UploadType,
            onConfirm: () -> Unit,
        ): BeautyGoddessUploadTipDialog {
            return BeautyGoddessUploadTipDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_UPLOAD_TYPE, uploadType.name)
                }
                confirmAction = onConfirm
                setConfig(
                    ConfigStyle.BOTTOM.apply {
                        cancelable = false
                        canceledOnTouchOutside = true
                    }
                )
            }
        }
    }
}
