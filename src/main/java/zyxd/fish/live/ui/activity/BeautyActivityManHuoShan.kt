/*
 * Shows a beauty-filter settings screen over a local camera preview, where one seek bar edits one
 * of three stored values: smoothing, whiteness or ruddiness. Tapping a row sets beautyType, and
 * beautySetting then writes the value to CacheData, moves the seek bar and applies it through the
 * shared TRTCCloud beauty manager. A Beauty event resets all three values to 50. The preview
 * starts in initView and onResume, restarts after a string event, and stops before the screen
 * closes.
 */
package zyxd.fish.live.ui.activity

import android.widget.SeekBar

import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.trtc.TRTCCloud
import com.zenvivik.jml.R

import kotlinx.android.synthetic.main.threexdjy_beauty_layout_two_huoshan.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper

/**
 * 美颜设置界面- 腾讯美颜
 */
class BeautyActivityManHuoShan : BaseActivity() {
    private val TAG = "BeautyActivityManHuoShan_"

    /**
     * Picks the CacheData field and beauty-manager setter the seek bar drives: 1 smoothing, 2
     * whiteness, 3 ruddiness; any other value makes beautySetting do nothing.
     */
    var beautyType = 1

    private val dialogHelper by lazy {
        DialogHelper()
    }

    /**
     * Lazily fetched shared TRTC instance; every call goes through ?. because the declared type is
     * nullable.
     */
    private val trtCloud : TRTCCloud? by lazy {
        TRTCCloud.sharedInstance(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_beauty_layout_two_huoshan
    }

    override fun initData() {

    }

    override fun start() {

    }

    override fun initView() {
        AppUtil.initBackView(this, "美颜设置", 0, false) {
            recycleBeauty()
        }

        if (trtCloud != null) {
            // Passes a null listener with both format arguments 0, removing any local video
            // process listener set on the shared instance.
            trtCloud?.setLocalVideoProcessListener(0, 0, null)
        }

        // Applies all three stored values first, so the preview shows every saved setting, not
        // only the selected one.
        setBeautyManager()

        beautyType = 1
        // Starts on smoothing; writing the cached value back also places the seek bar at it.
        beautySetting(beautyType, CacheData.beautyLevelMan)

        beauty_tencet_process.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                process: Int,
                fromUser: Boolean
            ) {
                // Also fires for programmatic setProgress calls, so a row tap that moves the bar
                // re-applies the stored value under the new type; beautySetting's own setProgress
                // passes the same value and so causes no further change.
                beautySetting(beautyType, process)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        beauty_reset_man.setOnClickListener {
            // The reset itself runs in Beauty_cz when a Beauty event arrives.
            dialogHelper.showBeauty_CZ(this)
        }

        lin_my.setOnClickListener {
            beautyType = 1
            // beautyType is set before setProgress so the change callback sends the value to the
            // new type; e.g. beautyWhiteMan 30 on the whiteness row gives beautySetting(2, 30).
            beauty_tencet_process.setProgress(CacheData.beautyLevelMan)

            // The selected row's image uses the variant ending in 2; the other two get the plain
            // one.
            beauty_bg1.imageResource = R.mipmap.threexdjy_beauty_ic_mp2
            beauty_bg2.imageResource = R.mipmap.threexdjy_beauty_ic_mb
            beauty_bg3.imageResource = R.mipmap.threexdjy_beauty_ic_mp

            beauty_text1.textColor = resources.getColor(R.color.color_white)
            beauty_text2.textColor = resources.getColor(R.color.color_white)
            beauty_text3.textColor = resources.getColor(R.color.color_white)
        }
        lin_mb.setOnClickListener {
            beautyType = 2
            beauty_tencet_process.setProgress(CacheData.beautyWhiteMan)

            beauty_bg1.imageResource = R.mipmap.threexdjy_beauty_ic_mp
            beauty_bg2.imageResource = R.mipmap.threexdjy_beauty_ic_mb2
            beauty_bg3.imageResource = R.mipmap.threexdjy_beauty_ic_mp

            beauty_text1.textColor = resources.getColor(R.color.color_white)
            beauty_text2.textColor = resources.getColor(R.color.color_white)
            beauty_text3.textColor = resources.getColor(R.color.color_white)
        }

        lin_hr.setOnClickListener {
            beautyType = 3
            beauty_tencet_process.setProgress(CacheData.beautyRuddyMan)

            beauty_bg1.imageResource = R.mipmap.threexdjy_beauty_ic_mp
            beauty_bg2.imageResource = R.mipmap.threexdjy_beauty_ic_mb
            beauty_bg3.imageResource = R.mipmap.threexdjy_beauty_ic_mp2

            beauty_text1.textColor = resources.getColor(R.color.color_white)
            beauty_text2.textColor = resources.getColor(R.color.color_white)
            beauty_text3.textColor = resources.getColor(R.color.color_white)
        }

        trtCloud?.startLocalPreview(true, pusher_tx_cloud_view)
    }

    //设置
    private fun beautySetting(beautyType: Int, process: Int) {
        when (beautyType) {
            1 -> {
                //美颜
                CacheData.beautyLevelMan = process
                beauty_tencet_process.setProgress(process)
                // AppUtil.getBeautyFloat turns the integer progress into the float the beauty
                // manager takes.
                trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(process))
            }
            2 -> {
                //美白
                CacheData.beautyWhiteMan = process
                beauty_tencet_process.setProgress(process)
                trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(process))
            }
            3 -> {
                //红润
                CacheData.beautyRuddyMan = process
                beauty_tencet_process.setProgress(process)
                trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(process))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
        beautyRest()
    }

    //美颜重置
    private fun beautyRest() {
        // Writes all three values, not just the selected one.
        CacheData.beautyLevelMan = 50
        CacheData.beautyWhiteMan = 50
        CacheData.beautyRuddyMan = 50
        setBeautyManager()
        // Moves the seek bar to 50 for the current type; e.g. with beautyType 3 and ruddiness at
        // 80, every value becomes 50 and the bar shows 50.
        beautySetting(beautyType, 50)
    }

    //美颜设置
    private fun setBeautyManager() {
        val level = CacheData.beautyLevelMan
        val white = CacheData.beautyWhiteMan
        val ruddy = CacheData.beautyRuddyMan
        trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(level))
        trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(white))
        trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(ruddy))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops the preview before closing, like the back view's callback.
        recycleBeauty()
    }

    private fun recycleBeauty() {
        //销毁预览界面
        trtCloud?.stopLocalPreview()
        finish()
    }

    override fun onResume() {
        // Restarts the preview each time the screen returns to the foreground.
        super.onResume()
        //开启预览
        trtCloud?.startLocalPreview(true, pusher_tx_cloud_view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BeautyPreview(event: String) {
        // Only this exact string acts; any other String event is ignored.
        if (event == "postBeautyOpenPreview") {
            // The preview restart waits 1000 ms after the event instead of running at once; the
            // lambda skips the restart if the activity has finished in that time.
            ZyBaseAgent.HANDLER.postDelayed({
                if (!isFinishing && !isDestroyed) {
                    trtCloud?.startLocalPreview(true, pusher_tx_cloud_view)
                }
            }, 1000)
        }
    }
}
