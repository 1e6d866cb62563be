package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.view.ProgressBar
import com.callenia.beauty.helper.BeautyHelper
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.DialogHelper

class BeautyActivityHuoShan : BaseActivity(), IView {

    override fun onDestroy() {
        super.onDestroy()
    }

    var textureOutputID = 0 //开启 GLSurface text 值

    var onepd = true;//第1次进来 无美颜时 才初始化

    private var mLivePusher: TRTCCloud? = null
    var type = 1
    var filtertype = 1

     var textureheight = 1256

    /**
     * 所有SDK API都通过这里开始。
     */
    private val beautyHelper: BeautyHelper by lazy {
        BeautyHelper.getInstance()
    }

    private val mDialogHelper: DialogHelper by lazy {
        DialogHelper()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        recycle()
    }

    /**
     * Resets fields, stops preview and removes the frame listener before dropping the reference,
     * so no more frames reach the effect engine. This runs only on back press; the beauty_back
     * button calls finish() without it.
     */
    private fun recycle() {
        textureOutputID = 0
        type = 1
        textureheight = 1256

        if (mLivePusher != null) {
            mLivePusher!!.stopLocalPreview()
            if (mLivePusher != null) {
                // Passing null with unknown format and buffer types removes the process listener
                // that was set in initView.
                mLivePusher!!.setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Unknown, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_UNKNOWN, null)
            }
            mLivePusher = null
        }
        finish()
    }

    //如果要统一美颜效果 对所有的值进行初始化
    override fun initView() {

        //设置磨皮、美白、锐化和清晰
        findViewById<ProgressBar>(R.id.white_rosy_process).setOnProgressChangedListener(
            object : ProgressBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    progressBar: ProgressBar?, progress: Float, isFormUser: Boolean
                ) {
                    Log.e("prosizexxx", ""+progress)
                    // The slider always drives the current `type` field, so it adjusts whichever
                    // item was last picked.
                    beauty(type, (progress * 100).toInt())
                }

                override fun onProgressEnd(
                    progressBar: ProgressBar?, progress: Float, isFormUser: Boolean
                ) {
                }
            })

        // CacheData.beauty1 is stored as 0..100 and the bar takes 0..1, e.g. 40 gives 0.4. The
        // listener sends the value back as progress*100.
        findViewById<ProgressBar>(R.id.white_rosy_process).setProgress((CacheData.beauty1 * 0.01).toFloat())
        findViewById<ProgressBar>(R.id.white_rosy_process).postInvalidate()

        //退出界面
        findViewById<ImageView>(R.id.beauty_back).setOnClickListener() { finish() }

        beautyHelper.createHuoShan(this)
        beautyHelper.checkPermissionHuoShan()

        if (mLivePusher == null) {
            // TRTCCloud.sharedInstance returns a process-wide singleton, so the settings made here
            // also apply to other users of that instance.
            mLivePusher = TRTCCloud.sharedInstance(this)
        }
        findViewById<ImageView>(R.id.beauty_cz1).setOnClickListener() {
            showBeautyResetDialog(this)
        }

        //恢复默认美颜
        findViewById<TextView>(R.id.beauty_cz2).setOnClickListener() {
            showBeautyResetDialog(this)
            // Reset-to-default: every type from 2 to 17 goes to 0, except 5, which goes to 50 (0.5
            // strength). Type 1 is not touched here. Selection then goes back to the first tab and
            // filter 31.
            for (i in 2..17) {
                if (i == 5) {
                    beauty(i, 50)
                } else {
                    beauty(i, 0)
                }
                initss(i)
            }
            colorSelect(0)
            colorSelect2(31)
        }

        findViewById<LinearLayout>(R.id.lin_mb).setOnClickListener() {
            colorSelect(2)
            initss(2)
        }

        findViewById<LinearLayout>(R.id.lin_mp).setOnClickListener() {
            colorSelect(4)
            initss(4)
        }

        findViewById<LinearLayout>(R.id.lin_sl).setOnClickListener() {
            colorSelect(3)
            initss(3)
        }

        findViewById<LinearLayout>(R.id.lin_xl).setOnClickListener() {
            colorSelect(2)
            initss(2)
        }

        findViewById<LinearLayout>(R.id.lin_zl).setOnClickListener() {
            colorSelect(3)
            initss(3)
        }

        //大眼
        findViewById<LinearLayout>(R.id.lin_dy).setOnClickListener() {
            colorSelect(5)
            initss(5)
        }

        findViewById<LinearLayout>(R.id.lin_yj).setOnClickListener() {
            colorSelect(13)
            initss(13)
        }

        findViewById<LinearLayout>(R.id.lin_seg).setOnClickListener() {
            colorSelect(6)
            initss(6)
        }

        //瘦鼻
        findViewById<LinearLayout>(R.id.lin_sb).setOnClickListener() {
            colorSelect(8)
            initss(8)
        }

        findViewById<LinearLayout>(R.id.lin_cb).setOnClickListener() {
            colorSelect(7)
            initss(7)
        }

        //颧骨
        findViewById<LinearLayout>(R.id.lin_zbtx).setOnClickListener() {
            colorSelect(10)
            initss(10)
        }

        //嘴巴
        findViewById<LinearLayout>(R.id.lin_xbcd).setOnClickListener() {
            colorSelect(11)
            initss(11)
        }

        findViewById<LinearLayout>(R.id.lin_sxeg).setOnClickListener() {
            colorSelect(9)
            initss(9)
        }

        findViewById<LinearLayout>(R.id.lin_qhyq).setOnClickListener() {
            colorSelect(12)
            initss(12)
        }

        findViewById<LinearLayout>(R.id.lin_qflw).setOnClickListener() {
            colorSelect(14)
            initss(14)
        }

        findViewById<LinearLayout>(R.id.lin_rh).setOnClickListener() {
            colorSelect(15)
            initss(15)
        }

        findViewById<LinearLayout>(R.id.lin_qq).setOnClickListener() {
            colorSelect(16)
            initss(16)
        }

        findViewById<TextView>(R.id.beauty_tab1).setOnClickListener() {
            colorSelect(1)
            initss(1)
        }

        findViewById<TextView>(R.id.beauty_tab2).setOnClickListener() {
            colorSelect(1)
            initss(1)
        }

        findViewById<TextView>(R.id.beauty_tab3).setOnClickListener() {
            colorSelect(17)
            initss(17)
        }

        findViewById<LinearLayout>(R.id.lin_filter0).setOnClickListener() {
            colorSelect2(31)
            initss(31)
        }
        findViewById<LinearLayout>(R.id.lin_filter1).setOnClickListener() {
            colorSelect2(20)
            initss(20)
        }
        findViewById<LinearLayout>(R.id.lin_filter2).setOnClickListener() {
            colorSelect2(21)
            initss(21)
        }
        findViewById<LinearLayout>(R.id.lin_filter3).setOnClickListener() {
            colorSelect2(22)
            initss(22)
        }
        findViewById<LinearLayout>(R.id.lin_filter4).setOnClickListener() {
            colorSelect2(23)
            initss(23)
        }
        findViewById<LinearLayout>(R.id.lin_filter5).setOnClickListener() {
            colorSelect2(24)
            initss(24)
        }
        findViewById<LinearLayout>(R.id.lin_filter6).setOnClickListener() {
            colorSelect2(25)
            initss(25)
        }
        findViewById<LinearLayout>(R.id.lin_filter7).setOnClickListener() {
            colorSelect2(26)
            initss(26)
        }
        findViewById<LinearLayout>(R.id.lin_filter8).setOnClickListener() {
            colorSelect2(27)
            initss(27)
        }
        findViewById<LinearLayout>(R.id.lin_filter9).setOnClickListener() {
            colorSelect2(28)
            initss(28)
        }
        findViewById<LinearLayout>(R.id.lin_filter10).setOnClickListener() {
            colorSelect2(29)
            initss(29)
        }
        findViewById<LinearLayout>(R.id.lin_filter11).setOnClickListener() {
            colorSelect2(30)
            initss(30)
        }

        findViewById<LinearLayout>(R.id.lin_styte0).setOnClickListener() {
            colorSelect2(33)
            initss(33)
        }

        findViewById<LinearLayout>(R.id.lin_styte1).setOnClickListener() {
            colorSelect2(35)
            initss(35)
        }

        //左右镜像
        val params = TRTCCloudDef.TRTCRenderParams()
        params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE

        if (mLivePusher != null) {
            mLivePusher!!.setLocalRenderParams(params)
        }

        // Frames come in as 2D textures, so all effect processing takes place on the GL thread
        // that TRTC provides.
        if (mLivePusher != null) {
            mLivePusher!!.setLocalVideoProcessListener(
                TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,
                object : TRTCCloudListener.TRTCVideoFrameListener {

                    // The effect engine needs a live GL context, so it is started here and not in
                    // initView. onepd is reset so the saved values are applied again on the first
                    // ready frame.
                    override fun onGLContextCreated() {
                        beautyHelper.initHuoShan()
                        beautyHelper.startHuoShan(this@BeautyActivityHuoShan)
                        onepd = true
                        Log.e("videocaiji2", "初始化")
                    }

                    // Runs on the render thread for every camera frame and always returns 0. Until
                    // isResourceReadyHuoShan() is true, frames go through setBackCameraHuoShan
                    // instead of the effect path. initHuoShan is called again on each ready frame.
                    override fun onProcessVideoFrame(
                        srcFrame: TRTCCloudDef.TRTCVideoFrame,
                        dstFrame: TRTCCloudDef.TRTCVideoFrame
                    ): Int {

                        if (mLivePusher != null) {

                            if (mLivePusher?.deviceManager != null) {
                                // Returns 0 straight away if the camera state can't be read, so
                                // the frame is passed on untouched.
                                val isFront = mLivePusher?.deviceManager?.isFrontCamera ?: return 0
                                var isFrontCamera = mLivePusher?.deviceManager!!.isFrontCamera
                                val isReady = beautyHelper.isResourceReadyHuoShan()

                                if (isReady) {

                                    beautyHelper.initHuoShan()

                                    // onepd gates a single replay of all saved values, from
                                    // CacheData, into the effect engine once resources are ready.
                                    // onGLContextCreated sets it back to true, so a new GL context
                                    // gets the values again. It is cleared only after the replay
                                    // finishes.
                                    if (onepd) {
                                        beautyHelper.setComposeNodesHuoShan()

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
                                        // Restores the saved filter. Slot 20 is passed 0, which,
                                        // as beauty() handles type 20, resets the compose nodes to
                                        // the base set. 31 and 33 are left to the second selection
                                        // below; any other value applies nothing.
                                        when (CacheData.filter_select) {
                                            20 -> beauty(
                                                CacheData.filter_select,
                                                0
                                            )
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
                                            32 -> beauty(
                                                CacheData.filter_select,
                                                CacheData.filter_11
                                            )
                                        }

                                        // Second filter group: 31 is applied with strength 0, 33
                                        // with the saved filter_12. Because beauty() has no branch
                                        // for 33, that value has no effect. Other values are
                                        // skipped.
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

                                        onepd = false
                                    }

                                    beautyHelper.processEffectUpdateEventHuoShan()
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


                    // The engine's GL resources belong to this context, so they are freed here
                    // when the context goes away.
                    override fun onGLContextDestory() {
                        beautyHelper.onDestroyHuoShan()
                    }
                }
            )
        }

        // Preview starts last, after the render params and process listener are set, so the first
        // frames already go through the effect path.
        initTRTCCloud()
    }

    @SuppressLint("Range")
    fun beauty(type: Int, process: Int) {
        when (type) {
            1 -> { // 美白
                beautyHelper.setEffectHuoShan(reshape!![0], process / 40f.toDouble())
            }
            2 -> {// 磨皮
                beautyHelper.setEffectHuoShan(reshape!![1], process / 35f.toDouble())
            }
            3 -> { // 锐化
                beautyHelper.setEffectHuoShan(reshape!![15], process / 100f.toDouble())
            }
            4 -> { // 清晰
                beautyHelper.setEffectHuoShan(reshape!![16], process / 100f.toDouble())
            }

            5 -> { // 大眼
                beautyHelper.setEffectHuoShan(reshape!![5], process / 100f.toDouble())
            }

            6 -> { // 瘦脸
                beautyHelper.setEffectHuoShan(reshape!![3], process / 100f.toDouble())
            }

            7 -> { // 下颌
                beautyHelper.setEffectHuoShan(reshape!![12], process / 100f.toDouble())
            }
            8 -> { // 瘦鼻
                beautyHelper.setEffectHuoShan(reshape!![8], process / 100f.toDouble())
            }

            9 -> { // 削脸
                beautyHelper.setEffectHuoShan(reshape!![4], process / 100f.toDouble())
            }
            10 -> { // 颧骨
                beautyHelper.setEffectHuoShan(reshape!![7], process / 100f.toDouble())
            }
            11 -> { // 嘴形
                beautyHelper.setEffectHuoShan(reshape!![10], process / 100f.toDouble())
            }
            12 -> {
                beautyHelper.setEffectHuoShan(reshape!![15], process / 100f.toDouble())
            }

            13 -> {
                beautyHelper.setEffectHuoShan(reshape!![14], process / 100f.toDouble())
            }

            14 -> {
                beautyHelper.setEffectHuoShan(reshape!![15], process / 100f.toDouble())
            }

            15 -> {
                beautyHelper.setEffectHuoShan(reshape!![15], process / 100f.toDouble())
            }

            16 -> {
                //眼间距
                beautyHelper.setEffectHuoShan(reshape!![6], process / 100f.toDouble())
            }

            17 -> {
                beautyHelper.setEffectHuoShan(reshape!![16], process / 100f.toDouble())
            }

            18 -> {
                beautyHelper.setEffectHuoShan(reshape!![2], process / 100f.toDouble())
            }

            19 -> {
                beautyHelper.setEffectHuoShan(reshape!![13], process / 100f.toDouble())
            }

//             美妆（风格妆）
            20 -> {
                // A process of 0 calls setComposeNodesHuoShan with no node; any other value adds
                // the makeup node at reshape2[3]. The value itself is not used as a strength.
                when (process) {
                    0 -> beautyHelper.setComposeNodesHuoShan()
                    else -> beautyHelper.setComposeNodesHuoShan(reshape2[3])
                }
            }

            21 -> {
                beautyHelper.setEffectHuoShan(reshape!![1], process / 100.0)   // 磨皮
            }

            22 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            23 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            24 -> {
                beautyHelper.setColorFilterHuoShanRight(reshape2[0], process / 80f.toDouble())
            }

            25 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            26 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            27 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            28 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            29 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            30 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }

            31 -> {
                beautyHelper.setColorFilterHuoShanRight(reshape2[0], process / 80f.toDouble())
            }

            32 -> {
                beautyHelper.setColorFilterHuoShanLeft(reshape2[2], process / 140f.toDouble())
            }
        }

    }

    /**
     * Keys for compose nodes and color filters used by beauty() for types 20 to 32: index 0 feeds
     * setColorFilterHuoShanRight, index 2 feeds setColorFilterHuoShanLeft, index 3 is the style
     * makeup node for type 20.
     */
    private var reshape2: Array<String> = arrayOf(
        "beauty_Android_standard",
        "reshape_standard",
        "beauty_4Items",
        "style_makeup/baicha"

    )

    /**
     * Named effect keys for beauty(); the trailing number on each entry is the index beauty()
     * reads with reshape!![n]. Several beauty types reuse one slot: 3, 12, 14 and 15 all write
     * index 15 ("sharp"), and 4 and 17 both write index 16 ("clear"), so the last call made wins
     * for that key.
     */
    private var reshape: Array<String>? =
        arrayOf(
            "whiten",//0
            "smooth",//1
            "Internal_Deform_Overall",//2
            "Internal_Deform_Face",//3
            "Internal_Deform_CutFace",//4
            "Internal_Deform_Eye",//5
            "Internal_Eye_Spacing",//6
            "Internal_Deform_Zoom_Cheekbone",//7
            "Internal_Deform_Nose",//8
            "Internal_Deform_MovNose",//9
            "Internal_Deform_ZoomMouth",//10
            "Internal_Deform_Chin",//11
            "Internal_Deform_Zoom_Jawbone",//12
            "BEF_BEAUTY_REMOVE_POUCH",//13
            "BEF_BEAUTY_SMILES_FOLDS",//14
            "sharp",  //15
            "clear"//16
        )

    //设置视频编码参数并开始本地预览
    private fun initTRTCCloud() {
        if (mLivePusher != null) {
            //设置 视频编码参数
            val encoderParam = TRTCCloudDef.TRTCVideoEncParam()
            encoderParam.videoResolution =
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360 //视频分辨率

            encoderParam.resMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT //竖屏

            // 15 fps at 640x360 portrait. The bitrate can adapt between 150 and 360 kbps because
            // enableAdjustRes is on.
            encoderParam.videoFps = 15 //视频采集帧率
            encoderParam.enableAdjustRes = true //码流自适应调整功能

            encoderParam.videoBitrate = 360
            encoderParam.minVideoBitrate = 150
            mLivePusher!!.setVideoEncoderParam(encoderParam)

            // Exposure is set from CacheData.videossaver scaled by 0.1, e.g. 5 gives 0.5. The else
            // branch runs only below JELLY_BEAN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                //使用TXDeviceManager设置曝光
                val deviceManager = mLivePusher!!.deviceManager
                deviceManager.setExposureCompensation((CacheData.videossaver * 0.1f))
            } else {
                mLivePusher!!.setBeautyStyle(
                    TRTCCloudDef.TRTC_BEAUTY_STYLE_NATURE,
                    (20 * 0.9).toInt(),
                    (20 * 0.9).toInt(),
                    (20 * 0.9).toInt()
                )
            }

            //开始进行local的video画面预览
            mLivePusher!!.startLocalPreview(true, findViewById(R.id.beauty_sur_view))

            mLivePusher?.deviceManager?.enableCameraAutoFocus(true)
            mLivePusher?.deviceManager?.isAutoFocusSupported

            // Clears the shared flag once the preview has been started.
            CacheData.fff = false
        }
    }
}
