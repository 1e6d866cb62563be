/*
 * Shows the camera preview and lets the user tune three video beauty values (beauty, whiteness,
 * ruddiness) through the TRTC beauty manager, using one shared seek bar. beautyType picks which
 * value the bar edits. Each change is saved in CacheData and applied at once. A reset confirmed in
 * a dialog arrives as a Beauty event and sets all three values to 100. The local preview starts in
 * initView and onResume and again after a delayed string event. recycleBeauty stops the preview,
 * drops the engine reference and closes the screen.
 */
package zyxd.fish.live.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.trtc.TRTCCloud

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MSeekBar

class BeautyActivityTencent : BaseActivity() {

    /**
     * Nullable because recycleBeauty clears it. Every later use goes through ?. so calls made
     * while it is null do nothing, until initTRTCCloud fetches the shared instance again.
     */
    private var trtCloud: TRTCCloud? = null
    override fun initData() {
        if (trtCloud == null) {
            trtCloud = TRTCCloud.sharedInstance(this)
        }
    }

    private val dialogHelper: DialogHelper by lazy { DialogHelper() }
    /**
     * Picks which value the seek bar edits. 1 is the beauty level, 2 whiteness and 3 ruddiness,
     * matching the cases in beautySetting and the three tab click handlers.
     */
    var beautyType = 1

    override fun initView() {
        AppUtil.initBackView(this, "美颜设置", 0, true) {
            recycleBeauty()
        }
        // Pushes all three stored values to the engine first. The following beautySetting call
        // only refreshes the value for the selected tab.
        setBeautyManager()
        beautyType = 1
        beautySetting(beautyType, CacheData.beautyLevel)
        val mSeekBar = findViewById<MSeekBar>(R.id.beauty_tencet_process)
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // beautySetting writes the same progress back to the bar. SeekBar does not notify
                // again when the value is unchanged, so this does not loop.
                beautySetting(beautyType, progress) //进度条主体
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        findViewById<TextView>(R.id.beauty_reset_man).setOnClickListener {
            dialogHelper.showBeauty_CZ(this)
        }  // 重置
        findViewById<LinearLayout>(R.id.lin_my).setOnClickListener {
            // beautyType is set before progress for a reason. The progress change fires
            // onProgressChanged, which saves the value under beautyType. If the order were
            // reversed, the old tab's value would be overwritten with this tab's stored value.
            beautyType = 1
            findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = CacheData.beautyLevel
            findViewById<ImageView>(R.id.beauty_bg1).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp2)
            findViewById<ImageView>(R.id.beauty_bg2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            findViewById<ImageView>(R.id.beauty_bg3).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<TextView>(R.id.beauty_text1).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_6E3AF9))
            findViewById<TextView>(R.id.beauty_text2).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text3).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
        }
        findViewById<LinearLayout>(R.id.lin_mb).setOnClickListener {
            beautyType = 2
            findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = CacheData.beautyWhite
            findViewById<ImageView>(R.id.beauty_bg1).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<ImageView>(R.id.beauty_bg2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb2)
            findViewById<ImageView>(R.id.beauty_bg3).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<TextView>(R.id.beauty_text1).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text2).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_6E3AF9))
            findViewById<TextView>(R.id.beauty_text3).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
        }
        findViewById<LinearLayout>(R.id.lin_hr).setOnClickListener {
            beautyType = 3
            findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = CacheData.beautyRuddy
            findViewById<ImageView>(R.id.beauty_bg1).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<ImageView>(R.id.beauty_bg2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            findViewById<ImageView>(R.id.beauty_bg3).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp2)
            findViewById<TextView>(R.id.beauty_text1).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text2).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text3).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_6E3AF9))
        }
        // Starts the local preview into pusher_tx_cloud_view after all listeners are in place.
        initTRTCCloud()
    }

    /**
     * Routes one progress value to the matching CacheData field and the matching beauty-manager
     * setter. AppUtil.getBeautyFloat converts it to the engine's float scale. A type other than 1
     * to 3 is ignored.
     */
    private fun beautySetting(type: Int, progress: Int) {
        when (type) {
            1 -> {
                CacheData.beautyLevel = progress
                findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = progress
                trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(progress))
            }

            2 -> {
                CacheData.beautyWhite = progress
                findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = progress
                trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(progress))
            }

            3 -> {
                CacheData.beautyRuddy = progress
                findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = progress
                trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(progress))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
        beautyRest()
    }

    /**
     * Reset example: with the whiteness tab selected, all three cached values become 100 and all
     * three are applied. beautySetting(2, 100) then moves the bar to 100 and saves whiteness as
     * 100 again.
     */
    private fun beautyRest() {
        CacheData.beautyLevel = 100
        CacheData.beautyWhite = 100
        CacheData.beautyRuddy = 100
        setBeautyManager()
        beautySetting(beautyType, 100)
    }

    private fun setBeautyManager() {
        val level = CacheData.beautyLevel
        val whiteness = CacheData.beautyWhite
        val ruddiness = CacheData.beautyRuddy
        trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(level))
        trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(whiteness))
        trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(ruddiness))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the preview is stopped and the engine reference
        // dropped on a back press as well as on the back-view tap.
        recycleBeauty()
    }

    private val TAG = "BeautyActivityTencent_"
    private fun recycleBeauty() {
        LogUtil.logLogic(TAG, "腾讯美颜设置销毁")
        // The null check makes a second call do nothing. finish is only reached when an engine
        // reference was still held.
        if (trtCloud != null) {
            trtCloud?.stopLocalPreview()
            trtCloud = null
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        initTRTCCloud()
    }

    /**
     * Both branches start the preview with the first argument true. The else branch first takes
     * the shared instance again, for when recycleBeauty has cleared it.
     */
    private fun initTRTCCloud() {
        if (trtCloud != null) {
            trtCloud?.startLocalPreview(true, findViewById(R.id.pusher_tx_cloud_view))
        } else {
            trtCloud = TRTCCloud.sharedInstance(this)
            trtCloud?.startLocalPreview(true, findViewById(R.id.pusher_tx_cloud_view))
        }

    }


    /**
     * Handles plain String events, and only "postBeautyOpenPreview" triggers any work. The preview
     * restarts after a 1000 ms delay, and only if the activity is by then neither finishing nor
     * destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BeautyPreview(event: String) {
        when (event) {
            "postBeautyOpenPreview" -> {
                ZyBaseAgent.HANDLER.postDelayed({
                    // 重新开启本地预览
                    if (!isFinishing && !isDestroyed) {
                        initTRTCCloud()
                    }
                }, 1000)
            }
        }
    }

    override fun attachLayoutRes(): Int {
        // The layout must contain beauty_tencet_process, the tab views and pusher_tx_cloud_view,
        // because initView and initTRTCCloud look them up by id.
        return com.zenvivik.jml.R.layout.threexdjy_beauty_layout_two_tencent
    }

    override fun start() {
    }
}
