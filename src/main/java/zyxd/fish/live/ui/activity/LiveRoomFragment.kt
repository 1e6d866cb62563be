package zyxd.fish.live.ui.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.callenia.baselibrary.bean.LiveRoomCMDMsg
import com.callenia.baselibrary.bean.LiveRoomGiftMsg
import com.callenia.baselibrary.bean.LiveRoomMsg
import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.getLiveRoomAdminListBean
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.bean.refreshLiveRoomBean
import com.callenia.baselibrary.bean.startliveData
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.utils.HttpDownloader
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.live2.impl.V2TXLivePusherImpl
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timerTask
import kotlin.text.Charsets
import zyxd.fish.live.R
import zyxd.fish.live.adapter.LiveGuestAdapter
import zyxd.fish.live.adapter.LiveManageAdapter
import zyxd.fish.live.adapter.LiveMsgAdapter
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerManager
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    private var groupListener: V2TIMGroupListener? = null
    private var incomingCallBannerManager: IncomingCallBannerManager? = null
    private var isJoinRoom = false
    private var isplay = false
    private var iswechat = false
    private var iswechatfriend = false
    private var liveData1: startliveData? = null
    var liveData2: getLiveRoomInfoData? = null
    private var liveData3: startlivepageData? = null
    private var mLivePlayr: V2TXLivePlayerImpl? = null
    private var mLivePusher: V2TXLivePusherImpl? = null
    private var messageAdapter: LiveMsgAdapter? = null
    private var old_userid = 0L
    var otherid = 0L
    private var simpleMsgListener: V2TIMSimpleMsgListener? = null
    var userType = 0
    private val TAG = "LiveRoomFragment"
    private val mHandler = WeakHandler(this)
    private var dataList: MutableList<banner> = ArrayList()
    private var messageData: MutableList<LiveRoomMsg> = ArrayList()
    private var guestData: MutableList<refreshLiveRoomBean> = ArrayList()
    private val guestAdapter by lazy { LiveGuestAdapter(guestData) }
    private var manageData1: MutableList<getLiveRoomAdminListBean> = ArrayList()
    private val manageAdapter1 by lazy { LiveManageAdapter(manageData1) }
    private var manageData2: MutableList<getLiveRoomAdminListBean> = ArrayList()
    private val manageAdapter2 by lazy { LiveManageAdapter(manageData2) }
    private val mGiftUtils by lazy { GiftUtils() }
    private val mTimer by lazy { Timer() }
    private val apiService: ApiService by lazy { RetrofitManager.service }
    private val beautyHelper by lazy { BeautyHelper() }
    /**
     * Counts seconds once scheduled on mTimer. Both are lazy, so nothing ticks until scheduled,
     * and a TimerTask cannot be scheduled twice.
     */
    private val mTimerTask: TimerTask by lazy { timerTask { second++ } }

    private var ismore = false
    var onepd = true
    var callUserId: Long = 0
    var textureheight: Int = 1256

    var second = 0
    var heart_time = 10

    var consumeTime = 0 //消耗的时间

    /**
     * Read once at construction, which forces the lazy BeautyHelper to be created with the
     * fragment.
     */
    var reshape = beautyHelper.reshape

    /**
     * Walks the pending animation URLs in order until an animation is playing. isnext is cleared
     * then, so the rest of this pass stops. list is not trimmed here.
     */
    private var mRunnable = Runnable {
        if (isAdded && !isDetached) {
            for (i in list.indices) {
                if (isplay) {
                    isnext = false
                    break
                }
                if (isnext) {
                    loadAnimation(list[i])
                }
            }
        }
    }




    var list: MutableList<String> = mutableListOf()
    var isnext = true
    var animator= AnimatorSet()

    var viplist : MutableList<LiveRoomTextMsg> = mutableListOf()


    fun LiveRoomListener(){

        groupListener = object :  V2TIMGroupListener(){
            override fun onMemberEnter(groupID: String?, memberList: List<V2TIMGroupMemberInfo>?) {
                super.onMemberEnter(groupID, memberList)
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupID, member)
                logIfEnabled { Log.d(TAG, "onMemberLeave groupID = $groupID") }
            }

            override fun onTopicDeleted(groupID: String?, topicIDList: MutableList<String>?) {
                super.onTopicDeleted(groupID, topicIDList)
            }

            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupDismissed(groupID, opUser)

                if (userType == 2) {
                    if (groupID == liveData2?.b) {
                        logIfEnabled { Log.d(TAG, "onGroupDismissed groupID = $groupID") }
                        // Audience only (userType 2), and only when the dismissed group equals
                        // liveData2.b. The end-page request retries with delay, and the activity
                        // finishes on success or failure.
                        apiService.audienceEndLivePage(UserReq(CacheData.mUserId, otherid)).compose(
                            SchedulerUtils.ioToMain()).retryWhen(
                            RetryWithDelay()).subscribe { result ->
                                logIfEnabled { Log.d(TAG, "audienceEndLivePage result = $result") }
                                if (result.code == 0) {
                                    val intet = Intent(getActivity(), EndLiveActivity::class.java)
                                    intet.putExtra("userid", CacheData.anchorId)
                                    intet.putExtra("type", 2)
                                    // The result data is passed as Serializable. A null data
                                    // leaves the extra as null.
                                    intet.putExtra("end_live_data", result.data?.let {
                                        it as Serializable
                                    })
                                    startActivity(intet)
                                    finishActivity()
                                } else {
                                    finishActivity()
                                    ToastUtil.showToast(result.msg)
                                }

                            }
                    }
                }
            }
        }


        V2TIMManager.getInstance().addGroupListener(groupListener)


        simpleMsgListener = object : V2TIMSimpleMsgListener() {
            override fun onRecvGroupTextMessage(msgID: String?,
                                                groupID: String?,
                                                sender: V2TIMGroupMemberInfo?,
                                                text: String?
                                               ) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text)

            }


            override fun onRecvGroupCustomMessage(msgID: String?,
                                                  groupID: String?,
                                                  sender: V2TIMGroupMemberInfo?,
                                                  customData: ByteArray?
                                                 ) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
                // Only messages for this room's group are handled. The group ID is "live_"
                // followed by otherid, so otherid must be set before messages arrive.
                if (groupID != "live_$otherid") {
                    return
                }

                // Throws NullPointerException if the SDK delivers a null payload; the payload is
                // read as UTF-8 JSON.
                var body = String(customData!!, Charsets.UTF_8)

                // Message kind is chosen by substring match on the raw JSON, not by a parsed
                // field. One body can match more than one branch, and each branch parses it again.
                if (body.contains("Live:Text")) {
                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)
                    // The body is parsed generically first, then re-serialized and parsed into the
                    // concrete type. This is because LiveRoomMsg.body has no fixed type.
                    val bean: LiveRoomTextMsg =
                        Gson().fromJson(Gson().toJson(defMsg.body), LiveRoomTextMsg::class.java)

                    // Type 4 messages go to the VIP entrance queue, never to the chat list. The
                    // queue head is the item on screen. onAnimationEnd removes it and starts the
                    // next one.
                    if (bean.type == 4L) {  //Vip进来 播放动画
                        if (bean.userId != CacheData.mUserId) {  //自己进来不播放
                            viplist.add(bean)   //加入播放队列
                            // The item is always queued. It is played right away only when nothing
                            // is running. Otherwise the end listener picks it up in order.
                            if (!animator.isRunning){  //当前没有播放
                                logIfEnabled { Log.d(TAG, "play vip anim") }
                                playVipAnim(bean)
                            } else {
                                logIfEnabled { Log.d(TAG, "vip anim is running") }
                            }
                        }
                    } else {
                        // Type 2 messages from the current user are dropped. Every other text
                        // message is shown.
                        if (bean.type != 2L || bean.userId != CacheData.mUserId) { // 自己关注过滤
                            messageData.add(defMsg)
                            messageAdapter?.notifyDataSetChanged()
                            logIfEnabled { Log.d(TAG, "messageData size = ${messageData.size}") }
                            if (view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message) != null) {
                                view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                                    ?.scrollToPosition(messageData.size - 1)
                            }
                        }
                    }

                }

                if (body.contains("Live:System")) {
                    //被剔除直播间
                    if (body.contains("\u5df2\u88ab\u8e22\u51fa\u76f4\u64ad\u95f4") && body.contains("" + CacheData.mNick)) {
                        DialogHelper().showTipsDialog(
                            activity!!, "\u60a8\u5df2\u88ab\u8e22\u51fa\u76f4\u64ad\u95f4"
                        ) { finishActivity() }
                    }

                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)

                    // System messages are always appended to the chat, including the kick notice.
                    messageData.add(defMsg)
                    messageAdapter?.notifyDataSetChanged()  //通知数据变化出来
                    if (view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message) != null) {
                        view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                            ?.scrollToPosition(
                                messageData.size - 1
                            )
                    }
                }

                if (body.contains("Live:Gift")) {
                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)
                    messageData.add(defMsg)
                    messageAdapter?.notifyDataSetChanged()
                    if (view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message) != null) {
                        view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                            ?.scrollToPosition(
                                messageData.size - 1
                            )
                    }

                    // The gift is added to the chat before the gift layout check. If the view is
                    // gone, the message is still listed but no banner or animation plays.
                    val bean: LiveRoomGiftMsg =
                        Gson().fromJson(Gson().toJson(defMsg.body), LiveRoomGiftMsg::class.java)


                    //送礼物展示
                    val mSendGiftBean = SendGiftBean(
                        bean.headImage,
                        bean.userId,
                        bean.giftId,
                        bean.nickname,
                        bean.giftName,
                        bean.giftUrl,
                        3000,
                        )

                    mSendGiftBean.theSendGiftSize = bean.giftNum
                    // Returns early when the view is destroyed, which skips the animation queue
                    // and any Live:Cmd handling in the same body.
                    if (view?.findViewById<RewardLayout>(R.id.live_gift_content) == null) {
                        return
                    }
                    view?.findViewById<RewardLayout>(R.id.live_gift_content)?.put(mSendGiftBean)  //显示礼物


                    // Type 2 gifts queue one animation URL per gift unit. For example, giftNum 3
                    // adds three entries. A non-positive giftNum adds nothing, but loadAnimation
                    // still runs when idle.
                    if (bean.giftType == 2) {  //礼物动画加入播放列表
                        for (i in 0 until bean.giftNum) {
                            list.add(bean.giftSvgaUrl)
                        }
                        logIfEnabled { Log.d(TAG, "svga list size = ${list.size}") }
                        if (!isplay){
                            loadAnimation(bean.giftSvgaUrl)
                        }
                    }
                }

                if (body.contains("Live:Cmd")) {

                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)
                    val bean: LiveRoomCMDMsg =  //直播间指令消息
                        Gson().fromJson(Gson().toJson(defMsg.body), LiveRoomCMDMsg::class.java)

                    // A targetUserId of -1 means every viewer. Zero is ignored. Any other value is
                    // handled only by the matching user. Type 2 runs a command; other types show a
                    // title/content dialog.
                    if (bean.targetUserId == -1L) {
                        if (bean.type == 2) {
                            CmdMsg(bean)
                        } else {
                            DialogHelper().showTipsDialog2(
                                activity!!, bean.title, bean.content
                            ) { }
                        }
                    } else if (bean.targetUserId != 0L) {
                        if (CacheData.mUserId == bean.targetUserId) {
                            if (bean.type == 2) {
                                CmdMsg(bean)
                            } else {
                                DialogHelper().showTipsDialog2(
                                    activity!!, bean.title, bean.content
                                ) { }
                            }
                        }
                    }

                }

            }
        }
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener)  //这里收到直播间消息

        // A single listener on the shared AnimatorSet drives the VIP queue. Registering it again,
        // for example by calling LiveRoomListener twice, would pop two items per end.
        animator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationEnd(animator: Animator) {
                logIfEnabled { Log.d(TAG, "vip anim end") }
                // requireView throws if the animation ends after the view is destroyed.
                requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).setVisibility(View.GONE)

                // Pops the item that just finished, then plays the next one, so the queue drains
                // one at a time.
                if (viplist.size > 0){
                    viplist.removeAt(0)
                    if (viplist.size > 0){
                        playVipAnim(viplist[0])
                    }
                }

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })


    }




    var httpDownloader = HttpDownloader()
        get() = field
        set(value) {
            field = value
        }
    var type = 1
    fun getIsmore():Boolean {
        return ismore
    }

    fun setIsmore(ismore: Boolean) {
        this.ismore = ismore
    }

    companion object {
        var isSwitchFloat = false
        var isShowCallView = false

        /**
         * The arguments carry userType and userId. The fields userType and otherid are not filled
         * from them here.
         */
        fun getInstance(userType: Int, userId: Long): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val bundle = Bundle()
            bundle.putInt("userType", userType)
            bundle.putLong("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
