/*
 * Runs a quick-match screen. initView starts the background music and a 30-second countdown, reads
 * the call type from the intent and asks matchPresenter to start matching for the cached user.
 * Results come back through the matchContract.View callbacks. A start success stores the match id
 * and shows the rate, while a cancel success or an error closes the screen. The screen also closes
 * on the back button, when the countdown ends, or when a matcheve event arrives on the main
 * thread. releasePlay stops the timer and frees the player.
 */
package zyxd.fish.live.ui.activity

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.widget.TextView

import com.callenia.baselibrary.bean.Test
import com.callenia.baselibrary.bean.myVideoCoverList
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.bean.startmatch
import com.callenia.baselibrary.bean.startmatchRequest

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.matcheve
import zyxd.fish.live.mvp.contract.matchContract
import zyxd.fish.live.mvp.presenter.matchPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.showToast

class CallMatchActivity : BaseActivity(), matchContract.View {
    @JvmField
    var content: CallMatchActivity = this
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_call_match
    }

    override fun sureExitRoom(source: String, fromType: Int) {
    }

    /**
     * Built lazily by CallMatchPresenterFactory, so the presenter is only created when it is first
     * used.
     */
    private val mPresenter: matchPresenter by lazy(CallMatchPresenterFactory)

    override fun start() {

    }

    override fun initData() {
        mPresenter.attachView(this)
    }

    /**
     * Call type from the intent extra "type", 0 when absent. A value of 1 picks the voice wording
     * in the exit toast, and any other value picks the video wording.
     */
    var calltype = 0
    override fun initView() {
        mPlayer?.start()
        //开始计时
        timer?.start()
        calltype = intent.getIntExtra("type", 0)
        mPresenter.getstartQuickMatch(startmatchRequest(CacheData.mUserId, calltype))
        findViewById<TextView>(R.id.match_back).setOnClickListener {
            finish()
            releasePlay()
        }
        findViewById<TextView>(R.id.call_match_stop).setOnClickListener {
            AppUtil.trackEvent(this,"click_StopMacth")
            mPresenter.getcancelQuickMatch(Test(CacheData.mUserId))
        }
    }

    override fun getstartQuickMatchSuccess(userInfo: startmatch) {
        // Keeps field b of the match result in shared CacheData as the order match id, so code
        // outside this screen can read it.
        CacheData.order_matchid = userInfo.b
        if (calltype == 1) {
            findViewById<TextView>(R.id.call_match_text).text =
                "今日缘分 " + userInfo.a + "金币/分钟"
        } else {
            findViewById<TextView>(R.id.call_match_text).text = "今日缘分 " + userInfo.a + "金币/分钟"
        }
    }

    override fun getcancelQuickMatchSuccess(userInfo: refreshHello) {

        if (calltype == 1) {
            showToast(this, this@CallMatchActivity, "已退出语音速配")
        } else {
            showToast(this, this@CallMatchActivity, "已退出视频速配")
        }
        finish()
        releasePlay()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        // msgCode 5 additionally opens another screen through MFGT before this one closes and
        // shows the message.
        if (msgCode == 5) {
            MFGT.gotoEtcActivity("语音速配")
        }
        finish()
        showToast(this, this@CallMatchActivity, msg)
    }

    override fun showError2(code: Int, msg: String) {
        showToast(this, this, msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun laidianlins(event: matcheve) {
        finish()
        releasePlay()
    }

    /**
     * Counts down 30000 ms with 1000 ms ticks. The ticks do nothing, and only the finish shows a
     * toast and closes the screen. It is built with the activity, so it already exists when
     * initView starts it.
     */
    val timer: CountDownTimer? = object : CountDownTimer(30 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            showToast(this@CallMatchActivity, this@CallMatchActivity, "啊哦，暂时未能速配到有缘人，稍后再试哦")
            finish()
        }
    }

    override fun getmyVideoCoverListSuccess(userInfo: myVideoCoverList) {
    }

    override fun getuploadVideoCoverSuccess(userInfo: refreshHello) {
    }

    override fun getuseVideoCoverSuccess(userInfo: refreshHello) {
    }

    override fun getdelVideoCoverSuccess(userInfo: refreshHello) {
    }

    fun followOther(userId: Long) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Created on first access, which is the start call in initView. MediaPlayer.create returns
     * null on failure, so the type is nullable.
     */
    private val mPlayer: MediaPlayer? by lazy {
        MediaPlayer.create(
            this,
            com.zenvivik.jml.R.raw.match_musicbg
        )
    }

    //释放资源
    private fun releasePlay() {
        //取消计时
        timer?.cancel()
        //释放音乐
        mPlayer?.release()
    }


    /**
     * The countdown-finish and showError paths call finish without releasePlay, so this is where
     * they stop the timer and free the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlay()
    }
}
