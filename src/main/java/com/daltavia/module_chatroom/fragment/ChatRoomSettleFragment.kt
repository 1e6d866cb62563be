/*
 * Shows a room's settlement summary for the current session, the week and the month. newInstance
 * puts the room id, log tag and source into the arguments, and initArgs reads them back into
 * fields. The view model returns the page status, the errors and the result through LiveData, and
 * the observers set up in initPageState and observeLiveDataChange copy these into the bound views.
 * lazyLoad and the retry button make the same request with the room id and log tag.
 */
package com.daltavia.module_chatroom.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.daltavia.module_chatroom.bean.ChatRoomSettleBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomSettleBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomSettleViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper

/**
 * 房间结算
 *
 */
class ChatRoomSettleFragment : BaseFragment() {

    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomSettleBinding
    /**
     * Stays 0 if the arguments lack the key, because initArgs passes the current value as the
     * default.
     */
    private var mRoomId: Long = 0
    private var mSource: String = ""
    private var mRoomLogTag: String = ""
    private val mViewModel by viewModels<ChatRoomSettleViewModel>()

    companion object {
        // These keys must match the ones read in initArgs; source is empty unless the caller
        // supplies one.
        fun newInstance(roomId: Long, roomLogTag: String, source: String = ""): ChatRoomSettleFragment =
            ChatRoomSettleFragment().apply {
                arguments = bundleOf(
                    Pair("intent_room_id", roomId),
                    Pair("room_log_tag", roomLogTag),
                    Pair("intent_open_source", source)
                )
            }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomFragmentChatRoomSettleBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // arguments
        initArgs()

        // 页面状态
        initPageState()

        // 注册点击事件
        registerViewClick()
    }

    /**
     * Each getter falls back to the field's current value, so a missing key keeps the initial
     * default instead of failing.
     */
    private fun initArgs() {
        arguments?.run {
            getLong("intent_room_id", mRoomId).let {
                mRoomId = it
            }

            getString("room_log_tag", mRoomLogTag).let {
                mRoomLogTag = it
            }

            getString("intent_open_source", mSource).let {
                mSource = it
            }
        }
    }

    override fun initData() {

        // 观察数据处理
        observeLiveDataChange()
    }

    /**
     * Uses the room id and log tag from initArgs, so the arguments must be read before the request
     * is meaningful.
     */
    override fun lazyLoad() {
        // 获取数据
        mViewModel.requestSettleData(mRoomId, mRoomLogTag)
    }

    /**
     * 页面状态
     */
    private fun initPageState() {
        // Observers use the fragment as their lifecycle owner, so they are removed when it is
        // destroyed.
        mViewModel.mLiveData4PageStatus.observe(this) {
            mBinding.pageStatusView.showViewByStatus(it)
        }

        // The pair holds an error code and a message that may be null; handleErrorView turns a
        // null message into an empty string.
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            handleErrorView(it.first, it.second)
        }
    }

    /**
     * 观察数据处理
     */
    private fun observeLiveDataChange() {
        mViewModel.mLiveData4HttpResult.observe(this) {
            handleRoomSettleData(it)
        }
    }

    /**
     * 处理房间结算数据
     */
    private fun handleRoomSettleData(roomSettleBean: ChatRoomSettleBean?) {
        // A null result leaves every view unchanged, so whatever was shown before stays on screen.
        if (roomSettleBean != null) {
            // 当前结算
            mBinding.tvCurrSettleDate.text = ""
            mBinding.tvCurrTime.text = roomSettleBean.durationStr
            mBinding.tvCurrTotalGoldCount.text = formatNumber(roomSettleBean.goldCount)
            mBinding.tvCurrEarnings.text = formatNumber(roomSettleBean.ownerDiamondCount)
            mBinding.tvCurrTotalNumber.text = roomSettleBean.audienceNum.toString()
            mBinding.tvCurrNewFans.text = roomSettleBean.newFollow.toString()

            // 周总结
            mBinding.tvWeekSettleDate.text = roomSettleBean.weekDataStr
            mBinding.tvWeekTime.text = roomSettleBean.weekDurationStr
            mBinding.tvWeekEarnings.text = formatNumber(roomSettleBean.weekOwnerDiamondCount)

            // 月总结
            mBinding.tvMonthSettleDate.text = roomSettleBean.monthDateStr
            mBinding.tvMonthTime.text = roomSettleBean.monthDurationStr
            mBinding.tvMonthEarnings.text = formatNumber(roomSettleBean.monthOwnerDiamondCount)
        }
    }

    /**
     * 展示错误的页面效果
     */
    private fun handleErrorView(errorCode: Int, errorMsg: String?) {
        mBinding.pageStatusView.errorView?.let {
            // Inside the lambda, it is the Int error code passed back by the helper, not the error
            // view captured by the outer let.
            CommonPageStatusViewHelper.setCommonErrorViewDetails(it, errorCode, errorMsg.orEmpty()) {
                onRetryButtonClick(it)
            }
        }
    }

    /**
     * 重试按钮的点击事件处理
     */
    private fun onRetryButtonClick(errorCode: Int) {
        // Repeats the initial request unchanged; the error code is not used to vary it.
        mViewModel.requestSettleData(mRoomId, mRoomLogTag)
    }

    /**
     * 格式数字
     */
    private fun formatNumber(number: Long): String =
        when {
            // This branch is checked first so values of 1000000 and above never reach the 100000
            // branch, e.g. 1500000 gives "150w", 2000000 gives "200w".
            number >= 1000000 -> {
                // Dividing by 10000.0 gives the value in units of ten thousand as a Double, and
                // the whole-number test decides whether a decimal is printed.
                val result = number / 10000.0
                if (result == result.toLong().toDouble()) {
                    "${result.toLong()}w"
                } else {
                    // Rounds to one decimal, e.g. 1234567 becomes 123.4567 and prints "123.5w".
                    String.format("%.1fw", result)
                }
            }
            // Covers 100000 to 999999, e.g. 300000 gives "30万" and 155000 gives "15.5w".
            number >= 100000 -> {
                val result = number / 10000.0
                if (result == result.toLong().toDouble()) {
                    "${result.toLong()}万"
                } else {
                    // Non-whole values here take the w suffix, not 万, e.g. 123456 becomes 12.3456
                    // and prints "12.3w".
                    String.format("%.1fw", result)
                }
            }
            else -> number.toString()
        }


    private fun registerViewClick() {

    }
}
