/*
 * Shows a local camera preview through TRTCCloud and lets the user tune three beauty strengths,
 * kept in CacheData as beautyLevelMan, beautyWhiteMan and beautyRuddyMan. One seek bar edits
 * whichever level beautyType selects, and every change goes through beautySetting, which writes
 * both the cache and the engine. The reset path runs through an EventBus Beauty event that sets
 * all three levels to 50. The preview starts in initView and onResume, restarts on a delayed
 * string event, and stops in recycleBeauty just before the activity finishes.
 */
package zyxd.fish.live.ui.activity

import android.widget.SeekBar
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.trtc.TRTCCloud
import com.zenvivik.jml.R
import kotlinx.android.synthetic.main.threexdjy_beauty_layout_two_yingke.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.setImageResource
import org.jetbrains.anko.setTextColor
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MSeekBar

class BeautyActivityManYingKe : BaseActivity() {
    private val TAG: String = "BeautyActivityManYingKe_"
    private val dialogHelper by lazy {
        DialogHelper()
    }
    private val trtCloud by lazy {
        TRTCCloud.sharedInstance(this) //初始化腾讯视频
    }

    /**
     * Read by the seek bar listener and by beautyRest to route a progress value to one cached
     * level and its engine setter.
     */
    var beautyType = 1 //美颜 美白 红润三个分别对应1 2 3

    override fun start() {

    }

    override fun initView() {
        // The back arrow goes through recycleBeauty, so the preview is stopped before the screen
        // closes.
        AppUtil.initBackView(this, "美颜设置", 0, false) {
            recycleBeauty()
        }
        // Applies all three cached levels first, so the engine matches the cache even for the two
        // tabs not shown.
        setBeautyManager()
        //默认选择美颜
        beautyType = 1

        // Also moves the seek bar to the cached smoothing level, which writes that same value back
        // to the cache.
        beautySetting(beautyType, CacheData.beautyLevelMan)
        beauty_tencet_process.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, process: Int, fromUser: Boolean) {
                // The listener ignores fromUser, so programmatic setProgress calls from the tab
                // clicks also reach beautySetting.
                beautySetting(beautyType, process)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        //还原
        beauty_reset_man.setOnClickListener {
            // The levels change only when a Beauty event reaches Beauty_cz, which calls
            // beautyRest.
            dialogHelper.showBeauty_CZ(this)
        }

        lin_my.setOnClickListener {
            // beautyType is switched before setProgress, so the listener sends the cached value to
            // the new tab's setter and not the old one.
            beautyType = 1
            beauty_tencet_process.setProgress(CacheData.beautyLevelMan)
            // The selected tab shows the "2" image variant, while all three labels stay white.
            beauty_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mp2)
            beauty_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            beauty_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)

            beauty_text1.setTextColor(resources.getColor(R.color.color_white))
            beauty_text2.setTextColor(resources.getColor(R.color.color_white))
            beauty_text3.setTextColor(resources.getColor(R.color.color_white))
        }

        lin_mb.setOnClickListener {
            beautyType = 2
            beauty_tencet_process.setProgress(CacheData.beautyWhiteMan)
            beauty_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            beauty_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mb2)
            beauty_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)

            beauty_text1.setTextColor(resources.getColor(R.color.color_white))
            beauty_text2.setTextColor(resources.getColor(R.color.color_white))
            beauty_text3.setTextColor(resources.getColor(R.color.color_white))
        }

        lin_hr.setOnClickListener {
            beautyType = 3
            beauty_tencet_process.setProgress(CacheData.beautyRuddyMan)
            beauty_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            beauty_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            beauty_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_mp2)

            beauty_text1.setTextColor(resources.getColor(R.color.color_white))
            beauty_text2.setTextColor(resources.getColor(R.color.color_white))
            beauty_text3.setTextColor(resources.getColor(R.color.color_white))
        }

        // The first argument asks TRTC for the front camera.
        trtCloud?.startLocalPreview(true, pusher_tx_cloud_view)
    }

    /**
     * type 1 美颜 2美白 3红晕
     */
    private fun beautySetting(type: Int, process: Int) {
        // Types other than 1 to 3 change nothing. For example, type 2 with process 30 stores 30 in
        // beautyWhiteMan and passes getBeautyFloat(30) to setWhitenessLevel. Setting the progress
        // to its current value does not fire the listener again.
        when (type) {
            1 -> {
                CacheData.beautyLevelMan = process
                beauty_tencet_process.progress = process
                trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(process).toFloat())
            }

            2 -> {
                CacheData.beautyWhiteMan = process
                beauty_tencet_process.progress = process
                trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(process).toFloat())
            }
            3 -> {
                CacheData.beautyRuddyMan = process
                beauty_tencet_process.progress = process
                trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(process).toFloat())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
        beautyRest()
    }

    /**
     * 还原默认值 折中
     */
    private fun beautyRest() {
        // All three levels reset to the same fixed 50, not only the selected one.
        CacheData.beautyLevelMan = 50
        CacheData.beautyWhiteMan = 50
        CacheData.beautyRuddyMan = 50
        // Pushes the reset values for all three to the engine, then the next line moves the seek
        // bar for the current tab.
        setBeautyManager()
        beautySetting(beautyType, 50)
    }

    /**
     * 设置美颜
     */
    private fun setBeautyManager() {
        val mBeautyLevel = CacheData.beautyLevelMan
        val mWhiteningLevel = CacheData.beautyWhiteMan
        val mRuddyLevel = CacheData.beautyRuddyMan
        trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(mBeautyLevel).toFloat())
        trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(mWhiteningLevel).toFloat())
        trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(mRuddyLevel).toFloat())
    }

    override fun onBackPressed() {
        // The default back handling runs first, then the preview is stopped.
        super.onBackPressed()
        recycleBeauty()
    }

    private fun recycleBeauty() {
        LogUtil.logLogic(TAG, "腾讯美颜设置销毁")
        trtCloud?.stopLocalPreview()
        finish()
    }

    override fun onResume() {
        super.onResume()
        trtCloud?.startLocalPreview(true, pusher_tx_cloud_view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BeautyPreview(event: String) {
        // Only "postBeautyOpenPreview" acts, and any other string event is ignored.
        when (event) {
            "postBeautyOpenPreview" -> {
                // Restarts the preview after 1000 ms. The isFinishing check keeps it from
                // restarting on a screen that is closing.
                ZyBaseAgent.HANDLER.postDelayed({
                    if (!isFinishing) trtCloud?.startLocalPreview(true, pusher_tx_cloud_view)
                }, 1000)
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_beauty_layout_two_yingke
    }

    override fun initData() {

    }

}
