/*
 * Shows a bottom-sheet dialog for sending a lucky red envelope in a chat room, with a gold count,
 * a gold amount, a greeting and a choice between immediate claiming and a five-minute draw.
 * newInstance packs the envelope config, source and family id into the arguments. initView reads
 * those arguments back, wires the click handlers and applies the lucky-envelope limits to the
 * inputs. On send, the inputs are checked against the config ranges and passed to
 * ChatRoomRedEnvelopesViewModel. The dialog closes when the view model reports a send result. An
 * EventBus refresh event re-fetches the coin balance, which the observer then shows.
 */
package com.daltavia.pins_chatroom.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.event.RefreshRedPackgeEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.filter.RangeInputFilter
import com.callenia.baselibrary.widget.round.RoundTextView
import com.google.android.material.tabs.TabLayout
import com.therouter.TheRouter
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.R
import com.daltavia.pins_chatroom.bean.ChatRoomRecruitRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesBean
import com.daltavia.pins_chatroom.bean.ChatRoomRedEnvelopesLuckBean
import com.daltavia.pins_chatroom.databinding.ThreexdjyChatroomSendRedEnvelopesViewBinding
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomSendRedEnvelopesDialog : BaseDialogFragment() {
    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Scoped to this fragment by viewModels(), so the observers registered in observeData only
     * live as long as this dialog.
     */
    private val sendRedEnvelopesViewModel by viewModels<ChatRoomRedEnvelopesViewModel>()
    /**
     * Assigned in onCreateContentView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ThreexdjyChatroomSendRedEnvelopesViewBinding

    // 发送红包的配置信息
    private var mSendRedPackageConfig: ChatRoomRedEnvelopesBean? = null

    // 打开来源
    private var mSource: String = ""

    // 家族ID
    private var mFamilyId: String = ""

    // 当前选中的红包类型，默认：幸运红包
    private var mRedType: Int = RED_TYPE_LUCK

    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomSendRedEnvelopesViewBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        // 注册 ViewModel 相关的回调
        observeData()
    }

    /**
     * initArgs must run first because mSendRedPackageConfig stays null until the arguments are
     * read. With a null config, no input limits are set and the balance text keeps the layout
     * default.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initClick()
        // If luckRedPacketCfg is null, the inputs get no filters and the check view gets no
        // labels, but the balance is still shown.
        mSendRedPackageConfig?.also {
            it.luckRedPacketCfg?.also { luckText ->
                // 初始化幸运红包配置信息
                initLuckConfig(luckText)
                // 初始化检测布局view
                initRedEnvelopesCheckView()
            }
            // 设置我的金币数量
            setMyGoldCoin(it.payGoldBalance)
        }
    }

    /**
     * 初始化检测布局view
     */
    private fun initRedEnvelopesCheckView() {
        // Both parents contain views with the same ids, so each lookup is done inside its own
        // parent to reach the matching copy.
        val llLeftParent = mBinding.llRedEnvelopesCheckLeftParent
        val llRightParent = mBinding.llRedEnvelopesCheckRightParent
        val tvLeftCheckTitle = llLeftParent.findViewById<TextView>(R.id.tvCheckTitle)
        val tvRightCheckTitle = llRightParent.findViewById<TextView>(R.id.tvCheckTitle)
        tvLeftCheckTitle.text = "可立即领取"
        tvRightCheckTitle.text = "5分钟后开奖"
        // Marks the left "claim now" option as chosen on open, which matches the default
        // mCheckTime of 0.
        llLeftParent.findViewById<RoundTextView>(R.id.rtvCheckBg).visible()
    }

    /**
     * 注册 ViewModel 相关的回调
     */
    private fun observeData() {
        // 观察并处理 “获取自己的金币数量” 结果（回调结果）
        sendRedEnvelopesViewModel.userCoinResult.observe(this) { coinNum ->
            // 设置我的金币
            setMyGoldCoin(coinNum)
        }
        // 观察并处理 “发送红包” 结果（回调结果）
        sendRedEnvelopesViewModel.sendRedEnvelopesResult.observe(this) {
            // The emitted value is not read; any emission is treated as a successful send and
            // closes the dialog.
            LogUtil.d("$TAG", "发送红包成功数据信息：接收回调结果")
            // 关闭发送红包弹框
            dismiss()
        }
    }

    private fun initArgs() {
        arguments?.also {
            // The safe cast gives null when the key is missing or holds another type, so the rest
            // of initView skips its config work instead of crashing.
            mSendRedPackageConfig = it.getSerializable(KEY_DIALOG_INFO) as? ChatRoomRedEnvelopesBean
            // The current field value is the fallback, so a missing key leaves mSource as an empty
            // string.
            mSource = it.getString(KEY_OPEN_SOURCE, mSource)
            mFamilyId = it.getString(KEY_FAMILY_ID, mFamilyId)
        }
    }

    /**
     * 初始化TabTitle布局
     * @param hasRecruitRed 是否拥有发送招人红包的权限
     */
    private fun initTabTitle(hasRecruitRed: Boolean) {
        // The lucky tab is always added first, so its index 0 matches TAB_POS_LUCK. The recruit
        // tab, if present, lands at index 1.
        val tabList =
            mutableListOf(com.callenia.baselibrary.R.string.family_red_packet_luck.let { st ->
                AppUtils.getString(st)
            })
        if (hasRecruitRed) tabList.add(AppUtils.getString(com.callenia.baselibrary.R.string.family_red_packet_recruit))
        // 处理特殊样式
        if (tabList.size == 1) {
            // 对布局进行约束修改，使其居中显示
            with(ConstraintSet()) {
                clone(mBinding.clRedPacketContainer)
                connect(mBinding.tabRedType.id, ConstraintSet.START, mBinding.clRedPacketContainer.id, ConstraintSet.START)
                connect(mBinding.tabRedType.id, ConstraintSet.END, mBinding.clRedPacketContainer.id, ConstraintSet.END)
                applyTo(mBinding.clRedPacketContainer)
            }
            // 只有一个 Tab 时，隐藏选中指示器
            mBinding.tabRedType.setSelectedTabIndicator(ColorDrawable(0))
        }
        // 添加 TabText 数据
        tabList.forEach {
            // All tabs are added before the listener is attached, so adding them triggers no
            // changeRedType call.
            mBinding.tabRedType.addTab(mBinding.tabRedType.newTab().apply { text = it })
        }
        // 监听选择事件，进行样式、布局等处理
        mBinding.tabRedType.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than 0 is treated as the recruit type.
                changeRedType(tab.position == TAB_POS_LUCK)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // 默认选中第一个的幸运红包
        mBinding.tabRedType.getTabAt(0)?.select()
    }

    /**
     * 切换不同类型的红包布局
     *
     * @param isLuck 是否是幸运红包
     */
    private fun changeRedType(isLuck: Boolean) {
        // 根据不同类型的红包修改对应的布局
        if (isLuck) {
            mBinding.ivRedIcon.setImageResource(R.mipmap.threexdjy_bag_icon_fa)
            mBinding.llLuckRed.visibility = View.VISIBLE
            mBinding.llRecruitRed.visibility = View.GONE
            // mRedType is what handleSendRedPackets checks, so it decides whether the send button
            // does anything.
            mRedType = RED_TYPE_LUCK
        } else {
            mBinding.ivRedIcon.setImageResource(R.mipmap.threexdjy_bag_icon_zhao)
            mBinding.llLuckRed.visibility = View.GONE
            mBinding.llRecruitRed.visibility = View.VISIBLE
            mRedType = RED_TYPE_RECRUIT
        }
    }

    /**
     * 初始化幸运红包配置信息
     * @param redPackageConfig 幸运红包配置信息
     */
    private fun initLuckConfig(redPackageConfig: ChatRoomRedEnvelopesLuckBean) {
        // The count and gold limits come from the server-side config as Ints and are widened to
        // Long for RangeInputFilter.
        mBinding.edLuckNum.filters = arrayOf(
            RangeInputFilter(
                redPackageConfig.minNum.toLong(),
                redPackageConfig.maxNum.toLong()
            )
        )
        mBinding.edLuckSum.filters = arrayOf(
            RangeInputFilter(
                redPackageConfig.minGold.toLong(),
                redPackageConfig.maxGold.toLong()
            )
        )
        // The greeting length is capped at maxTitleLength characters while typing.
        mBinding.edLuckContent.filters = arrayOf(
            InputFilter.LengthFilter(redPackageConfig.maxTitleLength)
        )
    }

    /**
     * 初始化招人红包配置信息
     * @param redPackageConfig 招人红包配置信息
     */
    private fun initRecruitConfig(redPackageConfig: ChatRoomRecruitRedEnvelopesBean) {
        mBinding.edRecruitNum.filters = arrayOf(
            RangeInputFilter(
                redPackageConfig.minNum.toLong(),
                redPackageConfig.maxNum.toLong()
            )
        )
        mBinding.edRecruitSum.filters = arrayOf(
            RangeInputFilter(
                redPackageConfig.minGold.toLong(),
                redPackageConfig.maxGold.toLong()
            )
        )
        mBinding.edRecruitContent.filters = arrayOf(
            InputFilter.LengthFilter(redPackageConfig.maxTitleLength)
        )
        // Each watcher recomputes the total only when its own field is non-empty and reads the
        // other field as it stands. For example, typing 5 envelopes with 20 gold each shows
        // "共100金币". Clearing a field leaves the last total on screen.
        mBinding.edRecruitNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val amountNum = s.toString().trim()
                if (isNoEmpty(amountNum)) {
                    val redAmounts = mBinding.edRecruitSum.text?.toString()?.trim() ?: ""
                    updateRecruitRedTotalAmount(amountNum, redAmounts)
                }
            }
        })
        mBinding.edRecruitSum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val redAmounts = s.toString().trim()
                if (isNoEmpty(redAmounts)) {
                    val amountNum = mBinding.edRecruitNum.text?.toString()?.trim() ?: ""
                    updateRecruitRedTotalAmount(amountNum, redAmounts)
                }
            }
        })
    }

    /**
     * 设置我的金币数量
     * @param amount 获取到的我的金币数量
     */
    private fun setMyGoldCoin(amount: Long) {
        // Called with payGoldBalance from the opening config and later with each value from
        // userCoinResult.
        mBinding.tvMyGold.text = "我的金币：${amount}"
    }

    /**
     * 更新招人红包的总金额
     * @param redNum 招人红包的个数
     * @param redAmount 招人红包的单个金额
     */
    private fun updateRecruitRedTotalAmount(redNum: String, redAmount: String) {
        // The total is count × per-envelope amount, both converted from the raw trimmed text by
        // AppUtils.toInt.
        val totalAmount = AppUtils.toInt(redNum) * AppUtils.toInt(redAmount)
        mBinding.tvTotalAmount.text = "共${totalAmount}金币"
    }

    private fun initClick() {
        mBinding.run {
            ivRedClose.setOnClickListener {
                // 关闭弹框
                dismiss()
            }
            tvRiches.setOnClickListener {
                // 跳转至充值页面
                appModuleRouter?.startRechargeActivity("语聊房发送红包")
            }
            tvSend.setOnClickListener {
                // 发红包
                handleSendRedPackets()
            }
        }
        // 初始化检测布局点击事件
        initCheckViewClick()
    }

    /**
     * 初始化检测布局点击事件
     */
    private fun initCheckViewClick() {
        val llLeftParent = mBinding.llRedEnvelopesCheckLeftParent
        val llRightParent = mBinding.llRedEnvelopesCheckRightParent
        val flLeftParent = llLeftParent.findViewById<View>(R.id.flCheckParent)
        val flRightParent = llRightParent.findViewById<View>(R.id.flCheckParent)
        val rtvLeftCheckBg = llLeftParent.findViewById<RoundTextView>(R.id.rtvCheckBg)
        val rtvRightCheckBg = llRightParent.findViewById<RoundTextView>(R.id.rtvCheckBg)
        // The two options are mutually exclusive. mCheckTime 0 means claim now and 5 means a
        // five-minute countdown, and handleSendRedPackets sends it as the countdown.
        flLeftParent.setOnClickListener {
            rtvLeftCheckBg.visible()
            rtvRightCheckBg.gone()
            mCheckTime = 0
        }
        flRightParent.setOnClickListener {
            rtvLeftCheckBg.gone()
            rtvRightCheckBg.visible()
            mCheckTime = 5
        }
    }

    /**
     * 处理 "发送红包" 逻辑
     */
    private fun handleSendRedPackets() {
        // 只处理幸运红包的发送
        if (mRedType != RED_TYPE_LUCK) return
        // 校验参数（红包个数、红包金额）信息
        mSendRedPackageConfig?.luckRedPacketCfg?.also { luckDefault ->
            // 获取各参数
            val redNum = mBinding.edLuckNum.text?.toString()?.trim() ?: ""
            val redAmount = mBinding.edLuckSum.text?.toString()?.trim() ?: ""
            val redTitle = mBinding.edLuckContent.text?.toString()?.trim() ?: ""
            // A blank or whitespace-only greeting is replaced by the default blessing.
            val title = if (TextUtils.isEmpty(redTitle)) {
                "恭喜发财，大吉大利！"
            } else {
                redTitle
            }
            // 进行参数检查，是否符合动态配置的规则
            if (!checkRedNumParams("个数", redNum, luckDefault.minNum, luckDefault.maxNum)) return
            if (!checkRedNumParams("金币数量", redAmount, luckDefault.minGold, luckDefault.maxGold)) return
            // 提交红包信息
            submitSendRedPackets(3, AppUtils.toInt(redAmount), AppUtils.toInt(redNum), title, mCheckTime)
        }
    }

    /**
     * 校验红包个数、红包金额
     * @param type 红包类型："个数"、"金币数量"等
     * @param inputVal 用户输出的值
     * @param minVal 最小值
     * @param maxVal 最大值
     */
    private fun checkRedNumParams(
        type: String,
        inputVal: String,
        minVal: Int,
        maxVal: Int
    ): Boolean {
        // 校验红包个数是否为空
        if (inputVal.isEmpty()) {
            // The type word is inserted into the message, e.g. an empty count shows "红包个数不能为空哦~".
            ToastUtil.showToast("红包${type}不能为空哦~")
            return false
        }
        // 校验红包个数是否在规定范围
        val mNum = AppUtils.toInt(inputVal)
        // With min 1 and max 100, an input of 0 shows "不能低于1" and returns false, and 50 passes.
        // The toast is only shown for values below minVal, while any out-of-range value returns
        // false.
        if (!isInRange(minVal, maxVal, mNum)) {
            if (mNum < minVal) {
                ToastUtil.showToast("红包${type}不能低于${minVal}哦~")
            }
            return false
        }
        return true
    }

    /**
     * 提交发送红包信息
     * @param type 红包类型：3=幸运红包
     * @param totalGoldNum *参与:总的红包金额
     * @param totalNum *参与:总的红包个数
     * @param title 对红包的祝福语
     * @param countdown 开奖倒计时（分钟）
     */
    @SuppressLint("CheckResult")
    private fun submitSendRedPackets(
        type: Int,
        totalGoldNum: Int,
        totalNum: Int,
        title: String,
        countdown: Int
    ) {
        // 提交发送红包信息
        arguments?.also {
            // The family id is read again from the arguments rather than from mFamilyId and
            // converted to Long. If there are no arguments, no request is made.
            sendRedEnvelopesViewModel.sendRedEnvelopes(
                AppUtils.toLong(it.getString(KEY_FAMILY_ID, "")),
                AppAccountHelper.getUserId(),
                type,
                totalGoldNum,
                totalNum,
                title,
                countdown
            )
        }
    }

    /**
     * EventBus calls this on the main thread. getUserCoin's answer arrives through the
     * userCoinResult observer, which updates the balance text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun RefreshRedPackgeEvent(event: RefreshRedPackgeEvent) {
        sendRedEnvelopesViewModel.getUserCoin()
    }

    /**
     * 判断目标数值是否在最小值和最大值范围内
     */
    private fun isInRange(min: Int, max: Int, value: Int): Boolean {
        // The bounds may come in either order. For example, isInRange(10, 1, 5) checks 5 in 1..10
        // and returns true. When min equals max, only that one value passes.
        return if (max > min) {
            value in min..max
        } else {
            value in max..min
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun lazyLoad() {

    }

    companion object {
        // 数据集合
        private const val KEY_DIALOG_INFO = "dialog_info"

        // 打开来源
        private const val KEY_OPEN_SOURCE = "open_source"

        // 家族 id
        private const val KEY_FAMILY_ID = "family_id"

        // tab：幸运红包
        private const val TAB_POS_LUCK = 0

        // 红包类型：幸运红包
        private const val RED_TYPE_LUCK = 1

        // 红包类型：招人红包
        private const val RED_TYPE_RECRUIT = 2

        // tab：招人红包
        private const val TAB_POS_RECRUIT = 1

        /**
         * Resolved once on first use and shared by all instances of the dialog.
         */
        private val appModuleRouter: IAppService? by lazy {
            TheRouter.get(IAppService::class.java)
        }

        /**
         * Lives in the companion object, so it is shared by every instance. It is written by the
         * check-option clicks and newInstance, and read when sending.
         */
        private var mCheckTime = 0

        private const val TAG = "SendRedEnvelopesDialog"

        /**
         * roomId is stored under KEY_FAMILY_ID and later parsed as the family id for the send
         * request.
         */
        fun newInstance(
            sendRedPackageConfig: ChatRoomRedEnvelopesBean,
            roomId: String,
            source: String
        ): ChatRoomSendRedEnvelopesDialog {
            return ChatRoomSendRedEnvelopesDialog().apply {
                arguments = Bundle().apply {
                    // 重置开奖倒计时
                    mCheckTime = 0
                    // 参数信息
                    putSerializable(KEY_DIALOG_INFO, sendRedPackageConfig)
                    // 打开来源
                    putString(KEY_OPEN_SOURCE, source)
                    // 家族id
                    putString(KEY_FAMILY_ID, roomId)
                }
                // Uses the bottom style, and sets it to be dismissable by back or by tapping
                // outside.
                setConfig(ConfigStyle.BOTTOM.apply {
                    cancelable = true
                    canceledOnTouchOutside = true
                })
            }
        }
    }
}
