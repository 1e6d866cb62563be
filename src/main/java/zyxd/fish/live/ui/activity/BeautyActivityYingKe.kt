/*
 * Shows a camera preview through TRTCCloud and lets the user tune twelve beauty and face-reshape
 * strengths with one shared slider, keeping each value in CacheData. initView wires twelve
 * selector rows; each sets type and loads the slider from the matching CacheData field. The slider
 * listener passes type and progress to beauty(), which stores the value and sends one JSON
 * parameter to beautyHelper through its render-thread runner. A TRTC local video process listener
 * hands every camera texture to beautyHelper, building GL resources on the first frame, replaying
 * all twelve cached values then, and rebuilding after a height change. recycle() and onDestroy()
 * both tear down through releaseEngine(), and two EventBus handlers reset values to defaults or
 * restart the preview.
 */
package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.beauty.helper.BeautyHelper
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.zenvivik.jml.R
import java.io.File
import kotlinx.android.synthetic.main.threexdjy_dialog_live_beauty2_yingke.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper

/**
 * Implements IView with empty loading, error and start callbacks. The state that matters is type,
 * onepd and textureheight, which the UI listeners and the frame callback both read and write.
 */
class BeautyActivityYingKe : BaseActivity(),IView{

    private val TAG = "BeautyActivity_"
    /**
     * True while GL resources must be (re)built. It starts true and is set again by
     * onGLContextCreated and after a height change. The first frame that builds the resources
     * clears it.
     */
    var  onepd =true
    /**
     * Which selector row the slider edits, from 1 to 12. beauty() and Beauty_cz switch on it. It
     * starts at 1 and recycle() puts it back to 1, matching initView loading the slider from
     * CacheData.beauty1.
     */
    var  type =1
    /**
     * TRTC engine used for the local preview and the frame hook. releaseEngine() sets it to null,
     * and onDestroy treats null as the sign that teardown already ran.
     */
    private var  mLivePusher: TRTCCloud? = null
    /**
     * Height of the frame the current GL resources were built for. The 1256 start value never
     * reaches the height check, because onepd starts true and the first frame overwrites it before
     * the comparison.
     */
    var  textureheight =1256
    /**
     * In initView this receives yingKeStart. This class then feeds it parameters and frame
     * textures, and releaseEngine() halts and recycles it.
     */
    private val beautyHelper = BeautyHelper()

    /**
     * Created on the first click of either reset button; both buttons use this one instance.
     */
    private val mDialogHelper: DialogHelper by lazy {
        DialogHelper()
    }
    var textureOutputID:Int =0
    /**
     * Parameter keys for reshape(), addressed by index. Slider types do not map to them in order:
     * types 3 to 12 use indices 0, 1, 5, 7, 2, 3, 4, 6, 8, 9. So type 6 writes reshape_facenarrow
     * (index 7), not reshape_cheek.
     */
    var reshape:Array<String> = arrayOf("reshape_facethin", "reshape_eyeenlarge", "reshape_forehead", "reshape_nosethin",
        "reshape_mouth", "reshape_facelittle", "reshape_chin", "reshape_facenarrow", "reshape_cheek", "reshape_jaw")


    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_dialog_live_beauty2_yingke
    }




    override fun initData() {
    }

    /**
     * The TRTC instance is fetched and the beauty engine started before any listener is attached.
     * Then the reset buttons, the twelve rows, the slider and the frame hook are wired. The
     * preview starts last.
     */
    override fun initView(){

        // The back control shares recycle() with onBackPressed, so both paths release the engine
        // and finish the activity.
        AppUtil.initBackView(this,"美颜设置",0,false){
            recycle()
        }
        // An instance that is already held is reused. A missing one is fetched here, so the
        // process listener below has an engine to attach to.
        if (mLivePusher==null)
        mLivePusher=  TRTCCloud.sharedInstance(this)
       // yingKeStart is called before yingKeCreateGLResource, which is only reached from the first
       // frame callback.
       beautyHelper.yingKeStart()
        // Both reset buttons open the same dialog through mDialogHelper.
        beauty_cz1.setOnClickListener {
            mDialogHelper.showBeauty_CZ(this)
        }
        beauty_cz2.setOnClickListener {
            mDialogHelper.showBeauty_CZ(this)
        }
        // The slider listener is attached further down, so this initial load does not call
        // beauty().
        white_rosy_process.setProgress(CacheData.beauty1)

        // Each row listener follows one pattern. It sets type to the row's number and loads the
        // slider from CacheData.beautyN. It shows the variant icon for that row only and colors
        // its label #5B1EFF, while the other eleven labels go white. If the loaded value differs
        // from the slider's current one, onProgressChanged fires and beauty() re-sends the cached
        // value.
        lin_mb.setOnClickListener(View.OnClickListener {
            type = 1
            white_rosy_process.setProgress(CacheData.beauty1)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb2)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Row 2, type 2: beauty() sends this slider's value as beauty_smooth.
        lin_mp.setOnClickListener(View.OnClickListener {
            type = 2
            white_rosy_process.setProgress(CacheData.beauty2)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp2)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Rows 3 to 12 drive reshape keys. Type 3 edits index 0, reshape_facethin.
        lin_sl.setOnClickListener(View.OnClickListener {
            type = 3
            white_rosy_process.setProgress(CacheData.beauty3)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl2)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 4 edits reshape index 1, reshape_eyeenlarge.
        lin_dy.setOnClickListener(View.OnClickListener {
            type = 4
            white_rosy_process.setProgress(CacheData.beauty4)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy2)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 5 edits reshape index 5, reshape_facelittle.
        lin_xl.setOnClickListener(View.OnClickListener {
            type = 5
            white_rosy_process.setProgress(CacheData.beauty5)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl2)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 6 edits reshape index 7, reshape_facenarrow.
        lin_zl.setOnClickListener(View.OnClickListener {
            type = 6
            white_rosy_process.setProgress(CacheData.beauty6)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl2)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 7 edits reshape index 2, reshape_forehead.
        lin_et.setOnClickListener(View.OnClickListener {
            type = 7
            white_rosy_process.setProgress(CacheData.beauty7)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et2)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 8 edits reshape index 3, reshape_nosethin.
        lin_sb.setOnClickListener(View.OnClickListener {
            type = 8
            white_rosy_process.setProgress(CacheData.beauty8)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb2)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 9 edits reshape index 4, reshape_mouth.
        lin_zx.setOnClickListener(View.OnClickListener {
            type = 9
            white_rosy_process.setProgress(CacheData.beauty9)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx2)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 10 edits reshape index 6, reshape_chin.
        lin_xb.setOnClickListener(View.OnClickListener {
            type = 10
            white_rosy_process.setProgress(CacheData.beauty10)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb2)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 11 edits reshape index 8, reshape_cheek.
        lin_seg.setOnClickListener(View.OnClickListener {
            type = 11
            white_rosy_process.setProgress(CacheData.beauty11)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg2)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#5B1EFF"))
            beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
        })
        // Type 12 edits reshape index 9, reshape_jaw.
        lin_sxeg.setOnClickListener(View.OnClickListener {
            type = 12
            white_rosy_process.setProgress(CacheData.beauty12)
            re_bg1.setImageResource(R.mipmap.threexdjy_beauty_ic_mb)
            re_bg2.setImageResource(R.mipmap.threexdjy_beauty_ic_mp)
            re_bg3.setImageResource(R.mipmap.threexdjy_beauty_ic_sl)
            re_bg4.setImageResource(R.mipmap.threexdjy_beauty_ic_dy)
            re_bg5.setImageResource(R.mipmap.threexdjy_beauty_ic_xl)
            re_bg6.setImageResource(R.mipmap.threexdjy_beauty_ic_zl)
            re_bg7.setImageResource(R.mipmap.threexdjy_beauty_ic_et)
            re_bg8.setImageResource(R.mipmap.threexdjy_beauty_ic_sb)
            re_bg9.setImageResource(R.mipmap.threexdjy_beauty_ic_zx)
            re_bg10.setImageResource(R.mipmap.threexdjy_beauty_ic_xb)
            re_bg11.setImageResource(R.mipmap.threexdjy_beauty_ic_seg)
            re_bg12.setImageResource(R.mipmap.threexdjy_beauty_ic_sxeg2)
            beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
            beauty_text12.setTextColor(Color.parseColor("#5B1EFF"))
        })
        // Every progress change goes to beauty() with the current type, whether it comes from the
        // user or from setProgress. The fromUser flag (p2) is not checked, so programmatic loads
        // in the row listeners and in Beauty_cz also write CacheData and send a parameter.
        white_rosy_process.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, process: Int, p2: Boolean) {
                beauty(type , process)
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            override fun onStopTrackingTouch(p0: SeekBar?) {}
        })

        // 使用 TRTCVideoFrameListener 拿到每一帧图像并对其单独做美颜后，再返回 SDK 进行编码发送
        mLivePusher?.setLocalVideoProcessListener(
            TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
            TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,  object : TRTCCloudListener.TRTCVideoFrameListener{

                // A new GL context needs new resources, so this makes the next frame run the
                // creation branch again.
                override fun onGLContextCreated() {
                    onepd =true
                }


                // Runs once per camera frame. The input texture comes in trtcVideoFrame and the
                // result is written into trtcVideoFrame1. Every path returns 0.
                override fun onProcessVideoFrame(
                    trtcVideoFrame: TRTCCloudDef.TRTCVideoFrame,
                    trtcVideoFrame1: TRTCCloudDef.TRTCVideoFrame
                ): Int {
                    // This is the first frame after start, after a new GL context or after a
                    // height change. It records the frame height and builds GL resources at this
                    // frame's size. It then sends all twelve cached strengths again, each scaled
                    // by 0.01; for example beauty3 = 45 gives reshape_facethin 0.45.
                    if (onepd) {
                        textureheight = trtcVideoFrame.height
                        beautyHelper.yingKeCreateGLResource(this@BeautyActivityYingKe, trtcVideoFrame.width, textureheight)
                        onepd = false
                        beautyWhite(true, CacheData.beauty1 * 0.01)
                        smooth(true, CacheData.beauty2 * 0.01)
                        reshape(true, 0, (CacheData.beauty3 * 0.01))
                        reshape(true, 1, (CacheData.beauty4 * 0.01))
                        reshape(true, 5, (CacheData.beauty5 * 0.01))
                        reshape(true, 7, (CacheData.beauty6 * 0.01))
                        reshape(true, 2, (CacheData.beauty7 * 0.01))
                        reshape(true, 3, (CacheData.beauty8 * 0.01))
                        reshape(true, 4, (CacheData.beauty9 * 0.01))
                        reshape(true, 6, (CacheData.beauty10 * 0.01))
                        reshape(true, 8, (CacheData.beauty11 * 0.01))
                        reshape(true, 9, (CacheData.beauty12 * 0.01))
                    }
                    // This is the height check. Example: resources built at 1280, then a 720-high
                    // frame arrives. The resources are destroyed, onepd is set, and this frame
                    // returns before processing. The next frame records 720 and rebuilds, so the
                    // comparison then passes.
                    if (textureheight>0) {
                        if (trtcVideoFrame.height != textureheight) {
                            beautyHelper.yingKeDestroyGLResource()
                            onepd = true
                            return 0
                        }
                    }
                    // The input frame's width, height and texture id go to yingkeProcessTexture1.
                    // Its returned id replaces the output frame's texture id.
                    trtcVideoFrame1.texture.textureId=  beautyHelper.yingkeProcessTexture1(trtcVideoFrame.width, trtcVideoFrame.height,trtcVideoFrame.texture.textureId,90)


                    return 0
                }
                // Resources are destroyed together with the context. onGLContextCreated later sets
                // onepd so that the next frame rebuilds them.
                override fun onGLContextDestory() {
                    beautyHelper.yingKeDestroyGLResource()
                }
            })

        // The preview starts only after the frame hook is attached to the same instance.
        initTRTCCloud()
    }

    /**
     * Every parameter update passes through here. yingkeApplyParams therefore runs inside the
     * runnable handed to yingKeRunOnRenderThread, not directly in the UI listener or the frame
     * callback.
     */
    fun runOnRenderThread(runnable: Runnable){
        beautyHelper.yingKeRunOnRenderThread(runnable)

    }
    /**
     * Sends the whitening strength as beauty_white. resource_path and temp_path are both set to
     * the handdetect folder under the app's external files dir. num is the slider value times
     * 0.01, so 60 becomes 0.6. With enable false the key gets 0, but every caller shown passes
     * true.
     */
    fun beautyWhite(enable: Boolean, num: Double){
        val path = applicationContext.getExternalFilesDir(null)?.absolutePath + File.separator + "handdetect"
        var jsonObj = JSONObject()
        try {
            jsonObj.put("resource_path", path)
            jsonObj.put("temp_path", path)
            jsonObj.put("beauty_white",if (enable)num else 0)
            val strParam: String = jsonObj.toString()
            // The JSON string is built here and captured by the runnable, so a fixed snapshot is
            // sent even if CacheData changes before the runnable runs.
            runOnRenderThread {
                beautyHelper.yingkeApplyParams(4003,true,strParam)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    /**
     * Same message shape as beautyWhite but with key beauty_smooth. It is called for type 2, by
     * the first-frame replay and by the reset.
     */
    fun smooth(enable: Boolean, num: Double){
        val path = applicationContext.getExternalFilesDir(null)?.absolutePath + File.separator + "handdetect"
        var jsonObj = JSONObject()
        try {
            jsonObj.put("resource_path", path)
            jsonObj.put("temp_path", path)
            jsonObj.put("beauty_smooth",if (enable)num else 0)
            val strParam: String = jsonObj.toString()
            runOnRenderThread {
                beautyHelper.yingkeApplyParams(4003,true,strParam)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Sends one reshape key chosen by index into the reshape array, so each call carries exactly
     * one strength. An index outside 0 to 9 throws ArrayIndexOutOfBoundsException, which the
     * JSONException catch does not handle.
     */
    fun reshape(enable: Boolean, index: Int, num: Double){
        val path = applicationContext.getExternalFilesDir(null)?.absolutePath + File.separator + "handdetect"
        var jsonObj = JSONObject()
        try {
            jsonObj.put("resource_path", path)
            jsonObj.put("temp_path", path)
            jsonObj.put(reshape[index],if (enable)num else 0)
            val strParam: String = jsonObj.toString()
            runOnRenderThread {
                beautyHelper.yingkeApplyParams(4003, true, strParam)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    /**
     * EventBus subscriber for Beauty events, run on the main thread. It writes fixed default
     * strengths into CacheData, sends all twelve to the engine, then moves the slider to the
     * current type's default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz( event : Beauty){
        // Defaults are in slider units and are scaled by 0.01 when sent. For example beauty2 = 80
        // is sent as beauty_smooth 0.8, and beauty11 = 0 as reshape_cheek 0.
        CacheData.beauty1 = 60
        CacheData.beauty2 = 80
        CacheData.beauty3 = 45
        CacheData.beauty4 = 40
        CacheData.beauty5 = 34
        CacheData.beauty6 = 12
        CacheData.beauty7 = 60
        CacheData.beauty8 = 30
        CacheData.beauty9 = 60
        CacheData.beauty10 = 60
        CacheData.beauty11 = 0
        CacheData.beauty12 = 0
        // The replay order and index mapping are the same as in the first-frame branch of
        // onProcessVideoFrame.
        beautyWhite(true, CacheData.beauty1 * 0.01)
        smooth(true, CacheData.beauty2 * 0.01)
        reshape(true, 0, (CacheData.beauty3 * 0.01))
        reshape(true, 1, (CacheData.beauty4 * 0.01))
        reshape(true, 5, (CacheData.beauty5 * 0.01))
        reshape(true, 7, (CacheData.beauty6 * 0.01))
        reshape(true, 2, (CacheData.beauty7 * 0.01))
        reshape(true, 3, (CacheData.beauty8 * 0.01))
        reshape(true, 4, (CacheData.beauty9 * 0.01))
        reshape(true, 6, (CacheData.beauty10 * 0.01))
        reshape(true, 8, (CacheData.beauty11 * 0.01))
        reshape(true, 9, (CacheData.beauty12 * 0.01))
        // If the slider value changes here, onProgressChanged calls beauty() and sends the current
        // type's default once more.
        when(type){
            1-> white_rosy_process.setProgress(CacheData.beauty1)
            2-> white_rosy_process.setProgress(CacheData.beauty2)
            3-> white_rosy_process.setProgress(CacheData.beauty3)
            4-> white_rosy_process.setProgress(CacheData.beauty4)
            5-> white_rosy_process.setProgress(CacheData.beauty5)
            6-> white_rosy_process.setProgress(CacheData.beauty6)
            7-> white_rosy_process.setProgress(CacheData.beauty7)
            8-> white_rosy_process.setProgress(CacheData.beauty8)
            9-> white_rosy_process.setProgress(CacheData.beauty9)
            10-> white_rosy_process.setProgress(CacheData.beauty10)
            11-> white_rosy_process.setProgress(CacheData.beauty11)
            12-> white_rosy_process.setProgress(CacheData.beauty12)
        }
    }
    /**
     * Maps a slider type to its CacheData field and engine call: 1 is whitening, 2 is smoothing,
     * and 3 to 12 are reshape keys. Example: type 8 with progress 30 stores beauty8 = 30 and sends
     * reshape_nosethin 0.3. A type outside 1 to 12 matches no branch and changes nothing.
     */
    fun beauty(type: Int, process: Int) {
        when (type) {
            1 -> {
                CacheData.beauty1 = process
                beautyWhite(true, process * 0.01)
            }
            2 -> {
                CacheData.beauty2 = process
                smooth(true, process * 0.01)
            }
            3 -> {
                CacheData.beauty3 = process
                reshape(true, 0, (process * 0.01))
            }
            4 -> {
                CacheData.beauty4 = process
                reshape(true, 1, (process * 0.01))
            }
            5 -> {
                CacheData.beauty5 = process
                reshape(true, 5, (process * 0.01))
            }
            6 -> {
                CacheData.beauty6 = process
                reshape(true, 7, (process * 0.01))
            }
            7 -> {
                CacheData.beauty7 = process
                reshape(true, 2, (process * 0.01))
            }
            8 -> {
                CacheData.beauty8 = process
                reshape(true, 3, (process * 0.01))
            }
            9 -> {
                CacheData.beauty9 = process
                reshape(true, 4, (process * 0.01))
            }
            10 -> {
                CacheData.beauty10 = process
                reshape(true, 6, (process * 0.01))
            }
            11 -> {
                CacheData.beauty11 = process
                reshape(true, 8, (process * 0.01))
            }
            12 -> {
                CacheData.beauty12 = process
                reshape(true, 9, (process * 0.01))
            }
        }
    }


    /**
     * The local preview is started again on every resume. If releaseEngine has cleared
     * mLivePusher, initTRTCCloud first fetches the shared instance.
     */
    protected override fun onResume() {
        super.onResume()
        initTRTCCloud()
    }
     /**
      * Releases only if the engine is still held. After recycle(), mLivePusher is null, so
      * destroying the activity does not repeat the teardown.
      */
     override fun onDestroy() {
        if (mLivePusher != null) {
            releaseEngine()
        }
        super.onDestroy()

    }

    /**
     * These IView callbacks are empty; this screen shows no loading or error state of its own.
     */
    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
    }

    override fun start() {
    }

    /**
     * Runs the base back handling first, then recycle() releases the engine and calls finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        recycle()
    }

    /**
     * Logs with TAG and puts type and textureheight back to their start values. It then releases
     * the engine and finishes. Both the back control and onBackPressed end here.
     */
    private fun recycle() {
        LogUtil.logLogic(TAG, "美颜设置销毁")
        textureOutputID=0
        type =1
        textureheight =1256
        releaseEngine()
        finish()
    }

    /**
     * Detaches the frame listener, shuts the beauty engine down and stops the preview; shared by
     * recycle() and onDestroy().
     */
    private fun releaseEngine() {
        // The process listener is detached first, so no further frames reach beautyHelper while it
        // is halted and its resources recycled.
        mLivePusher?.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
            TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, null)
        // Halt and interrupt are wrapped so that a failure in the engine shutdown cannot stop
        // recycleRes, the preview stop, or the caller's finish from running.
        try {
            beautyHelper.yingkeHalt()
            beautyHelper.yingKeInterrupt()
        }catch (e :Exception){ e.printStackTrace()}
        // recycleRes and stopLocalPreview run outside the try. An exception from either of them
        // propagates to the caller.
        beautyHelper.recycleRes()
        mLivePusher?.stopLocalPreview()
        // Clearing the field makes onDestroy skip a second release and makes initTRTCCloud fetch
        // the shared instance again.
        mLivePusher = null
    }
    /**
     * If no instance is held, fetches the shared TRTC instance. Then starts the local preview with
     * the front camera on pusher_tx_cloud_view. It is called from initView, onResume and the
     * delayed preview event, so it can run more than once on the same instance.
     */
    private fun initTRTCCloud() {
        if (mLivePusher!=null){
            mLivePusher?.startLocalPreview(true, pusher_tx_cloud_view)
        }else{
            mLivePusher= TRTCCloud.sharedInstance(this)
            mLivePusher?.startLocalPreview(true, pusher_tx_cloud_view)
        }

    }

    /**
     * EventBus subscriber for String events, run on the main thread. Only postBeautyOpenPreview is
     * handled; any other string matches no branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BeautyPreview(event : String){
        when(event){
            "postBeautyOpenPreview"-> {
                // The preview restart is delayed by 1000 ms rather than done at once, presumably
                // to let the posting side finish first. The delayed runnable skips the restart if
                // the activity has finished within that second.
                ZyBaseAgent.HANDLER.postDelayed({
                    if (!isFinishing && !isDestroyed) initTRTCCloud()
                }, 1000)
            }
        }
    }

}
