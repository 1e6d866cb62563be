package zyxd.fish.live.ui.activity

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.bean.getLiveRoomInfoRqe
import com.callenia.baselibrary.event.LiveTouch
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.daltavia.pins_appconfig.bean.BannerListBean
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.live.R
import zyxd.fish.live.adapter.LiveRoomRightDownBannerAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.KeyboardUtil
import zyxd.fish.live.utils.MSeekBar
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {
    val TAG = this.javaClass.simpleName
    var isnext = false

    private var type = 0
    private var userType = 0
    private var isJoinRoom = false
    private var liveData2: getLiveRoomInfoData? = null
    private var mLivePlayr: V2TXLivePlayerImpl? = null
    private lateinit var reshape: Array<String>

    /**
     * 初始化右下角轮播图
     */
    private fun initLiveRoomRightDownBanner() {
        // With no banner list loaded yet, the list counts as empty and the banner is hidden.
        val banners =
            GlobalBannerHelper.bannerListFlow.value?.liveRoomRightDownBanner ?: emptyList()
        val bannerView = requireView().findViewById<Banner<BannerListBean.LiveDownBannerBean, *>>(com.zenvivik.jml.R.id.live_room_right_down_banner)
        if (banners.isEmpty()) {
            bannerView.gone()
            return
        }
        bannerView.visible()
        bannerView.setIndicator(CircleIndicator(requireContext()))
        bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        bannerView.setAdapter(LiveRoomRightDownBannerAdapter(banners))
        // Ties banner autoplay to the view lifecycle so it stops when the view is destroyed.
        bannerView.addBannerLifecycleObserver(viewLifecycleOwner)
    }

    fun showSoftKeyboard(activity: Activity) {
        // Tells listeners that live touch handling is off while typing; hideSoftKeyboard turns it
        // back on.
        EventBus.getDefault().post(LiveTouch(false))
        requireView().findViewById<EditText>(R.id.live_edit).requestFocus()
        KeyboardUtil.openKeybord(requireView().findViewById<EditText>(R.id.live_edit), activity)
    }

    fun hideSoftKeyboard() {
        requireView().findViewById<EditText>(R.id.live_edit_roomname).clearFocus()
        KeyboardUtil.closeKeybord(
            requireView().findViewById<EditText?>(R.id.live_edit_roomname),
            context
        )
        requireView().findViewById<EditText>(R.id.live_edit).clearFocus()
        KeyboardUtil.closeKeybord(requireView().findViewById<EditText?>(R.id.live_edit), context)
        EventBus.getDefault().post(LiveTouch(true))
    }

    var otherid: Long = 0

    override fun onResume() {
        super.onResume()
        Constants.isOnLiveRoom = true
        val window = activity?.window
        // Keeps the screen awake while the room is in the foreground.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CacheData.anchorId = otherid
        //键盘弹出监听
        SoftKeyBoardListener.setListener(
            requireActivity(),
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                override fun keyBoardHide(height: Int) {
                    logIfEnabled {
                        LogUtil.d(
                            TAG,
                            " 键盘隐藏： " + com.callenia.baselibrary.utils.CacheData.isLive() + "  ismore " + ismore
                        )
                    }
                    // The bottom bar is restored only when isLive() returns 1; in any other state
                    // the keyboard hide leaves the layout as it is.
                    if (com.callenia.baselibrary.utils.CacheData.isLive() == 1) {
                        if (!ismore) {
                            // The view can already be gone when the keyboard hides; the lookup
                            // through the nullable view guards the requireView calls below.
                            if (view?.findViewById<LinearLayout>(R.id.live_bottom_lin) != null) {
                                requireView().findViewById<LinearLayout>(R.id.live_bottom_lin).visibility =
                                    View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.live_startlive_bottom_lin).visibility =
                                    View.GONE
                                requireView().findViewById<LinearLayout>(R.id.live_edit_lin).visibility =
                                    View.GONE
                                requireView().findViewById<ImageView>(R.id.live_guest_bg).visibility =
                                    View.GONE
                            }
                        }
                    }
                    // Reset on every hide, so the "more" state suppresses restoring the bottom bar
                    // for one keyboard hide only.
                    ismore = false
                }
            })

        logIfEnabled { LogUtil.d(TAG, "onResume " + otherid + isnext) }
        // Event registration and stream start run only for userType 2; other user types get only
        // the screen flag, anchor id and keyboard listener.
        if (userType == 2) {
            //注册eventbus
            if (!EventBus.getDefault().isRegistered(this)) {
                logIfEnabled { LogUtil.d(TAG, "onResume eventbus注册") }
                EventBus.getDefault().register(this)
            } else logIfEnabled { LogUtil.d(TAG, "onResume eventbus已经注册过了") }

            //添加直播流
            if (isnext) {
                val mactivity = activity as LiveActivity
                logIfEnabled { LogUtil.d(TAG, "getLiveRoomInfo 传参" + otherid + "  " + mactivity.old_userid) }
                apiService.getLiveRoomInfo(
                    getLiveRoomInfoRqe(
                        CacheData.mUserId,
                        otherid, mactivity.old_userid
                    )
                )
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe { it: HttpResult<getLiveRoomInfoData?>? ->
                        logIfEnabled { LogUtil.d(TAG, "getLiveRoomInfo: result :${it}") }
                        // A null response throws here; any non-zero code shows the server message,
                        // flags the home live list for refresh and closes the screen instead of
                        // playing.
                        if (it!!.code == 0) {
                            isJoinRoom = false
                            liveData2 = it.data
                            mLivePlayr?.startLivePlay(it.data!!.roomName)
                            showLiveView()
                            LiveHeart()
                        } else {
                            CacheData.ishomeLiveRefresh = true
                            ToastUtil.showToast(it.msg)
                            finishActivity()
                        }
                    }
                // Cleared right after subscribing, before the response arrives, so a second resume
                // during the request takes the replay branch rather than requesting again.
                isnext = false
            } else {
                // Replays the last fetched room only when a room name and a player both exist;
                // otherwise resuming starts no stream.
                if (liveData2 != null && liveData2!!.roomName != null && mLivePlayr != null) {
                    mLivePlayr?.startLivePlay(liveData2?.roomName)
                }
            }
        }
    }


    /**
     * Sends one reshape parameter to the beauty engine; index picks the key from the reshape array
     * and must be below its size. When disabled the value 0 is sent, so the effect is switched off
     * rather than left unchanged.
     */
    fun reshape(enable: Boolean, index: Int, num: Double) {
        var handdetectPath =
            context?.getExternalFilesDir(null)?.absolutePath + File.separator + "handdetect"
        val jsonObj = JSONObject()
        try {
            jsonObj.put("resource_path", handdetectPath)
            jsonObj.put("temp_path", handdetectPath)
            jsonObj.put(reshape.get(index), if (enable) num else 0)
            val json = jsonObj.toString()
            // Engine parameters are applied on the render thread, not on the caller's thread.
            runOnRenderThread { beautyHelper.yingkeApplyParams(4003, true, json) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same request shape as reshape, using the beauty_white key.
     */
    fun beautyWhite(enable: Boolean, num: Double) {
        var handdetectPath =
            context?.getExternalFilesDir(null)?.absolutePath + File.separator + "handdetect"
        val jsonObj = JSONObject()
        try {
            jsonObj.put("resource_path", handdetectPath)
            jsonObj.put("temp_path", handdetectPath)
            jsonObj.put("beauty_white", if (enable) num else 0)
            val json = jsonObj.toString()
            runOnRenderThread { beautyHelper.yingkeApplyParams(4003, true, json) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Same request shape as reshape, using the beauty_smooth key.
     */
    fun smooth(enable: Boolean, num: Double) {
        var handdetectPath =
            context?.getExternalFilesDir(null)?.absolutePath + File.separator + "handdetect"
        val jsonObj = JSONObject()
        try {
            jsonObj.put("resource_path", handdetectPath)
            jsonObj.put("temp_path", handdetectPath)
            jsonObj.put("beauty_smooth", if (enable) num else 0)
            val json = jsonObj.toString()
            runOnRenderThread { beautyHelper.yingkeApplyParams(4003, true, json) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //应用美颜参数
    fun beauty_cz_YiingKe() {
        // Resets all twelve stored levels, on a 0 to 100 scale, before applying them.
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

        // The engine takes fractions, so each level is scaled by 0.01; for example, 60 becomes
        // 0.6.
        beautyWhite(true, CacheData.beauty1 * 0.01)
        smooth(true, CacheData.beauty2 * 0.01)
        // beauty3 to beauty12 map in order to reshape indexes 0 to 9, so the reshape array needs
        // at least ten entries.
        reshape(true, 0, CacheData.beauty3 * 0.01)
        reshape(true, 1, CacheData.beauty4 * 0.01)
        reshape(true, 2, CacheData.beauty5 * 0.01)
        reshape(true, 3, CacheData.beauty6 * 0.01)
        reshape(true, 4, CacheData.beauty7 * 0.01)
        reshape(true, 5, CacheData.beauty8 * 0.01)
        reshape(true, 6, CacheData.beauty9 * 0.01)
        reshape(true, 7, CacheData.beauty10 * 0.01)
        // The last two levels are 0 and are sent with enable true, so those effects are still sent
        // as an explicit zero.
        reshape(true, 8, CacheData.beauty11 * 0.01)
        reshape(true, 9, CacheData.beauty12 * 0.01)

        // type picks which of the twelve levels the shared seek bar now shows; any other value
        // leaves the bar unchanged.
        when (this.type) {
            1 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty1)

            2 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty2)

            3 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty3)

            4 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty4)

            5 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty5)

            6 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty6)

            7 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty7)

            8 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty8)

            9 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty9)

            10 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty10)

            11 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty11)

            12 -> requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty12)
        }
    }

}
