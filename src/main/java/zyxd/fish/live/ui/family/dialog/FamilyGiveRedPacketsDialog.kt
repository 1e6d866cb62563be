/*
 * Bottom-sheet dialog for sending a family red packet of one of two kinds, "luck" or "recruit",
 * built from a serialized page config passed in through its arguments. initView reads the
 * arguments, wires the buttons, and then uses the config to build the tabs, input filters and coin
 * display. The selected tab sets mRedType, and handleSendRedPackets reads it to pick which input
 * fields to check against which min/max bounds. A submit guard and the send button's enabled state
 * are shared between validation and the network callback, so that only one send request is in
 * flight. A successful send posts two EventBus events and dismisses; RefreshRedPackgeEvent reloads
 * the coin balance.
 */
package zyxd.fish.live.ui.family.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import com.callenia.baselibrary.bean.FamilyRecruitRedPackageConfigBean
import com.callenia.baselibrary.bean.PackageRes
import com.callenia.baselibrary.bean.sendFamilyRedPackagePageData
import com.callenia.baselibrary.bean.sendFamilyRedPackageReq
import com.callenia.baselibrary.event.FamilyScollBottomEvent
import com.callenia.baselibrary.event.RefreshRedPackgeEvent
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.widget.filter.RangeInputFilter
import com.google.android.material.tabs.TabLayout
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.api.ApiService
import zyxd.fish.live.databinding.ThreexdjyFamilyRedAdapterBinding
import zyxd.fish.live.event.RedpackgeHistoryEve
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil

/**
 * 家族 - 发红包弹窗
 */
class FamilyGiveRedPacketsDialog : BaseDialogFragment() {
    
    companion object {
        private const val TAG = "FamilyGiveRedPacketsDialog"
        //弹窗数据
        private const val KEY_DIALOG_INFO = "dialog_info"
        //来源
        private const val KEY_OPEN_SOURCE = "open_source"
        //家族id
        private const val KEY_FAMILY_ID = "family_id"
        //运气红包
        private const val RED_TYPE_LUCK = 1

        //Tab Position
        private const val TAB_POS_LUCK = 0

        //招募红包
        private const val RED_TYPE_RECRUIT = 2

        //招募红包
        private const val TAB_POS_RECRUIT = 1

        //显示家族红包弹窗
        fun newInstance(sendRedPackageConfig: sendFamilyRedPackagePageData, groupId: String, source: String): FamilyGiveRedPacketsDialog {
            // Values travel in the Bundle rather than constructor fields, so initArgs can read
            // them back when initView runs.
            val dialog = FamilyGiveRedPacketsDialog()
            val args = Bundle()
            args.putSerializable(KEY_DIALOG_INFO, sendRedPackageConfig)
            args.putString(KEY_OPEN_SOURCE, source)
            args.putString(KEY_FAMILY_ID, groupId)
            dialog.arguments = args
            // The dialog is set to bottom style, and it can be dismissed with back or by tapping
            // outside.
            dialog.setConfig(ConfigStyle.BOTTOM.apply {
                cancelable = true
                canceledOnTouchOutside = true
            })
            return dialog
        }
    }

    private lateinit var mBinding: ThreexdjyFamilyRedAdapterBinding

    private val apiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    private var mSendRedPackageConfig: sendFamilyRedPackagePageData? = null
    private var mSource = ""
    private var mFamilyId = ""
    /**
     * Stays RED_TYPE_LUCK until a tab selection calls changeRedType, and handleSendRedPackets
     * branches on it.
     */
    private var mRedType = RED_TYPE_LUCK

    /**
     * Shared by handleSendRedPackets, submitSendRedPackets and releaseSubmitGuard so that taps
     * during an in-flight request are ignored.
     */
    private val submitGuard = SendRedPacketsSubmitGuard()

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateContentView(): Any? {
        mBinding = ThreexdjyFamilyRedAdapterBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Must run first, because the config, source and family id it fills are read by everything
        // after it.
        initArgs()
        initClick()
        mSendRedPackageConfig?.let {
            // The recruit tab exists only when the page config carries a nested recruit config;
            // the same null check gates initRecruitConfig.
            initTabTitle(it.config != null)
            initLuckConfig(it)
            it.config?.let { conf -> initRecruitConfig(conf) }
            // The coin label is filled from startTime, and 0 is used when that is null.
            setMyGoldCoin(it.startTime ?: 0L)
        }
    }

    /**
     * 初始化基本参数
     */
    private fun initArgs() {
        arguments?.apply {
            mSendRedPackageConfig =
                getSerializable(KEY_DIALOG_INFO) as? sendFamilyRedPackagePageData
            // The defaults are the current empty values, so a missing key leaves the field as an
            // empty string.
            mSource = getString(KEY_OPEN_SOURCE, mSource)
            mFamilyId = getString(KEY_FAMILY_ID, mFamilyId)
        }
    }

    /**
     * 设置Tab标题
     *
     * @param isShowRecruit 是否显示招募红包
     */
    private fun initTabTitle(isShowRecruit: Boolean) {
        val data = mutableListOf<String>()
        data.add(AppUtils.getString(R.string.family_red_packet_luck))
        // Luck is always added first, so its index matches TAB_POS_LUCK (0) and recruit, when
        // present, gets TAB_POS_RECRUIT (1).
        if (isShowRecruit) {
            data.add(AppUtils.getString(R.string.family_red_packet_recruit))
        }

        //只有一个tab:1-隐藏底部指示器 2-居中显示
        if (data.size == 1) {
            // Pinning both start and end of the tab strip to the container centres the lone tab,
            // and the transparent indicator hides the underline.
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.clRedPacketContainer)
            //约束到左侧
            constraintSet.connect(
                mBinding.tabRedType.id,
                ConstraintSet.START,
                mBinding.clRedPacketContainer.id,
                ConstraintSet.START
            )
            //约束到右侧
            constraintSet.connect(
                mBinding.tabRedType.id,
                ConstraintSet.END,
                mBinding.clRedPacketContainer.id,
                ConstraintSet.END
            )
            constraintSet.applyTo(mBinding.clRedPacketContainer)
            mBinding.tabRedType.setSelectedTabIndicator(ColorDrawable(Color.TRANSPARENT))
        }

        for (s in data) {
            val newTab = mBinding.tabRedType.newTab()
            newTab.text = s
            mBinding.tabRedType.addTab(newTab)
        }

        mBinding.tabRedType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than 0 is treated as the recruit type.
                changeRedType(tab.position == TAB_POS_LUCK)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        mBinding.tabRedType.getTabAt(TAB_POS_LUCK)?.select()
    }

    /**
     * 切换红包类型
     *
     * @param isLuckRed 是否是运气红包
     */
    private fun changeRedType(isLuckRed: Boolean) {
        if (isLuckRed) {
            mBinding.ivRedIcon.setImageResource(R.mipmap.threexdjy_bag_icon_fa)
            mBinding.llLuckRed.visibility = View.VISIBLE
            mBinding.llRecruitRed.visibility = View.GONE
            mRedType = RED_TYPE_LUCK
        } else {
            mBinding.ivRedIcon.setImageResource(R.mipmap.threexdjy_bag_icon_zhao)
            mBinding.llLuckRed.visibility = View.GONE
            mBinding.llRecruitRed.visibility = View.VISIBLE
            mRedType = RED_TYPE_RECRUIT
        }
    }

    /**
     * 设置运气红包配置
     *
     * @param config 运气红包配置
     */
    private fun initLuckConfig(config: sendFamilyRedPackagePageData) {
        // The tip's format argument comes from endTime, and 1 is used when endTime is null.
        mBinding.tvLuckRedNumTips.text = String.format(
            AppUtils.getString(R.string.family_red_packet_luck_tips),
            "${config.endTime ?: 1}"
        )
        // The range filters come from the config's min and max for count and coins; the same
        // bounds are checked again in handleSendRedPackets.
        mBinding.edLuckNum.filters = arrayOf(RangeInputFilter(config.numMin.toLong(), config.numMax.toLong()))
        mBinding.edLuckSum.filters = arrayOf(RangeInputFilter(config.sumMin.toLong(), config.sumMax.toLong()))
        mBinding.edLuckContent.filters = arrayOf(InputFilter.LengthFilter(config.maxLength))
    }

    /**
     * 设置招募红包配置
     *
     * @param config 招募红包配置
     */
    private fun initRecruitConfig(config: FamilyRecruitRedPackageConfigBean) {
        mBinding.edRecruitNum.filters = arrayOf(RangeInputFilter(config.numMin.toLong(), config.numMax.toLong()))
        mBinding.edRecruitSum.filters = arrayOf(RangeInputFilter(config.sumMin.toLong(), config.sumMax.toLong()))
        mBinding.edRecruitContent.filters = arrayOf(InputFilter.LengthFilter(config.maxLength))

        // Each watcher recomputes the total only when its own field is non-empty, and then passes
        // the other field's current text, which may be empty.
        mBinding.edRecruitNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val num = s.toString().trim()
                if (num.isNoEmpty()) {
                    val sum = mBinding.edRecruitSum.text?.toString()?.trim() ?: ""
                    updateRecruitRedTotalAmount(num, sum)
                }
            }
        })

        mBinding.edRecruitSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val sum = s.toString().trim()
                if (sum.isNoEmpty()) {
                    val num = mBinding.edRecruitNum.text?.toString()?.trim() ?: ""
                    updateRecruitRedTotalAmount(num, sum)
                }
            }
        })
    }

    /**
     * 显示我的金币
     *
     * @param gold 金币
     */
    private fun setMyGoldCoin(gold: Long) {
        mBinding.tvMyGold.text = "我的金币：$gold"
    }

    /**
     * 更新招募红包总额
     *
     * @param recruitNum 招募红包数量
     * @param recruitSum 招募红包金额
     */
    private fun updateRecruitRedTotalAmount(recruitNum: String, recruitSum: String) {
        // The total is count times per-packet coins, for example "5" and "20" give 100, shown as
        // "共100金币".
        val num = AppUtils.toInt(recruitNum) * AppUtils.toInt(recruitSum)
        mBinding.tvTotalAmount.text = "共${num}金币"
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        //关闭弹窗
        mBinding.ivRedClose.setOnClickListener { dismiss() }

        //土豪榜
        mBinding.tvRiches.setOnClickListener {
            MFGT.gotoEtcActivity("家族发红包弹窗")
        }

        //发送红包
        mBinding.tvSend.setOnClickListener {
            handleSendRedPackets()
        }
    }

    /**
     * 处理发送红包
     */
    private fun handleSendRedPackets() {
        // Returning early here skips validation and its toasts while a request is pending.
        if (submitGuard.isSubmitting) {
            return
        }
        var redType = -1
        var redNum = ""
        var redSum = ""
        var redContent = ""
        if (mRedType == RED_TYPE_LUCK) {
            // With no config loaded, nothing is validated or sent.
            val sendRedPackageConfig = mSendRedPackageConfig ?: return
            redNum = mBinding.edLuckNum.text?.toString()?.trim() ?: ""
            redSum = mBinding.edLuckSum.text?.toString()?.trim() ?: ""
            redContent = mBinding.edLuckContent.text?.toString()?.trim() ?: ""
            redType = RED_TYPE_LUCK
            if (!checkRedNumParams("个数", redNum, sendRedPackageConfig.numMin, sendRedPackageConfig.numMax)) {
                return
            }
            if (!checkRedNumParams("金币数量", redSum, sendRedPackageConfig.sumMin, sendRedPackageConfig.sumMax)) {
                return
            }
        } else if (mRedType == RED_TYPE_RECRUIT) {
            val sendRedPackageConfig = mSendRedPackageConfig ?: return
            // Recruit sending needs the nested config; without it the method returns silently.
            val recruitRedPackageConfig = sendRedPackageConfig.config ?: return
            redNum = mBinding.edRecruitNum.text?.toString()?.trim() ?: ""
            redSum = mBinding.edRecruitSum.text?.toString()?.trim() ?: ""
            redContent = mBinding.edRecruitContent.text?.toString()?.trim() ?: ""
            redType = RED_TYPE_RECRUIT
            if (!checkRedNumParams("个数", redNum, recruitRedPackageConfig.numMin, recruitRedPackageConfig.numMax)) {
                return
            }
            if (!checkRedNumParams("金币数量", redSum, recruitRedPackageConfig.sumMin, recruitRedPackageConfig.sumMax)) {
                return
            }
        }

        // redType stays -1 only when mRedType matches neither known type, and in that case nothing
        // is submitted.
        if (redType != -1) {
            submitSendRedPackets(redType, AppUtils.toInt(redNum), AppUtils.toInt(redSum), redContent)
        }
    }

    /**
     * 检查红包数量参数
     *
     * @param fromName 参数名称
     * @param inputVal 输入值
     * @param minVal 最小值
     * @param maxVal 最大值
     * @return 是否合法
     */
    private fun checkRedNumParams(fromName: String, inputVal: String, minVal: Int, maxVal: Int): Boolean {
        // Blank input is rejected with a toast naming the field.
        if (inputVal.isEmpty()) {
            ToastUtil.showToast("红包${fromName}不能为空哦~")
            return false
        }
        val inputNum = AppUtils.toInt(inputVal)
        // Out-of-range values return false. A toast appears only when the value is below minVal,
        // for example "红包个数不能低于3哦~" when minVal is 3.
        if (!isInRange(minVal, maxVal, inputNum)) {
            if (inputNum < minVal) {
                ToastUtil.showToast("红包${fromName}不能低于${minVal}哦~")
            }
            return false
        }
        return true
    }

    /**
     * 提交发送红包
     *
     * @param redType 红包类型
     * @param redNum 红包个数
     * @param redSum 红包金额
     * @param redContent 红包内容
     */
    @SuppressLint("CheckResult")
    private fun submitSendRedPackets(
        redType: Int,
        redNum: Int,
        redSum: Int,
        redContent: String
    ) {
        // tryBegin is the authoritative gate, and the early isSubmitting check in
        // handleSendRedPackets only short-circuits before validation.
        if (!submitGuard.tryBegin()) {
            return
        }
        // The button is disabled for the duration of the request and re-enabled only by
        // releaseSubmitGuard on failure; on success the dialog closes instead.
        mBinding.tvSend.isEnabled = false
        apiService.sendFamilyRedPackage(
            sendFamilyRedPackageReq(
                CacheData.mUserId,
                mFamilyId,
                redContent,
                redNum,
                redSum,
                redType
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ result ->
                if (result!!.code == 0) {
                    // On code 0 the guard is marked successful and is not released, so no second
                    // send can start before dismiss.
                    submitGuard.markSuccess()
                    // These events tell other listeners to scroll the family chat to the bottom
                    // and to refresh the red packet history.
                    EventBus.getDefault().post(FamilyScollBottomEvent(""))
                    EventBus.getDefault().post(RedpackgeHistoryEve(""))
                    result.msg?.let { SettingUtil.successCode(activity, it) }
                    //关闭弹窗
                    dismiss()
                } else {
                    // A non-zero code releases the guard and re-enables sending before the error
                    // code and message are handed to SettingUtil.errorCode.
                    releaseSubmitGuard()
                    SettingUtil.errorCode(result.code, activity, result.msg)
                }
            }, {
                // A network or stream error releases the guard the same way, but shows no message.
                releaseSubmitGuard()
            })
    }

    /**
     * 重置发送提交状态（失败时释放）
     */
    private fun releaseSubmitGuard() {
        // Clearing the guard and re-enabling the button together keeps the two states in step for
        // the next attempt.
        submitGuard.releaseAfterFailure()
        mBinding.tvSend.isEnabled = true
    }

    /**
     * 刷新我的金币
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RefreshRedPackgeEvent(event: RefreshRedPackgeEvent) {
        // Runs on the main thread for each RefreshRedPackgeEvent and fetches the user's package on
        // IO, delivering the result back on main.
        apiService.getUserPackage(
            PackageRes(
                zyxd.fish.live.data.CacheData.mUserId
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                if (it!!.code == 0) {
                    // Only the response data's coin value is shown.
                    setMyGoldCoin(it.data.coins)
                }
            }, {  })
    }

    /**
     * 数字是否在最大-最小范围内
     * @param min 最小值
     * @param max 最大值
     * @param value 比较的值
     * @return 是否在范围内
     */
    private fun isInRange(min: Int, max: Int, value: Int): Boolean {
        // The bounds are accepted in either order. With min 10 and max 1, the value 5 takes the
        // else branch and passes because 1 ≤ 5 ≤ 10. When min equals max, only that exact value
        // passes.
        return if (max > min) {
            min <= value && value <= max
        } else {
            max <= value && value <= min
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun lazyLoad() {
    }

    override fun initData() {
    }
}
