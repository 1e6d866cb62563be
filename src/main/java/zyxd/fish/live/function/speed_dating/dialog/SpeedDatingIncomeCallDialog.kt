/*
 * Shows an incoming speed-dating video call with the caller's profile, a 15-second countdown on
 * the reject button, and accept and reject actions. newInstance stores the invitation data on the
 * instance and applies a non-cancelable centered style. initView wires the clicks, starts the
 * countdown and sets the global speed-dating flag; initData asks the view model for the room's
 * user info and observes its LiveData. Accepting goes through a permission check and then
 * SpeedDatingHelper; a reject tap or countdown expiry sends a reject request. A matching cancel
 * event blocks answering, and onDestroyView clears the flag and the timer.
 */
package zyxd.fish.live.function.speed_dating.dialog

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.bean.SpeedDatingCallUserTagBean
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoBean
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.event.EventCloseDialog
import com.callenia.baselibrary.event.EventSpeedDatingCancel
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.utils.ImageLoaderUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.databinding.ThreexdjySpeedDatingIncomeCallDialogBinding
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel
import zyxd.fish.live.imlib.call.CallInfoBean

/**
 * 视频速配呼叫dialog
 */

class SpeedDatingIncomeCallDialog : BaseDialogFragment() {

    /**
     * Scoped to this fragment; it supplies the caller-info and timeout LiveData and sends the
     * reject requests.
     */
    private val mSpeedDatingModel by viewModels<SpeedDatingViewModel>()
    private lateinit var mBinding: ThreexdjySpeedDatingIncomeCallDialogBinding

    /**
     * Read from the arguments in initArgs; if the key is absent the current value is kept.
     */
    private var mSource: String? = null

    private var mCallBean: CallInfoBean? = null
    private var mCallerId: String? = null
    /**
     * Set only by onCallCancelEvent for this invitation; any non-empty value makes
     * startAnswerActivity refuse to answer; cleared in onDestroyView.
     */
    private var mCancelInviteId: String? = null                      //取消邀请id

    private var mData: String? = null

    //邀请id
    private var mInviterId: String? = null
    private var mInviter: String? = null
    private var mGroupId: String? = null
    /**
     * Passed unchanged to both the reject requests and the answer flow.
     */
    private var mInviteeList: MutableList<String?>? = null

    // 是否点击了接听
    private var isClickAnswer = false
    /**
     * Created in startCountDown; onDestroyView cancels and nulls it so onFinish cannot run after
     * the view is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    // 倒计时时间
    private val totalTime = 15 * 1000L

    // 倒计时间隔
    private val interval = 1 * 1000L


    companion object {
        /**
         * Only source travels in the Bundle; the call data is assigned directly to fields, so it
         * exists only on this instance. Back presses and outside taps cannot close the dialog, so
         * it closes only through its own paths.
         */
        fun newInstance(
            callBean: CallInfoBean,
            inviteID: String,
            inviter: String,
            groupID: String,
            inviteeList: MutableList<String?>,
            data: String,
            source: String
        ): SpeedDatingIncomeCallDialog {
            val dialog = SpeedDatingIncomeCallDialog()
            val bundle = Bundle()
            bundle.putString("source", source)
            dialog.arguments = bundle
            dialog.mCallBean = callBean
            dialog.mInviter = inviter
            dialog.mInviterId = inviteID
            dialog.mGroupId = groupID
            dialog.mInviteeList = inviteeList
            // mCallerId and mData both receive the same data value.
            dialog.mCallerId = data
            dialog.mData = data
            val config = ConfigStyle.CENTER
            config.dimAmount = 0.5f
            config.cancelable = false
            config.canceledOnTouchOutside = false
            dialog.setConfig(config)
            return dialog
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    // 渲染标签信息
    private fun loadTagInfo(
        tvTagName: TextView,
        tagIcon: ImageView,
        tagInfo: SpeedDatingCallUserTagBean
    ) {
        // The description is always set; the icon view is shown and loaded with a 9dp corner
        // radius only when the icon string is non-empty.
        tvTagName.text = tagInfo.desc
        if (!TextUtils.isEmpty(tagInfo.icon)) {
            tagIcon.visible()
            ImageLoaderUtils.loadRoundIcon(
                tagIcon, tagInfo.icon, ArmsUtils.dp2px(9f).toFloat()
            )
        } else {
            tagIcon.gone()
        }
    }

    /**
     * Does nothing when callerInfo is null, leaving the layout as inflated.
     */
    private fun loadUserView(info: SpeedDatingVideoUserInfoBean) {
        info.callerInfo?.let { callerInfo ->
            val mBinding = this.mBinding

            mBinding.tvPriceDesc.text = callerInfo.buttonDesc
            // Hides the price line when buttonDesc is null or empty.
            if (TextUtils.isEmpty(callerInfo.buttonDesc)) {
                mBinding.tvPriceDesc.gone()
            } else {
                mBinding.tvPriceDesc.visible()
            }
            mBinding.tvSpeedDatingTitle.text = callerInfo.displayTitle
            // 性别为0时隐藏摄像头区域，否则显示
            if (AppUtils.getMyGender() == 0) {
                mBinding.llSpeedDatingCameraParent.gone()
            } else {
                mBinding.llSpeedDatingCameraParent.visible()
            }

            // 渲染头像与标签信息
            ImageLoaderUtils.loadRoundIcon(
                mBinding.tvSpeedDatingUserIcon, callerInfo.headImgURL, ArmsUtils.dp2px(9f).toFloat()
            )
            // Only the first three entries fill the three tag views; with five entries, indexes 3
            // and 4 are ignored. With one entry, includedTag2 and includedTag3 are left untouched.
            if (callerInfo.aboutInfoList.isNotEmpty()) {
                for ((index, item) in callerInfo.aboutInfoList.withIndex()) {
                    when (index) {
                        0 -> {
                            mBinding.includedTag1.llCallTagParent.visible()
                            loadTagInfo(
                                mBinding.includedTag1.tvTagName,
                                mBinding.includedTag1.ivTagIcon, item
                            )
                        }
                        1 -> {
                            mBinding.includedTag2.llCallTagParent.visible()
                            loadTagInfo(
                                mBinding.includedTag2.tvTagName,
                                mBinding.includedTag2.ivTagIcon, item
                            )
                        }
                        2 -> {
                            mBinding.includedTag3.llCallTagParent.visible()
                            loadTagInfo(
                                mBinding.includedTag3.tvTagName,
                                mBinding.includedTag3.ivTagIcon, item
                            )
                        }
                        else -> {
                            // do-nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs first in initView so later steps can read mSource.
     */
    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("source", mSource)
        }
    }

    override fun lazyLoad() {
        //do nothing
    }

    override fun onCreateContentView(): Any? {
        // mBinding is lateinit, so every method that touches it must run after this inflation.
        mBinding = ThreexdjySpeedDatingIncomeCallDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Listeners are registered before the countdown starts so reject is tappable from the first
     * tick.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClickListener()
        loadContent("")
        startCountDown()
        // 标识视频速配页面
        SpeedDatingHelper.setSpeedDating(true)
    }

    override fun initData() {
        // Requested only when both the call bean and roomIdNew are non-null; the result arrives
        // through mLiveData4SpeedDatingUserInfo observed below.
        mCallBean?.roomIdNew?.let {
            mSpeedDatingModel.requestSpeedDatingRoomUserInfo(it)
        }
        // The observers use the fragment as lifecycle owner.
        observeEvent()
    }

    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(
            totalTime, interval
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, e.g. 14600 ms shows as 14.
                val second = millisUntilFinished / 1000
                updateCountDownUI(second.toInt())
            }

            override fun onFinish() {
                // Once accept was tapped, expiry sends no reject, even if the permission flow has
                // not finished.
                if (!isClickAnswer) {
                    handleOutTime()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun updateCountDownUI(count: Int) {
        // The countdown is drawn on the reject button's own text.
        mBinding.tvSpeedDatingDownTime.text = "拒绝 ${count}s"
    }

    private fun loadContent(content: String) {
        with(mBinding) {
        }
    }

    private fun observeEvent() {
        // Any timeout value closes the dialog; state loss is tolerated so it works after
        // onSaveInstanceState.
        mSpeedDatingModel.mLiveData4Timeout.observe(this) {
            // 结束匹配，关闭弹窗
            dismissAllowingStateLoss()
        }
        mSpeedDatingModel.mLiveData4SpeedDatingUserInfo.observe(this) { speedDatingUserInfo ->
            loadUserView(speedDatingUserInfo)
        }
    }

    private fun registerClickListener() {
        mBinding.apply {
            // The flag is set before the permission check, so even a denied permission stops the
            // timeout reject.
            tvSpeedDatingAccept.click {
                isClickAnswer = true
                handleAnswerTheCall()
            }

            // A tap sends reject type 1, as opposed to type 2 for expiry.
            tvSpeedDatingDownTime.click {
                handleReject()
            }
        }
    }

    private fun handleAnswerTheCall() {
        // Uses the top activity, not necessarily the host, and stops if it is finishing.
        val activity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(activity)) return
        // Only result 1 opens the room and closes the dialog; other results leave it open.
        val agent = CallbackInt { result ->
            if (result == 1) {
                startAnswerActivity()
                dismissAllowingStateLoss()
            }
        }
        // When the top activity is not an AppCompatActivity, no permission request is made and
        // nothing happens.
        if (activity is AppCompatActivity) {
            PermissionAgent.checkRequest2(
                activity,
                agent,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    }

    private fun startAnswerActivity() {
        //如果已退出匹配，则不能接听了
        if (!TextUtils.isEmpty(mCancelInviteId)) {
            ToastUtil.showToast("对方已退出匹配")
            dismissAllowingStateLoss()
            return
        }

        val activity = ActivityUtils.getTopActivity()
        if (AppUtils.isPageFinish(activity)) return

        // Each required value is null-checked here and below; any null returns quietly without
        // answering.
        val mCallBean = this.mCallBean ?: return

        if (ConfigValue.isOpenLog) {
            LogUtil.d("XXX", "当前视频房间状态 接听电话当前id:$mInviterId")
        }

        val mInviterId = this.mInviterId ?: return
        val mInviter = this.mInviter ?: return
        val mGroupId = this.mGroupId ?: return
        val mInviteeList = this.mInviteeList ?: return
        val mData = this.mData ?: return

        // Checked after the null guards, so every guard passes before the button is disabled.
        if (activity !is AppCompatActivity) {
            return
        }

        // 打开视频房间时，关闭匹配弹窗
        mBinding.tvSpeedDatingAccept.isClickable = false
        // Disabling the button first stops a second tap from starting the room twice; the event is
        // tagged with this dialog's name.
        EventBus.getDefault().post(EventCloseDialog("SpeedDatingIncomeCallDialog"))

        // Hands the full invitation and call bean to the helper that opens the video room.
        SpeedDatingHelper.handleSpeedDatingStartAnswerActivity(
            activity,
            mInviterId,
            mInviter,
            mGroupId,
            mInviteeList,
            mData,
            mCallBean
        )
    }

    /**
     * Needs the same four fields as handleReject; a missing one skips the request.
     */
    private fun handleOutTime() {
        val mInviter = this.mInviter ?: return
        val mInviterId = this.mInviterId ?: return
        val mInviteeList = this.mInviteeList ?: return
        val mCallBean = this.mCallBean ?: return
        // The inviter string is converted to a Long for the request.
        val inviter = AppUtils.toLong(mInviter)
        // Rechecked here even though onFinish already tested the flag.
        if (!isClickAnswer) {
            // 超时按拒绝处理（类型2）
            mSpeedDatingModel.handleSpeedDatingReject(
                inviter,
                mInviterId,
                mCallBean.extraType,
                mInviteeList,
                2
            )
        }
    }

    private fun handleReject() {
        val mInviter = this.mInviter ?: return
        val mInviterId = this.mInviterId ?: return
        val mInviteeList = this.mInviteeList ?: return
        val mCallBean = this.mCallBean ?: return
        // Same conversion and fields as the timeout path; only the type differs.
        val inviter = AppUtils.toLong(mInviter)
        // 主动拒绝（类型1）
        mSpeedDatingModel.handleSpeedDatingReject(
            inviter,
            mInviterId,
            mCallBean.extraType,
            mInviteeList,
            1
        )
    }

    // 取消
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallCancelEvent(event: EventSpeedDatingCancel) {
        // Cancels for other invitations are ignored.
        if (event.inviteId == mInviterId) {
            mCancelInviteId = event.inviteId
        }
    }

    /**
     * Clears the global flag set in initView so other screens no longer see speed dating as
     * active.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 标识视频速配页面
        SpeedDatingHelper.setSpeedDating(false)
        // 重置取消邀请id
        mCancelInviteId = null
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
