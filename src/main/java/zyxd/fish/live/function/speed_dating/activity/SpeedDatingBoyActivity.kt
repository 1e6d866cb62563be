/*
 * Runs the male side of a speed-dating match screen. It plays a downloaded background video and
 * optional background music, shows a ticking matching-people counter, and carries each match
 * result through to a video-call room. Start-up either reuses the match result held in mInitData
 * or asks SpeedDatingViewModel for a new one. observeData turns every match result into
 * requestCallToUser, and every returned RoomConfig into App.sCall().call. EventBus events either
 * close the screen or restart matching after a 3 s wait. The camera and music toggles persist in
 * MMKV, and the counter coroutine runs only between onResume and onPause.
 */
package zyxd.fish.live.function.speed_dating.activity

import com.callenia.baselibrary.callback.CallbackInt
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SpeedDatingInitBean
import com.callenia.baselibrary.event.EventSpeedDatingBoyClose
import com.callenia.baselibrary.event.EventSpeedDatingCallNext
import com.callenia.baselibrary.event.EventSpeedDatingReject
import com.callenia.baselibrary.helper.IDownloadListener
import com.callenia.baselibrary.helper.VideoDownloadHelper
import com.callenia.baselibrary.manager.VideoPlayManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.trtc.Mp3PlayerHelper
import com.zenvivik.jml.R
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseActivity
import java.io.File
import java.text.NumberFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.databinding.ThreexdjyActivitySpeedDatingBoyBinding
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.speed_dating.dialog.SpeedDatingQuitDialog
import zyxd.fish.live.function.speed_dating.viewmodel.SpeedDatingViewModel
import zyxd.fish.live.function.video.VideoChatHelper

class SpeedDatingBoyActivity : BaseActivity() {
    /**
     * Assigned in onCreateContentView; every view access below relies on that running before
     * initView.
     */
    private lateinit var mBinding: ThreexdjyActivitySpeedDatingBoyBinding

    /**
     * 初始化数据
     */
    @JvmField
    var mInitData: SpeedDatingInitBean? = null

    @JvmField
    var mUserId = 0

    /**
     * 人数加载随机数
     */
    private var randomNumber = 10L

    /**
     * 人数更新
     */
    private var randomNumberJob: Job? = null

    @JvmField
    var mSource: String = ""

    /**
     * 下载帮助类
     */
    private val downLoadHelper by lazy {
        // Video and music use separate helper instances, so each can hold its own listener, set in
        // playBgVideo and playBackGroundMusic.
        VideoDownloadHelper("videoSpeedUpMan")
    }

    private val mMusicDownLoadHelper by lazy {
        VideoDownloadHelper("musicSpeedUpMan")
    }

    /**
     * 获取匹配状态
     */
    private val mSpeedDatingModel: SpeedDatingViewModel by viewModels()

    /**
     * 音乐播放
     */
    private val mMusicPlayer by lazy {
        // Lazy, so onDestroy's release creates the player if music never played.
        Mp3PlayerHelper()
    }

    /**
     * 播放视频
     */
    private val videoPlayer by lazy {
        VideoPlayManager()
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyActivitySpeedDatingBoyBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Order matters: initTitleBar may already start music through refreshMusicStatus, and loadView
     * overwrites randomNumber's default of 10 with matchMin. playBgVideo needs mInitData to be set
     * before this runs, or it plays nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        playBgVideo()
        registerViewClick()
        loadView()
    }

    /**
     * 设置初始化界面信息
     */
    @SuppressLint("SetTextI18n")
    private fun loadView() {
        // When mInitData is null the price text is left unchanged and randomNumber stays 10.
        mInitData?.let {
            mBinding.tvSpeedDatingPrice.text = it.feeDesc
            randomNumber = it.matchMin
        }
        // 设置视频状态
        refreshVideoFaceStatus(MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MALE_IS_VIDEO_FACE, true), false)
    }

    /**
     * 视频状态显示刷新
     */
    private fun refreshVideoFaceStatus(isCloseVideoFace: Boolean, isClick: Boolean) {
        // A true value shows the checked icon. Toasts appear only when isClick is true, so the
        // restore from loadView is silent.
        if (isCloseVideoFace) {
            // 不露脸状态
            if (isClick) {
                ToastUtil.showToast("\u5df2\u5f00\u542f\u4e0d\u9732\u8138")
            }
            mBinding.ivSpeedDatingCamera.setBackgroundResource(R.mipmap.threexdjy_login_check_icon)
        } else {
            // 露脸状态
            if (isClick) {
                ToastUtil.showToast("\u5df2\u5173\u95ed\u4e0d\u9732\u8138")
            }
            mBinding.ivSpeedDatingCamera.setBackgroundResource(R.mipmap.threexdjy_login_uncheck_icon)
        }
    }

    /**
     * 定时动态随机匹配数量
     */
    private fun startRandomNumberWithCoroutine(start: Long, end: Long) {
        // Cancelling first keeps repeated onResume calls from stacking two counter jobs.
        stopRandomNumberWithCoroutine()
        randomNumberJob = lifecycleScope.launch {
            // The flow emits at once and then every 5 s. Because onStart also updates, the counter
            // changes twice in a row when the job starts and then once per tick.
            flow {
                while (isActive) {
                    emit(Unit)
                    delay(1000L * 5)
                }
            }
                .onStart {
                    updateRandomNumberOptimized(start, end)
                }
                .collect {
                    updateRandomNumberOptimized(start, end)
                }
        }
    }

    private fun stopRandomNumberWithCoroutine() {
        randomNumberJob?.cancel()
        randomNumberJob = null
    }

    @SuppressLint("SetTextI18n")
    fun updateRandomNumberOptimized(start: Long, end: Long) {
        // Throws IllegalArgumentException when matchMin is greater than matchMax.
        require(start <= end) { "Start value must be less than or equal to end value" }
        val randomChange = (1..100).random()
        // Example with start 100 and end 500: from 480 a change of 50 gives 530, capped to 500. On
        // the next tick randomNumber >= end, so it restarts at 100 plus a new change of 1 to 100,
        // for example 137.
        randomNumber = if (randomNumber >= end) {
            // 到达上限后从起始值重新累加
            (start + randomChange)
        } else {
            // 调整随机变化避免越界
            (randomNumber + randomChange).coerceAtMost(end)
        }
        // 使用NumberFormat处理千位分隔（避免手动字符串操作）
        val formattedNumber = NumberFormat.getNumberInstance().format(randomNumber)
        // Uses the default locale's grouping; for example 12345 becomes 12,345 under an English
        // locale.
        updateUiWithAnimation(formattedNumber)
    }

    // 使用ViewPropertyAnimator优化动画
    private fun updateUiWithAnimation(formattedNumber: String) {
        // Fades to half alpha over 150 ms, swaps the text in the end action, then fades back over
        // 150 ms. The whole 300 ms stays well inside the 5 s tick.
        val tv = mBinding.tvSpeedDatingNumber
        tv.animate()
            .alpha(0.5f)
            .setDuration(150)
            .withEndAction {
                tv.text = formattedNumber
                tv.animate()
                    .alpha(1f)
                    .setDuration(150)
                    .start()
            }
            .start()
    }

    /**
     * 显示加载中
     */
    private fun showLoading() {
        mBinding.tvSpeedDatingLoading.text = "\u6b63\u5728\u52a0\u5165\u901f\u914d\uff0c\u8bf7\u7a0d\u540e..."
    }

    /**
     * 开始播放音乐
     */
    private fun playBackGroundMusic() {
        // A fixed remote track. It is downloaded first and then played from the local file path.
        val addTask = "https://oss.app.example/res/app/match/background_1.mp3"
        mMusicDownLoadHelper.setOnDownloadListener(object : IDownloadListener {
            override fun onDownloadSuccess(file: File) {
                file?.let {
                    mMusicPlayer.play(file.absolutePath)
                }
            }

            override fun onDownloadFail() {
            }

        })
        // The listener is set before addTask, so the finished download can reach the player.
        mMusicDownLoadHelper.addTask(addTask)
    }

    /**
     * 播放视频
     */
    private fun playBgVideo() {
        // With no showUrl the method returns at once, and neither download nor playback starts.
        val showUrl = mInitData?.showUrl ?: return
        downLoadHelper.setOnDownloadListener(object : IDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // The remote URL is streamed directly whenever no local file is available.
                if (file != null) {
                    videoPlayer.startPlayLocalVideo(mBinding.speedDatingBoyVideoBg, null, file.absolutePath, 1, 1, false)
                } else {
                    videoPlayer.startPlayVideo(mBinding.speedDatingBoyVideoBg, null, showUrl, 1, 1, false)
                }
            }

            override fun onDownloadFail() {
                videoPlayer.startPlayVideo(mBinding.speedDatingBoyVideoBg, null, showUrl, 1, 1, false)
            }
        })
        // As with the music, the listener is attached before the task is queued.
        downLoadHelper.addTask(showUrl)
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // Makes the title bar translucent and uses the back slot as a text-only exit label. The
        // back icon is set to 0 and the text colour to white.
        StatusBarUtils.setTitleBarTranslucent(mBinding.titleBar)
        StatusBarUtils.setStatusBarForegroundColor(this, false)
        mBinding.titleBar.setTitle("")
        mBinding.titleBar.setBackIcon(0)
        mBinding.titleBar.setBackText("\u9000\u51fa")
        mBinding.titleBar.setBackTextColor(Color.WHITE)
        // 刷新声音状态
        refreshMusicStatus(false)
    }

    /**
     * 刷新声音
     */
    private fun refreshMusicStatus(isClick: Boolean) {
        // Defaults to true, so music starts on a first visit, because initTitleBar calls this
        // during initView.
        val musicSwitch = MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MUSIC_SWITCH, true)
        // 判断声音状态 开启状态 关闭状态
        if (musicSwitch) {
            // 音乐开启状态
            if (isClick) {
                ToastUtil.showToast("\u5df2\u5f00\u542f\u58f0\u97f3")
            }
            mBinding.titleBar.setMenuIcon(R.mipmap.threexdjy_speed_dating_music_icon_on)
            // Every switch back on queues the download again through addTask and plays whatever
            // file it returns.
            playBackGroundMusic()
        } else {
            // 音乐关闭状态
            if (isClick) {
                ToastUtil.showToast("\u5df2\u5173\u95ed\u58f0\u97f3")
            }
            mBinding.titleBar.setMenuIcon(R.mipmap.threexdjy_speed_dating_music_icon_off)
            mMusicPlayer.release()
        }
    }

    override fun initData() {
        // Paired with setSpeedDating(false) in onDestroy, so the flag is set only while this
        // screen exists.
        SpeedDatingHelper.setSpeedDating(true)
        initSpeedDating()
        observeData()
    }

    private fun initSpeedDating() {
        // Posting the cached result reuses the same observer path as a fresh request, so both
        // cases end in requestCallToUser.
        mInitData?.let {
            // 这里使用上次请求获取到的缓存值
            mSpeedDatingModel.mLiveData4Start.postValue(it.matchResultInfo)
        } ?: run {
            // 第一次进入 需要召唤男嘉宾
            mSpeedDatingModel.requestSpeedDatingStartBoy()
        }
    }

    private fun observeData() {
        // observeData runs after initSpeedDating, yet the cached value still arrives. postValue
        // dispatches later, and LiveData hands its latest value to a newly active observer.
        mSpeedDatingModel.mLiveData4Start.observe(this) { data ->
            data ?: return@observe
            data.matchResultInfo?.let { info ->
                VideoChatHelper.prepareCall {
                    mSpeedDatingModel.requestCallToUser(info.userId, info.type)
                }

            }
        }
        // Each RoomConfig from requestCallToUser leads to handleEnterRoom.
        mSpeedDatingModel.mLiveData4CallToUser.observe(this) { data ->
            handleEnterRoom(data)
        }
        // Any cancel result closes the screen, whatever its payload.
        mSpeedDatingModel.mLiveData4Cancel.observe(this) {
            finish()
        }
    }

    private fun handleEnterRoom(roomConfig: RoomConfig) {
        // Reads the current match again. If there is no match, or the RoomConfig has no roomId, no
        // call is placed.
        mSpeedDatingModel.mLiveData4Start.value?.matchResultInfo?.let { info ->
            roomConfig.type = info.type
            // The callee list holds only the matched user, with the id converted to a string.
            val userIds = mutableListOf<String>()
            userIds.add(AppUtils.longToStr(info.userId))
            roomConfig.roomId?.let { roomId ->
                VideoChatHelper.cacheVideoCallRoomId(roomId)
                // The room id is cached through VideoChatHelper before the call is placed.
                App.sCall().call(
                    userIds,
                    2,
                    roomConfig.j,
                    roomConfig.b,
                    CacheData.mSex,
                    info.type,
                    roomId
                )
            }

        }
    }

    /**
     * 注册View点击事件
     */
    private fun registerViewClick() {
        // 退出按钮
        mBinding.titleBar.setOnBackClickListener {
            // 退出极速云配
            exitSpeedDating()
        }
        // 点击不露脸开关
        mBinding.ivSpeedDatingCamera.click {
            // 缓存不露脸设置状态信息
            val isCloseVideoFace = !MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MALE_IS_VIDEO_FACE, true)
            // The stored default is true, so the first click saves false and shows the unchecked
            // icon.
            MMKVCommonUtils.putBoolean(MMKVCommonKey.SPEED_DATING_MALE_IS_VIDEO_FACE, isCloseVideoFace)
            // 刷新状态
            refreshVideoFaceStatus(isCloseVideoFace, true)
        }

        // 点击声音开启状态信息
        mBinding.titleBar.setMenuIconClickListener {
            // The flipped value is saved before refreshMusicStatus, which reads it back from MMKV
            // to choose the icon and to play or release.
            val musicSwitch = MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MUSIC_SWITCH, true)
            // 缓存声音设置
            MMKVCommonUtils.putBoolean(MMKVCommonKey.SPEED_DATING_MUSIC_SWITCH, !musicSwitch)
            // 刷新声音状态
            refreshMusicStatus(true)
        }
    }

    /**
     * 男嘉宾已接听 关闭界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAcceptSuccessEvent(event: EventSpeedDatingBoyClose) {
        // Closes the screen when the event arrives, without any other cleanup here.
        finish()
    }

    /**
     * Waits 3 s through callNextUser and then asks for a new match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallNextEvent(event: EventSpeedDatingCallNext) {
        // 重试速配
        callNextUser()
    }

    /**
     * 接收到男嘉宾拒绝事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveCallRejectEvent(event: EventSpeedDatingReject) {
        // Cancels the current call, resets the answer info for the inviting user, waits 3 s and
        // then requests a new match. Because the coroutine runs in lifecycleScope, destroying the
        // activity during the delay stops the retry.
        lifecycleScope.launch {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 重试速配等待3s")
            }
            App.sCall().onCallingCancelBySpeedDating(event.inviteId, event.extraType)
            // 将当前请求速配用户信息更新
            mSpeedDatingModel.resetAnswerCallInfo(AppUtils.toLong(event.inviteUserId))
            // 等待3s 重试速配
            delay(3000L)
            LogUtil.d(TAG, "当前视频房间状态 重启下一个速配")
            // 呼叫下一个男嘉宾
            mSpeedDatingModel.requestSpeedDatingStartBoy()
        }
    }

    private fun callNextUserByReject() {

    }

    /**
     * 呼叫下一个速配用户
     */
    private fun callNextUser() {
        // Same wait-and-restart sequence as the reject handler, but without cancelling a call or
        // resetting answer info.
        lifecycleScope.launch {
            if (ConfigValue.isOpenLog) {
                LogUtil.d(TAG, "当前视频房间状态 重试速配等待3s")
            }
            // 等待3s 重试速配
            delay(3000L)
            LogUtil.d(TAG, "当前视频房间状态 重启下一个速配")
            // 呼叫下一个男嘉宾
            mSpeedDatingModel.requestSpeedDatingStartBoy()
        }
    }

    /**
     * super is not called, so the activity closes only later, through mLiveData4Cancel or
     * EventSpeedDatingBoyClose.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The quit dialog is shown instead of closing the page at once.
        exitSpeedDating()
    }

    override fun useEventBus() = true

    private fun exitSpeedDating() {
        // Neither branch calls finish here. With a current match it cancels that call; without one
        // it calls existSpeedDatingBoy.
        val dialog = SpeedDatingQuitDialog.newInstance()
        dialog.clickListener = CallbackInt {
            // 退出极速云配
            mSpeedDatingModel.mLiveData4Start.value?.matchResultInfo?.let {
                // 关闭当前呼叫
                mSpeedDatingModel.handleSpeedDatingCancel(it.userId, "", it.type)
            } ?: run {
                // 当前没有呼叫 直接退出页面
                mSpeedDatingModel.existSpeedDatingBoy()
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    override fun onResume() {
        super.onResume()

        // The counter animates only while the screen is visible, and never when mInitData is null.
        mInitData?.let {
            startRandomNumberWithCoroutine(it.matchMin, it.matchMax)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping here means no counter updates run in the background.
        stopRandomNumberWithCoroutine()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the speed-dating flag set in initData and stops any playing music.
        SpeedDatingHelper.setSpeedDating(false)
        mMusicPlayer.release()
    }
}
