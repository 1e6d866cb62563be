/*
 * Shows a bottom dialog after a video call ends, built from a room id, a gender value, the other
 * user's id and a serialized CallEndPageInfo stored in its arguments by newInstance. initData
 * reads the page info, renders it and connects the view model's LiveData to the follow control and
 * to toasts. initView connects buttons to close, report, recharge, call back, open the profile and
 * follow. Evaluation options are mapped through CallEndEvaluationState and bound to three fixed
 * slots whose clicks submit through CallEndPageViewModel.
 */
package zyxd.fish.live.function.video.end_dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.zenvivik.jml.R
import com.daltavia.module_riches.router.RichesRouter
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.live.databinding.ThreexdjyVideoCallEndDialogBinding
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

class VideoCallEndDialog : BaseDialogFragment() {

    /**
     * Holds the views of one evaluation option and the selector drawable put on its icon;
     * bindEvaluations builds one per evaluation type.
     */
    private data class EvaluationSlot(
        val container: LinearLayout,
        val icon: ImageView,
        val title: TextView,
        val selector: Int
    )

    /**
     * Non-null only between onCreateContentView and onDestroyView, so click handlers and observers
     * reach views through safe calls.
     */
    private var _binding: ThreexdjyVideoCallEndDialogBinding? = null
    private val binding get() = _binding
    /**
     * Set in initData after the arguments are read; until then the report click finds no link and
     * does nothing.
     */
    private var pageInfo: CallEndPageInfo? = null
    private val viewModel: CallEndPageViewModel by viewModels()
    /**
     * Maps the raw evaluation list from the page info into the items that bindEvaluations shows.
     */
    private val evaluationState = CallEndEvaluationState()

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateContentView(): Any {
        _binding = ThreexdjyVideoCallEndDialogBinding.inflate(layoutInflater)
        // _binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.callEndClose?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.callEndReport?.setOnClickListener {
            val report = pageInfo?.reportH5.orEmpty()
            // The isAdded check comes first because requireActivity throws once the fragment is
            // detached.
            if (report.isNotBlank() && isAdded) {
                AppUtil.jumpToMyWebPage(requireActivity(), report, "举报", false)
            }
        }
        binding?.callEndRecharge?.setOnClickListener {
            RichesRouter.launchRechargeCenterActivity("视频通话结束充值")
        }
        binding?.callEndContinue?.setOnClickListener {
            // The activity is taken before dismissing, because after dismissal the fragment may no
            // longer be attached; a missing or zero user id skips the call-back.
            val activity = activity as? AppCompatActivity
            val otherUserId = arguments?.getLong(ARG_OTHER_USER_ID, 0L) ?: 0L
            dismissAllowingStateLoss()
            if (activity != null && otherUserId > 0L) {
                CallManager().callVideo(activity, otherUserId, "视频通话结束弹窗")
            }
        }
        binding?.callEndAvatar?.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            val otherUserId = arguments?.getLong(ARG_OTHER_USER_ID, 0L) ?: 0L
            if (otherUserId > 0L) {
                MFGT.gotoUserInfoActivity(activity, otherUserId, "视频通话结束弹窗")
            }
        }
        binding?.callEndFollowTouchArea?.setOnClickListener {
            val otherUserId = arguments?.getLong(ARG_OTHER_USER_ID, 0L) ?: 0L
            // The outcome arrives through the followSuccess and followFailed observers set up in
            // initData.
            viewModel.follow(otherUserId)
        }
    }

    override fun initData() {
        // getSerializable(String) is deprecated on newer Android versions, hence the suppression.
        @Suppress("DEPRECATION")
        val info = arguments?.getSerializable(ARG_PAGE_INFO) as? CallEndPageInfo
        // Without page info there is nothing to render, so the dialog closes at once.
        if (info == null) {
            dismissAllowingStateLoss()
            return
        }
        pageInfo = info
        render(info)
        // Observers are tied to viewLifecycleOwner so they are removed when the dialog's view is
        // destroyed.
        viewModel.following.observe(viewLifecycleOwner) { following ->
            binding?.callEndFollowTouchArea?.apply {
                // While following is true the control is disabled and dimmed to 0.6 alpha,
                // blocking repeated taps.
                isEnabled = !following
                alpha = if (following) 0.6f else 1f
            }
        }
        viewModel.followSuccess.observe(viewLifecycleOwner) {
            binding?.callEndFollowTouchArea?.visibility = View.GONE
            showDialogToast("关注成功")
        }
        // A failure re-enables the control at full alpha; a null or blank message falls back to
        // the default text.
        viewModel.followFailed.observe(viewLifecycleOwner) { message ->
            binding?.callEndFollowTouchArea?.apply {
                isEnabled = true
                alpha = 1f
            }
            showDialogToast(message.orEmpty().ifBlank { "关注失败，请重试" })
        }
        // Evaluation failures use the plain toast rather than the dialog-anchored one.
        viewModel.evaluationFailed.observe(viewLifecycleOwner) { message ->
            ToastUtil.showToast(message.orEmpty().ifBlank { "评价失败，请重试" })
        }
    }

    /**
     * Does nothing; all loading happens in initData.
     */
    override fun lazyLoad() = Unit

    /**
     * Anchors the toast to the dialog's content view while it is attached, so it shows over the
     * dialog; otherwise it falls back to the plain toast.
     */
    private fun showDialogToast(message: String) {
        val dialogWindow = dialog?.window
        val rootView = dialogWindow?.decorView?.findViewById<ViewGroup>(android.R.id.content)
        if (rootView != null && rootView.isAttachedToWindow) {
            ToastUtil.showToast(rootView, message)
        } else {
            ToastUtil.showToast(message)
        }
    }

    private fun render(info: CallEndPageInfo) {
        val binding = binding ?: return
        // A missing gender argument counts as 1.
        val gender = arguments?.getInt(ARG_GENDER, 1) ?: 1
        val displayState = CallEndDialogDisplayState.create(gender, info)
        // Gender value 0 hides the call-back and recharge actions
        val callbackGenderGone = gender == 0
        // Example: gender 1 with a non-empty end reason and notGoldPay true shows the reason row
        // and the recharge button; gender 0 hides call-back, the reason row and recharge
        // regardless of the reason.
        val showCallbackAction = !callbackGenderGone && !TextUtils.isEmpty(info.callEndReason)
        binding.callEndNickname.text = info.nickname
        ImageLoaderUtils.loadCircleIcon(binding.callEndAvatar, info.avatar)
        binding.callEndFollowTouchArea.visibility =
            if (displayState.showFollow) View.VISIBLE else View.GONE
        binding.callEndReport.visibility =
            if (info.reportH5.isBlank()) View.GONE else View.VISIBLE
        binding.callEndTime.text = info.callEndTime
        binding.callEndDuration.text = info.callDuration
        binding.callEndFeeTitle.text = displayState.feeTitle
        binding.callEndFee.text = displayState.feeValue
        binding.callEndTip.text = info.tipDesc
        binding.callEndTip.visibility = if (info.tipDesc.isBlank()) View.GONE else View.VISIBLE
        binding.callEndContinue.visibility =
            if (callbackGenderGone) View.GONE else View.VISIBLE
        binding.callEndReasonRow.visibility =
            if (showCallbackAction) View.VISIBLE else View.GONE
        binding.callEndReason.text = info.callEndReason
        binding.callEndRecharge.visibility =
            if (showCallbackAction && info.notGoldPay) View.VISIBLE else View.GONE
        bindEvaluations(evaluationState.map(info.evaluationInfoList))
    }

    private fun bindEvaluations(items: List<MappedCallEndEvaluation>) {
        val binding = binding ?: return
        // linkedMapOf keeps the GREAT, OK, DISSATISFIED order, and each item finds its slot by
        // type.
        val slots = linkedMapOf(
            CallEndEvaluationType.GREAT to EvaluationSlot(
                binding.callEndEvaluationGreat,
                binding.callEndEvaluationGreatIcon,
                binding.callEndEvaluationGreatTitle,
                R.drawable.threexdjy_call_end_eval_great_selector
            ),
            CallEndEvaluationType.OK to EvaluationSlot(
                binding.callEndEvaluationOk,
                binding.callEndEvaluationOkIcon,
                binding.callEndEvaluationOkTitle,
                R.drawable.threexdjy_call_end_eval_ok_selector
            ),
            CallEndEvaluationType.DISSATISFIED to EvaluationSlot(
                binding.callEndEvaluationBad,
                binding.callEndEvaluationBadIcon,
                binding.callEndEvaluationBadTitle,
                R.drawable.threexdjy_call_end_eval_bad_selector
            )
        )

        // Every slot is hidden first so types absent from items stay hidden; items whose type has
        // no slot are skipped.
        slots.values.forEach { it.container.visibility = View.GONE }
        val iconViews = mutableMapOf<String, ImageView>()

        for (item in items) {
            val slot = slots[item.type] ?: continue
            slot.container.visibility = View.VISIBLE
            slot.icon.setImageResource(slot.selector)
            // The selection state comes from the view model, so a re-render keeps the chosen
            // option highlighted.
            slot.icon.isSelected = item.value == viewModel.getSelectedEvaluation()
            slot.title.text = item.title
            // Icons are keyed by evaluation value; a later item with the same value replaces the
            // earlier entry.
            iconViews[item.value] = slot.icon

            slot.container.setOnClickListener {
                // The room id is read at click time; a missing argument is passed on as an empty
                // string.
                val roomId = arguments?.getString(ARG_ROOM_ID).orEmpty()
                when (viewModel.submitEvaluation(roomId, item.value)) {
                    // After a submission starts, every icon is re-checked so only the one matching
                    // the view model's selected value stays selected.
                    CallEndEvaluationBeginResult.STARTED ->
                        iconViews.forEach { (value, icon) ->
                            icon.isSelected = value == viewModel.getSelectedEvaluation()
                        }

                    CallEndEvaluationBeginResult.ALREADY_SUBMITTED ->
                        showDialogToast("已评价")

                    CallEndEvaluationBeginResult.INVALID ->
                        ToastUtil.showToast("评价信息异常，请重试")
                }
            }
        }

        // The whole card is hidden when there are no evaluation items.
        binding.callEndEvaluationCard.visibility =
            if (items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Clears view references so nothing touches destroyed views; a later view rebuild reads
        // pageInfo from the arguments again.
        _binding = null
        pageInfo = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "VideoCallEndDialog"
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_GENDER = "gender"
        private const val ARG_OTHER_USER_ID = "other_user_id"
        private const val ARG_PAGE_INFO = "page_info"

        /**
         * Packs the payload and page info into the arguments that initView, initData and render
         * read back, and sets a bottom style with 0.5 dim that closes on back press or an outside
         * touch.
         */
        fun newInstance(payload: VideoCallEndDialogPayload, pageInfo: CallEndPageInfo): VideoCallEndDialog {
            return VideoCallEndDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_ROOM_ID, payload.roomId)
                    putInt(ARG_GENDER, payload.gender)
                    putLong(ARG_OTHER_USER_ID, payload.otherUserId)
                    putSerializable(ARG_PAGE_INFO, pageInfo)
                }
                setConfig(ConfigStyle.BOTTOM.apply {
                    dimAmount = 0.5f
                    cancelable = true
                    canceledOnTouchOutside = true
                })
            }
        }
    }
}
