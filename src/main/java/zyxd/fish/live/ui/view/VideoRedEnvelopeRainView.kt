/*
 * Shows a red envelope rain entry with an mm:ss countdown. When the countdown ends, the entry
 * hides itself and passes the round's H5 URL to the callback set by setOpenH5Action. updateRain is
 * fed repeated heartbeat data. It ignores empty data and rounds already opened, and it opens a
 * still-pending older round before switching to a new one. It then restarts the CountDownTimer,
 * keeping the lower remaining time when the round is unchanged. openCurrentUrl is the single exit
 * path: it clears the round state and records the id so later heartbeats for that round are
 * dropped.
 */
package zyxd.fish.live.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.callenia.baselibrary.bean.RedPacketRain
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ToastUtil
import android.widget.FrameLayout
import zyxd.fish.live.databinding.ThreexdjyVideoRedEnvelopeRainViewBinding
import java.util.Locale

class VideoRedEnvelopeRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ThreexdjyVideoRedEnvelopeRainViewBinding =
        ThreexdjyVideoRedEnvelopeRainViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var timer: CountDownTimer? = null
    private var currentUrl: String? = null
    /**
     * Null when no round is pending; updateRain uses this to tell a new round from a repeat
     * heartbeat for the same one.
     */
    private var currentRainId: Long? = null
    /**
     * release does not clear this, so a round opened before release stays ignored afterwards.
     */
    private var lastOpenedRainId: Long? = null
    private var remainingSeconds: Long = 0L
    private var openH5Action: ((String) -> Unit)? = null

    init {
        // Tapping only shows a hint toast; the H5 page opens only through the countdown or a round
        // change.
        setOnClickListener {
            ToastUtil.showToast("累计通话时长可开启红包雨哦")
        }
        visibility = View.GONE
    }

    fun setOpenH5Action(action: (String) -> Unit) {
        log("设置打开 H5 回调")
        openH5Action = action
    }

    fun updateRain(redPacketRain: RedPacketRain?) {
        log("收到红包雨心跳数据：$redPacketRain")
        // Empty data leaves any running countdown and the current visibility untouched.
        if (redPacketRain == null || redPacketRain.id == 0L) {
            log("红包雨数据为空或者id为0，保持当前入口状态和本地倒计时")
            return
        }

        val newRainId = redPacketRain.id
        if (lastOpenedRainId == newRainId) {
            log("当前轮次已打开过 H5，忽略本次心跳，id=$newRainId")
            return
        }

        val oldRainId = currentRainId
        // A different id while a round is pending opens the old round's URL first; openCurrentUrl
        // clears currentRainId, so the new round then starts with its full countdown.
        if (oldRainId != null && oldRainId != newRainId) {
            log("收到新轮次但旧轮次尚未打开，先补开旧轮次后继续刷新新轮次，旧id=$oldRainId，新id=$newRainId")
            openCurrentUrl()
        }

        currentRainId = newRainId
        currentUrl = redPacketRain.h5URL
        val countdown = redPacketRain.countdown.coerceAtLeast(0L)
        // For the same round with a live timer the smaller value wins, so a heartbeat cannot push
        // the countdown back: 40 seconds remaining locally with a backend value of 45 restarts at
        // 40.
        val nextCountdown = if (oldRainId != null && oldRainId == newRainId && timer != null) {
            minOf(remainingSeconds, countdown)
        } else {
            countdown
        }
        log("显示红包雨入口，id=$newRainId，url=${redPacketRain.h5URL}，后端倒计时=${redPacketRain.countdown}，本次倒计时=$nextCountdown")
        // The view is shown again here because an earlier openCurrentUrl may have hidden it.
        visibility = View.VISIBLE
        binding.redEnvelopeRainView.visibility = View.VISIBLE

        startCountdown(nextCountdown)
    }

    fun release() {
        log("释放红包雨入口资源")
        timer?.cancel()
        timer = null
        currentUrl = null
        currentRainId = null
        remainingSeconds = 0L
        openH5Action = null
    }

    private fun startCountdown(countdownSeconds: Long) {
        log("启动红包雨倒计时，秒数=$countdownSeconds，当前url=$currentUrl")
        // The old timer is cancelled first so two timers never tick at once.
        timer?.cancel()

        val totalSeconds = countdownSeconds.coerceAtLeast(0L)
        remainingSeconds = totalSeconds
        updateTime(totalSeconds)

        // A zero countdown (negative values were already clamped) opens the page at once without
        // creating a timer.
        if (totalSeconds <= 0L) {
            log("倒计时小于等于 0，立即打开 H5，秒数=$totalSeconds")
            openCurrentUrl()
            return
        }

        timer = object : CountDownTimer(totalSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Round up to whole seconds
                val second = (millisUntilFinished + 999L) / 1000L
                // For example, 4200 ms left gives 5, so the first tick of a 5 second countdown
                // still reads 00:05.
                remainingSeconds = second
                log("红包雨倒计时进行中，剩余秒数=$second，当前url=$currentUrl")
                updateTime(second)
            }

            override fun onFinish() {
                log("红包雨倒计时结束，当前url=$currentUrl")
                remainingSeconds = 0L
                updateTime(0L)
                openCurrentUrl()
            }
        }
        timer?.start()
    }

    private fun updateTime(seconds: Long) {
        // Minutes are not capped at 59: 3725 seconds shows as 62:05.
        val minute = seconds / 60
        val second = seconds % 60
        val time = String.format(Locale.CHINA, "%02d:%02d", minute, second)
        binding.redEnvelopeRainTime.text = time
        log("刷新红包雨倒计时文案，秒数=$seconds，文案=$time")
    }

    private fun openCurrentUrl() {
        val url = currentUrl
        val rainId = currentRainId
        val action = openH5Action
        log("准备打开红包雨 H5，id=$rainId，url=$url，是否有回调=${action != null}")
        // The timer is cancelled here as well because updateRain calls this for an old round whose
        // timer may still be running.
        timer?.cancel()
        timer = null
        visibility = View.GONE
        // The id is recorded before the URL and callback check, so a round counts as opened even
        // when the callback is skipped.
        lastOpenedRainId = rainId
        currentRainId = null
        currentUrl = null
        remainingSeconds = 0L
        if (!url.isNullOrBlank() && action != null) {
            log("执行红包雨 H5 打开回调，id=$rainId，url=$url")
            action(url)
        } else {
            log("跳过打开红包雨 H5，url 为空、或回调为空，url=$url")
        }
    }

    override fun onDetachedFromWindow() {
        // Detaching also drops the callback, so setOpenH5Action must be called again if the view
        // is attached once more.
        release()
        super.onDetachedFromWindow()
    }

    private fun log(msg: String) {
        LogUtil.reportRedPacketRain("VideoRedEnvelopeRainView: $msg")
    }
}
