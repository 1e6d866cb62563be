package zyxd.fish.live.ui.activity

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.LiveRoomMsg
import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.bean.refreshLiveRoomBean
import com.callenia.baselibrary.bean.refreshLiveRoomData
import com.callenia.baselibrary.bean.refreshLiveRoomReq
import com.callenia.baselibrary.bean.uploadLiveRoomCoverReq
import com.callenia.baselibrary.event.LiveItemStart
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.luck.picture.lib.basic.PictureSelector
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import com.daltavia.pins_common.utils.PictureSelectorUtils
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.LiveCallEve
import zyxd.fish.live.event.UsercardEve
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerContext
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerManager
import zyxd.fish.live.manager.ForbidDialogManager
import zyxd.fish.live.utils.GiftAnimListener
import zyxd.fish.live.utils.GiftAnimView
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.WeakHandler

@SuppressLint("MissingInflatedId")
class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {
    override fun onPause() {
        super.onPause()
        logIfEnabled { LogUtil.d(TAG,"onPause ") }
        Constants.isOnLiveRoom = false
        // Only userType 2 drops its IM listeners and stops playback on pause. Other types keep
        // their listeners.
        if (userType == 2) {
            V2TIMManager.getInstance().removeGroupListener(groupListener)
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener)
            mLivePlayr?.stopPlay()
        }
    }

    override fun handleMsg(msg: Message?) {
        if (msg != null) {
            // Message 101 is the heartbeat tick; it is also the id removed when the heartbeat has
            // to stop.
            if (msg.what == 101) {
                logIfEnabled { LogUtil.d(TAG,"handleMsg") }
                LiveHeart()
            }
        }
    }

    /**
     * The live flag is cleared before the pusher shuts down. Then the virtual camera, the push and
     * the camera are stopped in turn, and the task is removed. Each pusher call is skipped if no
     * pusher exists.
     */
    @SuppressLint("CheckResult")
    fun finishActivity() {
        hideSoftKeyboard()
        com.callenia.baselibrary.utils.CacheData.setLive(0)
        mLivePusher?.stopVirtualCamera()
        mLivePusher?.stopPush()
        mLivePusher?.stopCamera()
        activity?.finishAndRemoveTask()
    }

    private var mLivePlayr: V2TXLivePlayerImpl? = null

    /**
     * 主播推流器
     */
    private var mLivePusher: V2TXLivePusherImpl? = null

    /**
     * 房间号
     */
    private var otherid: Long = 0

    /**
     * 是否加入房间
     */
    private var isJoinRoom = false

    /**
     * 用户类型：主播 和 用户
     */
    private var userType = 0

    private var groupListener: com.tencent.imsdk.v2.V2TIMGroupListener? = null

    private var simpleMsgListener: com.tencent.imsdk.v2.V2TIMSimpleMsgListener? = null
    private var incomingCallBannerManager: IncomingCallBannerManager? = null

    val TAG = "LiveRoomFragment"

    /**
     * 启动计时器
     */
    private val mHandler: WeakHandler = WeakHandler(this)


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LiveItemStartEve(eve: LiveItemStart) {
        if (userType == 2) {
            mLivePlayr?.stopPlay()
            // Removing the pending 101 ends the loop, because nothing else queues a new beat.
            mHandler.removeMessages(101)//卸载心跳
        }
        // When this is not a first join, the IM listeners and this EventBus subscription are
        // released. The isRegistered check keeps a second event from unregistering twice.
        if (eve.firstjoin==false){
            groupListener?.let { g->
                V2TIMManager.getInstance().removeGroupListener(g)
            }
            simpleMsgListener?.let { s->
                V2TIMManager.getInstance().removeSimpleMsgListener(s)
            }
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        }

        eve.postion
        if (eve.userid == otherid) {
            logIfEnabled { LogUtil.d(TAG,"LiveItemStar--旧的" + eve.firstjoin.toString()) }
        } else {
            logIfEnabled { LogUtil.d(TAG,"LiveItemStar--新的" + eve.firstjoin.toString()) }
        }
        // Marks that the room is moving on and stops the running animator set.
        isnext = true
        animator.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LiveCallEve(eve: LiveCallEve) {
        // Incoming calls are handed to the banner manager with this room's ids. If no manager is
        // set, the call is ignored.
        incomingCallBannerManager?.handleEvent(
            eve,
            IncomingCallBannerContext(
                CacheData.mUserId, otherid, CacheData.anchorId, 4, "观看直播来电接听"
            )
        )
    }

    /**
     * 关闭键盘
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun UsercardEve(eve: UsercardEve) {
        hideSoftKeyboard()
    }

    fun LiveHeart() {
        logIfEnabled { LogUtil.d(TAG,"LiveHeart") }
        // The refresh request takes a list of room ids; the heartbeat sends only the current room.
        val list: MutableList<Long> = ArrayList()
        list.add(otherid)
        apiService.refreshLiveRoom(refreshLiveRoomReq(list))
            .compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay()).subscribe(
                { result: HttpResult<refreshLiveRoomData> ->

                    logIfEnabled { LogUtil.d(TAG, "LiveHeart----" + result.code + result.msg + Thread.currentThread().name+result.data?.cursor+result.data?.userNum) }


                    if (result.code == 0) {
                        val body = result.data
                        heart_time = body!!.code
                        requireView().findViewById<TextView>(R.id.live_user_num).text = body!!.userNum
                        // The level block is shown only for a level above zero. Text and icon are
                        // still loaded when it is hidden.
                        if (body!!.anchorLevel > 0) {
                            requireView().findViewById<RelativeLayout>(R.id.live_anchor_lin).setVisibility(View.VISIBLE)
                            requireView().findViewById<TextView>(R.id.live_anchor_level).text = body!!.anchorLevel.toString() + ""
                            GlideUtilNew.load(requireView().findViewById<ImageView>(R.id.live_anchor_level_icon), body!!.levelIcon)
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.live_anchor_lin).setVisibility(View.GONE)
                            requireView().findViewById<TextView>(R.id.live_anchor_level).text = body!!.anchorLevel.toString() + ""
                            GlideUtilNew.load(requireView().findViewById<ImageView>(R.id.live_anchor_level_icon), body!!.levelIcon)
                        }
                        requireView().findViewById<TextView>(R.id.live_starlight_text).setText(body!!.cursor)

                        var role = body.role
                        // Roles 1 and 2 see the manage button; every other role has it hidden.
                        if (role == 1 || role == 2) {
                            requireView().findViewById<ImageView>(R.id.live_manage).setVisibility(View.VISIBLE)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_manage).setVisibility(View.GONE)
                        }
                        // The guest list is replaced, not merged, on every heartbeat.
                        guestData.clear()
                        guestData.addAll(body!!.rooms!!)
                        guestAdapter.notifyDataSetChanged()
                        //继续心跳
                        if (userType == 2) {
                            // The heartbeat keeps itself going: each successful refresh with code
                            // 0 queues the next message 101, and only for userType 2. The delay
                            // comes from the server in seconds, so a body code of 30 gives 30 *
                            // 1000 = 30000 ms. Any error, failure or early return means no next
                            // beat is queued.
                            mHandler.sendEmptyMessageDelayed(101, heart_time * 1000L)
                        }
                        // The group lookup runs until it succeeds once: isJoinRoom is set only in
                        // onSuccess, so after an onError the next successful heartbeat tries
                        // again.
                        if (!isJoinRoom) {
                            V2TIMManager.getGroupManager().getJoinedGroupList(object : com.tencent.imsdk.v2.V2TIMValueCallback<List<V2TIMGroupInfo>> {
                                override fun onError(code: Int, desc: String?) {
                                    logIfEnabled { LogUtil.d(TAG,"getGroupList：$code desc:$desc") }
                                }

                                override fun onSuccess(v2TIMGroupInfos: List<V2TIMGroupInfo>?) {
                                    var isInGroup = false
                                    v2TIMGroupInfos?.let {
                                        if (v2TIMGroupInfos.size > 0) {
                                            if (userType == 1) {
                                                for (i in v2TIMGroupInfos.indices) {
                                                    val info = v2TIMGroupInfos[i]
                                                    // For userType 1 the group to look for is keyed by
                                                    // the user's own id; for other types it is keyed by
                                                    // otherid.
                                                    if (info.groupID == CacheData.mUserId.toString()) {
                                                        logIfEnabled { LogUtil.d(TAG,"getGroupList onSuccess") }
                                                        isInGroup = true
                                                        joinCallBack(true)
                                                        break
                                                    }
                                                }
                                                if (!isInGroup) createRoom()
                                            } else {
                                                for (i in v2TIMGroupInfos.indices) {
                                                    val info = v2TIMGroupInfos[i]
                                                    if (info.groupID == otherid.toString()) {
                                                        logIfEnabled { LogUtil.d(TAG,"getGroupList true") }
                                                        isInGroup = true
                                                        joinCallBack(true)
                                                        break
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // If no matching group was found, userType 1 creates a room
                                    // and other types join the room of otherid.
                                    if (!isInGroup) {
                                        if (userType == 1) {
                                            createRoom()
                                        } else {
                                            joinRoom(otherid.toString())
                                        }
                                    }
                                    // This is set after the join or create call is issued, not
                                    // after it finishes.
                                    isJoinRoom = true
                                }
                            })

                        }
                    } else {
                        // On this exact server text the handler returns with no toast, no finish
                        // and no next heartbeat, so the loop ends silently.
                        if (result.msg == "您已被踢出直播间") {
                            return@subscribe
                        }
                        // Codes 2, 7 and 31 show the forbid dialog instead of closing the room.
                        // Only userType 1 has its push stopped here; the room stays open.
                        if (result.code == 2 || result.code == 7 || result.code == 31) {
                            // 封禁暂停推流
                            if (userType == 1) mLivePusher?.stopPush()
                            ForbidDialogManager.show(result.msg, result.code)
                        } else {
                            ToastUtil.showToast(result.msg)
                            finishActivity()
                        }
                    }
                }
            ) { throwable: Throwable? ->
                logIfEnabled { LogUtil.d(TAG, "LiveHeart----" + throwable.toString()) }
            }
    }

    var messageData: MutableList<LiveRoomMsg> = ArrayList()
    private var guestData: MutableList<refreshLiveRoomBean> = ArrayList()
    private var heart_time = 0

    // 消息列表滚动到最后一条
    var mRunnable: Runnable = Runnable {
        // The check stops a scroll to position -1 when there are no messages. The view may be gone
        // by the time this runs, so every lookup is null-safe.
        if (messageData.size > 0) {
            view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message)?.scrollToPosition(messageData.size - 1)
        }
    }

    private var list: MutableList<String>? = null
    var isnext=false
    var isplay=false
    /**
     * An empty url or a detached fragment plays nothing, and isplay stays as it was.
     */
    private fun loadAnimation(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (activity == null) {
            return
        }
        isplay=true
        val GiftAnimView =
            GiftAnimView(requireView().findViewById<SVGAImageView>(R.id.animationView1), activity)
        // Plays the head of list. When it finishes, the head is removed and the next entry plays,
        // if any. When the queue runs out or list is null, the view's animation is stopped and
        // cleared.
        GiftAnimView.loadAnimation(url, false,object :GiftAnimListener.PlayFinishListener{
            override fun finished() {
                isplay=false
                list?.let {
                    if (it.size>0){
                        it.removeAt(0)
                        if (list!=null && list!!.size>0){
                            loadAnimation(list!![0])
                        }else{
                            view?.findViewById<SVGAImageView>(R.id.animationView1)?.stopAnimation(true)
                        }
                    }else{
                        view?.findViewById<SVGAImageView>(R.id.animationView1)?.stopAnimation(true)
                    }
                } ?: view?.findViewById<SVGAImageView>(R.id.animationView1)?.stopAnimation(true)
            }

            // While frames keep coming, isplay stays true; finished sets it false only for the
            // moment before the next entry starts.
            override fun step() {
                isplay = true
            }
        })
    }
    var animator: AnimatorSet = AnimatorSet()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code for results from the picture selector. Only the first local path
        // is uploaded; a null or empty result returns quietly.
        if (requestCode == 188) {
            try {
                val photos = data.let { PictureSelector.obtainSelectorList(it) }
                val photoLocalPath =
                    PictureSelectorUtils.getPhotoLocalPath(photos)
                if (photoLocalPath == null || photoLocalPath.isEmpty()) {
                    return
                }
                uploadImg(photoLocalPath[0])
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun uploadImg(img: String) {
        // The file name is the current time in milliseconds, so two picks in the same millisecond
        // would share a name.
        val name = System.currentTimeMillis().toString() + ".png"
        UploadUtils.upload2(
            "client/liveCover/",
            name,
            img,
            1,
            object : UploadListener {
                @SuppressLint("CheckResult")
                override fun uploadSuccess(fileName: String, fileType: Int) {
                    // The display url adds the OSS prefix to the same path the server receives:
                    // client/liveCover/ then the user id, an underscore and the file name.
                    val p = CacheData.mOssPath + "client/liveCover/" + CacheData.mUserId + "_" + fileName
                    logIfEnabled { LogUtil.d(TAG, "uploadSuccess---$fileName------$p") }
                    apiService.uploadLiveRoomCover(
                        uploadLiveRoomCoverReq(
                            CacheData.mUserId,
                            "client/liveCover/" + CacheData.mUserId + "_" + fileName
                        )
                    )
                        .compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay())
                        .subscribe(
                            { result: HttpResult<uploadLiveRoomCoverReq?> ->
                                logIfEnabled { LogUtil.d(TAG, "upload----" + result.code + result.msg) }
                                // The new cover is drawn only when the server accepts it. Either
                                // way the server message is shown as a toast.
                                if (result.code == 0) {
                                    GlideUtilNew.load(
                                        requireView().findViewById<ImageView>(R.id.live_cover_img),
                                        p
                                    )
                                    ToastUtil.showToast(result.msg)
                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }
                        ) { throwable: Throwable? ->
                            logIfEnabled { LogUtil.d(TAG, "LiveHeart----" + throwable.toString()) }
                        }
                }

                override fun uploadProgress(uploadSize: Long, totalSize: Long) {}
                override fun uploadFail(errMsg: String) {
                    ToastUtil.showToast(errMsg)
                }
            },
            requireActivity() as FragmentActivity,
            CacheData.mUserId
        )
    }

    var viplist: MutableList<LiveRoomTextMsg> = ArrayList()


}
