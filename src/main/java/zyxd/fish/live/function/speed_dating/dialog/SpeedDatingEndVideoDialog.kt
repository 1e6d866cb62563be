/*
 * Shows the summary after a speed-dating video call ends: the partner's avatar, nickname, call end
 * time, duration, fee and follow state, plus actions to follow or unfollow, report, open her
 * profile, recharge and continue matching. Data flows through SpeedDatingViewModel LiveData: the
 * room user info request feeds loadView, and follow or cancel-follow results switch the two follow
 * layouts. Continuing a match is a chain: a permission check, then requestSpeedDatingInfoInit,
 * then the mLiveData4Init observer calls requestSpeedDatingStartBoy, then the mLiveData4Start
 * observer launches the call activity and dismisses. initData relies on mRoomId, which initArgs
 * sets from the arguments. The dialog also closes on an EventCloseDialog whose source matches.
 */
package zyxd.fish.live.function.speed_dating.dialog

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.bean.SpeedDatingResultBean
import com.callenia.baselibrary.bean.SpeedDatingVideoUserInfoBean
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.event.EventCloseDialog
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.PermissionAgent
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_riches.router.RichesRouter
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.utils.ImageLoaderUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.databinding.ThreexdjySpeedDatingEndVideoDialogBinding
import zyxd.fish.live.function.router.RouterFunction
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

/**
 * 通话结束弹窗
 */
class SpeedDatingEndVideoDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateContentView; click handlers and loadView touch it, so they must only run
     * after inflation.
     */
    private lateinit var mBinding: ThreexdjySpeedDatingEndVideoDialogBinding

    /**
     * Fragment-scoped view model, so its LiveData values last as long as this dialog does.
     */
    private val mSpeedDatingModel by viewModels<SpeedDatingViewModel>()

    /**
     * Room whose user info is fetched in initData; if it is null, no info loads and the summary
     * stays empty.
     */
    private var mRoomId: String? = null

    private var mSource: String? = null

    /**
     * Time of the last accepted continue-match click, in epoch milliseconds; it starts at 0, so
     * the first click always passes the 2000 ms check.
     */
    private var startVideoBoySpeedDatingTime: Long = 0

    override fun getDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * The current field values act as defaults, so a missing key leaves mSource or mRoomId
     * unchanged.
     */
    private fun initArgs() {
        arguments?.let {
            mSource = it.getString("source", mSource)
            mRoomId = it.getString("roomId", mRoomId)
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjySpeedDatingEndVideoDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        registerClickListener()
    }

    override fun initData() {
        // mRoomId is read from the arguments in initArgs; without it the room user info request
        // does not run.
        mRoomId?.let {
            // 获取房间號用户信息
            mSpeedDatingModel.requestSpeedDatingRoomUserInfo(it)
        }

        // 获取房间號用户信息
        mSpeedDatingModel.mLiveData4SpeedDatingUserInfo.observe(this) {
            loadView(it)
        }

        // 初始化完成后开始速配
        mSpeedDatingModel.mLiveData4Init.observe(this) {
            mSpeedDatingModel.requestSpeedDatingStartBoy()
        }

        // 关注
        mSpeedDatingModel.mLiveData4Follow.observe(this) {
            refreshFollowStatus(true)
        }

        // 取消关注
        mSpeedDatingModel.mLiveData4CancelFollow.observe(this) {
            refreshFollowStatus(false)
        }

        // 继续速配
        mSpeedDatingModel.mLiveData4Start.observe(this) {
            startEnterSpeedDatingBoy(it)
        }
    }

    /**
     * 开始速配逻辑 - 接听速配视频电话男士端
     */
    private fun startEnterSpeedDatingBoy(matchResultBean: SpeedDatingResultBean) {
        // The matched result is attached to the init data from the earlier init step. If that
        // value is absent, nothing is launched and the dialog stays open.
        mSpeedDatingModel.mLiveData4Init.value?.let {
            it.matchResultInfo = matchResultBean
            RouterFunction.launchSpeedDatingBoyActivity(it, "")
            dismissAllowingStateLoss()
        }

    }

    private fun loadView(info: SpeedDatingVideoUserInfoBean) {
        // All fields come from matchEndInfo; when it is null, the views keep their layout
        // defaults.
        info.matchEndInfo?.let { data ->
            ImageLoaderUtils.loadCircleIcon(mBinding.tvIcon, data.femaleHeadImgURL)
            mBinding.tvName.text = data.femaleNickname

            mBinding.includedItem1.tvTitle.text = "通话结束时间"
            mBinding.includedItem1.tvContent.text = data.endTime

            mBinding.includedItem2.tvTitle.text = "本次通话时长"
            mBinding.includedItem2.tvContent.text = data.callDuration

            mBinding.includedItem3.tvTitle.text = "本次花费金币"
            mBinding.includedItem3.tvContent.text = data.feeDesc

            refreshFollowStatus(data.follow)
        }

    }

    /**
     * Exactly one of the two layouts is visible. The "like" layout means already followed, and the
     * "unlike" layout means not followed.
     */
    private fun refreshFollowStatus(isFollow: Boolean) {
        if (isFollow) {
            mBinding.llSpeedDatingLike.visible()
            mBinding.llSpeedDatingUnLike.gone()
        } else {
            mBinding.llSpeedDatingLike.gone()
            mBinding.llSpeedDatingUnLike.visible()
        }
    }

    private fun registerClickListener() {
        mBinding.rtvSpeedDatingEndVideoBtClose.click {
            dismissAllowingStateLoss()
        }

        mBinding.rtvSpeedDatingEndVideoBtRecharge.click {
            RichesRouter.launchRechargeCenterActivity("速配充值")
        }

        // Tapping the followed layout sends an unfollow request. The view only changes when
        // mLiveData4CancelFollow fires, not at tap time.
        mBinding.llSpeedDatingLike.click {
            mSpeedDatingModel.mLiveData4SpeedDatingUserInfo.value?.matchEndInfo?.let {
                mSpeedDatingModel.requestSpeedDatingUnLike(it.femaleId)
            }
        }

        // Tapping the not-followed layout sends a follow request. mLiveData4Follow then shows the
        // followed layout.
        mBinding.llSpeedDatingUnLike.click {
            mSpeedDatingModel.mLiveData4SpeedDatingUserInfo.value?.matchEndInfo?.let {
                mSpeedDatingModel.requestSpeedDatingLike(it.femaleId)
            }
        }

        mBinding.rtvSpeedDatingEndVideoBtRecharge.click {
            // Debounce: a tap less than 2000 ms after the last accepted one is dropped. For
            // example, taps at t and t+1500 start one flow, while a tap at t+2100 starts another.
            if (System.currentTimeMillis() - startVideoBoySpeedDatingTime < 2000) {
                return@click
            }
            // The timestamp is updated before the flow starts, so rapid repeat taps during the
            // permission prompt are also ignored.
            startVideoBoySpeedDatingTime = System.currentTimeMillis()
            handleContinueMatch()
        }

        // The report page opens only when the server supplied a reportH5 URL.
        mBinding.ivSpeedDatingBgReport.click {
            mSpeedDatingModel.mLiveData4SpeedDatingUserInfo.value?.matchEndInfo?.reportH5?.let {
                AppUtil.jumpToMyWebPage(
                    requireActivity(),
                    it,
                    "举报",
                    false
                )
            }
        }

        mBinding.tvIcon.click {
            mSpeedDatingModel.mLiveData4SpeedDatingUserInfo.value?.matchEndInfo?.femaleId?.let {
                MFGT.gotoUserInfoActivity(
                    requireActivity(),
                    it,
                    "速配结束弹窗"
                )
            }
        }
    }

    /**
     * 继续速配的流程
     */
    private fun handleContinueMatch() {
        // Only result type 1 continues to the init request; any other type ends the flow silently.
        val mCallbackIntAll = CallbackInt { type ->
            if (type == 1) {
                mSpeedDatingModel.requestSpeedDatingInfoInit()
            }
        }
        // Asks for camera, microphone and storage permissions together before a new match can
        // start.
        PermissionAgent.checkRequest2(
            requireActivity(),
            mCallbackIntAll,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    }

    /**
     * Registers this dialog with EventBus so onCloseSpeedDatingDialogEvent receives events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseSpeedDatingDialogEvent(event: EventCloseDialog) {
        // Only a close event whose source is "SpeedDatingIncomeCallDialog" dismisses this dialog;
        // events with other sources are ignored.
        if (TextUtils.equals(event.source, "SpeedDatingIncomeCallDialog")) {
            dismissAllowingStateLoss()
        }
    }

    override fun lazyLoad() {

    }

    companion object {

    }
}
