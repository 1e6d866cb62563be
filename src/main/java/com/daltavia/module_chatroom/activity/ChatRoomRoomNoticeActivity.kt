/*
 * Edits a chat room's notice. The incoming notice text is shown in an input capped at 500
 * characters, with a live counter. On save, the trimmed text goes to the view model, and the
 * screen closes once the view model reports success. initView wires the UI and fills the text
 * last. initData registers the save observer before the first load for mRoomId, and a retry
 * repeats that same load.
 */
package com.daltavia.module_chatroom.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomActivityChatRoomRoomNoticeBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomRoomNoticeViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper

class ChatRoomRoomNoticeActivity : BaseActivity() {

    private lateinit var mBinding: ThreexdjyChatroomActivityChatRoomRoomNoticeBinding
    private val mViewModel by viewModels<ChatRoomRoomNoticeViewModel>()

    @JvmField
    var mRoomId = 0L

    @JvmField
    var mSource: String = ""

    @JvmField
    var mRoomNotice: String = ""


    /**
     * The counter label hardcodes 500 separately, so changing this cap alone leaves the label's
     * total stale.
     */
    private var MAX_NUMBER_COUNT = 500

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomActivityChatRoomRoomNoticeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initPageState()
        initTextCounter()
        registerViewClick()
        setupKeyboardBehavior()
        // Runs after initTextCounter, so the length filter truncates an incoming notice longer
        // than 500 characters, and the watcher refreshes the counter for the prefilled text.
        initRoomNotice()
    }

    private fun initRoomNotice() {
        mBinding.etRoomNotice.setText(mRoomNotice)
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.titleBar)
        StatusBarUtils.setTopBarSafeMarginTop(mBinding.btnOperate)
    }

    override fun initData() {
        observeLiveDataChange()
        mViewModel.requestRoomNoticeData(mRoomId)
    }

    private fun registerViewClick() {
        mBinding.titleBar.setOnBackClickListener {
            finish()
        }

        mBinding.btnOperate.setOnClickListener {
            handleSaveClick()
        }
    }

    private fun initPageState() {
        val pageStatusView = mBinding.pageStatusView
        mViewModel.mLiveData4PageStatus.observe(this) { pse ->
            pageStatusView.showViewByStatus(pse)
        }

        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) { pair ->
            handleErrorView(pair.first, pair.second)
        }
    }

    private fun handleSaveClick() {
        // Only leading and trailing whitespace is trimmed, so "  hi " is saved as "hi". Blank
        // input is still posted, as an empty string.
        val noticeContent = mBinding.etRoomNotice.text.trim().toString()
        KeyboardUtils.hideSoftInput(this)
        mViewModel.postRoomNotice(mRoomId, noticeContent)
    }

    private fun initTextCounter() {
        mBinding.etRoomNotice.filters = arrayOf(InputFilter.LengthFilter(MAX_NUMBER_COUNT))
        mBinding.etRoomNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // A null sequence counts as 0. Since the filter caps the text, the count never
                // exceeds 500.
                val i = p0?.length ?: 0
                mBinding.tvWordCount.text = "$i/500"
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
    }

    private fun setupKeyboardBehavior() {
        mBinding.pageStatusView.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    private fun observeLiveDataChange() {
        // Only a true value shows the toast and closes the screen. False is ignored and keeps the
        // editor open.
        mViewModel.mLiveDataNoticeSymbol.observe(this) {
            if (it) {
                ToastUtil.showToast("保存成功")
                finish()
            }
        }

    }

    private fun handleErrorView(errorCode: Int, errorMsg: String) {
        //根据 errorCode 、 errorMsg 处理错误情况
        //更新ui显示错误缺省布局
        val errorView = mBinding.pageStatusView.errorView

        // With no error view inflated, no retry callback is attached.
        errorView?.let {
            CommonPageStatusViewHelper.setCommonErrorViewDetails(
                errorView,
                errorCode,
                errorMsg,
                invokeErrorCallback = {
                    onRetryButtonClick(it)
                }
            )
        }
    }

    private fun onRetryButtonClick(errorCode: Int) {
        // 处理重试逻辑
        mViewModel.requestRoomNoticeData(mRoomId)
    }

}
