/*
 * Runs a speed-matching screen whose layout and actions depend on AppUtils.getMyGender(). Gender 0
 * gets two pool toggles (types 7 and 8) and a rule link; any other value gets a single video-start
 * button. initData registers observers and then asks SpeedDatingViewModel for init data.
 * mLiveData4Init redraws the background and the gender-specific controls, and the click, back and
 * rule handlers read its current value back as the screen's state. The start button's permission
 * flow ends in mLiveData4Start, whose result is attached to the init bean and passed to
 * RouterFunction.
 */
package zyxd.fish.live.function.speed_dating.activity

import com.callenia.baselibrary.callback.CallbackInt
import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.callenia.baselibrary.bean.SpeedDatingInitBean
import com.callenia.baselibrary.bean.SpeedDatingResultBean
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseActivity
import zyxd.fish.live.R
import zyxd.fish.live.databinding.ThreexdjyActivitySpeedDatingBinding
import zyxd.fish.live.function.router.RouterFunction
import zyxd.fish.live.function.speed_dating.dialog.SpeedDatingTipsDialog
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel
import zyxd.fish.live.manager.MineFragmentManager

class SpeedDatingHomeActivity : BaseActivity() {

    private lateinit var mBinding: ThreexdjyActivitySpeedDatingBinding
    /**
     * Obtained through viewModels(), so the model and its LiveData are scoped to this activity and
     * survive configuration changes.
     */
    private val mSpeedDatingModel: SpeedDatingViewModel by viewModels()
    private val mVerifyManager: MineFragmentManager by lazy { MineFragmentManager() }

    /**
     * The video and music downloads use separate helper keys. Both are queued only from
     * refreshSpeedDatingBoyStatus.
     */
    private val videoDownLoadHelper by lazy { VideoDownloadHelper("videoSpeedUpMan") }
    private val mMusicDownLoadHelper by lazy { VideoDownloadHelper("musicSpeedUpMan") }

    /**
     * Time of the last accepted tap on the start button. Starting at 0 means the first tap always
     * passes the 2000 ms check.
     */
    private var startVideoBoySpeedDatingTime = 0L

    @JvmField
    var mUserId = 0

    @JvmField
    var mSource = ""

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyActivitySpeedDatingBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        registerViewClick()
        // Only gender 0 gets the toggles and rule link; every other value gets the start button.
        // observeData, by contrast, refreshes content only for 0 and 1.
        when (AppUtils.getMyGender()) {
            0 -> {
                mBinding.tvSpeedDatingRule.visible()
                mBinding.llSpeedDatingGirlParent.visible()
                mBinding.llSpeedDatingBoyVideo.gone()
            }

            else -> {
                mBinding.tvSpeedDatingRule.gone()
                mBinding.llSpeedDatingGirlParent.gone()
                mBinding.llSpeedDatingBoyVideo.visible()
            }
        }
    }

    private fun initTitleBar() {
        StatusBarUtils.setTitleBarTranslucent(mBinding.titleBar)
        StatusBarUtils.setStatusBarForegroundColor(this, false)
        mBinding.titleBar.setTitle("缘分速配")
        mBinding.titleBar.setTitleColor(Color.WHITE)
        mBinding.titleBar.setBackIcon(com.zenvivik.jml.R.mipmap.threexdjy_black_white_icon)
    }

    /**
     * Observers are attached before the init request is sent, so the response is handled by
     * observeData.
     */
    override fun initData() {
        observeData()

        mSpeedDatingModel.requestSpeedDatingInfoInit()
    }

    private fun observeData() {
        // Each init emission first loads the background image if present. It then hands the bean
        // to the refresh method for the current gender.
        mSpeedDatingModel.mLiveData4Init.observe(this) {

            it.backgroundImage?.let { backgroundImage ->
                GlideUtilNew.loadNoBg(mBinding.ivSpeedDatingBg, backgroundImage)
            }

            when (AppUtils.getMyGender()) {
                0 -> {
                    refreshSpeedDatingGirlStatus(it)
                }

                1 -> {
                    refreshSpeedDatingBoyStatus(it)
                }
            }
        }

        // A start result opens the next screen; see startEnterSpeedDatingBoy.
        mSpeedDatingModel.mLiveData4Start.observe(this) {
            startEnterSpeedDatingBoy(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSpeedDatingBoyStatus(data: SpeedDatingInitBean) {
        data.feeDesc?.let {
            findViewById<TextView>(R.id.llSpeedDatingBoyVideoPrice).text = it
        }

        val videoUrl = data.showUrl
        if (videoUrl != null) {
            // 保存视频
            videoDownLoadHelper.addTask(videoUrl)
            val musicUrl =
                "https://oss.app.example/res/app/match/background_1.mp3"
            mMusicDownLoadHelper.addTask(musicUrl)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshSpeedDatingGirlStatus(data: SpeedDatingInitBean) {
        data.incomeDesc?.let {
            findViewById<TextView>(R.id.llSpeedDatingGirlPrice).text = it
        }

        when (data.clickType) {
            0 -> {
                playClickViewAnimationGirl(
                    mBinding.tvSpeedDatingVideoParent,
                    mBinding.tvSpeedDatingVideoAnimation,
                    mBinding.tvSpeedDatingVideo,
                    com.zenvivik.jml.R.mipmap.threexdjy_speed_dating_call_video_girl,
                    data.quickPoolStatus,
                    7
                )
                playClickViewAnimationGirl(
                    mBinding.tvSpeedDatingHeartParent,
                    mBinding.tvSpeedDatingHeartAnimation,
                    mBinding.tvSpeedDatingHeart,
                    com.zenvivik.jml.R.mipmap.threexdjy_speed_dating_call_heart_girl,
                    data.heartbeatPoolStatus,
                    8
                )
            }

            7 -> {
                playClickViewAnimationGirl(
                    mBinding.tvSpeedDatingVideoParent,
                    mBinding.tvSpeedDatingVideoAnimation,
                    mBinding.tvSpeedDatingVideo,
                    com.zenvivik.jml.R.mipmap.threexdjy_speed_dating_call_video_girl,
                    data.quickPoolStatus,
                    7
                )

                // LiveData observers already run on the main thread, so runOnUiThread shows the
                // toast at once.
                runOnUiThread {
                    if (data.quickPoolStatus) {
                        ToastUtil.showToast("加入视频速配")
                    } else {
                        ToastUtil.showToast("取消视频速配")
                    }
                }
            }

            8 -> {
                playClickViewAnimationGirl(
                    mBinding.tvSpeedDatingHeartParent,
                    mBinding.tvSpeedDatingHeartAnimation,
                    mBinding.tvSpeedDatingHeart,
                    com.zenvivik.jml.R.mipmap.threexdjy_speed_dating_call_heart_girl,
                    data.heartbeatPoolStatus,
                    8
                )

                runOnUiThread {
                    if (data.heartbeatPoolStatus) {
                        ToastUtil.showToast("加入心动速配")
                    } else {
                        ToastUtil.showToast("取消心动速配")
                    }
                }
            }
        }
    }

    private fun registerViewClick() {
        // The title-bar back action and onBackPressed share one exit path.
        mBinding.titleBar.setOnBackClickListener {
            handleExitSpeedDatingGirl()
        }

        mBinding.tvSpeedDatingHeart.click {
            clickHeartDatingGirl()
        }

        mBinding.tvSpeedDatingVideo.click {
            clickVideoDatingGirl()
        }

        mBinding.llSpeedDatingBoyVideo.click {
            // 防止2秒内重复点击
            if (System.currentTimeMillis() - startVideoBoySpeedDatingTime < 2000) {
                return@click
            }

            startVideoBoySpeedDatingTime = System.currentTimeMillis()

            clickVideoDatingBoy(it)
        }

        mBinding.tvSpeedDatingRule.click {
            handleRule()
        }
    }

    /**
     * Closes immediately if the gender is not 0, if init data has not arrived, or if both pool
     * flags are false. Otherwise it shows a tips dialog, and finish() runs only from the dialog's
     * button callback.
     */
    private fun handleExitSpeedDatingGirl() {
        if (AppUtils.getMyGender() != 0) {
            finish()
            return
        }

        val data = mSpeedDatingModel.mLiveData4Init.value
        if (data == null) {
            finish()
            return
        }

        if (data.heartbeatPoolStatus == false && data.quickPoolStatus == false) {
            finish()
            return
        }

        val builder = SpeedDatingTipsDialog.newInstance(
            "温馨提示",
            "离开界面不会取消速配，匹配成功后将自动为您接通视频哦",
            "我知道了",
            "女号速配退出速配页面"
        )
        builder.clickListener = CallbackInt {
            finish()
        }
        builder.show(supportFragmentManager, "女号速配退出速配页面")
    }

    private fun handleRule() {
        // With no ruleUrl, for example before init data arrives, tapping the rule link does
        // nothing.
        val data = mSpeedDatingModel.mLiveData4Init.value?.ruleUrl

        if (data != null) {
            val builder = CommonWebDialog.newInstance(data, "")
            builder.show(supportFragmentManager, "")
        }
    }

    private fun clickHeartDatingGirl() {
        // The toggle runs only after the verification callback fires. It reads the current
        // heartbeat flag: true sends an exit request for type 8, false sends a join request.
        // Nothing is sent when init data is missing.
        mVerifyManager.checkVerify {
            val data = mSpeedDatingModel.mLiveData4Init.value
            if (data != null) {
                if (data.heartbeatPoolStatus) {
                    mSpeedDatingModel.requestSpeedDatingExitPool(8)
                } else {
                    mSpeedDatingModel.requestSpeedDatingJoinPool(8)
                }
            }
        }
    }

    private fun clickVideoDatingGirl() {
        // Same flow as the heartbeat toggle, but it uses quickPoolStatus and type 7.
        mVerifyManager.checkVerify {
            val data = mSpeedDatingModel.mLiveData4Init.value
            if (data != null) {
                if (data.quickPoolStatus) {
                    mSpeedDatingModel.requestSpeedDatingExitPool(7)
                } else {
                    mSpeedDatingModel.requestSpeedDatingJoinPool(7)
                }
            }
        }
    }

    private fun clickVideoDatingBoy(view: View) {
        // The button scales to 0.9 over 100 ms and back over 100 ms. Only then are camera, audio
        // and storage permissions requested. A callback value of 1 sends the start request; any
        // other value ends the flow.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction {
                PermissionAgent.checkRequest2(
                    this,
                    {
                        if (it == 1) {
                            mSpeedDatingModel.requestSpeedDatingStartBoy()
                        }
                    },
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }.start()
        }.start()
    }

    private fun startEnterSpeedDatingBoy(matchResultBean: SpeedDatingResultBean) {
        // The match result is written into the bean held by mLiveData4Init, so that stored value
        // carries it too. If init data has not loaded yet, the result is dropped and no screen
        // opens.
        val data = mSpeedDatingModel.mLiveData4Init.value
        data?.let {
            it.matchResultInfo = matchResultBean
            RouterFunction.launchSpeedDatingBoyActivity(it, "")
        }
    }

    /**
     * The quickPoolStatus parameter is the generic on/off flag; type 8 callers pass
     * heartbeatPoolStatus. The label comes from type and flag: type 8 with true gives "心动速配中",
     * type 7 with false gives "视频速配", and any other type gives an empty label.
     */
    private fun playClickViewAnimationGirl(
        parentView: View,
        svgaView: SVGAImageView,
        textView: TextView,
        bgResourceId: Int,
        quickPoolStatus: Boolean,
        type: Int
    ) {
        textView.text = when (type) {
            8 -> {
                if (quickPoolStatus) {
                    "心动速配中"
                } else {
                    "心动速配"
                }
            }

            7 -> {
                if (quickPoolStatus) {
                    "视频速配中"
                } else {
                    "视频速配"
                }
            }

            else -> {
                ""
            }
        }

        // Both branches play the same 0.9 press-and-release bounce before switching state. On:
        // show and start the SVGA animation and clear the text background. Off: restore
        // bgResourceId and stop and hide the SVGA view.
        if (quickPoolStatus) {
            // 播放动画并去掉背景
            parentView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
                parentView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction {
                    svgaView.visible()
                    svgaView.startAnimation()
                    textView.background = null
                }.start()
            }.start()
        } else {
            // 显示原来的背景
            parentView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
                parentView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction {
                    textView.setBackgroundResource(bgResourceId)

                    svgaView.stopAnimation()
                    svgaView.gone()

                    parentView.animate().cancel()
                }.start()
            }.start()
        }
    }

    /**
     * super is not called, so the back key closes the screen only through
     * handleExitSpeedDatingGirl. While its dialog is showing, the activity stays open until the
     * button is tapped.
     */
    override fun onBackPressed() {
        handleExitSpeedDatingGirl()
    }
}
