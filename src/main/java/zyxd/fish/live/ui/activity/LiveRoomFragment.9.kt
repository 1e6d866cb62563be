package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.xiaofeng.beauty.BeautyGLSurfaceView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MSeekBar
import zyxd.fish.live.utils.WeakHandler

/**
 * 直播主频道界面
 */
class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    private var mLikeCount = 0
    /**
     * This is a flag for whether all buttons are shown.
     */
    private var mIsShowAllBt = false
    private var mFloatType = ""
    private var mInvitationState = -1 // 1同意  2拒绝 3无人接 -1没有观众

    private var mMSeekBar: MSeekBar? = null
    private var linBeauty: FrameLayout? = null
    /**
     * This holds the currently selected beauty item, read by the slider listeners. For
     * BUILD_TYPE_3 it uses 1–12, and for BUILD_TYPE_1 it uses 31–42. It starts at 32, the second
     * BUILD_TYPE_1 item, until a click changes it.
     */
    var type = 32
    private var beautyGLSurfaceView : com.xiaofeng.beauty.BeautyGLSurfaceView? = null
    private var mLiveTimer = 0L
    private var mLiveTimerState = true // true显示 false隐藏
    private var gameControl: ImageView? = null
    private var mGiftListId: MutableList<Int> = mutableListOf() // 礼物列表id

    private var mDgtReportList: MutableList<ReportReasonByReflect.DataDTO.DataListDTO?>? = null
    private var isAddNotifyMsg = false//是否已经添加过通告
    /**
     * The lookup is lazy, so the view is found on first use and the result is kept for later
     * calls.
     */
    private val bottomDesView by lazy { mFragment?.findViewById<LiveFromBottomThreeShowLayout>(R.id.bottom_des) }
    private val mPresenter = LivePresenter(this)

    // 观众列表适配器
    private var mAudienceAdapter: AudienceAdapter? = null

    // 直播间当前开启的小游戏保存index缓存列表
    private var mCacheLivingGameList: ArrayList<Int> = arrayListOf()

    // 监听是否有红包来赚钱
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOpenRedState(myRedpackState: MyRedpackState) {
        // This is delivered on the main thread through EventBus, so the view changes below run
        // directly. States 1 and 2 share the same handling, 3 shows the finished total, and every
        // other value hides the panel.
        when (myRedpackState.current_hb_state) {
            1, 2 -> { // 当前有个红包来袭，状态为骰子值
                openDzOrRedbag(true)
                setDzOrRedbagState(myRedpackState)
            }
            // Only money_total is passed on. The panel is not reopened here, so it keeps whatever
            // visibility it already had.
            3 -> { // 骰子值已完成
                setDzDoneState(myRedpackState.money_total)
            }
            else -> openDzOrRedbag(false) // 其他情况都关闭红包
        }
    }

    // 初始化美颜
    fun initBeauty() {
        //初始化美颜
        if (BuildConfig.app_channel == Constant.BUILD_TYPE_3) {
            //银客直播
            beautyHelper.yingKeInit(requireActivity(), frameLayout)
            // Here the helper is initialised first, then the camera is switched, then the helper
            // is enabled.
            cameraView.switchCamera()
            beautyHelper.yingKeSwitch(true)
            //直播间美颜按钮点击
            initBeautyYingKe()
            mFragment?.findViewById<View>(R.id.switch_camera_container)?.visibility = View.VISIBLE
            mFragment?.findViewById<View>(R.id.switch_camera_container)?.setOnClickListener {
                // The helper is disabled before the camera switch and initialised again after it,
                // so it is bound to the new camera.
                beautyHelper.yingKeSwitch(false)
                cameraView.switchCamera()
                beautyHelper.yingKeInit(requireActivity(), frameLayout)
            }
        } else if (BuildConfig.app_channel == Constant.BUILD_TYPE_1) {//火山语音
            linBeauty = mFragment?.findViewById<FrameLayout?>(R.id.live_beauty_lin1)
            // The non-null assertion throws if the layout has no live_beauty_lin1 container, so
            // this channel requires that view.
            val upArrows = linBeauty!!.findViewById<ImageView>(R.id.beauty_tag)
            mMSeekBar = mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process)
            mMSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    // This applies the value to whatever type is currently selected. Programmatic
                    // setProgress calls also land here, because the user flag is ignored.
                    beauty(type, p1)
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}
                override fun onStopTrackingTouch(p0: SeekBar?) {}
            })
            mFragment?.findViewById<LinearLayout>(R.id.test_lin)?.setOnClickListener {
                // Each preference read falls back to 0f when the key is absent. When activity is
                // null, sp is null and every value is null.
                val sp = activity?.getSharedPreferences("beautyTest", Context.MODE_PRIVATE)
                val beautyWhiten = sp?.getFloat("beautyWhiten", 0f)
                val beautySmooth = sp?.getFloat("beautySmooth", 0f)
                val beautySharpen = sp?.getFloat("beautySharpen", 0f)
                val visualLighting = sp?.getFloat("visualLighting", 0f)
                val visualColorBalanceGamma = sp?.getFloat("visualColorBalanceGamma", 0f)
                val beautyCheekThinning = sp?.getFloat("beautyCheekThinning", 0f)
                val beautyEyeEnlarging = sp?.getFloat("beautyEyeEnlarging", 0f)
                val beautyEyeBrighten = sp?.getFloat("beautyEyeBrighten", 0f)
                val beautyEyeShadow = sp?.getFloat("beautyEyeShadow", 0f)
                val beautyCheekbones = sp?.getFloat("beautyCheekbones", 0f)
                val beautyRedLip = sp?.getFloat("beautyRedLip", 0f)
                val beautyJawbone = sp?.getFloat("beautyJawbone", 0f)
            }
        } else if (BuildConfig.app_channel == Constant.BUILD_TYPE_2) {//视OO直播
            // A new BeautyGLSurfaceView is created on every call. It is rendered into frameLayout
            // and switches the camera through the listener callback.
            beautyGLSurfaceView = BeautyGLSurfaceView(requireActivity(), 3)
            beautyGLSurfaceView!!.setGLSurfaceViewSource(frameLayout)
            beautyGLSurfaceView!!.setBeautyParams(FURenderer.BEAUTY_TYPE)
            beautyGLSurfaceView!!.setListener {
                cameraView.switchCamera()
            }
            beautyGLSurfaceView!!.setLaunchFromLive(true)
        }
    }

    // 初始化银客美颜
    fun initBeautyYingKe() {
        // The empty listener makes the panel consume taps, so they do not fall through to views
        // beneath it.
        mFragment?.findViewById<LinearLayout>(R.id.live_beauty_lin)?.setOnClickListener { }
        //开启美颜
        beautyHelper.yingKeStart()
        //美妆
        mFragment?.findViewById<ImageView>(R.id.beauty_cz1)?.setOnClickListener {
            val showBeauty_CZ = DialogHelper()
            showBeauty_CZ.showBeauty_CZ(requireActivity())
        }
        mFragment?.findViewById<TextView>(R.id.beauty_cz2)?.setOnClickListener {
            val showBeauty_CZ = DialogHelper()
            showBeauty_CZ.showBeauty_CZ(requireActivity())
        }
        //美白
        mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
            ?.setProgress(CacheData.beauty1)
        // Every item handler follows the same pattern. It sets type, restores that item's cached
        // slider value, shows the "2" icon variant only for itself, and colours only its own label
        // #5B1EFF while the other eleven are reset to white. A new item must update all twelve
        // icons and labels in every handler.
        mFragment?.findViewById<LinearLayout>(R.id.lin_mb)?.setOnClickListener {
            type = 1
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty1)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb2)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //美牌
        mFragment?.findViewById<LinearLayout>(R.id.lin_mp)?.setOnClickListener {
            type = 2
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty2)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp2)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //瘦脸
        mFragment?.findViewById<LinearLayout>(R.id.lin_sl)?.setOnClickListener {
            type = 3
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty3)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl2)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //大眼
        mFragment?.findViewById<LinearLayout>(R.id.lin_dy)?.setOnClickListener {
            type = 4
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty4)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy2)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //亮眼
        mFragment?.findViewById<LinearLayout>(R.id.lin_xl)?.setOnClickListener {
            type = 5
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty5)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl2)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //祛斑
        mFragment?.findViewById<LinearLayout>(R.id.lin_zl)?.setOnClickListener {
            type = 6
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty6)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl2)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }

        //鄂头
        mFragment?.findViewById<LinearLayout>(R.id.lin_et)?.setOnClickListener {
            type = 7
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty7)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et2)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //瘦鼻
        mFragment?.findViewById<LinearLayout>(R.id.lin_sb)?.setOnClickListener {
            type = 8
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty8)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb2)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //贼线
        mFragment?.findViewById<LinearLayout>(R.id.lin_zx)?.setOnClickListener {
            type = 9
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty9)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx2)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //下巴
        mFragment?.findViewById<LinearLayout>(R.id.lin_xb)?.setOnClickListener {
            type = 10
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty10)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb2)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //削骨
        mFragment?.findViewById<LinearLayout>(R.id.lin_seg)?.setOnClickListener {
            type = 11
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty11)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg2)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        //塑脸
        mFragment?.findViewById<LinearLayout>(R.id.lin_sxeg)?.setOnClickListener {
            type = 12
            mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                ?.setProgress(CacheData.beauty12)
            mFragment?.findViewById<ImageView>(R.id.re_bg1)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb)
            mFragment?.findViewById<ImageView>(R.id.re_bg2)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp)
            mFragment?.findViewById<ImageView>(R.id.re_bg3)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl)
            mFragment?.findViewById<ImageView>(R.id.re_bg4)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy)
            mFragment?.findViewById<ImageView>(R.id.re_bg5)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl)
            mFragment?.findViewById<ImageView>(R.id.re_bg6)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl)
            mFragment?.findViewById<ImageView>(R.id.re_bg7)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et)
            mFragment?.findViewById<ImageView>(R.id.re_bg8)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb)
            mFragment?.findViewById<ImageView>(R.id.re_bg9)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx)
            mFragment?.findViewById<ImageView>(R.id.re_bg10)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb)
            mFragment?.findViewById<ImageView>(R.id.re_bg11)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg)
            mFragment?.findViewById<ImageView>(R.id.re_bg12)
                ?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg2)
            mFragment?.findViewById<TextView>(R.id.beauty_text1)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text2)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text3)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text4)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text5)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text6)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text7)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text8)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text9)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text10)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text11)
                ?.setTextColor(Color.parseColor("#FFFFFF"))
            mFragment?.findViewById<TextView>(R.id.beauty_text12)
                ?.setTextColor(Color.parseColor("#5B1EFF"))
        }

        //美白seekerbar
        mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Nothing is needed when dragging starts or stops. Values are applied continuously
                // in onProgressChanged.
                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                // fromUser is not checked, so a setProgress call from the click handlers also
                // reaches beauty(). That call uses whatever type holds at that moment.
                override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                    beauty(type, p1)
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            })
    }

    // 火山美颜
    fun huoshanBeauty() {
        // Each handler shows the item's cached value, selects its type (31–42) and immediately
        // applies that cached value through beauty().
        mFragment?.findViewById<LinearLayout>(R.id.lin_mb)?.setOnClickListener {
            // The slider is moved before type is reassigned. If the progress actually changes, the
            // listener runs beauty() with the previously selected type. setbeautyValHuoShan then
            // sets the same progress again once type is updated.
            mMSeekBar?.setProgress(CacheData.filter_11)
            type = 31
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_11)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_mp)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_12)
            type = 32
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_12)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_sl)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_13)
            type = 33
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_13)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_dy)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_14)
            type = 34
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_14)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_xl)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_15)
            type = 35
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_15)
        }

        // Unlike its siblings, this handler is bound to the re_bg6 icon rather than a lin_
        // container. Only a tap on the icon itself selects type 36.
        mFragment?.findViewById<ImageView>(R.id.re_bg6)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_16)
            type = 36
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_16)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_et)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_17)
            type = 37
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_17)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_sb)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_18)
            type = 38
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_18)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_zx)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_19)
            type = 39
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_19)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_xb)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_20)
            type = 40
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_20)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_seg)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_21)
            type = 41
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_21)
        }

        mFragment?.findViewById<LinearLayout>(R.id.lin_sxeg)?.setOnClickListener {
            mMSeekBar?.setProgress(CacheData.filter_22)
            type = 42
            setbeautyValHuoShan(type)
            beauty(type, CacheData.filter_22)
        }
    }

    // 设置美颜值
    fun beauty(type: Int, process: Int) {
        // Each channel has its own pipeline. Only BUILD_TYPE_1 and BUILD_TYPE_3 store or apply the
        // value here, and any other channel leaves state untouched.
        if (BuildConfig.app_channel == Constant.BUILD_TYPE_2) {// 视oo直播间美颜汇报步骤
        } else if (BuildConfig.app_channel == Constant.BUILD_TYPE_1) {// 火山语音直播间美颜汇报步骤
            // The slider is first synced to the cached value of the selected item. After that, the
            // live value is kept in the single CacheData.filter field rather than in a per-item
            // slot.
            setbeautyValHuoShan(type)
            CacheData.filter = process
        } else if (BuildConfig.app_channel == Constant.BUILD_TYPE_3) {// 银科
            // Every branch first stores the raw 0–100 slider value in its own CacheData.beautyN
            // slot, so reopening an item restores the same position. It then passes the value
            // scaled to 0–1 to the helper, e.g. 50 becomes 0.5f. A type outside 1–12 matches no
            // branch and changes nothing.
            when (type) {
                //美白
                1 -> {
                    // One slider value drives brighten, skin and smooth together, so these three
                    // effects are always equal.
                    CacheData.beauty1 = process
                    beautyHelper.setVisualBrighten(process / 100f)
                    beautyHelper.setBeautySkin(process / 100f)
                    beautyHelper.setBeautySmooth(process / 100f)
                }
                //美牌
                2 -> {
                    CacheData.beauty2 = process
                    val data = process / 100f
                    beautyHelper.setFilterLevel(data)
                }
                //瘦脸
                3 -> {
                    CacheData.beauty3 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceSlenderLift(data)
                }
                //大眼
                4 -> {
                    CacheData.beauty4 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceEyeLarge(data)
                }
                //亮眼
                5 -> {
                    CacheData.beauty5 = process
                    val data = process / 100f
                    beautyHelper.setVisualEyeBrighten(data)
                }
                //祛斑
                6 -> {
                    CacheData.beauty6 = process
                    val data = process / 100f
                    beautyHelper.setVisualAcneRemoval(data)
                }
                //鄂头
                7 -> {
                    CacheData.beauty7 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceForehead(data) // 额头
                }
                //瘦鼻
                8 -> {
                    CacheData.beauty8 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceThinNose(data)
                }
                //贼线
                9 -> {
                    CacheData.beauty9 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceNasolabialFolds(data)
                }
                //下巴
                10 -> {
                    CacheData.beauty10 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceChinLift(data)
                }
                //削骨
                11 -> {
                    CacheData.beauty11 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceCheekbone(data)
                }
                //塑脸
                12 -> {
                    // This item reuses the slender-lift and chin-lift setters that types 3 and 10
                    // also call. Moving it overwrites their effect on the image, but beauty3 and
                    // beauty10 in CacheData keep their own stored values.
                    CacheData.beauty12 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceSlenderLift(data)
                    beautyHelper.setBeautyFaceChinLift(data)
                }
            }
        }
    }

    // seekbar设置
    fun setbeautyValHuoShan(type: Int) {
        // Types 31–42 map to CacheData.filter_11 to filter_22, so filter index = type − 20 (e.g.
        // 35 → filter_15). Any other type, or a missing slider, leaves the slider as it is.
        if (mMSeekBar != null) {
            when (type) {
                31 -> {
                    mMSeekBar?.setProgress(CacheData.filter_11)
                }
                32 -> {
                    mMSeekBar?.setProgress(CacheData.filter_12)
                }
                33 -> {
                    mMSeekBar?.setProgress(CacheData.filter_13)
                }
                34 -> {
                    mMSeekBar?.setProgress(CacheData.filter_14)
                }
                35 -> {
                    mMSeekBar?.setProgress(CacheData.filter_15)
                }
                36 -> {
                    mMSeekBar?.setProgress(CacheData.filter_16)
                }
                37 -> {
                    mMSeekBar?.setProgress(CacheData.filter_17)
                }
                38 -> {
                    mMSeekBar?.setProgress(CacheData.filter_18)
                }
                39 -> {
                    mMSeekBar?.setProgress(CacheData.filter_19)
                }
                40 -> {
                    mMSeekBar?.setProgress(CacheData.filter_20)
                }
                41 -> {
                    mMSeekBar?.setProgress(CacheData.filter_21)
                }
                42 -> {
                    mMSeekBar?.setProgress(CacheData.filter_22)
                }
            }
        }
    }

}
