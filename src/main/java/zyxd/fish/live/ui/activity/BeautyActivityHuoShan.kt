/*
 * Runs a camera preview where the user tunes face-beauty, filter and style intensities, and a
 * BeautyHelper effect engine applies them to each TRTC camera frame. TRTCCloud's shared instance
 * previews into pusher_tx_cloud_view and hands every frame to the helper through a Texture_2D
 * frame listener. The first ready frame after each GL context creation replays every value cached
 * in CacheData. Tapping an item stores its number in type and repaints the panel through
 * setbeautyVal. Moving the slider then calls beauty(type, percent), which writes the percent back
 * to CacheData and sends percent/100 to the engine. An EventBus Beauty event restores the
 * defaults, a string event restarts the preview after a delay, and recycle detaches the frame
 * listener before finishing.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.ProgressBar
import com.callenia.beauty.helper.BeautyHelper
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.DialogHelper

/**
 * Item numbers are the key shared by the UI, the cache and the engine. Numbers 1–17 are face
 * items. Numbers 20–30 and 32 are filters, recorded in CacheData.filter_select. Numbers 31 and 33
 * are styles, recorded in CacheData.filter_select2. Tuning values live in CacheData and not in
 * fields of this activity, so reopening the screen starts from whatever CacheData holds.
 */
class BeautyActivityHuoShan : BaseActivity(), IView {


    /**
     * Only the preview is stopped here; only recycle removes the frame listener. After a back
     * press or a beauty_back tap, mLivePusher is already null, so this safe call does nothing on
     * those paths.
     */
    override fun onDestroy() {
        // A close by the system skips recycle, so the preview stops here.
        mLivePusher?.stopLocalPreview()
        super.onDestroy()
    }


    var textureOutputID = 0 //开启 GLSurface text 值


    /**
     * Gate for the one-time replay in onProcessVideoFrame. onGLContextCreated sets it to true. The
     * first frame on which the helper reports ready resources pushes every cached value and then
     * clears it. Each new GL context therefore receives the stored settings once, on its first
     * ready frame, and not on every frame.
     */
    var onepd = true;//第1次进来 无美颜时 才初始化


    /**
     * The shared TRTCCloud, obtained in initView or initTRTCCloud. recycle stops its preview,
     * detaches the listener and sets this field to null. After that, the frame callback's null
     * check skips all processing, and initTRTCCloud would fetch the shared instance again.
     */
    private var mLivePusher: TRTCCloud? = null



    /**
     * Number of the selected item. The slider listener passes it to beauty, and Beauty_cz uses it
     * to pick which cached value the slider shows. recycle sets it back to 1. Example: tapping
     * item 7 stores 7 here, so dragging to 0.4 writes 40 into CacheData.beauty7 and sends 0.4 to
     * the engine.
     */
    var type:Int=1

    var filtertype = 1


     var textureheight = 1256


    /**
     * 所有SDK API都通过这里开始。
     */
    private val beautyHelper: BeautyHelper by lazy {
        // lazy keeps one helper for this activity. The first access in the shown flow is
        // createHuoShan in initView. That call runs before the frame listener whose callbacks use
        // the helper is registered.
        BeautyHelper.getInstance()
    }


    private val mDialogHelper: DialogHelper by lazy {
        // Built on the first tap of either reset control. beauty_cz1 and beauty_cz2 both open
        // showBeauty_CZ through this one instance.
        DialogHelper()
    }



    override fun onBackPressed() {
        // The base back handling runs first. recycle then stops the preview, detaches the frame
        // listener and calls finish, all in the same call.
        super.onBackPressed()
        recycle()
    }


    /**
     * Resets fields, stops preview and removes the frame listener before dropping the reference,
     * so no more frames reach the effect engine. It runs on back press and on beauty_back.
     */
    private fun recycle() {
        // These three assignments restore the values the fields were declared with: 0, 1 and 1256.
        // Returning type to 1 matches the face item that initView seeds the slider with.
        textureOutputID = 0
        type = 1
        textureheight = 1256

        // Once mLivePusher is null, a repeated recycle skips straight to finish. This happens, for
        // example, when back is pressed after beauty_back.
        if (mLivePusher != null) {
            // The preview is stopped first, which ends capture before the frame listener is
            // replaced.
            mLivePusher!!.stopLocalPreview()
            if (mLivePusher != null) {
                // Passing UNKNOWN pixel format, UNKNOWN buffer type and a null listener detaches
                // the frame callback, so onProcessVideoFrame stops forwarding frames to
                // beautyHelper. The helper itself is torn down in onGLContextDestory, not here.
                mLivePusher!!.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_UNKNOWN, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_UNKNOWN, null)
            }
            // Clearing the reference makes the frame callback's null check fail if one more frame
            // is delivered. It also stops onDestroy from stopping the preview a second time.
            mLivePusher = null
        }
        // finish is called on every recycle, including when mLivePusher was already null.
        finish()
    }


    //如果要统一美颜效果 对所有的值进行初始化
    override fun initView() {

        //设置磨皮、美白、锐化和清晰
        findViewById<ProgressBar>(R.id.white_rosy_process).setOnProgressChangedListener(
            object : ProgressBar.OnProgressChangedListener {
                // One listener serves every item. Which CacheData field receives the value depends
                // on the type field at the moment the bar moves, so the tap that selects an item
                // must set type before the user drags.
                override fun onProgressChanged(
                    progressBar: ProgressBar?, progress: Float, isFormUser: Boolean
                ) {
                    Log.e("prosizexxx", ""+progress)
                    // progress is scaled by 100 and truncated toward zero by toInt: 0.657 becomes
                    // 65 and -0.2 becomes -20. For types 20 and 31, beauty ignores the number, so
                    // dragging changes nothing for them.
                    beauty(type, (progress * 100).toInt())
                }

                // Intensities are sent continuously from onProgressChanged, so releasing the bar
                // needs no extra step.
                override fun onProgressEnd(
                    progressBar: ProgressBar?, progress: Float, isFormUser: Boolean
                ) {
                }
            })

        // Seeds the bar for item 1, the starting value of type. CacheData holds whole percents, so
        // a stored 50 shows as 0.5 and a stored 65 as 0.65.
        findViewById<ProgressBar>(R.id.white_rosy_process).setProgress((CacheData.beauty1 * 0.01).toFloat())
        // Schedules a redraw of the bar after its position has been seeded.
        findViewById<ProgressBar>(R.id.white_rosy_process).postInvalidate()

        //退出界面
        findViewById<ImageView>(R.id.beauty_back).setOnClickListener() { recycle() }

        // The helper is created with this activity, and its permission check runs here. Both run
        // before the frame listener is registered and before initTRTCCloud starts the preview at
        // the end of initView.
        beautyHelper.createHuoShan(this)
        beautyHelper.checkPermissionHuoShan()

        // Keeps an existing pusher. Otherwise it takes TRTCCloud's process-wide shared instance,
        // the same object initTRTCCloud fetches.
        if (mLivePusher == null) {
            mLivePusher = TRTCCloud.sharedInstance(this)
        }
        // Tapping this icon only opens the confirmation dialog; no value changes until Beauty_cz
        // runs.
        findViewById<ImageView>(R.id.beauty_cz1).setOnClickListener() {
            mDialogHelper.showBeauty_CZ(this)
        }

        //恢复默认美颜
        // The dialog's 重置 posts Beauty, which Beauty_cz answers with the defaults; a cancel keeps
        // the user's values.
        findViewById<TextView>(R.id.beauty_cz2).setOnClickListener() {
            mDialogHelper.showBeauty_CZ(this)
        }

        // Item 2: the slider writes CacheData.beauty2 and drives node beauty_Android_standard with
        // key "smooth_density". The bar runs 0–100. After a reset the value is 50, sent as 0.5.
        findViewById<LinearLayout>(R.id.lin_mb).setOnClickListener() {
            initss(2)
        }

        // Item 4: CacheData.beauty4 on node reshape_standard with key "lifting_long_label". It is
        // the one reshape_standard item whose bar runs 0–100 rather than -50 to 50. After a reset
        // the value is 10, sent as 0.1.
        findViewById<LinearLayout>(R.id.lin_mp).setOnClickListener() {
            initss(4)
        }

        // Item 3: CacheData.beauty3 on reshape_standard with key "lifting_deco_label". Its bar is
        // labelled -50 to 50 and is set negativeable. After a reset the value is 65, sent as 0.65.
        findViewById<LinearLayout>(R.id.lin_sl).setOnClickListener() {
            initss(3)
        }

        // Item 1: CacheData.beauty1 on beauty_Android_standard with key "none". recycle and the
        // face-tab handler fall back to this item. After a reset the value is 50.
        findViewById<LinearLayout>(R.id.lin_xl).setOnClickListener() {
            initss(1)
        }

        // Item 17: CacheData.beauty17 on beauty_Android_standard with key "beauty". After a reset
        // the value is 0, so the engine receives intensity 0 for it.
        findViewById<LinearLayout>(R.id.lin_zl).setOnClickListener() {
            initss(17)
        }

        //大眼
        findViewById<LinearLayout>(R.id.lin_dy).setOnClickListener() {
            // Item 5: CacheData.beauty5 on reshape_standard with key "cheekbone_label". Signed
            // bar. After a reset the value is 60, sent as 0.6.
            initss(5)
        }

        // Item 13: CacheData.beauty13 on reshape_standard with key "cheek_small_label". Signed
        // bar. After a reset the value is 57, sent as 0.57.
        findViewById<LinearLayout>(R.id.lin_yj).setOnClickListener() {
            initss(13)
        }

        // Item 6: CacheData.beauty6 on reshape_standard with key "eye_pouch_label". Signed bar.
        // After a reset the value is 64, sent as 0.64.
        findViewById<LinearLayout>(R.id.lin_seg).setOnClickListener() {
            initss(6)
        }

        //瘦鼻
        findViewById<LinearLayout>(R.id.lin_sb).setOnClickListener() {
            // Item 8: CacheData.beauty8 on reshape_standard with key "smile_fold_label". Signed
            // bar. After a reset the value is 60.
            initss(8)
        }

        // Item 7: CacheData.beauty7 on reshape_standard with key "jaw_label". Signed bar. After a
        // reset the value is 55, sent as 0.55.
        findViewById<LinearLayout>(R.id.lin_cb).setOnClickListener() {
            initss(7)
        }

        //颧骨
        findViewById<LinearLayout>(R.id.lin_zbtx).setOnClickListener() {
            // Item 10: CacheData.beauty10 on reshape_standard with key "nose_bridge_label". Signed
            // bar. After a reset the value is 50.
            initss(10)
        }

        //嘴巴
        findViewById<LinearLayout>(R.id.lin_xbcd).setOnClickListener() {
            // Item 11: CacheData.beauty11 on reshape_standard with key "nose_tip_label". Signed
            // bar. After a reset the value is 50.
            initss(11)
        }

        // Item 9: CacheData.beauty9 on reshape_standard with key "nose_label". Signed bar. After a
        // reset the value is 69, sent as 0.69.
        findViewById<LinearLayout>(R.id.lin_sxeg).setOnClickListener() {
            initss(9)
        }

        // Item 12: CacheData.beauty12 on reshape_standard with key "philtrum_label". Signed bar.
        // After a reset the value is 50.
        findViewById<LinearLayout>(R.id.lin_qhyq).setOnClickListener() {
            initss(12)
        }

        // Item 14: CacheData.beauty14 on node beauty_4Items with key "mouth_label". The bar runs
        // 0–100. After a reset the value is 50.
        findViewById<LinearLayout>(R.id.lin_qflw).setOnClickListener() {
            initss(14)
        }

        // Item 15: CacheData.beauty15 on beauty_4Items with key "empty". The bar runs 0–100. After
        // a reset the value is 50.
        findViewById<LinearLayout>(R.id.lin_rh).setOnClickListener() {
            initss(15)
        }

        // Item 16: CacheData.beauty16 on beauty_Android_standard with key "blusher_label". After a
        // reset the value is 0.
        findViewById<LinearLayout>(R.id.lin_qq).setOnClickListener() {
            initss(16)
        }

        // Face tab. The handler reselects item 1 and re-sends its cached value, whichever face
        // item was last chosen.
        findViewById<TextView>(R.id.beauty_tab1).setOnClickListener() {
            initViewLambda20(it)
        }

        // Second tab. The handler restores the style choice kept in filter_select2 and re-sends it
        // when it is 31 or 33.
        findViewById<TextView>(R.id.beauty_tab2).setOnClickListener() {
            initViewLambda21(it)
        }

        // Third tab. The handler restores the filter choice kept in filter_select and re-sends it
        // when it is 20–30 or 32.
        findViewById<TextView>(R.id.beauty_tab3).setOnClickListener() {
            initViewLambda22(it)
        }

        // lin_filter0 selects 31, a style-group number. setbeautyVal hides the top bar for it,
        // shows styteline_bg1, whitens beauty_text31 and sets no slider value.
        findViewById<LinearLayout>(R.id.lin_filter0).setOnClickListener() {
            initss(31)
        }
        // lin_filter1 selects 20. The top bar is hidden, line_bg1 is shown and beauty_text30 is
        // whitened. beauty(20, …) reads no percent.
        findViewById<LinearLayout>(R.id.lin_filter1).setOnClickListener() {
            initss(20)
        }
        // lin_filter2 selects 21: filter "Filter_38_F1" with its percent kept in filter_1. Its
        // markers are line_bg2 and beauty_text20.
        findViewById<LinearLayout>(R.id.lin_filter2).setOnClickListener() {
            initss(21)
        }
        // Selects 22: filter "Filter_23_Po1", percent in filter_2, markers line_bg3 and
        // beauty_text21.
        findViewById<LinearLayout>(R.id.lin_filter3).setOnClickListener() {
            initss(22)
        }
        // Selects 23: filter "Filter_24_Po2", percent in filter_3, markers line_bg4 and
        // beauty_text22.
        findViewById<LinearLayout>(R.id.lin_filter4).setOnClickListener() {
            initss(23)
        }
        // Selects 24: filter "Filter_37_L5", percent in filter_4, markers line_bg5 and
        // beauty_text23.
        findViewById<LinearLayout>(R.id.lin_filter5).setOnClickListener() {
            initss(24)
        }
        // Selects 25: filter "Filter_05_10", percent in filter_5, markers line_bg6 and
        // beauty_text24.
        findViewById<LinearLayout>(R.id.lin_filter6).setOnClickListener() {
            initss(25)
        }
        // Selects 26: filter "Filter_03_20", percent in filter_6, markers line_bg7 and
        // beauty_text25.
        findViewById<LinearLayout>(R.id.lin_filter7).setOnClickListener() {
            initss(26)
        }
        // Selects 27: filter "Filter_29_Po7", percent in filter_7, markers line_bg8 and
        // beauty_text26.
        findViewById<LinearLayout>(R.id.lin_filter8).setOnClickListener() {
            initss(27)
        }
        // Selects 28: filter "Filter_30_Po8", percent in filter_8, markers line_bg9 and
        // beauty_text27.
        findViewById<LinearLayout>(R.id.lin_filter9).setOnClickListener() {
            initss(28)
        }
        // Selects 29: filter "Filter_27_Po5", percent in filter_9, markers line_bg10 and
        // beauty_text28.
        findViewById<LinearLayout>(R.id.lin_filter10).setOnClickListener() {
            initss(29)
        }
        // Selects 30: filter "Filter_10_11", percent in filter_10, markers line_bg11 and
        // beauty_text29.
        findViewById<LinearLayout>(R.id.lin_filter11).setOnClickListener() {
            initss(30)
        }

        // lin_styte0 selects 33, a style. Its percent, kept in filter_12, drives Makeup_ALL on
        // node style_makeup/baicha. styteline_bg2 and beauty_text32 are highlighted.
        findViewById<LinearLayout>(R.id.lin_styte0).setOnClickListener() {
            initss(33)
        }

        // lin_styte1 selects 32, a filter-group number. It records filter_select, keeps its
        // percent in filter_11, drives Filter_ALL on style_makeup/baicha, and lights line_bg12 and
        // beauty_text33.
        findViewById<LinearLayout>(R.id.lin_styte1).setOnClickListener() {
            initss(32)
        }

        //左右镜像
        val params = TRTCCloudDef.TRTCRenderParams()
        // Mirroring is set through the local render params, so it applies to what
        // pusher_tx_cloud_view shows of the local camera.
        params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE

        if (mLivePusher != null) {
            mLivePusher!!.setLocalRenderParams(params)
        }

        if (mLivePusher != null) {
            // With the Texture_2D pixel format and TEXTURE buffer type, frames reach the listener
            // as GL textures inside TRTC's GL context. That is why the helper is initialised, fed
            // and destroyed from these callbacks and not from the activity's lifecycle methods.
            mLivePusher!!.setLocalVideoProcessListener(
                TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,
                object : TRTCCloudListener.TRTCVideoFrameListener {

                    // Runs when TRTC has set up its GL context. The helper is initialised and
                    // started here, and onepd is set again so the first ready frame replays the
                    // cached values into the fresh engine state.
                    override fun onGLContextCreated() {
                        beautyHelper.initHuoShan()
                        beautyHelper.startHuoShan(this@BeautyActivityHuoShan)
                        onepd = true
                        Log.e("videocaiji2", "初始化")
                    }

                    // Called for each captured frame, and returns 0 on every path. On both
                    // branches, srcFrame, dstFrame and the camera-facing flag are passed to the
                    // helper.
                    override fun onProcessVideoFrame(
                        srcFrame: TRTCCloudDef.TRTCVideoFrame,
                        dstFrame: TRTCCloudDef.TRTCVideoFrame
                    ): Int {

                        // Skips all helper work once recycle has nulled mLivePusher, and still
                        // returns 0.
                        if (mLivePusher != null) {

                            if (mLivePusher?.deviceManager != null) {
                                // Camera facing is read on every frame, so a camera switch reaches
                                // the helper with the next frame. If the chain yields null, the
                                // frame returns 0 before any helper call.
                                val isFrontCamera = mLivePusher?.deviceManager?.isFrontCamera ?: return 0
                                val isReady = beautyHelper.isResourceReadyHuoShan()

                                // Until the helper reports ready resources, frames take
                                // setBackCameraHuoShan and onepd stays true. The replay therefore
                                // waits for the first ready frame.
                                if (isReady) {

                                    // initHuoShan is called on every ready frame, as well as once
                                    // in onGLContextCreated.
                                    beautyHelper.initHuoShan()

                                    if (onepd) {
                                        // Compose nodes are set before any intensity is sent, and
                                        // the replay of all intensities follows in the same frame.
                                        beautyHelper.setComposeNodesHuoShan()

                                        // Replays face items 1–17 in order. Each beauty call also
                                        // writes the value back into CacheData, which leaves the
                                        // cache unchanged. Example: item 3 at 65 goes to
                                        // reshape_standard with key "lifting_deco_label" as 0.65.
                                        beauty(
                                            1,
                                            CacheData.beauty1
                                        )
                                        beauty(
                                            2,
                                            CacheData.beauty2
                                        )
                                        beauty(
                                            3,
                                            CacheData.beauty3
                                        )
                                        beauty(
                                            4,
                                            CacheData.beauty4
                                        )
                                        // Signed items such as 5 are replayed with whatever sign
                                        // is cached, so a stored -20 is sent as -0.2.
                                        beauty(
                                            5,
                                            CacheData.beauty5
                                        )
                                        beauty(
                                            6,
                                            CacheData.beauty6
                                        )
                                        beauty(
                                            7,
                                            CacheData.beauty7
                                        )
                                        beauty(
                                            8,
                                            CacheData.beauty8
                                        )
                                        beauty(
                                            9,
                                            CacheData.beauty9
                                        )
                                        beauty(
                                            10,
                                            CacheData.beauty10
                                        )
                                        beauty(
                                            11,
                                            CacheData.beauty11
                                        )
                                        beauty(
                                            12,
                                            CacheData.beauty12
                                        )
                                        beauty(
                                            13,
                                            CacheData.beauty13
                                        )
                                        // Items 14 and 15 are replayed onto node beauty_4Items.
                                        // Items 16 and 17 go back onto beauty_Android_standard.
                                        beauty(
                                            14,
                                            CacheData.beauty14
                                        )
                                        beauty(
                                            15,
                                            CacheData.beauty15
                                        )
                                        beauty(
                                            16,
                                            CacheData.beauty16
                                        )
                                        beauty(
                                            17,
                                            CacheData.beauty17
                                        )
                                        // Only the filter group is replayed here: 20–30 and 32.
                                        // Any other filter_select value, including 31 or 33,
                                        // matches no branch, and no filter call is made on this
                                        // frame.
                                        when (CacheData.filter_select) {
                                            // beauty(20, …) does not read its second argument.
                                            20 -> beauty(
                                                CacheData.filter_select,
                                                0
                                            )
                                            // Named filters 21–30 replay with their own stored
                                            // percents, from filter_1 for 21 up to filter_10 for
                                            // 30. A stored 50 arrives as 0.5.
                                            21 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_1
                                            )
                                            22 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_2
                                            )
                                            23 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_3
                                            )
                                            24 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_4
                                            )
                                            25 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_5
                                            )
                                            26 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_6
                                            )
                                            27 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_7
                                            )
                                            28 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_8
                                            )
                                            29 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_9
                                            )
                                            30 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_10
                                            )
                                            // 32 pairs with filter_11 because 31 belongs to the
                                            // style group.
                                            32 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_11
                                            )
                                        }

                                        // Styles are tracked apart from filters in filter_select2,
                                        // so a filter and a style are both replayed. 31 sends
                                        // Makeup_ALL at 0, 33 sends filter_12/100, and any other
                                        // value sends nothing.
                                        if (CacheData.filter_select2 == 31) {
                                            beauty(
                                                CacheData.filter_select2,
                                                0
                                            )
                                        } else if (CacheData.filter_select2 == 33) {
                                            beauty(
                                                CacheData.filter_select2,
                                                CacheData.filter_12
                                            )
                                        }

                                        // Cleared only after every replay call, so the replay runs
                                        // once per GL context and not per frame.
                                        onepd = false
                                    }

                                    // Runs on every ready frame, after any replay and before the
                                    // frame is handed to setFrontCameraHuoShan.
                                    beautyHelper.processEffectUpdateEventHuoShan()
                                    // The branch is chosen by isReady, not by camera facing. The
                                    // ready path here and the not-ready path below receive the
                                    // same isFrontCamera flag.
                                    beautyHelper.setFrontCameraHuoShan(
                                        srcFrame, dstFrame, isFrontCamera
                                    )
                                } else {
                                    beautyHelper.setBackCameraHuoShan(
                                        srcFrame, dstFrame, isFrontCamera
                                    )
                                }
                            }
                        }
                        return 0
                    }


                    // Counterpart of onGLContextCreated. The helper is torn down with the context,
                    // and a new context initialises it again and sets onepd again.
                    override fun onGLContextDestory() {
                        beautyHelper.onDestroyHuoShan()
                    }
                }
            )
        }

        // The preview is started only after the mirror params and the frame listener are in place,
        // so the first captured frames already pass through the helper.
        initTRTCCloud()
    }


    /**
     * Single write path for tuning values. It stores process in the CacheData field for the type
     * and sends it to the engine. Face items 1–17 use updateComposerNodeIntensityHuoShan with a
     * node path and the key reshape[type-1]. Filters 21–30 select a named filter, then set its
     * intensity. Types 20, 31, 32 and 33 drive the Filter_ALL or Makeup_ALL key of node
     * style_makeup/baicha. Percents become floats by multiplying by 0.01, so 64 becomes 0.64. Any
     * other type does nothing.
     */
    fun beauty(type:Int,process:Int){
        when (type) {
            // Item 1 shares node beauty_Android_standard with items 2, 16 and 17. Its key is
            // reshape[0], and a stored 50 reaches the engine as 0.5.
            1 -> {
                CacheData.beauty1=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 2 uses key reshape[1]. The cache is written before the engine call, so
            // CacheData changes whatever the helper does with the value.
            2 -> {
                CacheData.beauty2=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Items 3–13 share node reshape_standard. Item 3 reads reshape[2], and 65 becomes
            // 0.65. Its slider is signed, so a progress of -0.3 stores -30 and sends -0.3.
            3 -> {
                CacheData.beauty3=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 4 reads reshape[3]. It sits on reshape_standard but has a 0–100 slider, so its
            // values are not negative when set from the bar. After a reset, 10 becomes 0.1.
            4 -> {
                CacheData.beauty4=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 5 reads reshape[4]. After a reset, 60 becomes 0.6.
            5 -> {
                CacheData.beauty5=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 6 reads reshape[5]. After a reset, 64 becomes 0.64.
            6 -> {
                CacheData.beauty6=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 7 reads reshape[6]. After a reset, 55 becomes 0.55.
            7 -> {
                CacheData.beauty7=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 8 reads reshape[7]. After a reset, 60 becomes 0.6.
            8 -> {
                CacheData.beauty8=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 9 reads reshape[8]. After a reset, 69 becomes 0.69.
            9 -> {
                CacheData.beauty9=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 10 reads reshape[9]. After a reset, 50 becomes 0.5.
            10 -> {
                CacheData.beauty10=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 11 reads reshape[10]. After a reset, 50 becomes 0.5.
            11 -> {
                CacheData.beauty11=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 12 reads reshape[11]. After a reset, 50 becomes 0.5.
            12 -> {
                CacheData.beauty12=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 13, the last reshape_standard item, reads reshape[12]. After a reset, 57
            // becomes 0.57.
            13 -> {
                CacheData.beauty13=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "reshape_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Items 14 and 15 use node beauty_4Items. Item 14 reads reshape[13].
            14 -> {
                CacheData.beauty14=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "beauty_4Items",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 15 reads reshape[14]. After a reset, 50 becomes 0.5.
            15 -> {
                CacheData.beauty15=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "beauty_4Items",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 16 returns to beauty_Android_standard and reads reshape[15]. After a reset, 0
            // becomes intensity 0.
            16 -> {
                CacheData.beauty16=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Item 17 reads reshape[16], the highest index any branch reads. After a reset it is
            // 0.
            17 -> {
                CacheData.beauty17=process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "beauty_Android_standard",
                    reshape[type-1],
                    (process * 0.01).toFloat()
                )
            }
            // Records 20 as the filter choice without touching any filter_N. It passes an empty
            // name to setFilterHuoShan and sets Filter_ALL on style_makeup/baicha to 0, which is
            // the same key that item 32 drives. process is not read.
            20 -> {
                CacheData.filter_select = type
                beautyHelper.setFilterHuoShan("")
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Filter_ALL",
                    0F
                )
            }
            // Filters 21–30 follow one pattern. Each records the choice in filter_select, stores
            // the percent in its own filter_N, selects the filter by name, then sends percent/100
            // as the filter intensity. Example: 21 with 50 gives filter_1 = 50 and intensity 0.5.
            21 -> {
                CacheData.filter_select = type
                CacheData.filter_1 = process
                beautyHelper.setFilterHuoShan("Filter_38_F1")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 22 keeps its percent in filter_2.
            22 -> {
                CacheData.filter_select = type
                CacheData.filter_2 = process
                beautyHelper.setFilterHuoShan("Filter_23_Po1")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 23 keeps its percent in filter_3.
            23 -> {
                CacheData.filter_select = type
                CacheData.filter_3 = process
                beautyHelper.setFilterHuoShan("Filter_24_Po2")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 24 keeps its percent in filter_4.
            24 -> {
                CacheData.filter_select = type
                CacheData.filter_4 = process
                beautyHelper.setFilterHuoShan("Filter_37_L5")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 25 keeps its percent in filter_5.
            25 -> {
                CacheData.filter_select = type
                CacheData.filter_5 = process
                beautyHelper.setFilterHuoShan("Filter_05_10")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 26 keeps its percent in filter_6.
            26 -> {
                CacheData.filter_select = type
                CacheData.filter_6 = process
                beautyHelper.setFilterHuoShan("Filter_03_20")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 27 keeps its percent in filter_7.
            27 -> {
                CacheData.filter_select = type
                CacheData.filter_7 = process
                beautyHelper.setFilterHuoShan("Filter_29_Po7")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 28 keeps its percent in filter_8.
            28 -> {
                CacheData.filter_select = type
                CacheData.filter_8 = process
                beautyHelper.setFilterHuoShan("Filter_30_Po8")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 29 keeps its percent in filter_9.
            29 -> {
                CacheData.filter_select = type
                CacheData.filter_9 = process
                beautyHelper.setFilterHuoShan("Filter_27_Po5")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Filter 30 keeps its percent in filter_10.
            30 -> {
                CacheData.filter_select = type
                CacheData.filter_10 = process
                beautyHelper.setFilterHuoShan("Filter_10_11")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Style group: this writes filter_select2, not filter_select, so choosing a style
            // leaves the filter choice as it was. Makeup_ALL goes to 0, and process is ignored.
            31 -> {
                CacheData.filter_select2 = type
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Makeup_ALL",
                    0F
                )
            }
            // Stored as a filter choice in filter_select, with its percent in filter_11. Instead
            // of a named filter, it passes an empty name and drives Filter_ALL on
            // style_makeup/baicha. After a reset, 50 becomes 0.5.
            32 -> {
                CacheData.filter_select = type
                CacheData.filter_11 = process
                beautyHelper.setFilterHuoShan("")
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Filter_ALL",
                    (process * 0.01).toFloat()
                )
            }
            // Stored as the style choice in filter_select2, with its percent in filter_12, and
            // sent to Makeup_ALL. Beauty_cz applies this branch on every reset, with 50, sent as
            // 0.5.
            33 -> {
                CacheData.filter_select2 = type
                CacheData.filter_12 = process
                beautyHelper.updateComposerNodeIntensityHuoShan(
                    "style_makeup/baicha",
                    "Makeup_ALL",
                    (process * 0.01).toFloat()
                )
            }
        }
    }


    var reshape2: Array<String> = arrayOf(
        "beauty_Android_standard",
        "reshape_standard",
        "beauty_4Items",
        "style_makeup/baicha"

    )


    /**
     * Engine keys for face items. beauty reads it only as reshape[type-1] for types 1–17, so
     * indexes 0–16 are the ones reached. Example: type 9 reads index 8, "nose_label". Reordering
     * entries changes which key every face item drives.
     */
    private var reshape = arrayOf("none","smooth_density",
        "lifting_deco_label","lifting_long_label","cheekbone_label","eye_pouch_label","jaw_label","smile_fold_label",
        "nose_label","nose_bridge_label","nose_tip_label","philtrum_label","cheek_small_label","mouth_label","empty",
        "blusher_label","beauty","face","(none)","Filter_ALL","Makeup_ALL"
    )


    //设置视频编码参数并开始本地预览
    private fun initTRTCCloud(){
        // Both branches end in the same startLocalPreview(true, view) call, where true asks TRTC
        // for the front camera. The else branch fetches the shared instance again when recycle has
        // cleared the field. initView's last step and every onResume come through here.
        if (mLivePusher != null) {
            mLivePusher?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.pusher_tx_cloud_view))
        } else {
            mLivePusher = TRTCCloud.sharedInstance(this)
            mLivePusher?.startLocalPreview(true, findViewById<TXCloudVideoView>(R.id.pusher_tx_cloud_view))
        }
    }


    // Click handlers registered in initView
    private fun initViewLambda0(view: View) {
        // Same teardown and finish as the beauty_back handler.
        recycle()
    }

    /**
     * Opens the same reset dialog as beauty_cz1 and beauty_cz2; values change only when Beauty_cz
     * later runs.
     */
    private fun initViewLambda1(view: View) {
        mDialogHelper.showBeauty_CZ(this)
    }

    private fun initViewLambda2(view: View) {
        mDialogHelper.showBeauty_CZ(this)
    }

    private fun initViewLambda3(view: View) {
        // Handlers for face items 1–17 set type, then repaint through setbeautyVal. No
        // BeautyHelper call is made; the value reaches the engine when the slider listener calls
        // beauty.
        type = 1
        setbeautyVal(1)
    }

    private fun initViewLambda4(view: View) {
        type = 2
        setbeautyVal(2)
    }

    private fun initViewLambda5(view: View) {
        type = 3
        setbeautyVal(3)
    }

    private fun initViewLambda6(view: View) {
        type = 4
        setbeautyVal(4)
    }

    /**
     * Item 5 gets a signed slider from setbeautyVal, labelled -50 to 50.
     */
    private fun initViewLambda7(view: View) {
        type = 5
        setbeautyVal(5)
    }

    private fun initViewLambda8(view: View) {
        type = 6
        setbeautyVal(6)
    }

    private fun initViewLambda9(view: View) {
        type = 7
        setbeautyVal(7)
    }

    private fun initViewLambda10(view: View) {
        type = 8
        setbeautyVal(8)
    }

    private fun initViewLambda11(view: View) {
        type = 9
        setbeautyVal(9)
    }

    private fun initViewLambda12(view: View) {
        type = 10
        setbeautyVal(10)
    }

    private fun initViewLambda13(view: View) {
        type = 11
        setbeautyVal(11)
    }

    private fun initViewLambda14(view: View) {
        type = 12
        setbeautyVal(12)
    }

    /**
     * Item 13 is the last signed face item.
     */
    private fun initViewLambda15(view: View) {
        type = 13
        setbeautyVal(13)
    }

    /**
     * Items 14–17 use the 0–100 slider labels.
     */
    private fun initViewLambda16(view: View) {
        type = 14
        setbeautyVal(14)
    }

    private fun initViewLambda17(view: View) {
        type = 15
        setbeautyVal(15)
    }

    private fun initViewLambda18(view: View) {
        type = 16
        setbeautyVal(16)
    }

    private fun initViewLambda19(view: View) {
        type = 17
        setbeautyVal(17)
    }

    /**
     * Face tab. Tab colours and scroll views are switched so that only beauty_horizon1 is visible.
     * Then item 1 is reselected, whichever face item was chosen before. beauty(1, beauty1)
     * re-sends item 1's cached value, so the slider and the engine agree.
     */
    private fun initViewLambda20(view: View) {
        findViewById<TextView>(R.id.beauty_tab1).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.beauty_tab2).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<TextView>(R.id.beauty_tab3).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<HorizontalScrollView>(R.id.beauty_horizon1).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon2).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon3).visibility = View.GONE
        Log.e("filter_val", "f2  " + CacheData.filter_select2 + "  " + CacheData.filter_12)
        Log.e("filter_val", "f1  " + CacheData.filter_select + "  " + CacheData.filter_11)
        type = 1
        setbeautyVal(1)
        beauty(type, CacheData.beauty1)
    }

    /**
     * Second tab. type comes back from filter_select2. If it is 31 or 33, the style is re-sent
     * with 0 or filter_12. For any other value, setbeautyVal paints nothing item-specific and no
     * engine call is made.
     */
    private fun initViewLambda21(view: View) {
        findViewById<TextView>(R.id.beauty_tab2).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.beauty_tab1).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<TextView>(R.id.beauty_tab3).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<HorizontalScrollView>(R.id.beauty_horizon1).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon2).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon3).visibility = View.GONE
        Log.e("filter_val", "f2  " + CacheData.filter_select2 + "  " + CacheData.filter_12)
        Log.e("filter_val", "f1  " + CacheData.filter_select + "  " + CacheData.filter_11)
        // type follows the remembered style, so a drag right after switching tabs adjusts that
        // style's percent.
        type = CacheData.filter_select2
        setbeautyVal(CacheData.filter_select2)
        if (CacheData.filter_select2 == 31) {
            beauty(CacheData.filter_select2, 0)
        } else if (CacheData.filter_select2 == 33) {
            beauty(CacheData.filter_select2, CacheData.filter_12)
        }
    }

    /**
     * Third tab. type comes back from filter_select. Filters 20–30 and 32 are re-sent with their
     * own percents. Any other value, such as 31 or 33, matches no branch and sends nothing.
     */
    private fun initViewLambda22(view: View) {
        findViewById<TextView>(R.id.beauty_tab3).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.beauty_tab1).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<TextView>(R.id.beauty_tab2).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<HorizontalScrollView>(R.id.beauty_horizon3).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon1).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon2).visibility = View.GONE
        Log.e("filter_val", "f2  " + CacheData.filter_select2 + "  " + CacheData.filter_12)
        Log.e("filter_val", "f1  " + CacheData.filter_select + "  " + CacheData.filter_11)
        type = CacheData.filter_select
        setbeautyVal(CacheData.filter_select)
        // Same mapping as the frame replay: 21 through 30 read filter_1 through filter_10, and 32
        // reads filter_11.
        when (CacheData.filter_select) {
            20 -> beauty(CacheData.filter_select, 0)
            21 -> beauty(CacheData.filter_select, CacheData.filter_1)
            22 -> beauty(CacheData.filter_select, CacheData.filter_2)
            23 -> beauty(CacheData.filter_select, CacheData.filter_3)
            24 -> beauty(CacheData.filter_select, CacheData.filter_4)
            25 -> beauty(CacheData.filter_select, CacheData.filter_5)
            26 -> beauty(CacheData.filter_select, CacheData.filter_6)
            27 -> beauty(CacheData.filter_select, CacheData.filter_7)
            28 -> beauty(CacheData.filter_select, CacheData.filter_8)
            29 -> beauty(CacheData.filter_select, CacheData.filter_9)
            30 -> beauty(CacheData.filter_select, CacheData.filter_10)
            32 -> beauty(CacheData.filter_select, CacheData.filter_11)
        }
    }

    /**
     * Filter handlers set type, repaint and apply at once. Item 20 passes 0, which beauty does not
     * read for that type.
     */
    private fun initViewLambda23(view: View) {
        type = 20
        setbeautyVal(20)
        beauty(type, 0)
    }

    /**
     * Applies 21 immediately with its cached filter_1; a value of 50 is sent as 0.5.
     */
    private fun initViewLambda24(view: View) {
        type = 21
        setbeautyVal(21)
        beauty(type, CacheData.filter_1)
    }

    /**
     * Applies 22 with filter_2.
     */
    private fun initViewLambda25(view: View) {
        type = 22
        setbeautyVal(22)
        beauty(type, CacheData.filter_2)
    }

    /**
     * Applies 23 with filter_3.
     */
    private fun initViewLambda26(view: View) {
        type = 23
        setbeautyVal(23)
        beauty(type, CacheData.filter_3)
    }

    /**
     * Applies 24 with filter_4.
     */
    private fun initViewLambda27(view: View) {
        type = 24
        setbeautyVal(24)
        beauty(type, CacheData.filter_4)
    }

    /**
     * Applies 25 with filter_5.
     */
    private fun initViewLambda28(view: View) {
        type = 25
        setbeautyVal(25)
        beauty(type, CacheData.filter_5)
    }

    /**
     * Applies 26 with filter_6.
     */
    private fun initViewLambda29(view: View) {
        type = 26
        setbeautyVal(26)
        beauty(type, CacheData.filter_6)
    }

    /**
     * Applies 27 with filter_7.
     */
    private fun initViewLambda30(view: View) {
        type = 27
        setbeautyVal(27)
        beauty(type, CacheData.filter_7)
    }

    /**
     * Applies 28 with filter_8.
     */
    private fun initViewLambda31(view: View) {
        type = 28
        setbeautyVal(28)
        beauty(type, CacheData.filter_8)
    }

    /**
     * Applies 29 with filter_9.
     */
    private fun initViewLambda32(view: View) {
        type = 29
        setbeautyVal(29)
        beauty(type, CacheData.filter_9)
    }

    /**
     * Applies 30 with filter_10.
     */
    private fun initViewLambda33(view: View) {
        type = 30
        setbeautyVal(30)
        beauty(type, CacheData.filter_10)
    }

    /**
     * Style 31 sets filter_select2 and sends Makeup_ALL at 0; its argument is not read.
     */
    private fun initViewLambda34(view: View) {
        type = 31
        setbeautyVal(31)
        beauty(type, 0)
    }

    /**
     * Style 33 is applied with filter_12, so a stored 50 sends Makeup_ALL at 0.5.
     */
    private fun initViewLambda35(view: View) {
        type = 33
        setbeautyVal(33)
        beauty(type, CacheData.filter_12)
    }

    /**
     * 32 is applied with filter_11 and records filter_select, not filter_select2.
     */
    private fun initViewLambda36(view: View) {
        type = 32
        setbeautyVal(32)
        beauty(type, CacheData.filter_11)
    }


    // Resets all beauty and filter values to their defaults and applies them again
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
        // Defaults are written to CacheData first, so the slider refresh and the engine calls
        // below read the new values. Face values become 50, except 3 = 65, 4 = 10, 5 = 60, 6 = 64,
        // 7 = 55, 8 = 60, 9 = 69, 13 = 57, and 16 and 17 at 0.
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
        // Every filter percent, filter_1 through filter_12, becomes 50. filter_select and
        // filter_select2 keep their current choices.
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
        // Only the slider for the current type is refreshed. For example, with type 3 the bar
        // moves to 0.65, and with type 25 to 0.5. Types 20 and 31 match no branch, so the bar
        // stays where it was.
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
        // All 17 face values are re-sent at once, so the engine matches the cache without waiting
        // for a new GL context and its replay.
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
        // The style is re-applied as item 33, which also sets filter_select2 to 33 and Makeup_ALL
        // to 0.5. The selected filter is not re-sent here; its new filter_N of 50 reaches the
        // engine when that filter is next applied.
        beauty(33,CacheData.filter_12)
    }


    override fun onResume() {
        // Every resume calls startLocalPreview again through initTRTCCloud, with the same view and
        // the front camera.
        super.onResume()
        initTRTCCloud()
    }


    /**
     * Receives every String posted on the bus while this subscriber is registered. Only the value
     * "postBeautyOpenPreview" acts; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun BeautyPreview(event:String){
        if(event=="postBeautyOpenPreview"){
            // The preview restart is delayed by one second instead of running immediately. It goes
            // through the shared handler, so it skips the restart if the activity has finished in
            // that second.
            ZyBaseAgent.HANDLER.postDelayed(
            {
            if (!isFinishing && !isDestroyed) initTRTCCloud()
            }, 1000L
            )
        }
    }



    // Shows or hides the top bar and line markers, sets the progress bar range and value,
    // and colours the labels for the chosen beauty or filter item.
    // initView's handlers pick item n: the slider follows it and setbeautyVal paints the selection.
    private fun initss(n: Int) {
        // The field is set before repainting because the slider listener reads type. A drag right
        // after the tap then writes into item n's CacheData field.
        type = n
        setbeautyVal(n)
    }

    /**
     * The parameter shadows the type field, so every branch here reads the argument. Callers that
     * want the field updated, such as initss, set it themselves. There are three passes: top-bar
     * visibility, range labels with signed mode, then the per-item slider value and highlight. An
     * argument that matches no branch in the last pass still gets a visible top bar and 0–100
     * labels.
     */
    fun setbeautyVal(type: Int) {
        when (type) {
            // 20 and 31 carry no intensity, so the top bar is hidden for them. Every other value
            // shows it.
            20, 31 -> findViewById<LinearLayout>(R.id.beauty_top_lin).visibility = View.GONE
            else -> findViewById<LinearLayout>(R.id.beauty_top_lin).visibility = View.VISIBLE
        }

        when (type) {
            // Signed face items: labels read -50 and 50, and the bar is set negativeable. Item 4,
            // items 1, 2 and 14–17, and all filters and styles keep the 0 and 100 labels.
            3, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                findViewById<TextView>(R.id.beauty_right_text).text = "50"
                findViewById<TextView>(R.id.beauty_left_text).text = "-50"
                findViewById<ProgressBar>(R.id.white_rosy_process).setNegativeable(true)
            }

            else -> {
                findViewById<TextView>(R.id.beauty_right_text).text = "100"
                findViewById<TextView>(R.id.beauty_left_text).text = "0"
                findViewById<ProgressBar>(R.id.white_rosy_process).setNegativeable(false)
            }
        }
        when (type) {
            // Face items 1–17 share one pattern. The slider is set to beautyN/100, and re_bgN gets
            // the beauty2 background while the other 16 get the plain one. beauty_textN turns
            // #FFFFFF and the rest turn #8E8E93. Item 1: beauty1 of 50 puts the bar at 0.5.
            1 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty1 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))

            }
            // Item 2: the bar shows beauty2 (0.5 after a reset). re_bg2 and beauty_text2 are
            // highlighted.
            2 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty2 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 3: the bar shows beauty3 (0.65 after a reset) on the signed scale. re_bg3 and
            // beauty_text3 are highlighted.
            3 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty3 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 4: the bar shows beauty4 (0.1 after a reset) on the 0–100 scale. re_bg4 and
            // beauty_text4 are highlighted.
            4 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty4 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 5: the bar shows beauty5 (0.6 after a reset). re_bg5 and beauty_text5 are
            // highlighted.
            5 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty5 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 6: the bar shows beauty6 (0.64 after a reset). re_bg6 and beauty_text6 are
            // highlighted.
            6 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty6 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 7: the bar shows beauty7 (0.55 after a reset). re_bg7 and beauty_text7 are
            // highlighted.
            7 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty7 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 8: the bar shows beauty8 (0.6 after a reset). re_bg8 and beauty_text8 are
            // highlighted.
            8 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty8 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 9: the bar shows beauty9 (0.69 after a reset). re_bg9 and beauty_text9 are
            // highlighted.
            9 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty9 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 10: the bar shows beauty10 (0.5 after a reset). re_bg10 and beauty_text10 are
            // highlighted.
            10 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty10 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 11: the bar shows beauty11 (0.5 after a reset). re_bg11 and beauty_text11 are
            // highlighted.
            11 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty11 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 12: the bar shows beauty12 (0.5 after a reset). re_bg12 and beauty_text12 are
            // highlighted.
            12 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty12 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 13: the bar shows beauty13 (0.57 after a reset). re_bg13 and beauty_text13 are
            // highlighted.
            13 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty13 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 14: the bar shows beauty14 (0.5 after a reset). re_bg14 and beauty_text14 are
            // highlighted.
            14 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty14 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 15: the bar shows beauty15 (0.5 after a reset). re_bg15 and beauty_text15 are
            // highlighted.
            15 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty15 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 16: the bar shows beauty16 (0 after a reset). re_bg16 and beauty_text16 are
            // highlighted.
            16 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty16 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 17: the bar shows beauty17 (0 after a reset). re_bg17 and beauty_text17 are
            // highlighted.
            17 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty17 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Item 20 leaves the bar's value as it is, since the top bar is hidden for it. It
            // shows line_bg1, hides line_bg2–12, and whitens beauty_text30 while graying
            // beauty_text20–29.
            20 -> {
                findViewById<TextView>(R.id.line_bg1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Filter items 21–30 show line_bg(n−19) and whiten beauty_text(n−1), and the style
            // markers are not touched. For 21, that is line_bg2 and beauty_text20, with the bar at
            // filter_1/100 (0.5 after a reset).
            21 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_1 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 22: line_bg3 and beauty_text21, with the bar from filter_2.
            22 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_2 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 23: line_bg4 and beauty_text22, with the bar from filter_3.
            23 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_3 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))

            }
            // Filter 24: line_bg5 and beauty_text23, with the bar from filter_4.
            24 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_4 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 25: line_bg6 and beauty_text24, with the bar from filter_5.
            25 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_5 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 26: line_bg7 and beauty_text25, with the bar from filter_6.
            26 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_6 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 27: line_bg8 and beauty_text26, with the bar from filter_7.
            27 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_7 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 28: line_bg9 and beauty_text27, with the bar from filter_8.
            28 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_8 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 29: line_bg10 and beauty_text28, with the bar from filter_9.
            29 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_9 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Filter 30: line_bg11 and beauty_text29, with the bar from filter_10.
            30 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_10 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Style items touch only styteline_bg1/2 and beauty_text31/32, so the filter markers
            // keep their state, in line with the separate filter_select2. No bar value is set for
            // 31.
            31 -> {
                findViewById<TextView>(R.id.styteline_bg1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.styteline_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text31).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text32).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Item 32 shows line_bg12, grays beauty_text20–30, and sets the bar from filter_11.
            // beauty_text33 is set only in this branch.
            32 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_11 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.VISIBLE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text33).setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Style 33: the bar comes from filter_12 (0.5 after a reset), and styteline_bg2 and
            // beauty_text32 are highlighted.
            33 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_12 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.styteline_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.styteline_bg2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.beauty_text31).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text32).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }


    /**
     * The layout comes from the com.zenvivik.jml package's R, while the view ids used above come
     * from zyxd.fish.live.R. Every id looked up in this activity therefore has to exist in that
     * layout.
     */
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_live_beauty2_huoshan
    }


    override fun initData() {
    }


    fun runOnRenderThread(runnable: Runnable) {
    }


    override fun showLoading() {
    }


    override fun hideLoading() {
    }


    override fun showError(code: Int, msgCode: Int, msg: String) {
    }


    override fun start() {
    }
}
