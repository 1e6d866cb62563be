/*
 * Shows a daily sign-in dialog built from a GetUserSignDataResp that the caller passes in through
 * setData before the dialog is shown. If no data was set, initView dismisses at once. Otherwise it
 * fills a six-column reward grid, a header, a claim button and an optional rewards banner. Each
 * part is styled by checking the tiers in the order SVIP, then VIP, then plain. A claim tap calls
 * the view model's userSign; initData collects signSuccessFlow, hands the list to the
 * setOnSignSuccess callback and then dismisses.
 */
package zyxd.fish.live.function.signIn

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.callenia.baselibrary.bean.JumpInfo
import com.callenia.baselibrary.utils.RichTextUtil
import com.callenia.baselibrary.utils.decorate.InnerSpacingItemDecoration
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import kotlinx.coroutines.launch
import zyxd.fish.live.bean.GetUserSignDataResp
import zyxd.fish.live.bean.UserSignResp
import zyxd.fish.live.databinding.ThreexdjyDialogSignInBinding
import zyxd.fish.live.function.signIn.adapter.SignInDialogAdapter

/**
 * 每日签到Dialog
 */
class SignInDialog : BaseDialogFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes for as long as the fragment does.
     */
    private val viewModel: SignInViewModel by viewModels()
    /**
     * Assigned in onCreateContentView; every init method reads it, so they must only run after the
     * content view exists.
     */
    private lateinit var binding: ThreexdjyDialogSignInBinding
    /**
     * Optional; when it is null, a successful sign only dismisses the dialog.
     */
    private var onSignSuccess: ((List<UserSignResp>) -> Unit)? = null
    /**
     * Kept in a plain field rather than the arguments bundle, so a fragment the system recreates
     * has null here and closes itself in initView.
     */
    private var resp: GetUserSignDataResp? = null
    /**
     * The width is fixed at 308dp, converted to pixels for the current screen density.
     */
    override fun getDialogWidth(): Int = ArmsUtils.dp2px(308f)

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyDialogSignInBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // resp为空，直接退出
        val resp = this.resp ?: run {
            // Returning right after dismiss keeps the init methods below from reading a null
            // response.
            dismiss()
            return
        }
        // All builders receive the same non-null resp; the order matters only for readability,
        // since none reads views set by another.
        initRv(resp)
        initTopView(resp)
        initReceiveBtn(resp)
        initRewardsBtn(resp)
        initClick()
    }

    /**
     * 数据监听
     */
    override fun initData() {
        // The collection is tied to the view's lifecycle, so it stops when the view is destroyed
        // and does not leak the binding. Every emission first calls the callback and then closes
        // the dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.signSuccessFlow.collect { list ->
                onSignSuccess?.invoke(list)
                dismiss()
            }
        }
    }

    /**
     * 初始化签到奖励列表
     */
    private fun initRv(resp: GetUserSignDataResp) {
        // Removing the item animator makes list updates redraw in place without change animations.
        binding.rv.itemAnimator = null
        // The grid has six columns and scrolling is disabled, so every row must fit in the dialog.
        // For example, seven days make two rows: six in the first row and one in the second.
        binding.rv.layoutManager = object : GridLayoutManager(context, 6) {
            override fun canScrollVertically(): Boolean = false // 禁止垂直滑动
        }

        // The adapter gets the whole response as well as the day list, so each cell can also read
        // response-level fields.
        val adapter = SignInDialogAdapter(resp)
        adapter.setList(resp.signDayInfoList)
        binding.rv.adapter = adapter
        // Adds 7dp gaps between cells.
        binding.rv.addItemDecoration(InnerSpacingItemDecoration(ArmsUtils.dp2px(7f), ArmsUtils.dp2px(7f)))
    }

    /**
     * 初始化顶部区域
     */
    private fun initTopView(resp: GetUserSignDataResp) {
        // 背景
        binding.ivTopBg.setImageResource(
            when {
                // SVIP is checked before VIP, so a user flagged as both gets the SVIP style here
                // and in every later branch.
                resp.userIsSvip -> R.drawable.threexdjy_sign_in_top_bg_svip
                resp.userIsVip -> R.drawable.threexdjy_sign_in_top_bg_vip
                else -> R.drawable.threexdjy_sign_in_top_bg
            }
        )
        // 标题
        binding.tvTitle.text = resp.title
        binding.tvTitle.setTextColor(
            when {
                resp.userIsSvip -> ContextCompat.getColor(
                    requireContext(),
                    R.color.sign_in_title_text_svip
                )

                resp.userIsVip -> ContextCompat.getColor(
                    requireContext(),
                    R.color.sign_in_title_text_vip
                )

                else -> ContextCompat.getColor(requireContext(), R.color.sign_in_title_text)
            }
        )
        // 副标题
        binding.tvSubtitle.text = resp.desc
        binding.tvSubtitle.delegate.setBackgroundColor(
            when {
                resp.userIsSvip -> ContextCompat.getColor(
                    requireContext(),
                    R.color.sign_in_subtitle_bg_svip
                )

                resp.userIsVip -> ContextCompat.getColor(
                    requireContext(),
                    R.color.sign_in_subtitle_bg_vip
                )

                else -> ContextCompat.getColor(requireContext(), R.color.sign_in_subtitle_bg)
            }
        )
    }

    /**
     * 初始化三倍奖励/额外奖励按钮
     */
    private fun initRewardsBtn(resp: GetUserSignDataResp) {
        // The banner shows only when all three flags are false. For example, todaySign=false with
        // userIsVip=true hides it.
        binding.rewardsLayout.visibility = if (!resp.todaySign && !resp.userIsVip && !resp.userIsSvip) {
            // 未签到且非会员时显示
            View.VISIBLE
        } else {
            View.GONE
        }

        if (binding.rewardsLayout.visibility != View.GONE) {
            // Only a getUserSex() result of 0 gets the first label and a visible tip line; any
            // other value gets the second label and hides the tip.
            binding.tvRewards.text = if (AppAccountHelper.getUserSex() == 0) "额外奖励" else "三倍奖励"
            binding.tvRewardsTips.visibility = if (AppAccountHelper.getUserSex() == 0) View.VISIBLE else View.GONE
            if (binding.tvRewardsTips.visibility != View.GONE) {
                binding.tvRewardsTips.text = if (AppAccountHelper.getUserSex() == 0) "每日额外领提奖秒到券" else ""
            }
            // 点击跳转
            binding.rewardsLayout.click {
                // A tap routes through RichTextUtil.doClickLogic with a fixed JumpInfo and "每日签到"
                // as the source label.
                RichTextUtil.doClickLogic(
                    JumpInfo(null, 43, null, null, 0L, null, null, 0L), 0, "每日签到"
                )
            }
        }

        // The tag icon follows the banner, so it is shown exactly when the banner is.
        binding.ivRewardsTag.visibility = if (binding.rewardsLayout.visibility != View.GONE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 初始化领取按钮
     */
    private fun initReceiveBtn(resp: GetUserSignDataResp) {
        // todaySign is checked before the member tier, so a signed-in SVIP still sees the disabled
        // text and colours.
        binding.tvReceive.text = if (resp.todaySign) "明日再来" else "立即领取"
        binding.tvReceive.delegate.apply {
            // Each branch passes a pair of colours; the disabled branch repeats one colour so that
            // both entries match.
            setBackgroundColors(
                if (resp.todaySign) {
                    // 不可领取
                    val col = ContextCompat.getColor(
                        requireContext(),
                        R.color.sign_in_receive_bg_disabled
                    )
                    intArrayOf(col, col)
                } else if (resp.userIsSvip) {
                    // SVIP可领取
                    intArrayOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sign_in_receive_bg_start_svip
                        ),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sign_in_receive_bg_end_svip
                        )
                    )
                } else if (resp.userIsVip) {
                    // VIP可领取
                    intArrayOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sign_in_receive_bg_start_vip
                        ),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sign_in_receive_bg_end_vip
                        )
                    )
                } else {
                    // 普通可领取
                    intArrayOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sign_in_receive_bg_start
                        ),
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sign_in_receive_bg_end
                        )
                    )
                }
            )
            setStrokeColor(
                if (resp.todaySign) {
                    // 不可领取
                    ContextCompat.getColor(requireContext(), R.color.sign_in_receive_stroke_disabled)
                } else if (resp.userIsSvip) {
                    // SVIP可领取
                    ContextCompat.getColor(requireContext(), R.color.sign_in_receive_stroke_svip)
                } else if (resp.userIsVip) {
                    // VIP可领取
                    ContextCompat.getColor(requireContext(), R.color.sign_in_receive_stroke_vip)
                } else {
                    // 普通可领取
                    ContextCompat.getColor(requireContext(), R.color.sign_in_receive_stroke)
                }
            )
        }
        binding.tvReceive.setTextColor(
            if (resp.todaySign) {
                // 不可领取
                ContextCompat.getColor(requireContext(), R.color.sign_in_receive_text_disabled)
            } else if (resp.userIsSvip) {
                // SVIP可领取
                ContextCompat.getColor(requireContext(), R.color.sign_in_receive_text_svip)
            } else if (resp.userIsVip) {
                // VIP可领取
                ContextCompat.getColor(requireContext(), R.color.sign_in_receive_text_vip)
            } else {
                // 普通可领取
                ContextCompat.getColor(requireContext(), R.color.sign_in_receive_text)
            }
        )
        // 点击领取
        binding.tvReceive.click {
            // Already signed today: the tap does nothing, matching the disabled styling. resp is
            // captured at init time and is not refreshed after signing.
            if (resp.todaySign) return@click
            // The result does not come back here; it arrives through signSuccessFlow, which
            // initData collects.
            viewModel.userSign()
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        // 关闭
        binding.ivClose.click { dismiss() }
    }

    /**
     * 懒加载
     */
    override fun lazyLoad() = Unit

    /**
     * 设置数据
     */
    fun setData(resp: GetUserSignDataResp): SignInDialog {
        // Must be called before the view is created, because initView reads the field only once.
        // It returns this so calls can be chained.
        this.resp = resp
        return this
    }

    /**
     * 签到成功监听
     */
    fun setOnSignSuccess(onSignSuccess: (List<UserSignResp>) -> Unit): SignInDialog {
        // Returns this, so it can be chained after setData on the instance from newInstance.
        this.onSignSuccess = onSignSuccess
        return this
    }

    companion object {
        const val TAG = "SignInDialog"
        /**
         * newInstance sets no data; the caller must still chain setData, or the dialog closes
         * itself as soon as its view is built.
         */
        fun newInstance(): SignInDialog = SignInDialog().apply {
            setConfig(ConfigStyle().apply {
                // Back presses and outside touches do not close the dialog, so the close icon and
                // a successful sign are the only exits in this class.
                cancelable = false
                canceledOnTouchOutside = false
            })
        }
    }
}
