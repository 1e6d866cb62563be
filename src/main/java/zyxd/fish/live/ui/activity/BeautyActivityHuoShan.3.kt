package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.ProgressBar
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData

class BeautyActivityHuoShan:BaseActivity(),IView {

    /**
     * The slot whose value the white_rosy_process bar currently shows. It uses the same numbering
     * as beauty(): 1-17 for beauty items and 21-33 for filters and makeup.
     */
    private var type:Int=1

    // Resets all beauty and filter values to their defaults and applies them again
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
        CacheData.beauty1=50
        CacheData.beauty2=50
        CacheData.beauty3=65
        CacheData.beauty4=10
        CacheData.beauty5=60
        CacheData.beauty6=64
        CacheData.beauty7=55
        CacheData.beauty8=60
        CacheData.beauty9=69
        CacheData.beauty10=50
        CacheData.beauty11=50
        CacheData.beauty12=50
        CacheData.beauty13=57
        CacheData.beauty14=50
        CacheData.beauty15=50
        CacheData.beauty16=0
        CacheData.beauty17=0
        CacheData.filter_1=50
        CacheData.filter_2=50
        CacheData.filter_3=50
        CacheData.filter_4=50
        CacheData.filter_5=50
        CacheData.filter_6=50
        CacheData.filter_7=50
        CacheData.filter_8=50
        CacheData.filter_9=50
        CacheData.filter_10=50
        CacheData.filter_11=50
        CacheData.filter_12=50
        // Only the one bar showing the current slot is refreshed. Its progress is the stored value
        // divided by 100, for example 65 -> 0.65. The bar has no case for slot 31.
        when (type) {
            1 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty1 * 0.01).toFloat()
            2 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty2 * 0.01).toFloat()
            3 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty3 * 0.01).toFloat()
            4 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty4 * 0.01).toFloat()
            5 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty5 * 0.01).toFloat()
            6 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty6 * 0.01).toFloat()
            7 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty7 * 0.01).toFloat()
            8 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty8 * 0.01).toFloat()
            9 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty9 * 0.01).toFloat()
            10 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty10 * 0.01).toFloat()
            11 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty11 * 0.01).toFloat()
            12 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty12 * 0.01).toFloat()
            13 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty13 * 0.01).toFloat()
            14 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty14 * 0.01).toFloat()
            15 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty15 * 0.01).toFloat()
            16 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty16 * 0.01).toFloat()
            17 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.beauty17 * 0.01).toFloat()
            21 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_1 * 0.01).toFloat()
            22 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_2 * 0.01).toFloat()
            23 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_3 * 0.01).toFloat()
            24 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_4 * 0.01).toFloat()
            25 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_5 * 0.01).toFloat()
            26 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_6 * 0.01).toFloat()
            27 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_7 * 0.01).toFloat()
            28 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_8 * 0.01).toFloat()
            29 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_9 * 0.01).toFloat()
            30 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_10 * 0.01).toFloat()
            32 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_11 * 0.01).toFloat()
            33 -> findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                (CacheData.filter_12 * 0.01).toFloat()
        }
        // Reapplying every slot pushes the defaults into the effect engine, not just into
        // CacheData.
        beauty(1,CacheData.beauty1)
        beauty(2,CacheData.beauty2)
        beauty(3,CacheData.beauty3)
        beauty(4,CacheData.beauty4)
        beauty(5,CacheData.beauty5)
        beauty(6,CacheData.beauty6)
        beauty(7,CacheData.beauty7)
        beauty(8,CacheData.beauty8)
        beauty(9,CacheData.beauty9)
        beauty(10,CacheData.beauty10)
        beauty(11,CacheData.beauty11)
        beauty(12,CacheData.beauty12)
        beauty(13,CacheData.beauty13)
        beauty(14,CacheData.beauty14)
        beauty(15,CacheData.beauty15)
        beauty(16,CacheData.beauty16)
        beauty(17,CacheData.beauty17)
        // Only the combined makeup slot (33) is reapplied here, so the filter reset to 50 reaches
        // the preview only once that slot or one of 21-32 is applied again.
        beauty(33,CacheData.filter_12)
    }

    /**
     * Indexed by slot number minus one in beauty(). Only indices 0-16 are read that way, and the
     * last four entries are not reached through that index.
     */
    private var reshape = arrayOf("none","smooth_density",
        "lifting_deco_label","lifting_long_label","cheekbone_label","eye_pouch_label","jaw_label","smile_fold_label",
        "nose_label","nose_bridge_label","nose_tip_label","philtrum_label","cheek_small_label","mouth_label","empty",
        "blusher_label","beauty","face","(none)","Filter_ALL","Makeup_ALL"
    )

    /**
     * Maps a slot number to its effect and applies process as an intensity of process/100, for
     * example 65 -> 0.65. Slots 1-17 store into beauty1..beauty17, slots 21-30 and 32 into
     * filter_1..filter_11, and 33 into filter_12. Any other slot number does nothing.
     */
    fun beauty(type:Int,process:Int){
        when (type) {
            1 -> {
                CacheData.beauty1=process
                // Slots 1-17 look up their key as reshape[type-1], so slot 1 uses "none" and slot
                // 17 uses "Makeup_ALL". Inserting or reordering entries in reshape shifts every
                // slot's key.
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            2 -> {
                CacheData.beauty2=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            3 -> {
                CacheData.beauty3=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            4 -> {
                CacheData.beauty4=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            5 -> {
                CacheData.beauty5=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            6 -> {
                CacheData.beauty6=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            7 -> {
                CacheData.beauty7=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            8 -> {
                CacheData.beauty8=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            9 -> {
                CacheData.beauty9=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            10 -> {
                CacheData.beauty10=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            11 -> {
                CacheData.beauty11=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            12 -> {
                CacheData.beauty12=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            13 -> {
                CacheData.beauty13=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            14 -> {
                CacheData.beauty14=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "beauty_4Items",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            15 -> {
                CacheData.beauty15=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "beauty_4Items",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            16 -> {
                CacheData.beauty16=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            17 -> {
                CacheData.beauty17=process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Slot 20 clears the named filter and zeroes the Filter_ALL node. It records the
            // selection but leaves the stored filter values untouched.
            20 -> {
                CacheData.filter_select = type
                getBeautyHelper().setFilterHuoShan("")
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Filter_ALL",
                    0F
                )
            }
            // Slots 21-30 each select one named filter and then set its strength. The filter is
            // set before its intensity so that the strength applies to the newly selected filter.
            21 -> {
                CacheData.filter_select = type
                CacheData.filter_1 = process
                getBeautyHelper().setFilterHuoShan("Filter_38_F1")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            22 -> {
                CacheData.filter_select = type
                CacheData.filter_2 = process
                getBeautyHelper().setFilterHuoShan("Filter_23_Po1")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            23 -> {
                CacheData.filter_select = type
                CacheData.filter_3 = process
                getBeautyHelper().setFilterHuoShan("Filter_24_Po2")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            24 -> {
                CacheData.filter_select = type
                CacheData.filter_4 = process
                getBeautyHelper().setFilterHuoShan("Filter_37_L5")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            25 -> {
                CacheData.filter_select = type
                CacheData.filter_5 = process
                getBeautyHelper().setFilterHuoShan("Filter_05_10")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            26 -> {
                CacheData.filter_select = type
                CacheData.filter_6 = process
                getBeautyHelper().setFilterHuoShan("Filter_03_20")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            27 -> {
                CacheData.filter_select = type
                CacheData.filter_7 = process
                getBeautyHelper().setFilterHuoShan("Filter_29_Po7")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            28 -> {
                CacheData.filter_select = type
                CacheData.filter_8 = process
                getBeautyHelper().setFilterHuoShan("Filter_30_Po8")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            29 -> {
                CacheData.filter_select = type
                CacheData.filter_9 = process
                getBeautyHelper().setFilterHuoShan("Filter_27_Po5")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            30 -> {
                CacheData.filter_select = type
                CacheData.filter_10 = process
                getBeautyHelper().setFilterHuoShan("Filter_10_11")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Slot 31 records its selection in filter_select2, not filter_select. Together with
            // slot 33 this keeps the makeup choice separate from the filter choice, so both can be
            // active at once.
            31 -> {
                CacheData.filter_select2 = type
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Makeup_ALL",
                    0F
                )
            }
            // Slot 32 stores into filter_11 even though it comes after slot 31. It drives the
            // combined Filter_ALL node instead of a named filter, which is why the named filter is
            // cleared first.
            32 -> {
                CacheData.filter_select = type
                CacheData.filter_11 = process
                getBeautyHelper().setFilterHuoShan("")
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Filter_ALL",
                    (process * 0.01).toFloat()
                )
            }
            // Slot 33 only updates filter_select2 and the Makeup_ALL node, so it leaves the
            // currently selected filter in place.
            33 -> {
                CacheData.filter_select2 = type
                CacheData.filter_12 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Makeup_ALL",
                    (process * 0.01).toFloat()
                )
            }
        }
    }

    /**
     * Kept between resumes so that returning to the screen restarts the preview on the same
     * instance instead of fetching it again.
     */
    private var mLivePusher: TRTCCloud? = null

    /**
     * The local preview is started on every resume, so it comes back after the activity returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        initTRTCCloud()
    }

    private fun initTRTCCloud(){
        // Both branches start the front-camera preview in the same view. The else branch only
        // fetches the shared instance first.
        if (mLivePusher != null) {
            mLivePusher?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.pusher_tx_cloud_view))
        } else {
            mLivePusher = TRTCCloud.sharedInstance(this)
            mLivePusher?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.pusher_tx_cloud_view))
        }
    }

    /**
     * Reacts only to the "postBeautyOpenPreview" event string and ignores every other string
     * posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BeautyPreview(event:String){
        if(event=="postBeautyOpenPreview"){
            // The preview restart is delayed by one second instead of running immediately. It goes
            // through the shared handler, so it may run after the activity has already left the
            // screen.
            ZyBaseAgent.HANDLER.postDelayed(
            {
            initTRTCCloud()
            }, 1000L
            )
        }
    }

}
