/*
 * Records a voice signature of up to 60 seconds, plays it back for checking, and uploads it as the
 * user's voice signature. One playtype value (0 idle, 1 recording, 2 recorded, 3 playing, 4
 * paused) decides what the main button does through checkplay. Two CountDownTimers advance the
 * shared time counter that drives the progress bar and time label. A recording goes through
 * SuperMediaManager, startRecord and then stopRecord, and playback reads the same filepath through
 * RingToneHelper. Saving uploads that file with UploadUtils and then sends the stored path and
 * playtime to HelloPresenter, whose success callback closes the screen.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import com.callenia.baselibrary.bean.HelloContentAdviceList
import com.callenia.baselibrary.bean.HelloContentAdviceListRequest
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.bean.refreshHello2
import com.callenia.baselibrary.manager.SoundPlayer
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GifUtil
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.zenvivik.jml.R
import java.io.File
import java.util.Random
import kotlinx.android.synthetic.main.threexdjy_activity_sound_sign.*
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.EventCallback
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.UploadDialog
import zyxd.fish.live.mvp.contract.HelloContract
import zyxd.fish.live.mvp.presenter.HelloPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.GiftUtils
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.showToast

/**
 * 语音签名页面：录制、试听并上传语音签名
 */
class SoundSignActivity : BaseActivity(), HelloContract.View {


    /**
     * Rebuilt by SuperMediaManager each time a recording starts. The reset and release calls
     * elsewhere keep the reference, so it is only used again after that rebuild.
     */
    var mMediaRecorder: MediaRecorder? = null
    /**
     * The back handler checks whether this is null. SuperMediaManager sets it when a recording
     * starts, and cancel, discardRecording and onStop set it back to null.
     */
    var mMediaPlayer: MediaPlayer? = null

    private val mPresenter by lazy { HelloPresenter() }
    private var mHelloContent = mutableListOf<String>()
    private val mGiftUtils by lazy {
        GiftUtils()
    }
    /**
     * Current state of the main button, using the 0 to 4 codes listed on checkplay.
     */
    var playtype = 0
    var time = 0//prograssBar要用的时间
    /**
     * Length in seconds of the kept recording, copied from time when recording stops. It is the
     * playback target for timer2 and the duration sent on upload.
     */
    var playtime = 0
    var position = 0
    var type = 2

    var iscontent = 0
    /**
     * Lets timer2 count only while playback is running, so a pause freezes time without cancelling
     * the timer.
     */
    var isplay = true
    /**
     * Time of the last accepted save press, used to ignore repeated taps.
     */
    var firstPressedTime = 0L
    /**
     * One-second ticks over 60 seconds match the totalProgress of 60 set when recording starts, so
     * the bar is full when the limit is reached.
     */
    val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            runOnUiThread {
                time++
                hello_sound_progress.progress = time
                hello_sound_time.text = mGiftUtils.formatTime(time)
            }
        }

        // Reaching the 60-second limit stops the recording the same way as the stop button, but it
        // skips the minimum-length check. playtime takes the number of ticks counted.
        override fun onFinish() {
            stopRecord()
            //录制结束
            playtype = 2
            hello_sound_save.visibility = View.VISIBLE
            hello_sound_cancel.visibility = View.VISIBLE
            hello_sound_text2.text = "试听"
            SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_playic)
            playtime = time
            hello_sound_time.text = mGiftUtils.formatTime(playtime)
            time = 0
        }
    }
    /**
     * The duration is far longer than any recording, so this timer never ends by itself. Playback
     * ends when time reaches playtime: with playtime 8, the eighth counted tick calls onFinish by
     * hand, and cancel() then stops the ticks.
     */
    val timer2 = object : CountDownTimer(6000000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            runOnUiThread {
                if (isplay) {
                    time++
                    hello_sound_progress.progress = time
                    hello_sound_time.text = mGiftUtils.formatTime(time)
                }
                // While paused, time stays below playtime, so this check cannot end a paused
                // playback.
                if (time == playtime) {
                    //试听结束
                    onFinish()
                }
            }
        }

        // time goes back to 0 so the next playback counts from the start while the label shows the
        // full length again.
        override fun onFinish() {
            isplay = false
            time = 0
            //试听结束
            playtype = 2
            hello_sound_save.visibility = View.VISIBLE
            hello_sound_cancel.visibility = View.VISIBLE
            hello_sound_text2.text = "试听"
            SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_playic)
            hello_sound_time.text = mGiftUtils.formatTime(playtime)
            cancel()
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_sound_sign
    }

    override fun initData() {
        mPresenter.attachView(this)
        AppUtil.initBackView(this, "语音签名", 0, false, object : EventCallback {
            override fun callback(type: EventType) {
                // A non-null player means a recording was started and not cleared, so leaving asks
                // for confirmation first. openLiveRed closes the screen and exitLiveRoom keeps the
                // user on it.
                if (mMediaPlayer != null) {
                    DialogHelper()
                        .showCloseDialog(
                            this@SoundSignActivity,
                            "语音内容暂未保存,离开将丢失",
                            "坚持离开",
                            "继续编辑",
                            object : LiveRoomListener {
                                override fun openLiveRed() {
                                    finish()
                                }

                                override fun exitLiveRoom() {

                                }
                            })

                } else finish()
            }
        })
    }

    override fun initView() {
        // Loads the texts that fill hello_sound_text, and the result arrives in
        // getHelloContentAdviceListSuccess.
        mPresenter.getHelloContentAdviceList(
            HelloContentAdviceListRequest(
                CacheData.mUserId,
                1
            )
        )

        hello_sound_next.setOnClickListener {
            if (mHelloContent.isNotEmpty()) {
                // getNum(size) picks an index from 0 to size - 1. With one item it returns 0.
                // For example, with size 5 the index is between 0 and 4.
                hello_sound_text.text = mHelloContent[getNum(mHelloContent.size)]
            }
        }
        hello_sound_play.setOnClickListener {
            // The microphone permission is checked before every state action, including playback
            // and pause.
            PermissionXUtil.check(this, {
                checkplay(playtype)
            }, Manifest.permission.RECORD_AUDIO)
        }

        //clear data
        hello_sound_cancel.setOnClickListener {
            // Stops playback counting, and pauses the tone player only in state 3, because in
            // state 4 it is already paused. Unlike discardRecording, this also hides save and
            // cancel and sets totalProgress back to 60, since playback had changed it to playtime.
            timer2.cancel()
            if (playtype == 3) {
                RingToneHelper.getInstance().pause()
            }
            mMediaPlayer?.release()
            mMediaRecorder?.release()

            mMediaPlayer = null
            time = 0
            playtype = 0
            hello_sound_progress.progress = 0
            hello_sound_time.visibility = View.GONE
            hello_sound_cancel.visibility = View.GONE
            hello_sound_save.visibility = View.GONE
            hello_sound_progress.totalProgress = 60
            hello_sound_text2.text = "点击录制语音招呼"
            SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_play_ic)
        }
        //save data
        hello_sound_save.setOnClickListener {
            // Accepts at most one save every two seconds. With presses at 0 ms, 1500 ms and 2500
            // ms, only the first and the third start an upload.
            if (System.currentTimeMillis() - firstPressedTime > 2 * 1000) {
                firstPressedTime = System.currentTimeMillis()
                uploadListener()
            }
        }
    }


    /**
     * 音效相关
     */
    fun SuperMediaManager(context: Context) {
        // MediaRecorder needs the source, then the output format, then the encoder, in this order.
        // The output file, prepare and start follow later in startRecord.
        try {
            mMediaRecorder = MediaRecorder()
            //设置声音的来源，MediaRecorder.AudioSource.MIC代表系统的麦克风
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            //录制内容以 MPEG_4 格式写入
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            //设置声音的编码格式为 AAC
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mMediaPlayer = MediaPlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var filepath: String = ""

    fun startRecord() {
        try {
            // The file name is fixed inside the app's own Movies folder, so each new recording
            // overwrites the last one. If no folder is returned, the exception is caught,
            // isRecording stays false, and checkplay treats this as a failed start.
            filepath = getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!.absolutePath +
                    File.separator + "daltavia_sound.m4a"

            LogUtil.d("custplay", "startRecord file path:${filepath}");

            // Stops a second start on a recorder that is already running.
            if (isRecording) {
                return;
            }

            mMediaRecorder?.setOutputFile(filepath)
            mMediaRecorder?.prepare()
            mMediaRecorder?.start()
            isRecording = true

            LogUtil.d("custplay", "startRecord record succ...");
        } catch (e: Exception) {
            LogUtil.d("custplay", "startRecord record fail:${e}");
        }
    }


    var isRecording = false
    /**
     * 停止录音
     */
    fun stopRecord() {
        // After reset, the recorder has lost its source and format settings, which is why
        // checkplay(0) builds a new one through SuperMediaManager before each recording.
        if (mMediaRecorder != null && isRecording) {
            try {
                mMediaRecorder?.stop()
                mMediaRecorder?.reset()
                isRecording = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据当前状态执行：0 开始录制，1 停止录制，2 开始试听，3 暂停试听，4 继续试听
     */
    fun checkplay(type: Int) {
        // Each when block tests the argument and not playtype, so a branch that changes playtype
        // does not make a later block run in the same call.
        when (type) {

            0 -> {
                //开始录制
                if (!AppUtils.showVideoCallingToast()) {
                    // 准备媒体资源
                    SuperMediaManager(this)
                    // The counter is cleared before the timer starts, so the first tick shows 1
                    // second.
                    time = 0
                    timer.start()
                    GifUtil.show(this, soundSignIcon, R.mipmap.threexdjy_sound_play_gif)
                    hello_sound_time.visibility = View.VISIBLE
                    hello_sound_progress.totalProgress = 60
                    hello_sound_text2.text = "录制中"
                    //录制中
                    playtype = 1
                    startRecord()
                    // A recorder that failed to start is discarded like a too-short recording.
                    if (!isRecording) discardRecording()
                } else {
                    showToast(this, this, "正在通话中,请稍后重试")
                }
            }
        }
        when (type) {

            1 -> {
                //停止录制
                stopRecord()
                // Needs at least three ticks. A count of 2 discards the recording, and a count of
                // 3 keeps it with playtime 3.
                if (time > 2) {
                    timer.cancel()
                    playtype = 2
                    SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_playic)
                    hello_sound_text2.text = "试听"
                    hello_sound_save.visibility = View.VISIBLE
                    hello_sound_cancel.visibility = View.VISIBLE
                    playtime = time
                    time = 0
                } else {
                    //清除资料
                    showToast(this, this, "录制时间不少于2s哦")
                    discardRecording()
                }
            }
        }
        when (type) {
            2 -> {
                //开始试听
                timer2.start()
                // The bar is scaled to the clip length, so with playtime 8 it fills exactly when
                // timer2 reaches its eighth counted tick.
                hello_sound_progress.totalProgress = playtime
                playtype = 3
                isplay = true
                hello_sound_save.visibility = View.VISIBLE
                hello_sound_cancel.visibility = View.VISIBLE
                SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_stopic)
                hello_sound_text2.text = "试听中"
                // A callback value of 1 puts the state back to 2 so the next press plays the file
                // from the start. Any other value leaves the state as it is.
                RingToneHelper.getInstance().playVoiceLocalPath(filepath) {
                    if (it == 1) {
                        playtype = 2
                        hello_sound_text2.text = "试听"
                        SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_playic)
                    }
                }
            }
        }
        when (type) {
            3 -> {
                //暂停播放
                isplay = false
                playtype = 4
                hello_sound_save.visibility = View.VISIBLE
                hello_sound_cancel.visibility = View.VISIBLE
                SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_playic)
                hello_sound_text2.text = "试听"
                RingToneHelper.getInstance().pause()
            }
        }
        when (type) {
            4 -> {
                //重新播放
                playtype = 3
                isplay = true
                hello_sound_save.visibility = View.VISIBLE
                hello_sound_cancel.visibility = View.VISIBLE
                SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_stopic)
                hello_sound_text2.text = "试听中"
                // Resumes the paused tone player. Counting restarts because isplay is true again.
                RingToneHelper.getInstance().replay()
            }
        }


    }

    /**
     * Drops the recording and returns to state 0 ("not recorded"); the cancel and save buttons
     * keep their visibility.
     */
    private fun discardRecording() {
        // Only the recording timer is cancelled, because this is called only from the recording
        // states (a failed start or a recording that was too short).
        timer.cancel()
        mMediaPlayer?.release()
        mMediaRecorder?.release()
        mMediaPlayer = null
        time = 0
        playtype = 0
        hello_sound_progress.progress = 0
        hello_sound_time.visibility = View.GONE
        SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_play_ic)
        hello_sound_text2.text = "点击录制语音招呼"
    }

    fun getNum(endNum: Int): Int {
        // A bound of 0 or less returns 0 without calling nextInt, which does not accept bounds
        // below 1.
        return if (endNum > 0) Random().nextInt(endNum) else 0
    }

    override fun getHelloContentAdviceListSuccess(userInfo: HelloContentAdviceList) {
        // A non-empty result replaces mHelloContent, shows a random entry and shows the next
        // button. An empty result hides the button, so the click handler's isNotEmpty check also
        // covers a list that never loaded.
        if (userInfo.a.size > 0) {
            mHelloContent = userInfo.a.toMutableList()
            hello_sound_text.text = mHelloContent[getNum(mHelloContent.size)]
            hello_sound_next.visibility = View.VISIBLE
        } else {
            hello_sound_next.visibility = View.GONE
        }

    }

    /**
     * Final step of the save flow. It closes the upload dialog, sets the shared voiceSignUpdate
     * flag, posts the "updateCompleteInfo" string event, and closes the screen.
     */
    override fun getuploadVoiceSignSuccess(userInfo: refreshHello2) {
        UploadDialog.stop(this)
        showToast(this, this, "保存成功")
        Constants.voiceSignUpdate = true
        EventBus.getDefault().post("updateCompleteInfo")
        finish()

    }

    /**
     * Only closes the upload dialog and shows no message. showError2 below also shows the message
     * text.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {
        UploadDialog.stop(this)
    }

    override fun showError2(code: Int, msg: String) {
        UploadDialog.stop(this)
        ToastUtil.showToast(msg)
    }

    /**
     * Left empty: progress during saving is shown through UploadDialog instead.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Acts only while a recording is running. It then drops the recording and resets to state 0
     * the same way the cancel button does. A finished recording or a paused playback survives the
     * screen being stopped.
     */
    override fun onStop() {
        super.onStop()

        if (isRecording) {
            stopRecord()
            timer.cancel()
            timer2.cancel()
            mMediaPlayer?.release()
            mMediaRecorder?.release()

            mMediaPlayer = null
            time = 0
            playtype = 0
            hello_sound_progress.progress = 0
            hello_sound_time.visibility = View.GONE
            hello_sound_cancel.visibility = View.GONE
            hello_sound_save.visibility = View.GONE
            hello_sound_progress.totalProgress = 60
            hello_sound_text2.text = "点击录制语音招呼"
            SoundPlayer.stopVoice(soundSignIcon, R.mipmap.threexdjy_sound_play_ic)
        }


    }

    /**
     * Cancels both timers and releases the recorder and the player. A playback started through
     * RingToneHelper is not stopped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer2.cancel()
        timer.cancel()
        mMediaPlayer?.release()
        mMediaRecorder?.release()
    }


    /**
     * 上传语音
     */
    private fun uploadListener() {
        // Opens the upload dialog first. Every path below closes it again: upload failure,
        // presenter error, or presenter success.
        AppUtil.trackEvent(this, "click_Save_InVoiceSignature_InEditInformation")
        UploadDialog.handle(this)
        var voicepath = "voiceSign/"
        // The remote name comes from the current time in milliseconds, so each save creates a new
        // name.
        var husName = System.currentTimeMillis().toString() + ".mp3"
        UploadUtils.upload(
            voicepath, husName, filepath, 2,
            object : UploadListener {
                override fun uploadSuccess(fileName: String, fileType: Int) {
                    // Built from the name the upload reports back. With user id 42 and fileName
                    // "123.mp3", the path is "voiceSign/42_123.mp3".
                    val path =
                        voicepath + CacheData.mUserId + "_" + fileName
                    mPresenter.getuploadVoiceSign(
                        delHelloContentRequest(
                            CacheData.mUserId,
                            path, playtime
                        )
                    )
                }

                // Only the file upload failed here, so the presenter is never called, and the user
                // can press save again after the two-second wait.
                override fun uploadFail(errMsg: String) {
                    UploadDialog.stop(this@SoundSignActivity)
                    showToast(this@SoundSignActivity, this@SoundSignActivity, "上传失败，请稍后重试")
                }


                override fun uploadProgress(uploadSize: Long, totalSize: Long) {
                }
            }, this,
            CacheData.mUserId
        )
    }


    /**
     * These contract hooks have no behaviour on this screen.
     */
    override fun start() {
    }

    fun getquickAccostToUserSuccess() {
    }

    fun followOther(userId: Long) {
    }

    override fun sureExitRoom(source: String, fromType: Int) {
    }
}
