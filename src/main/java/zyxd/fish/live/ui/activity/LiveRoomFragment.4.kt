package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.startliveData
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.tencent.live2.V2TXLiveDef.V2TXLiveBufferType
import com.tencent.live2.V2TXLiveDef.V2TXLiveMode
import com.tencent.live2.V2TXLiveDef.V2TXLivePixelFormat
import com.tencent.live2.V2TXLiveDef.V2TXLivePushStatus
import com.tencent.live2.V2TXLiveDef.V2TXLiveTexture
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoEncoderParam
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoFrame
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoResolution
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerManager
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    private var userType = 0
    var otherid: Long = 0
    private var liveData3: startlivepageData? = null
    private var liveData1: startliveData? = null // 开播时返回的数据
    private var mLivePlayr: V2TXLivePlayerImpl? = null
    private var mLivePusher: V2TXLivePusherImpl? = null
    private var incomingCallBannerManager: IncomingCallBannerManager? = null
    private var callUserId: Long = 0
    private var reshape: Array<String?>? = null

    companion object {
        // 标记是否正在显示通话视图
        var isShowCallView = false

        // 标记是否正在进行隐藏/显示悬浮窗
        var isSwitchFloat = false

        /**
         * Arguments travel in the Bundle so they survive fragment re-creation; keys are "userType"
         * and "userId".
         */
        fun getInstance(userType: Int, userId: Long): LiveRoomFragment {
            val args = Bundle()
            args.putInt("userType", userType)
            args.putLong("userId", userId)
            val fragment = LiveRoomFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * 观众端播放器初始化
     */
    fun LookLiveInit() {
        // Marks the shared cache as being in a live room; onExitClick reads this flag to decide
        // whether to ask for confirmation.
        com.callenia.baselibrary.utils.CacheData.isLive = 1
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility = View.GONE
        // 初始化
        mLivePlayr = V2TXLivePlayerImpl(context)
        // 注册监听
        mLivePlayr!!.setObserver(object : V2TXLivePlayerObserver() {
            override fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
                super.onConnected(player, extraInfo)
                logIfEnabled { Log.e("look_live_log", "链接成功") }
            }

            override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(player, code, msg, extraInfo)
                logIfEnabled {
                    Log.e("look_live_log", "链接失败  msg " + msg + " code " + code)
                }
            }
        })
        // 设置渲染view
        if (mLivePlayr != null) {
            // This check always passes since the player was just assigned above.
            mLivePlayr!!.setRenderView(requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview))
        }
    }

    /**
     * 主播端推流初始化
     */
    fun startLiveInit() {
        startLiveInitTencent()
    }

    /**
     * 腾讯云初始化
     */
    private fun startLiveInitTencent() {
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility = View.VISIBLE

        // 初始化
        mLivePusher = V2TXLivePusherImpl(
            context,
            V2TXLiveMode.TXLiveMode_RTC
        )
        // 设置视频质量数据
        mLivePusher!!.setVideoQuality(
            V2TXLiveVideoEncoderParam(
                V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480
            )
        )
        mLivePusher!!.setRenderView(requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview)) //设置推流渲染view
        // Mirroring applies to the encoded stream that viewers receive.
        mLivePusher!!.setEncoderMirror(true) // 设置推流镜像
        // 开启麦克风采集
        mLivePusher!!.startMicrophone()
        // 开启摄像头采集
        mLivePusher!!.startCamera(true)
    }

    /**
     * 营课美颜
     */
    private fun startLiveInitYingKe() {
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility = View.VISIBLE
        // The beauty helper is set up before the pusher exists, so it is ready when the first
        // frame callback arrives.
        initBeautyYingKe() // 初始化营课美颜
        mLivePusher = V2TXLivePusherImpl(
            context,
            V2TXLiveMode.TXLiveMode_RTC
        )
        mLivePusher!!.setVideoQuality(
            V2TXLiveVideoEncoderParam(
                V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480
            ) // 视频质量默认640*480
        )
        mLivePusher!!.setRenderView(requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview)) // 设置推流渲染view
        mLivePusher!!.setEncoderMirror(true) // 设置推流镜像

        mLivePusher!!.startMicrophone() // 开启麦克风采集
        /**开始自定义视频处理  */
        mLivePusher!!.enableCustomVideoProcess(
            true,
            V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D,
            V2TXLiveBufferType.V2TXLiveBufferTypeTexture
        )
        /**设置腾讯回调  */
        mLivePusher!!.setObserver(object : V2TXLivePusherObserver() {
            /**
             * 对每一帧纹理做美颜处理，帧高度变化时释放美颜资源并等待重建
             */
            override fun onProcessVideoFrame(
                srcFrame: V2TXLiveVideoFrame?,
                dstFrame: V2TXLiveVideoFrame?
            ): Int {
                // 首次回调时按帧尺寸创建美颜GL资源
                if (onepd) {
                    // The first frame's height is remembered so later frames can be compared
                    // against it; a null srcFrame here throws.
                    textureheight = srcFrame!!.height
                    beautyHelper.yingKeCreateGLResource(
                        this@LiveRoomFragment.requireContext(),
                        srcFrame.width,
                        textureheight
                    )
                    // Cleared right after creation so the setup above runs once per GL resource
                    // lifetime, not on every frame.
                    onepd = false
                    // 设置美白
                    beautyWhite(true, 1.0)
                    // 设置磨皮
                    smooth(true, 1.0)
                    // Reshape strength comes from cached slider values scaled by 0.01, so a stored
                    // 50 becomes 0.5. Indexes 0 to 9 map to beauty3 through beauty12 in order.
                    reshape(
                        true,
                        0,
                        CacheData.beauty3.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        1,
                        CacheData.beauty4.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        2,
                        CacheData.beauty5.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        3,
                        CacheData.beauty6.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        4,
                        CacheData.beauty7.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        5,
                        CacheData.beauty8.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        6,
                        CacheData.beauty9.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        7,
                        CacheData.beauty10.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        8,
                        CacheData.beauty11.toDouble() * 0.01
                    )
                    reshape(
                        true,
                        9,
                        CacheData.beauty12.toDouble() * 0.01
                    )
                }
                // A frame whose height differs from the one the GL resources were built for is not
                // processed: resources are released, onepd is reset so the next frame rebuilds
                // them, and this frame is returned untouched. The check is skipped while
                // textureheight is still 0.
                if (textureheight > 0 && srcFrame?.height != textureheight) {
                    beautyHelper.yingKeDestroyGLResource() // 反初始化美颜
                    onepd = true
                    return 0
                }
                var dstTexture: V2TXLiveTexture? = null
                // When the SDK supplies no output texture the processing call is skipped, and the
                // frame still reports 0.
                if (dstFrame != null) {
                    dstTexture = dstFrame.texture
                }
                if (dstTexture != null) {
                    // 美颜处理后的纹理写入输出帧
                    dstTexture.textureId = beautyHelper.yingkeProcessTexture1(
                        srcFrame!!.width,
                        srcFrame.height,
                        srcFrame.texture.textureId,
                        90
                    )
                }
                // Both the processed and the skipped paths return 0.
                return 0
            }

            override fun onGLContextCreated() {
                super.onGLContextCreated()
            }

            /**
             * 销毁OpenGL Context和相关资源
             */
            override fun onGLContextDestroyed() {
                super.onGLContextDestroyed()
                // Teardown runs on the GL thread when the context goes away; any exception is
                // caught and printed so one failing release step does not crash the callback.
                try {
                    beautyHelper.yingkeHalt() // 反初始化美颜
                    beautyHelper.yingKeInterrupt() // 销毁美颜SDK
                    beautyHelper.recycleRes()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * 推流器状态更新通知
             *
             * @param status     推流状态 [V2TXLivePushStatus]
             * @param msg        推流状态信息
             * @param extraInfo
             */
            override fun onPushStatusUpdate(
                status: V2TXLivePushStatus?,
                msg: String?,
                extraInfo: Bundle?
            ) {
                // status is force-unwrapped, so a null status throws before the superclass is
                // notified.
                Log.e("live_status_log", status!!.name)
                super.onPushStatusUpdate(status, msg, extraInfo)
            }

            /**
             * 错误回调
             */
            override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(code, msg, extraInfo)
                Log.e("live_status_log", "错误code $code")
            }
        })
        mLivePusher!!.startCamera(true) // 开启摄像头采集
    }

    /**
     * 开始直播
     */
    private fun onStartLiveResult(response: HttpResult<startliveData>) {
        logIfEnabled { Log.i("look_live_log", "startLiveInit " + response.code) }
        // Only code 0 stores the returned data and starts pushing to the address in data.a; any
        // other code shows the server message and leaves the pusher idle.
        if (response.code == 0) {
            liveData1 = response.data
            // The pusher is null if the anchor initialization never ran; the live view is still
            // shown in that case.
            if (mLivePusher != null) {
                mLivePusher!!.startPush(response.data.a)
            }
            showLiveView()
        } else {
            ToastUtil.showToast(response.msg)
        }
    }

    private fun onFinishClick() {
        finishActivity()
    }

    /**
     * 退出直播间
     */
    private fun onExitClick() {
        hideSoftKeyboard()
        // An anchor who is live gets a confirmation dialog and leaves without calling
        // exitLiveRoom; everyone else calls the exit API and leaves once it answers.
        if (userType == 1 && com.callenia.baselibrary.utils.CacheData.isLive == 1) {
            DialogHelper().showCloseDialog(
                requireActivity(),
                "确认结束直播间吗？",
                "狠心结束",
                "再等等"
            ) { finishActivity() }
        } else {
            apiService.exitLiveRoom(UserReq(CacheData.mUserId, otherid))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { onExitResult(it) }
        }
        // The event is tracked on every exit click, including when the dialog is later cancelled.
        AppUtil.trackEvent(KBaseAgent.context, "click_tuichu_Live")
    }

    private fun onExitResult(result: HttpResult<*>) {
        logIfEnabled { Log.i("look_live_log", "" + result.code) }
        // Any result code leads to leaving; the code is only logged.
        finishActivity()
    }

    /**
     * 主播web主页
     */
    private fun onHostPageClick() {
        AppUtil.jumpToMyWebPage(activity, liveData3?.b, "", false)
    }

    /**
     * 直播中拒绝来电
     */
    private fun onRejectCallClick() {
        CallAgent.track("正在直播中，拒绝接听", AppUtils.longToStr(callUserId))
        val videoCallRoomId = VideoChatHelper.videoCallRoomId
        // The room id is read once and handed to the result handler, so a later change to
        // VideoChatHelper.videoCallRoomId does not affect which call is rejected locally.
        val reject = VideoCallReject(CacheData.mUserId, callUserId, 2, "", videoCallRoomId, 1)
        apiService.rejectCall(reject)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ onRejectResult(it, videoCallRoomId) }, { ToastUtil.showToast(it.message) })
        // The banner is dismissed right away, without waiting for the reject request to finish.
        incomingCallBannerManager?.dismiss()
    }

    private fun onRejectResult(result: HttpResult<*>, roomIdNew: String) {
        logIfEnabled { Log.i("host_live_log", "拒绝接听过滤 " + result.code) }
        // Only a successful server reject also rejects the call locally; on failure the banner is
        // already gone but the local call is left as is.
        if (result.code == 0) {
            App.sCall().reject(roomIdNew)
        } else {
            ToastUtil.showToast(result.msg)
        }
    }
}
