/*
 * Shows a local camera preview through the TRTC SDK's shared instance and lets the user tune three
 * beauty values (smoothing, whiteness, ruddiness) with one shared seek bar. beautyType picks which
 * value the bar edits. Each option row sets it and loads that value's cached level into the bar,
 * and bar changes flow through beautySetting into CacheData and the SDK beauty manager. A Beauty
 * event sets all three values to 50. The preview starts in initView, restarts in onResume and one
 * second after a "postBeautyOpenPreview" string event, and recycleBeauty stops it, drops the SDK
 * reference and closes the page.
 */
package zyxd.fish.live.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MSeekBar

class BeautyActivityManTencent : BaseActivity() {
    private val TAG = "BeautyActivityManTencent_"
    /**
     * 1 is smoothing, 2 whiteness, 3 ruddiness; beautySetting ignores any other value.
     */
    var beautyType: Int = 1
    /**
     * Nullable because recycleBeauty clears it; while it is null, every ?. beauty call is skipped.
     */
    private var trtCloud: TRTCCloud? = null
    private val dialogHelper by lazy { DialogHelper() }

    /**
     * Fetches the shared instance only when none is held, so repeated calls keep the same
     * reference.
     */
    override fun initData() {
        if (null == trtCloud) {
            trtCloud = TRTCCloud.sharedInstance(this)
        }
    }

    override fun initView() {
        // The title-bar back action goes through recycleBeauty, which stops the preview and
        // finishes the page.
        AppUtil.initBackView(this, "美颜设置", 0, true) {
            recycleBeauty()
        }
        // Pushes all three cached levels to the SDK before the smoothing tab is applied on its
        // own.
        setBeautyManager()
        beautyType = 1
        // Also moves the bar to the cached smoothing level and writes that same level back into
        // CacheData.
        beautySetting(1, CacheData.beautyLevelMan)
        val mSeekBar = findViewById<MSeekBar>(R.id.beauty_tencet_process)
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for progress set in code, so the tab clicks below reapply
            // their level through this path too.
            override fun onProgressChanged(p0: SeekBar?, process: Int, p2: Boolean) {
                beautySetting(beautyType, process)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
        findViewById<TextView>(R.id.beauty_reset_man).setOnClickListener {
            // Only shows the dialog; the values are reset in Beauty_cz when a Beauty event
            // arrives.
            dialogHelper.showBeauty_CZ(this)
        }

        findViewById<LinearLayout>(R.id.lin_my).setOnClickListener {
            // beautyType must change before progress is set: the listener saves into the field
            // chosen by beautyType, so in the other order the new tab's cached level would
            // overwrite the old tab's field.
            beautyType = 1
            mSeekBar.progress = CacheData.beautyLevelMan
            // The selected row gets the "2" image variant; the other two get the plain one.
            findViewById<ImageView>(R.id.beauty_bg1).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp2)
            findViewById<ImageView>(R.id.beauty_bg2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            findViewById<ImageView>(R.id.beauty_bg3).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<TextView>(R.id.beauty_text1).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text2).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text3).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
        }

        findViewById<LinearLayout>(R.id.lin_mb).setOnClickListener {
            beautyType = 2
            // Example: with beautyWhiteMan at 30, the bar goes to 30, the listener calls
            // beautySetting(2, 30), and whiteness is applied as AppUtil.getBeautyFloat(30).
            mSeekBar.progress = CacheData.beautyWhiteMan
            findViewById<ImageView>(R.id.beauty_bg1).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<ImageView>(R.id.beauty_bg2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb2)
            findViewById<ImageView>(R.id.beauty_bg3).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<TextView>(R.id.beauty_text1).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text2).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text3).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
        }


        findViewById<LinearLayout>(R.id.lin_hr).setOnClickListener {
            beautyType = 3
            mSeekBar.progress = CacheData.beautyRuddyMan
            findViewById<ImageView>(R.id.beauty_bg1).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            findViewById<ImageView>(R.id.beauty_bg2).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            findViewById<ImageView>(R.id.beauty_bg3).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp2)
            findViewById<TextView>(R.id.beauty_text1).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text2).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
            findViewById<TextView>(R.id.beauty_text3).setTextColor(resources.getColor(com.zenvivik.jml.R.color.color_white))
        }

        // Starts the camera preview in pusher_tx_cloud_view.
        initTRTCCloud()
    }


    /**
     * Stores the level in the CacheData field for the type, keeps the bar in step, and passes the
     * level converted by AppUtil.getBeautyFloat to the matching SDK setter.
     */
    private fun beautySetting(type: Int, process: Int) {
        when (type) {
            1 -> {
                CacheData.beautyLevelMan = process
                findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = process
                trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(process).toFloat())
            }
            2 -> {
                CacheData.beautyWhiteMan = process
                findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = process
                trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(process).toFloat())
            }
            3 -> {
                CacheData.beautyRuddyMan = process
                findViewById<MSeekBar>(R.id.beauty_tencet_process).progress = process
                trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(process).toFloat())
            }
        }
    }

    /**
     * Delivered on the main thread, so beautyRest can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
        beautyRest()
    }


    //---------美颜相关-----------
    private fun beautyRest() {
        // All three levels go to 50 in the cache before the SDK is updated.
        CacheData.beautyLevelMan = 50
        CacheData.beautyWhiteMan = 50
        CacheData.beautyRuddyMan = 50
        setBeautyManager()
        // Moves only the bar for the current tab to 50; the SDK already received all three values
        // above.
        beautySetting(beautyType, 50)
    }

    private fun setBeautyManager() {
        // Reads the three cached levels and applies each one, whichever tab is selected.
        val beautyLevel = CacheData.beautyLevelMan
        val beautyWhite = CacheData.beautyWhiteMan
        val beautyRuddy = CacheData.beautyRuddyMan
        trtCloud?.beautyManager?.setBeautyLevel(AppUtil.getBeautyFloat(beautyLevel).toFloat())
        trtCloud?.beautyManager?.setWhitenessLevel(AppUtil.getBeautyFloat(beautyWhite).toFloat())
        // 设置美颜红润度
        trtCloud?.beautyManager?.setRuddyLevel(AppUtil.getBeautyFloat(beautyRuddy).toFloat())
    }

    //关闭页面
    override fun onBackPressed() {
        super.onBackPressed()
        recycleBeauty()
    }


    /**
     * Does its work only while the SDK reference is held, so a second call does nothing and does
     * not finish again.
     */
    private fun recycleBeauty() {
        LogUtil.logLogic("$TAG", "腾讯美颜设置销毁")
        trtCloud?.let {
            it.stopLocalPreview()
            trtCloud = null
            finish()
        }
    }

    //初始化trtcClound
    override fun onResume() {
        super.onResume()
        initTRTCCloud()
    }

    /**
     * Fetches the instance again if recycleBeauty cleared it. In both branches a true first
     * argument asks TRTC for the front camera.
     */
    private fun initTRTCCloud() {
        //预览
        if (null != trtCloud) {
            trtCloud?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.pusher_tx_cloud_view))
        } else {//打开
            trtCloud = TRTCCloud.sharedInstance(this)
            trtCloud?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.pusher_tx_cloud_view))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BeautyPreview(event: String) {
        when (event) {
            "postBeautyOpenPreview" -> {
                // Waits 1000 ms, then skips the restart if the page is already finishing.
                ZyBaseAgent.HANDLER.postDelayed({
                    if (!isFinishing) {
                        initTRTCCloud()
                    }
                }, 1000)
            }
        }
    }

    override fun start() {
    }

    override fun attachLayoutRes(): Int {
        // Layout that holds the preview view, the seek bar and the three option rows.
        return com.zenvivik.jml.R.layout.threexdjy_beauty_layout_two_tencent
    }

}
