/*
 * Screen for recording, playing back, saving and deleting short voice greetings of the type passed
 * in the "chatType" extra. The list of saved greetings and the upload limit come from
 * EditHelloManager's list request, which runs again after every delete or upload. Each tap on the
 * add button calls checkPlay, which advances playType (0 idle, 1 recording, 2 recorded, 3 playing,
 * 4 paused); voiceUI redraws the controls to match that state. The two CountDownTimers share
 * downTime as an elapsed-seconds counter, one for recording and one for playback. haveVoice marks
 * an unsaved recording, so leaving with one asks for confirmation first.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.HelloContentListV3
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.bean.VoiceRecordRandomRepo
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.manager.SoundPlayer
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.zenvivik.jml.R
import com.zhpan.bannerview.BannerViewPager

import kotlinx.android.synthetic.main.threexdjy_activity_edit_voice.*

import zyxd.fish.live.adapter.HelloVoiceAdapter
import zyxd.fish.live.adapter.HelloVoiceTipBannerAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.EditHelloManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.GiftUtils
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UmTrackUtil

/**
 * 编辑语音打招呼
 */
class EditHelloVoiceActivity : BasePage() {
    private val TAG = "自定义招呼--语音招呼页面"

    private val mHelloContentList: ArrayList<UserHelloContentVoV3> = ArrayList()

    /**
     * Upload limit taken from a2 of the list response. It stays 0 until the list loads, so before
     * then any tap on the add button shows the limit toast, because 0 >= 0.
     */
    private var maxNumVoice = 0

    /**
     * Limit message from the server. When it is empty, a default message built from maxNumVoice is
     * shown instead.
     */
    private var maxNumTip = ""
    private var numVoice = 0 //已有的语音条数
    private var haveVoice = 0 //是否有新录制的语音，用来退出时进行弹窗判断
    private var position = 0//选中删除某条的下标
    /**
     * Elapsed seconds, advanced by whichever timer is running. It is reset to 0 at the end of each
     * recording or playback.
     */
    var downTime = 0
    /**
     * Length in seconds of the current recording, copied from downTime when recording ends. It is
     * the playback total and the duration sent on upload.
     */
    var playTime = 0
    var playType = 0 //0-未录制，1-录制中，2-录制完成，3-播放中，4-暂停中
    /**
     * Gates downTimer2's counting, so a paused playback stops advancing while its timer keeps
     * running.
     */
    var isPlay = true
    private var chatType = 0 //招呼类型，1-畅聊，其他-快捷
    /**
     * Builds the tip banner only once, although getHelloList runs again after every delete and
     * upload.
     */
    private var hasHelloVoiceTipBannerInited = false

    private val mAdapter by lazy { HelloVoiceAdapter(mHelloContentList) }
    private val mGiftUtils: GiftUtils by lazy { GiftUtils() }
    private val editHelloManager = EditHelloManager()

    private val mVoiceRandomList: ArrayList<String> = ArrayList()
    private val mVoiceRandomAdapter by lazy { VoiceRandomAdapter(mVoiceRandomList) }
    private val helloPaiPaiPre by lazy { HelloPaiPaiPre() }

    private val helloVoiceTipBannerAdapter by lazy { HelloVoiceTipBannerAdapter() }

    /**
     * Runs for 60000 ms with 1000 ms ticks, so there are at most 60 ticks, matching the total
     * progress of 60 set when recording starts. Each tick increments downTime rather than deriving
     * it from millisUntilFinished.
     */
    private val downTimer = object : CountDownTimer(60000, 1000) {
        //倒计时
        override fun onTick(millisUntilFinished: Long) {
            runOnUiThread {
                downTime++
                voiceProgress.setProgress(downTime)
                voiceTime.text = mGiftUtils.formatTime(downTime)
            }
        }

        // Reaching 60 s is handled as a normal stop: the recording is kept and its length becomes
        // playTime.
        override fun onFinish() {
            //时间到了，结束录制
            stopRecord()
            playType = 2
            voiceUI(1)
            playTime = downTime
            voiceTime.text = mGiftUtils.formatTime(playTime)
            downTime = 0
        }
    }
    /**
     * The 6000000 ms span is far longer than any 60 s recording, so this timer keeps running until
     * cancelled. The end of playback is found by counting: with playTime 7, onFinish is called on
     * the tick where downTime reaches 7.
     */
    private val downTimer2 = object : CountDownTimer(6000000, 1000) {
        //倒计时
        override fun onTick(millisUntilFinished: Long) {
            runOnUiThread {
                if (isPlay) {
                    downTime++
                    voiceProgress.setProgress(downTime)
                    voiceTime.text = mGiftUtils.formatTime(downTime)
                }
                if (downTime == playTime) {
                    onFinish()
                }
            }
        }

        // Puts the screen back in the recorded state so the next tap replays from the start.
        // cancel() is needed because onTick calls this while the timer is still running.
        override fun onFinish() {
            //播放结束
            isPlay = false
            downTime = 0
            playType = 2
            voiceUI(1)
            voiceTime.text = mGiftUtils.formatTime(playTime)
            cancel()
        }
    }

    /**
     * The default style shows the grey hint text. Otherwise only the colour changes, and the
     * timers keep writing the time text.
     */
    private fun voiceTimeUi(isDefault: Boolean = false) {
        voiceTime.apply {
            if (isDefault) {
                text = AppUtils.getString(R.string.custom_voice_dialog_tip)
                setTextColor(AppUtils.getColor(R.color.color_8E8E93))
            } else {
                setTextColor(AppUtils.getColor(R.color.main_color))
            }
        }
    }

    /**
     * chatType is read before initData and initView because both the list request and the title
     * depend on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_edit_voice)
        chatType = intent.getIntExtra("chatType", 0)
        initData()
        initView()
        clickView()
    }

    /**
     * Only an explicit false shows the error view, whose retry reloads the list. Null or true does
     * nothing.
     */
    fun onNetChange(netBoolean: Boolean?) {
        if (netBoolean != null) {
            if (!netBoolean) {
                editHelloManager.showErrorView(this, 0, 1, mHelloContentList) {
                    getHelloList()
                }
            }
        }
    }

    fun initData() {
        if (!NetWorkUtil.isNetworkConnected(this)) {
            editHelloManager.showErrorView(this, 0, 1, mHelloContentList) {
                getHelloList()
            }
        } else {
            //有网络获取数据
            getHelloList()
        }
    }

    fun initView() {
        // chatType 1 gives the 畅聊 title; every other value gives the 快捷 title.
        AppUtil.initBackView(
            this,
            if (chatType == 1) "畅聊语音招呼" else "快捷语音招呼",
            0,
            false
        ) { backEvent() }
        iniRl()
        initVoiceRandom()
    }

    fun clickView() {
        //添加语音
        addHelloVoiceBtn.setOnClickListener {
            UmTrackUtil.trackEvent(this, "click_AddSound_InSalutation_InHomepage")
            if (numVoice >= maxNumVoice) {
                ToastUtil.showToast(
                    if (!TextUtils.isEmpty(maxNumTip)) maxNumTip else "语音最多可上传" + maxNumVoice + "条哦~"
                )
                return@setOnClickListener
            }

            // The same button drives every step: once the record permission is granted, checkPlay
            // acts on the current playType.
            PermissionXUtil.check(this, { checkPlay(playType) }, Manifest.permission.RECORD_AUDIO)
        }
        //取消录音
        voiceCancel.setOnClickListener {
            UmTrackUtil.trackEvent(this, "click_Rerecord_InVoiceSalutationBox")
            // Stops playback and drops the recording, clearing haveVoice so leaving no longer
            // asks.
            releaseTime2()
            toSetVoiceRest()
        }
        //保存录音文件
        voiceSave.setOnClickListener {
            AppUtils.setViewClickableTime(voiceSave, 2000)
            uploadVoice()
        }
    }

    /**
     * 获取招呼列表数据
     */
    private fun getHelloList() {
        // numVoice is reset before parsing, so a success with null data leaves a count of 0 but
        // keeps the old list. The error view and adapter are refreshed in every success case.
        editHelloManager.myHelloContentListV3(this, chatType, object : RequestBack() {
            override fun onSuccess(data: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(data, msg, code, flag)
                numVoice = 0
                data?.let {
                    data as HelloContentListV3
                    maxNumVoice = data.a2
                    // Falls back to an empty tip if the server sends no tip text.
                    maxNumTip = data.a3 ?: ""
                    // A non-empty a1 replaces the list wholesale, and its size becomes the count
                    // checked against maxNumVoice.
                    if (!data.a1.isNullOrEmpty()) {
                        mHelloContentList.clear()
                        mHelloContentList.addAll(data.a1!!)
                        numVoice = data.a1!!.size
                    } else {
                        mHelloContentList.clear()
                    }

                    if (!hasHelloVoiceTipBannerInited) {
                        hasHelloVoiceTipBannerInited = true
                        // A null tips list becomes empty, and initHelloVoiceTipBanner then falls
                        // back to its default tip.
                        val tipList = data.helloVoiceTipsList?.toMutableList() ?: mutableListOf()
                        initHelloVoiceTipBanner(tipList)
                    }
                }
                editHelloManager.showErrorView(this@EditHelloVoiceActivity, 1, 1, mHelloContentList, null)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun iniRl() {
        editVoiceRl.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@EditHelloVoiceActivity,
                LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            //item点击回调
            mAdapter.setOnItemChildClickListener { _, view, position ->
                this@EditHelloVoiceActivity.position = position
                when (view.id) {
                    R.id.voiceItemDelete -> {//删除
                        delVoice()
                    }
                }
            }
        }
    }

    //删除语音
    private fun delVoice() {
        // Deletes the item at the stored position by sending the user id and the item's a. When
        // the delete returns, playback is stopped and the list reloaded.
        if (AppUtils.updateViewTime(1000)) {
            UmTrackUtil.trackEvent(this, "click_Delete_InVoiceSalutationBox")
            if (mHelloContentList.size > 0) {
                val request = delHelloContentRequest(
                    CacheData.mUserId,
                    mHelloContentList[position].a, 0
                )
                editHelloManager.delHelloContent(this, request) {
                    releaseTime2()
                    getHelloList()
                }
            }
        }
    }

    /**
     * Moves playType one step on each tap: 0 to 1 starts recording, 1 to 2 stops it, 2 to 3 plays,
     * 3 to 4 pauses, and 4 to 3 resumes.
     */
    private fun checkPlay(type: Int) {
        when (type) {
            0 -> {
                // Recording is refused with a toast while showVideoCallingToast reports a call.
                if (!AppUtils.showVideoCallingToast()) {
                    releasePlayer()
                    UmTrackUtil.trackEvent(this, "click_Record_InEditInformation")
                    editHelloManager.initMediaManager(this)
                    // haveVoice is set as soon as recording starts, so leaving mid-recording also
                    // asks for confirmation.
                    haveVoice = 1
                    downTime = 0
                    downTimer.start()
                    playType = 1
                    voiceProgress.setTotalProgress(60)
                    voiceUI(0)
                    editHelloManager.startRecord(this)
                } else {
                    ToastUtil.showToast("正在通话中,请稍后重试")
                }
            }

            1 -> {
                //停止录制
                stopRecord()
                // A recording is kept only if the counter passed 2. Stopping with downTime at 2 or
                // less discards it, resets the screen and shows the minimum-length toast.
                if (downTime > 2) {
                    haveVoice = 1
                    downTimer.cancel()
                    playType = 2
                    playTime = downTime
                    downTime = 0
                    voiceUI(1)
                } else {
                    releasePlayer()
                    downTimer.cancel()
                    toSetVoiceRest()
                    ToastUtil.showToast("录制时间不少于2s哦~")
                }
            }

            // Playback restarts downTimer2 from downTime 0, with playTime as the progress total.
            2 -> {
                //播放
                downTimer2.start()
                voiceProgress.setTotalProgress(playTime)
                editHelloManager.mMediaPlayer?.start()
                playType = 3
                isPlay = true
                voiceUI(2)
            }

            // Pausing leaves downTimer2 running; clearing isPlay freezes the count.
            3 -> { //暂停
                isPlay = false
                editHelloManager.mMediaPlayer?.pause()
                playType = 4
                voiceUI(1)
            }

            // Resuming does not restart the timer because it never stopped; setting isPlay again
            // resumes counting.
            4 -> { //继续播放
                editHelloManager.mMediaPlayer?.start()
                playType = 3
                isPlay = true
                voiceUI(2)
            }
        }
    }

    //返回按钮点击
    private fun backEvent() {
        // With an unsaved recording, the screen finishes only when the dialog returns 1; any other
        // result keeps the user editing.
        if (haveVoice == 1) {
            DialogHelper().showCloseDialog2(this, "语音内容暂未保存,离开将丢失", "坚持离开", "继续编辑") {
                if (it == 1) {
                    SoundPlayer.recycle()
                    finish()
                }
            }
        } else {
            SoundPlayer.recycle()
            finish()
        }
    }

    /**
     * Stops both timers and the player; it is used on destroy and when recording is cut short.
     */
    private fun release() {
        downTimer.cancel()
        downTimer2.cancel()
        editHelloManager.releasePlayer()
    }

    /**
     * Stops only the playback timer and the player, leaving the recording timer alone.
     */
    private fun releaseTime2() {
        downTimer2.cancel()
        editHelloManager.releasePlayer()
    }

    /**
     * Besides recycling SoundPlayer, sets the flag e to false on every listed item and redraws the
     * list.
     */
    private fun releasePlayer() {
        SoundPlayer.recycle()
        for (item in mHelloContentList) {
            item.e = false
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun stopRecord() {
        // The manager's callback sets state 2 when it reports 1. Callers still set playType
        // themselves after calling this.
        editHelloManager.stopRecord(this) {
            if (it == 1) playType = 2
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecord()
        release()
    }

    /**
     * Leaving the screen discards a recording in progress and resets to idle. A playback in
     * progress is paused exactly as a pause tap would, so a later tap resumes it.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
        if (editHelloManager.isRecording) {
            stopRecord()
            release()
            toSetVoiceRest()
        } else {
            if (playType == 3) {
                isPlay = false
                editHelloManager.mMediaPlayer?.pause()
                playType = 4
                voiceUI(1)
            }
        }
    }

    /**
     * 上传录制的语音
     */
    private fun uploadVoice() {
        // Sends playTime as the duration. Only result 1 stops playback, reloads the list and
        // resets the screen; other results keep the recording so it can be saved again.
        editHelloManager.uploadVoice(this, playTime, chatType, fun(it: Int) {
            if (it == 1) {
                releaseTime2()
                getHelloList()
                toSetVoiceRest()
            }
        })
    }

    //恢复初始状态
    private fun toSetVoiceRest() {
        // playTime is left as it is; the next recording overwrites it.
        haveVoice = 0
        downTime = 0
        playType = 0
        voiceProgress.setProgress(0)
        voiceProgress.setTotalProgress(60)
        voiceUI(3)
    }

    //界面UI逻辑处理，0-开始录制，1-录制完成，2-暂停播放，其他-恢复初始(未录制)
    fun voiceUI(type: Int) {
        // The progress ring is visible only while recording. In every other state the background
        // is shown, and each state sets its own icon.
        when (type) {
            0 -> {
                voiceRecodeTxt.visibility = View.VISIBLE
                voiceRecodeTxt.text = "录音中"
                voiceTimeUi()
                voiceCancel.visibility = View.INVISIBLE
                voiceSave.visibility = View.INVISIBLE
                voiceProgress.visibility = View.VISIBLE
                voiceBg.visibility = View.GONE
                voiceIcon.setBackgroundResource(R.mipmap.threexdjy_icon_hello_recode)
            }

            1 -> {
                voiceRecodeTxt.visibility = View.INVISIBLE
                voiceTimeUi()
                voiceCancel.visibility = View.VISIBLE
                voiceSave.visibility = View.VISIBLE
                voiceProgress.visibility = View.GONE
                voiceBg.visibility = View.VISIBLE
                voiceIcon.setBackgroundResource(R.mipmap.threexdjy_icon_hello_stop)
            }

            2 -> {
                voiceRecodeTxt.visibility = View.INVISIBLE
                voiceTimeUi()
                voiceCancel.visibility = View.VISIBLE
                voiceSave.visibility = View.VISIBLE
                voiceProgress.visibility = View.GONE
                voiceBg.visibility = View.VISIBLE
                voiceIcon.setBackgroundResource(R.mipmap.threexdjy_icon_hello_play)
            }

            else -> {
                voiceRecodeTxt.visibility = View.VISIBLE
                voiceRecodeTxt.text = "点击录制语音"
                voiceTimeUi(isDefault = true)
                voiceCancel.visibility = View.INVISIBLE
                voiceSave.visibility = View.INVISIBLE
                voiceProgress.visibility = View.GONE
                voiceBg.visibility = View.VISIBLE
                voiceIcon.setBackgroundResource(R.mipmap.threexdjy_icon_hello_tovoice)
            }
        }
    }

    /**
     * Suggestions load once at start and again on each tap of voiceTipIcon. The view lookups use
     * safe calls, so a layout without these views is skipped.
     */
    private fun initVoiceRandom() {
        getVoiceRandom()
        voiceTipIcon?.setOnClickListener {
            getVoiceRandom()
        }
        voiceTipRv?.apply {
            adapter = mVoiceRandomAdapter
            layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    private fun getVoiceRandom() {
        helloPaiPaiPre.getVoiceHelloContentRecommend(chatType, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                data?.let {
                    val list = (data as VoiceRecordRandomRepo).items
                    // A null or empty response keeps the current suggestions instead of clearing
                    // them.
                    if (!list.isNullOrEmpty() && list.size > 0) {
                        mVoiceRandomList.clear()
                        mVoiceRandomList.addAll(list)
                        mVoiceRandomAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Binds each suggestion string to voiceRandomTxt in a single-text item layout.
     */
    class VoiceRandomAdapter(data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.threexdjy_item_custom_hello_voice_random,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Empty items are bound as blank text.
            holder.setText(R.id.voiceRandomTxt, if (item.isNoEmpty()) item else "")
        }
    }

    /**
     * An empty tip list is replaced by the single default hello_voice_tip string. The banner
     * scrolls vertically, auto-plays and loops with a 500 ms scroll and no indicator. Missing
     * views are skipped through safe calls.
     */
    private fun initHelloVoiceTipBanner(tipList: MutableList<String>) {
        val container = findViewById<FrameLayout>(R.id.editHiVoiceTipContainer)
        val voiceTip = findViewById<BannerViewPager<String>>(R.id.editHiVoiceTip)
        val tips = tipList.ifEmpty {
            listOf(AppUtils.getString(R.string.hello_voice_tip))
        }

        container?.visible()
        voiceTip?.setOrientation(ViewPager2.ORIENTATION_VERTICAL)
            ?.setAdapter(helloVoiceTipBannerAdapter)
            ?.setScrollDuration(500)
            ?.setAutoPlaySmoothly(true)
            ?.setAutoPlay(true)
            ?.setCanLoop(true)
            ?.setIndicatorVisibility(View.GONE)
            ?.create(tips)
    }
}
