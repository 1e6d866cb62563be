/*
 * Collects a name, an ID number, a front and a back image and a consent toggle, then passes the
 * name and ID to RealNameHmtViewModel.submit. Picking an image opens the gallery with a request
 * code, the result comes back in onActivityResult, and the same code is handed to
 * viewModel.uploadImage. The view model's frontPathFlow and backPathFlow are collected to refresh
 * the previews. updateSubmitBtn is re-run after every text change, path emission and consent
 * toggle, but it only restyles the button; submit() runs its own checks when tapped.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.PictureSelectorUtils
import kotlinx.coroutines.launch
import zyxd.fish.live.databinding.ThreexdjyActivityRealNameHmtLayoutBinding
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.showToast

class RealNameHmtActivity : BaseActivity() {

    private lateinit var binding: ThreexdjyActivityRealNameHmtLayoutBinding

    private val viewModel: RealNameHmtViewModel by viewModels()

    private var isAgreeChecked = false

    override fun onCreateContentView(): Any {
        binding = ThreexdjyActivityRealNameHmtLayoutBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        // Returning null keeps the typed text as is, while returning a value replaces it. So
        // pasting "A B" becomes "AB", and typing a plain "A" is left to the default handling.
        val spaceFilter = InputFilter { source, start, end, _, _, _ ->
            val filtered = source.subSequence(start, end)
            //只有内容包含空格才进行处理，否则直接返回null，让输入框走默认处理流程
            if (filtered.any { it.isWhitespace() }) {
                filtered.filterNot { it.isWhitespace() }
            } else {
                null
            }
        }

        // The space filter is put first in the array, ahead of any filters the field already has,
        // so whitespace is removed before they run.
        binding.edtName.filters = arrayOf(spaceFilter) + binding.edtName.filters
        binding.edtIDNumber.filters = arrayOf(spaceFilter) + binding.edtIDNumber.filters

        iniObserver()
        initClick()
    }

    private fun iniObserver() {
        lifecycleScope.launch {
            // An empty path falls back to the placeholder upload image. The 3dp corner radius is
            // converted to pixels for the rounded load.
            viewModel.frontPathFlow.collect { path ->
                ImageLoaderUtils.loadRoundIcon(
                    binding.ivUploadFront, path.ifEmpty {
                        R.mipmap.threexdjy_hmt_upload_front
                    }, ArmsUtils.dp2px(3f).toFloat()
                )
                // A new or cleared image path can change whether all submit conditions are met, so
                // the button style is re-evaluated.
                updateSubmitBtn()
            }
        }
        lifecycleScope.launch {
            viewModel.backPathFlow.collect { path ->
                ImageLoaderUtils.loadRoundIcon(
                    binding.ivUploadBack, path.ifEmpty { R.mipmap.threexdjy_hmt_upload_back },
                    ArmsUtils.dp2px(3f).toFloat()
                )
                updateSubmitBtn()
            }
        }
    }

    private fun initClick() {

        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitBtn()
            }
        })
        binding.edtIDNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitBtn()
            }
        })
        binding.ivUploadFront.click {
            openGallery(REQUEST_CODE_FRONT)
        }
        binding.ivUploadBack.click {
            openGallery(REQUEST_CODE_BACK)
        }
        binding.agreeLayout.setOnClickListener {
            // This flips the consent flag. The check icon and the submit button style are then
            // updated from the new value.
            this.isAgreeChecked = !this@RealNameHmtActivity.isAgreeChecked
            binding.ivCheck.setImageResource(
                if (isAgreeChecked) R.mipmap.threexdjy_real_rame_check_ic else R.mipmap.threexdjy_real_rame_uncheck_ic
            )
            updateSubmitBtn()
        }
        binding.tvSubmit.click {
            submit()
        }
        binding.tvCustomer.click {
            AppUtil.startCustomerWeb()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code is ignored. The request code (10001 front,
        // 10002 back) is forwarded unchanged, so uploadImage can tell which side the image is for.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_FRONT || requestCode == REQUEST_CODE_BACK)) {
            val pic = PictureSelectorUtils.getPhotoLocalPath(
                PictureSelector.obtainSelectorList(
                    data
                )
            )
            // Only the first selected path is used, which matches the single-selection mode set in
            // openGallery.
            pic?.firstOrNull()?.let {
                viewModel.uploadImage(requestCode, it)
            }
        }
    }

    private fun openGallery(type: Int) {
        try {
            // The picker opens only after the storage permission check passes. forResult(type)
            // makes the chosen request code come back to onActivityResult.
            PermissionXUtil.check(this, {
                PictureSelectorUtils.openGallery(
                    this
                ).setSelectionMode(SelectModeConfig.SINGLE)
                    .setPermissionsInterceptListener(PicturePermissionListener())
                    .forResult(type)
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } catch (e: Exception) {
            // Exceptions thrown while setting up the permission check or the picker are caught
            // here and reported with a toast.
            e.printStackTrace()
            ToastUtil.showToast("打开相机异常")
        }
    }

    private fun updateSubmitBtn() {
        // All five must hold: a non-empty name, a non-empty ID, both image paths non-empty and
        // consent checked. The result only changes the background; the click handler on tvSubmit
        // is not gated by it.
        val enable =
            !binding.edtName.text.isNullOrEmpty() && !binding.edtIDNumber.text.isNullOrEmpty() && viewModel.frontPathFlow.value.isNotEmpty() && viewModel.backPathFlow.value.isNotEmpty() && isAgreeChecked
        binding.tvSubmit.setBackgroundResource(
            if (enable) {
                R.drawable.threexdjy_ui1_radius40_b857f4_bg
            } else {
                R.drawable.threexdjy_radius40_aeaeb2_bg
            }
        )
    }

    private fun submit() {
        // The checks run in order: consent, then name, then ID. The first one that fails shows a
        // toast and returns. Only the name and ID failures also write to tvError.
        if (!isAgreeChecked) {
            showToast(this, this, "请同意并勾选“认证协议”后再进行认证")
            return
        }
        val name = binding.edtName.text
        if (name.isNullOrEmpty()) {
            showToast(this, this, "请输入正确的真实姓名")
            binding.tvError.text = "请输入正确的真实姓名"
            return
        }
        val id = binding.edtIDNumber.text
        if (id.isNullOrEmpty()) {
            showToast(this, this, "请输入正确的港澳台号码")
            binding.tvError.text = "请输入正确的港澳台号码"
            return
        }
        // This clears any error text left by an earlier failed attempt.
        binding.tvError.text = ""
        // Only the name and ID text are passed. The image paths stay in the view model's flows.
        viewModel.submit(name.toString(), id.toString())
    }

    companion object {
        /**
         * These codes act both as activity-result request codes and as the side identifier passed
         * to uploadImage.
         */
        const val REQUEST_CODE_BACK = 10002
        const val REQUEST_CODE_FRONT = 10001
        fun start(context: Context) {
            context.startActivity(Intent(context, RealNameHmtActivity::class.java))
        }
    }
}
