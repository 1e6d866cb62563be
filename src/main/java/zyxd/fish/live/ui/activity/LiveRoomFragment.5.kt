package zyxd.fish.live.ui.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.LiveRoomMsg
import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.bean.startliveData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusherObserver
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.tencent.rtmp.ui.TXCloudVideoView
import zyxd.fish.live.R
import zyxd.fish.live.adapter.LiveMsgAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.GiftAnimListener
import zyxd.fish.live.utils.GiftAnimView
import zyxd.fish.live.utils.WeakHandler

/**
 * 直播间页面
 */
class LiveRoomFragment: BaseFragment(), WeakHandler.IHandler{

    val TAG: String = LiveRoomFragment::class.java.simpleName

    var messageData:MutableList<LiveRoomMsg> = ArrayList()
    private var liveData1:startliveData? =null
    private var liveData2:getLiveRoomInfoData? =null
    private var userType =0 //0 观众 1主播
    var  mLivePusher:V2TXLivePusherImpl? = null

    private var messageAdapter:LiveMsgAdapter ?=null

    private var animator: AnimatorSet = AnimatorSet()

    private var viplist:MutableList<LiveRoomTextMsg> = ArrayList()

    /**
     * TRTC初始化
     */
    private fun  startLiveInitHuoShan(){
        beautyHelper.createHuoShan(activity)
        beautyHelper.checkPermissionHuoShan()
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility =View.VISIBLE

        initBeautyHUoShan()
        // RTC mode pusher, 640x480 encoding. The render view is set before the observer is
        // attached and the camera is started last, so the preview target exists when frames
        // arrive.
        mLivePusher = V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC)
        mLivePusher?.setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480))
        mLivePusher?.setRenderView(requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview))

        mLivePusher?.setEncoderMirror(true)
        mLivePusher?.startMicrophone()
        // Texture2D frames are delivered to onProcessVideoFrame through the observer below.
        // Without this call the beauty helper never sees the frames.
        mLivePusher?.enableCustomVideoProcess(true, V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D, V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture)


        mLivePusher?.setObserver(object :V2TXLivePusherObserver(){
            override fun onGLContextCreated() {
                super.onGLContextCreated()
                // The beauty helper is initialised on the pusher's GL context. It is torn down in
                // onGLContextDestroyed, so each context gets its own setup.
                beautyHelper.initHuoShan()
                beautyHelper.startHuoShan(context)
                onepd =true
                Log.e("videocaiji2","初始化")
            }

            // Runs once per captured camera frame once custom video processing is enabled. When
            // the device manager or its front-camera flag is absent, the frame is left untouched
            // and 0 is still returned.
            override fun onProcessVideoFrame(srcFrame: V2TXLiveDef.V2TXLiveVideoFrame, dstFrame: V2TXLiveDef.V2TXLiveVideoFrame): Int {
                if (mLivePusher!=null&&mLivePusher?.deviceManager != null&&mLivePusher?.deviceManager?.isFrontCamera!=null){
                    val isFront = mLivePusher?.deviceManager!!.isFrontCamera

                    if (beautyHelper.isResourceReadyHuoShan) {
                        beautyHelper.initHuoShan()
                        // onepd is set by onGLContextCreated, so the saved CacheData beauty values
                        // are applied to a new GL context once. They are not reapplied on every
                        // frame.
                        if (onepd){
                            beautyHelper.setComposeNodesHuoShan()
                            val data  = CacheData
                            beauty(1,data.beauty1)
                            beauty(2,data.beauty2)
                            beauty(3,data.beauty3)
                            beauty(4,data.beauty4)
                            beauty(5,data.beauty5)
                            beauty(6,data.beauty6)
                            beauty(7,data.beauty7)
                            beauty(8,data.beauty8)
                            beauty(9,data.beauty9)
                            beauty(10,data.beauty10)
                            beauty(11,data.beauty11)
                            beauty(12,data.beauty12)
                            beauty(13,data.beauty13)
                            beauty(14,data.beauty14)
                            beauty(15,data.beauty15)
                            beauty(16,data.beauty16)
                            beauty(17,data.beauty17)
                            // Filter ids 20–30 and 32 each read their own stored strength. Id 20
                            // is always applied at strength 0. Any other id applies no filter from
                            // this group.
                            when(data.filter_select){
                                20 ->beauty(data.filter_select,0)
                                21-> beauty(data.filter_select,data.filter_1)
                                22-> beauty(data.filter_select,data.filter_2)
                                23-> beauty(data.filter_select,data.filter_3)
                                24-> beauty(data.filter_select,data.filter_4)
                                25-> beauty(data.filter_select,data.filter_5)
                                26-> beauty(data.filter_select,data.filter_6)
                                27-> beauty(data.filter_select,data.filter_7)
                                28-> beauty(data.filter_select,data.filter_8)
                                29-> beauty(data.filter_select,data.filter_9)
                                30-> beauty(data.filter_select,data.filter_10)
                                32->beauty(data.filter_select,data.filter_11)
                            }
                            // The second filter slot is handled on its own. Id 31 is applied at
                            // strength 0, id 33 uses filter_12, and any other value adds nothing.
                            if (data.filter_select2== 31){
                                beauty(data.filter_select2,0)
                            }else if (data.filter_select2 ==33){
                                beauty(data.filter_select2,data.filter_12)
                            }
                            // Clearing the flag here means the next frame skips the setup and goes
                            // straight to event processing and rendering.
                            onepd =false
                        }
                        beautyHelper.processEffectUpdateEventHuoShan()
                        beautyHelper.setFrontCameraHuoShan(srcFrame,dstFrame,isFront)
                    }else{
                        beautyHelper.setBackCameraHuoShan(srcFrame,dstFrame,isFront)
                    }
                }
                return 0
            }

            override fun onGLContextDestroyed() {
                super.onGLContextDestroyed()
                beautyHelper.onDestroyHuoShan()
            }

            override fun onPushStatusUpdate(status: V2TXLiveDef.V2TXLivePushStatus?, msg: String?, extraInfo: Bundle?) {
                logIfEnabled {
                    LogUtil.d(TAG,"onPushStatusUpdate status：$status")
                }

                super.onPushStatusUpdate(status, msg, extraInfo)
            }

            override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(code, msg, extraInfo)
                logIfEnabled {
                    LogUtil.d(TAG,"V2TXLiveCode code：$code")
                }

            }
        })

        mLivePusher?.startCamera(true)
    }



    /**
     * Switches the start-live panel to the live room UI. userType 1 takes the anchor path and uses
     * liveData1. Any other value takes the viewer path and uses liveData2. The matching data must
     * be set before this call, or the !! on it throws.
     */
    fun showLiveView(){

        requireView().findViewById<RecyclerView>(R.id.live_guest_list).adapter = guestAdapter
        requireView().findViewById<RecyclerView>(R.id.live_guest_list).layoutManager = LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.live_guest_list).context,LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<ImageView>(R.id.start_live_close).visibility =View.GONE
        requireView().findViewById<ImageView>(R.id.live_close).visibility =View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility =View.GONE
        mGiftUtils.initGiftListener(requireView().findViewById<RewardLayout>(R.id.live_gift_content),requireContext())
        if (userType ==1){
            // Ticks once per second starting immediately. A java.util.Timer cannot reschedule a
            // TimerTask that has already been scheduled, so calling this a second time throws.
            mTimer.schedule(mTimerTask, 0,1000);
            com.callenia.baselibrary.utils.CacheData.live =1
            requireView().findViewById<TextView>(R.id.live_follow).visibility =View.GONE
            requireView().findViewById<ImageView>(R.id.live_wifi_icon).visibility =View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.live_re).visibility =View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.live_time).visibility =View.VISIBLE
            requireView().findViewById<ImageView>(R.id.live_manage).visibility =View.VISIBLE
            requireView().findViewById<TextView>(R.id.live_anchor_name).text = liveData1?.d
            GlideUtilNew.loadCircle( requireView().findViewById<ImageView>(R.id.live_anchor_img),liveData1?.e)
            // Anchor path: the opening system message uses liveData1.c. Unlike the viewer path,
            // messageData is not cleared first, so a repeated call keeps the old entries.
            messageData.add(LiveRoomMsg(liveData1?.c!!, "Live:PositiveEnergy"))
            messageAdapter = LiveMsgAdapter(messageData)
            val manager = LinearLayoutManager(requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).context, RecyclerView.VERTICAL, false)
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).layoutManager = manager
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).adapter = messageAdapter
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).setHasFixedSize(true)
        }else{
            // Viewer path: the list is cleared first so the opening message is always at index 0
            // before the join message is added.
            messageData.clear()
            messageData.add(LiveRoomMsg(liveData2?.f!!, "Live:PositiveEnergy"))
            messageAdapter = LiveMsgAdapter(messageData)
            val manager = LinearLayoutManager(requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).context, RecyclerView.VERTICAL, false)
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).layoutManager = manager
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).adapter = messageAdapter
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).setHasFixedSize(true)

            requireView().findViewById<RelativeLayout>(R.id.live_re).visibility =View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.live_time).visibility =View.GONE
            requireView().findViewById<ImageView>(R.id.live_manage).visibility =View.GONE
            requireView().findViewById<ImageView>(R.id.live_wifi_icon).visibility =View.GONE
            if (liveData2!!.e){
                requireView().findViewById<TextView>(R.id.live_follow).visibility =View.GONE
            }else{
                requireView().findViewById<TextView>(R.id.live_follow).visibility =View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.live_anchor_name).text = liveData2?.c
            GlideUtilNew.loadCircle( requireView().findViewById<ImageView>(R.id.live_anchor_img),liveData2?.d)

            val data  = CacheData
            // Local "加入了直播间" echo for the current user, built with the level liveData2.k. The
            // empty trailing fields leave this text message without join-effect resources.
            val msg = LiveRoomTextMsg(2L, data.mUserId, data.mSex,
                0, liveData2!!.k, data.mNick,
                "加入了直播间", data.mAvatar, false, false,0,"","")
            val msg2 = LiveRoomMsg(msg, "Live:Text")
            messageData.add(msg2)
            messageAdapter?.notifyDataSetChanged()
            logIfEnabled {
                LogUtil.d(TAG, "messageData size" + messageData.size)
            }

            // Scrolls to the join message just added. messageData holds at least two entries here,
            // so size - 1 is never negative.
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message)?.scrollToPosition(messageData.size - 1)

            // Stores the current user's own entry with the liveData2 effect fields l, m and n. The
            // join banner below is built from the same data.
            viplist.add(LiveRoomTextMsg(2L, data.mUserId, data.mSex,
                0, liveData2?.k!!, data.mNick, "", data.mAvatar, false, false,liveData2!!.l,liveData2!!.m,liveData2!!.n))

            GlideUtilNew.load(requireView().findViewById<ImageView>(R.id.live_join_anim_bg),liveData2?.n)
            GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_join_img),data.mAvatar)
            requireView().findViewById<TextView>(R.id.live_join_content).text = liveData2?.o
            requireView().findViewById<TextView>(R.id.live_join_name).text = data.mNick
            requireView().findViewById<FrameLayout>(R.id.liveRichFl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).text = "${liveData2?.k}"
            // Level text and icon both come from liveData2.k. The !! throws if k is null.
            setRichIcon(liveData2?.k!!.toInt(),requireView().findViewById<FrameLayout>(R.id.liveRichFl))
            requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).visibility =View.VISIBLE
            // Alpha keyframes 0,1,1,1 over 6000 ms: the banner fades in during roughly the first
            // third, then stays fully visible. Nothing here hides it again afterwards.
            val objectAnimator = ObjectAnimator.ofFloat(requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin),
                "alpha",
                0f,
                1f, 1f, 1f)
            objectAnimator.duration =6000
            // The same AnimatorSet field is reused on every call. play() adds this new animator to
            // that set.
            animator.play(objectAnimator)
            animator.start()
            // An SVGA join effect plays only when m is non-null and non-empty. Otherwise the view
            // is hidden so no earlier effect stays visible.
            if (liveData2?.m!=null&&liveData2?.m!=""){
                requireView().findViewById<SVGAImageView>(R.id.live_join_svga).visibility = View.VISIBLE
                GiftAnimView(requireView().findViewById<SVGAImageView>(R.id.live_join_svga),activity).loadAnimation(liveData2!!.m,false, object :GiftAnimListener.PlayFinishListener{
                    override fun finished() {
                        // Uses view? rather than requireView() because the playback can finish
                        // after the fragment's view is gone. In that case requireView() would
                        // throw.
                        if (view?.findViewById<SVGAImageView>(R.id.live_join_svga)!=null){
                            view?.findViewById<SVGAImageView>(R.id.live_join_svga)?.visibility = View.GONE
                        }
                    }
                    override fun step() {

                    }

                })
            }else{
                requireView().findViewById<SVGAImageView>(R.id.live_join_svga).visibility = View.GONE
            }
        }
        // Registers the room listeners last, after the adapter and messageData are set up for both
        // the anchor and viewer paths.
        LiveRoomListener()
    }
}
