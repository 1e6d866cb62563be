/*
 * Runs one live-room screen in two roles chosen by userType: 1 prepares a camera push stream, with
 * optional beauty processing, and starts it through startLive, while the viewer path builds a
 * player and loads room info in onResume. Both paths end in showLiveView, which fills the chat
 * list and first entrance banner and then registers the IM group and message listeners through
 * LiveRoomListener. Incoming custom messages feed shared queues: messageData for chat, viplist for
 * entrance banners driven by the one animator, and list for gift animations gated by isplay.
 * Viewers keep a heartbeat by posting message 101 to mHandler, and onPause, onResume and onDestroy
 * remove, re-add and release the listeners, player and pusher.
 */
package zyxd.fish.live.ui.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.utils.http.RetrofitHelper
import zyxd.fish.live.constant.Constant
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.LiveRoomCMDMsg
import com.callenia.baselibrary.bean.LiveRoomGiftMsg
import com.callenia.baselibrary.bean.LiveRoomMsg
import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.bean.UserId
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.getLiveRoomAdminListBean
import com.callenia.baselibrary.bean.getLiveRoomAdminListData
import com.callenia.baselibrary.bean.getLiveRoomInfoData
import com.callenia.baselibrary.bean.getLiveRoomInfoRqe
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.bean.refreshLiveRoomBean
import com.callenia.baselibrary.bean.refreshLiveRoomData
import com.callenia.baselibrary.bean.refreshLiveRoomReq
import com.callenia.baselibrary.bean.sendLiveRoomMessageReq
import com.callenia.baselibrary.bean.startliveData
import com.callenia.baselibrary.bean.startliveRqe
import com.callenia.baselibrary.bean.startlivepageData
import com.callenia.baselibrary.bean.uploadLiveRoomCoverReq
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.event.LiveItemStart
import com.callenia.baselibrary.event.LiveTouch
import com.callenia.baselibrary.event.NetworkChangeEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.HttpDownloader
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.callenia.baselibrary.view.ProgressBar
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.callenia.beauty.helper.BeautyHelper
import com.daltavia.pins_appconfig.bean.BannerListBean
import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.PictureSelectorUtils
import com.google.gson.Gson
import com.faceunity.nama.FURenderer
import com.luck.picture.lib.basic.PictureSelector
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.live2.V2TXLiveDef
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
import com.tencent.qgame.animplayer.AnimView
import com.tencent.rtmp.ui.TXCloudVideoView
import com.xiaofeng.beauty.BeautyGLSurfaceView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.zenvivik.jml.R
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timerTask
import kotlin.text.Charsets
import kotlinx.android.synthetic.main.fragment_live_room.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.imageResource
import org.json.JSONException
import org.json.JSONObject
import zyxd.fish.live.App
import zyxd.fish.live.adapter.LiveGuestAdapter
import zyxd.fish.live.adapter.AudienceAdapter
import zyxd.fish.live.adapter.LiveManageAdapter
import zyxd.fish.live.adapter.LiveMsgAdapter
import zyxd.fish.live.adapter.LiveRoomRightDownBannerAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.bean.ReportReasonByReflect
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.CacheData.beauty1
import zyxd.fish.live.data.CacheData.filter_1
import zyxd.fish.live.data.CacheData.filter_10
import zyxd.fish.live.data.CacheData.filter_11
import zyxd.fish.live.data.CacheData.filter_12
import zyxd.fish.live.data.CacheData.filter_2
import zyxd.fish.live.data.CacheData.filter_3
import zyxd.fish.live.data.CacheData.filter_4
import zyxd.fish.live.data.CacheData.filter_5
import zyxd.fish.live.data.CacheData.filter_6
import zyxd.fish.live.data.CacheData.filter_7
import zyxd.fish.live.data.CacheData.filter_8
import zyxd.fish.live.data.CacheData.filter_9
import zyxd.fish.live.data.CacheData.filter_select
import zyxd.fish.live.data.CacheData.filter_select2
import zyxd.fish.live.event.LiveCallEve
import zyxd.fish.live.event.AnchorRefreshEvent
import zyxd.fish.live.event.UsercardEve
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerContext
import zyxd.fish.live.function.video.incomingbanner.IncomingCallBannerManager
import zyxd.fish.live.function.video.incomingbanner.IncomingCallLiveRoomExitCoordinator
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.ForbidDialogManager
import zyxd.fish.live.mvp.presenter.LivePresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.DialogHelper2
import zyxd.fish.live.utils.GiftAnimListener
import zyxd.fish.live.utils.GiftAnimView
import zyxd.fish.live.utils.GiftUtils
import zyxd.fish.live.utils.KeyboardUtil
import zyxd.fish.live.utils.MSeekBar
import zyxd.fish.live.utils.ShareUtils
import zyxd.fish.live.utils.SoftKeyBoardListener
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.WeakHandler

/**
 * 直播间页面
 */
/**
 * 直播主频道界面
 */
// Beauty option handlers: each one updates the seek bar, the preview thumbnails
// and the label colours for the selected beauty style.
@SuppressLint("MissingInflatedId")
class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    /**
     * Held in a field so the same object can be removed from the IM manager in onPause,
     * LiveItemStartEve and onDestroy, and added back in onResume. LiveRoomListener assigns a new
     * object on every call, so removal through this field reaches the most recent listener and not
     * earlier ones.
     */
    var groupListener: com.tencent.imsdk.v2.V2TIMGroupListener? = null

    /**
     * Created in initView and bound to the fragment view. LiveCallEve forwards incoming-call
     * events to it, onRejectCallClick dismisses it, and onDestroyView releases and nulls it, after
     * which the ?. calls on it do nothing.
     */
    private var incomingCallBannerManager: IncomingCallBannerManager? = null

    /**
     * Cleared when room info loads in onResume. While it is false, every successful heartbeat asks
     * the group manager for the joined group list through LiveHeartGroupListCallback; setJoinRoom
     * is the public way to set it to true, after which that lookup is skipped.
     */
    private var isJoinRoom = false

    /**
     * True while a gift SVGA animation runs: loadAnimation sets it, the finished callback clears
     * it and step sets it again. A gift message starts playback only when it is false, and
     * mRunnable stops its loop as soon as it reads true.
     */
    var isplay = false

    /**
     * Debounce flag for the share button that calls shareLiveRoomWx0. A tap is ignored while it is
     * true, and a background thread clears it about one second after the accepted tap.
     */
    var iswechat = false

    /**
     * Same one-second debounce as iswechat, for the button that calls shareLiveRoomWx1.
     */
    var iswechatfriend = false

    /**
     * Set by onStartLiveResult on a successful start request. The anchor branch of showLiveView
     * reads it for the header and the first chat entry and dereferences its field c with !!, so it
     * must be set before that branch runs.
     */
    var liveData1: startliveData? = null // 开播时返回的数据

    /**
     * Viewer room data stored by the room-info request in onResume. showLiveView, the playback
     * restart in onResume, the network-reconnect handler and onGroupDismissed read it;
     * onGroupDismissed compares the dismissed group id with its field b.
     */
    var liveData2:getLiveRoomInfoData? =null

    /**
     * Start-page data stored by the startLivePage request in permissionInit. startLive does
     * nothing until it is set, and both share handlers dereference its fields d, e, f and g with
     * !!, so sharing needs them loaded and non-null.
     */
    var liveData3: startlivepageData? = null

    /**
     * Viewer player, created in LookLiveInit with the preview as render view. onResume and the
     * network-reconnect handler call startPlay on it; onPause, LiveItemStartEve and onDestroy stop
     * it. It stays null for the anchor role, where the ?. calls do nothing.
     */
    var mLivePlayr: V2TXLivePlayerImpl? = null


    /**
     * Assigned by one of the startLiveInit variants. onStartLiveResult starts the push with it,
     * LiveHeart stops the push on ban codes, and finishActivity and onDestroy stop the virtual
     * camera, the push and the camera, in that order.
     */
    var mLivePusher: V2TXLivePusherImpl? = null // 初始化推流简单版对象

    /**
     * Null until showLiveView creates it over messageData. Messages arriving earlier are still
     * appended to messageData, and the notify call is skipped until the adapter exists.
     */
    private var messageAdapter: LiveMsgAdapter? = null

    /**
     * initView copies otherid here before reading the new id, so on a freshly built fragment it
     * holds 0. The room-info request in onResume sends the activity's old_userid, not this field.
     */
    var old_userid: Long = 0            // 上个主播id

    /**
     * Anchor id from the "userId" argument. It targets the room requests and forms the expected IM
     * group id, "live_" plus this value; for example 1001 gives "live_1001", and custom messages
     * from any other group are dropped.
     */
    var otherid: Long = 0


    /**
     * Receives group messages; onRecvGroupCustomMessage does the work. Like groupListener it is
     * kept so onPause, LiveItemStartEve and onDestroy can remove it and onResume can add it back.
     */
    var simpleMsgListener: com.tencent.imsdk.v2.V2TIMSimpleMsgListener? = null

    /**
     * initView overwrites this from the activity intent extra "userType", default 0. The code
     * treats 1 as the anchor path and tests for 2 in the viewer-only steps of onResume, onPause,
     * onDestroy, the heartbeat and group dismissal, while permissionInit sends any value other
     * than 1 to LookLiveInit.
     */
    var userType =0 //0 观众 1主播



    val TAG: String = LiveRoomFragment::class.java.simpleName


    /**
     * 启动计时器
     */
    private val mHandler: WeakHandler = WeakHandler(this)

    private var dataList: MutableList<banner> = ArrayList()

    /**
     * Chat entries shown by messageAdapter. The IM text, system and gift branches append to it,
     * showLiveView seeds it (clearing it first for viewers), and onDestroy clears it.
     */
    var messageData: MutableList<LiveRoomMsg> = ArrayList()

    /**
     * Guest rooms from the heartbeat. The adapter click handler reads positions 0 to 2 and their
     * roomId to choose a placeholder image or open a user card.
     */
    private var guestData: MutableList<refreshLiveRoomBean> = ArrayList()

    /**
     * Built lazily over the guestData list object. The heartbeat refills that same list with clear
     * and addAll instead of assigning a new list, so the adapter sees new rooms without being
     * rebuilt.
     */
    private val guestAdapter by lazy { LiveGuestAdapter(guestData) }

    private var manageData1: MutableList<getLiveRoomAdminListBean> = ArrayList()


    private val manageAdapter1 by lazy { LiveManageAdapter(manageData1) }

    private var manageData2: MutableList<getLiveRoomAdminListBean> = ArrayList()

    private val manageAdapter2 by lazy { LiveManageAdapter(manageData2) }

    /**
     * Gift display helper; showLiveView binds it to the live_gift_content RewardLayout when the
     * live layout is shown.
     */
    val mGiftUtils by lazy { GiftUtils() }

    /**
     * Created on first use. showLiveView schedules mTimerTask on it for the anchor, and onDestroy
     * cancels it.
     */
    private val mTimer: Timer by lazy { Timer() }

    /**
     * Retrofit service created on first use. Every request in this fragment composes
     * SchedulerUtils.ioToMain for threading and passes errors through retryWhen(RetryWithDelay())
     * before the subscriber sees them.
     */
    val apiService: ApiService by lazy { RetrofitHelper.getApiService(ApiService::class.java) }

    /**
     * Created on first use; the reshape field below reads it during construction, so it is built
     * together with the fragment. The YingKe and HuoShan frame paths and the beauty setters go
     * through it.
     */
    private val beautyHelper: BeautyHelper by lazy { BeautyHelper() }
    /**
     * Nullable view: null before the view is created and after it is destroyed, so the beauty
     * setup code that goes through it skips its lookups in those states instead of throwing.
     */
    private val mFragment: View? get() = view
    /**
     * Non-null view through requireView, which throws IllegalStateException when there is no view;
     * playVipAnim, permissionInit and the network handler use it.
     */
    private val mContentView: View get() = requireView()

    /**
     * One task instance for the fragment's lifetime, scheduled every 1000 ms by showLiveView for
     * the anchor and cancelled in onDestroy. Its run body is empty, so the ticks do no work.
     */
    private val mTimerTask: TimerTask by lazy {
        object : TimerTask() {
            override fun run() {
            }
        }
    }


    /**
     * Set to true by a preview tap while isLive is 1, just before the keyboard is hidden.
     * keyBoardHide then skips restoring the bottom bar for that one hide and resets it to false;
     * viewers also clear it in initView.
     */
    var ismore = false

    /**
     * First-frame flag for the beauty pipelines: while true, the next processed frame creates or
     * refreshes beauty resources and replays the cached values, then clears it. The YingKe path
     * sets it back to true when the frame height changes, and the HuoShan path when its GL context
     * is created.
     */
    var onepd = true

    /**
     * Caller id supplied by the banner manager's onCallerChanged. onRejectCallClick sends it in
     * the reject request and onDestroy resets it to 0.
     */
    var callUserId: Long = 0

    /**
     * Height the YingKe beauty resources were created for. The first processed frame overwrites
     * the starting 1256; a later frame of another height tears the resources down so they are
     * rebuilt at the new size.
     */
    var textureheight: Int = 1256


    var second = 0

    /**
     * Seconds until the next heartbeat, taken from the heartbeat body's code field; a value of 15
     * posts message 101 after 15000 ms.
     */
    var heart_time = 0


    var consumeTime = 0 //消耗的时间

    /**
     * Key list taken from beautyHelper at construction. reshape() looks keys up by index and
     * beautyHuoShan by type minus one, so type 1 reads the first key and type 17 the seventeenth;
     * the list must be long enough for the highest type used.
     */
    var reshape = beautyHelper.reshape


    /**
     * Walks the gift URL queue: it stops, clearing isnext, as soon as isplay is true, and
     * otherwise calls loadAnimation while isnext holds. loadAnimation sets isplay at once for a
     * non-empty URL, so with list [a, b] it starts a, then sees isplay, clears isnext and breaks.
     * Clearing isnext also stops the next onResume from reloading room info.
     */
    var mRunnable = Runnable {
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





    /**
     * Gift SVGA URL queue. Index 0 is the entry being played; loadAnimation's finished callback
     * removes it and plays the new head, and a gift with giftNum 3 adds its URL three times.
     */
    var list: MutableList<String> = mutableListOf()


    /**
     * Multi-use flag, true at start. onResume reloads room info when it is true and then clears
     * it; LiveItemStartEve and the answer and reject paths set it back to true, while openRankPage
     * and mRunnable clear it, so returning from the rank page re-adds listeners instead of
     * reloading.
     */
    var isnext = true


    /**
     * One AnimatorSet for the entrance banner. Its isRunning state decides whether a new VIP entry
     * plays now or waits in viplist, and the listener added in LiveRoomListener advances viplist
     * when it ends.
     */
    var animator: AnimatorSet = AnimatorSet()


    /**
     * Queue of entrance banners; index 0 is the one on screen. The IM handler appends VIP entries,
     * showLiveView appends the viewer's own entry, the animator's end listener removes the head,
     * and showViplistUserCard reads the head.
     */
    var viplist:MutableList<LiveRoomTextMsg> = ArrayList()



    /**
     * Registers the IM group listener, the custom-message listener and the animator end listener.
     * showLiveView calls it last, after the chat adapter and first banner are set up; each call
     * creates new listener objects and stores them in the fields.
     */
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

            // For viewers, a dismissed group whose id equals liveData2's b ends the visit: the
            // audience end page is requested, code 0 opens EndLiveActivity and finishes, and other
            // codes finish and show the server message.
            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupDismissed(groupID, opUser)

                if (userType == 2) {
                    // liveData2 is null until room info loads, so a dismissal before that does not
                    // match and is ignored.
                    if (groupID == liveData2?.b) {
                        logIfEnabled { Log.d(TAG, "onGroupDismissed groupID = $groupID") }
                        apiService.audienceEndLivePage(UserReq(CacheData.mUserId, otherid)).compose(
                            SchedulerUtils.ioToMain()).retryWhen(
                            RetryWithDelay()).subscribe { result ->
                                logIfEnabled { Log.d(TAG, "audienceEndLivePage result = $result") }
                                if (result.code == 0) {
                                    // The end page receives the anchor id from CacheData, type 2
                                    // for the viewer side and the returned data under
                                    // end_live_data; finishActivity then stops any pusher and
                                    // closes the task.
                                    val intet = Intent(activity, EndLiveActivity::class.java)
                                    intet.putExtra("userid", CacheData.anchorId)
                                    intet.putExtra("type", 2)
                                    intet.putExtra("end_live_data", result.data)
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
                // Plain group text is passed to the base class and not shown; room chat arrives as
                // custom messages.
                super.onRecvGroupTextMessage(msgID, groupID, sender, text)

            }


            override fun onRecvGroupCustomMessage(msgID: String?,
                                                  groupID: String?,
                                                  sender: V2TIMGroupMemberInfo?,
                                                  customData: ByteArray?
                                                 ) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
                // Exact comparison against this room's group id; a null groupID also returns here,
                // before the payload is touched.
                if (groupID != "live_$otherid") {
                    return
                }

                // customData is dereferenced with !!, so a custom message with no payload throws
                // here; the bytes are decoded as UTF-8 JSON text.
                var body = String(customData!!, Charsets.UTF_8)

                // Message kind is chosen from the top-level string fields of the JSON, parsed
                // once here, so text inside the body cannot select a branch. Each branch parses
                // it again.
                val types = msgTypes(body)
                if ("Live:Text" in types) {
                    // Parsed to the LiveRoomMsg envelope first; its body is then converted to
                    // LiveRoomTextMsg by serialising it with Gson and parsing the result again.
                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)
                    val bean: LiveRoomTextMsg =
                        Gson().fromJson(Gson().toJson(defMsg.body), LiveRoomTextMsg::class.java)

                    if (bean.type == 4L) {  //Vip进来 播放动画
                        if (bean.userId != CacheData.mUserId) {  //自己进来不播放
                            viplist.add(bean)   //加入播放队列
                            if (!animator.isRunning){  //当前没有播放
                                logIfEnabled { Log.d(TAG, "play vip anim") }
                                // playVipAnim starts the shared animator; when it ends, the end
                                // listener removes the head of viplist and plays the next entry.
                                playVipAnim(bean)
                            } else {
                                logIfEnabled { Log.d(TAG, "vip anim is running") }
                            }
                        }
                    } else {
                        // Keeps every text message except type 2 from the current user.
                        // showLiveView adds a local type-2 entry for that user, so a type-2 entry
                        // from the server for the same user is not added on top of it.
                        if (bean.type != 2L || bean.userId != CacheData.mUserId) { // 自己关注过滤
                            messageData.add(defMsg)
                            // The whole list is redrawn on each message; the notify is skipped
                            // while messageAdapter is still null.
                            messageAdapter?.notifyDataSetChanged()
                            logIfEnabled { Log.d(TAG, "messageData size = ${messageData.size}") }
                            // Looked up through view?. because the message can arrive after the
                            // view is gone; when present, the list scrolls to the newest entry.
                            if (view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message) != null) {
                                view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                                    ?.scrollToPosition(messageData.size - 1)
                            }
                        }
                    }

                }

                if ("Live:System" in types) {
                    //被剔除直播间
                    if (body.contains("\u5df2\u88ab\u8e22\u51fa\u76f4\u64ad\u95f4") && body.contains("" + CacheData.mNick)) {
                        // activity!! throws if the fragment is detached when the message arrives.
                        DialogHelper().showTipsDialog(
                            activity!!, "\u60a8\u5df2\u88ab\u8e22\u51fa\u76f4\u64ad\u95f4"
                        , object : LiveRoomListener { override fun exitLiveRoom() = finishActivity(); override fun openLiveRed() {} })
                    }

                    // System messages reach the chat whether or not the kick check matched.
                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)

                    messageData.add(defMsg)
                    messageAdapter?.notifyDataSetChanged()  //通知数据变化出来
                    if (view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message) != null) {
                        view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                            ?.scrollToPosition(
                                messageData.size - 1
                            )
                    }
                }

                if ("Live:Gift" in types) {
                    // Gift messages are added to the chat before the banner and SVGA queue are
                    // handled.
                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)
                    messageData.add(defMsg)
                    messageAdapter?.notifyDataSetChanged()
                    if (view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message) != null) {
                        view?.findViewById<MaxHeightRecyclerView>(R.id.lv_message)
                            ?.scrollToPosition(
                                messageData.size - 1
                            )
                    }

                    // Converted the same way as text messages: defMsg.body is serialised and
                    // parsed again as LiveRoomGiftMsg.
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

                    // The banner count comes from giftNum; the banner entry also carries the
                    // sender's image, ids, names, gift URL and the fixed value 3000 as its seventh
                    // constructor argument.
                    mSendGiftBean.theSendGiftSize = bean.giftNum
                    // Returns early when the view is destroyed, which skips the animation queue.
                    if (view?.findViewById<RewardLayout>(R.id.live_gift_content) == null) {
                        return
                    }
                    view?.findViewById<RewardLayout>(R.id.live_gift_content)?.put(mSendGiftBean)  //显示礼物


                    // Type-2 gifts add their SVGA URL once per unit, so giftNum 3 queues three
                    // plays. Playback starts here only when nothing is playing; otherwise the
                    // running animation's finished callback reaches the new entries in order.
                    if (bean.giftType == 2) {  //礼物动画加入播放列表
                        for (i in 0 until bean.giftNum) {
                            list.add(bean.giftSvgaUrl)
                        }
                        logIfEnabled { Log.d(TAG, "svga list size = ${list.size}") }
                        if (!isplay){
                            // Plays this gift's URL directly; when the queue was empty before this
                            // gift, that URL is also list[0], which finished removes.
                            loadAnimation(bean.giftSvgaUrl)
                        }
                    }
                }

                if ("Live:Cmd" in types) {

                    // Command body converted by the same JSON round trip as the other kinds.
                    val defMsg = Gson().fromJson(body, LiveRoomMsg::class.java)
                    val bean: LiveRoomCMDMsg =  //直播间指令消息
                        Gson().fromJson(Gson().toJson(defMsg.body), LiveRoomCMDMsg::class.java)

                    // A targetUserId of -1 applies the command for any user, a non-zero value only
                    // for the user with that id, and 0 applies it to none. Type 2 goes to CmdMsg;
                    // other types show the title and content in a tips dialog.
                    if (bean.targetUserId == -1L) {
                        if (bean.type == 2) {
                            // CmdMsg calls endLive for the anchor role and the audience end page
                            // for other roles.
                            CmdMsg(bean)
                        } else {
                            // activity!! requires an attached activity; both callbacks of this
                            // dialog are empty, so it only shows the text.
                            DialogHelper().showTipsDialog2(
                                activity!!, bean.title, bean.content
                            , object : LiveRoomListener { override fun exitLiveRoom() {}; override fun openLiveRed() {} })
                        }
                    } else if (bean.targetUserId != 0L) {
                        if (CacheData.mUserId == bean.targetUserId) {
                            if (bean.type == 2) {
                                CmdMsg(bean)
                            } else {
                                DialogHelper().showTipsDialog2(
                                    activity!!, bean.title, bean.content
                                , object : LiveRoomListener { override fun exitLiveRoom() {}; override fun openLiveRed() {} })
                            }
                        }
                    }

                }

            }
        }
        V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener)  //这里收到直播间消息

        // A single listener on the shared AnimatorSet drives the VIP queue. Earlier listeners are
        // removed first, so calling LiveRoomListener twice does not pop two items per end.
        animator.removeAllListeners()
        // On end the banner is hidden, the finished head of viplist is removed and the next entry,
        // if any, is played; for [A, B] the end of A removes A and starts B. Cancelling a running
        // AnimatorSet also calls onAnimationEnd, so the cancel in LiveItemStartEve advances the
        // queue too.
        animator.addListener(object: Animator.AnimatorListener{
            override fun onAnimationEnd(animator: Animator) {
                logIfEnabled { Log.d(TAG, "vip anim end") }
                // Uses requireView, so the view must still exist when the animation ends.
                requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).setVisibility(View.GONE)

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





    /**
     * Holds the downloader whose videoFilepath playVideo plays; the accessors just read and store
     * the field.
     */
    var httpDownloader = HttpDownloader()
        get() = field
        set(value) {
            field = value
        }



    /**
     * Id of the selected beauty or filter item, written by the panel click handlers and read by
     * the sliders, which apply their value to this id. The YingKe panel uses 1 to 12; the HuoShan
     * panel uses 1 to 17, 20 to 30 and 32 for filters, and 31 or 33 for makeup; huoshanBeauty uses
     * 31 to 42. The setter is private, and the companion helpers reach it through the instance.
     */
    var type = 1
        private set


    companion object {
        var isSwitchFloat: Boolean = false

        var isShowCallView: Boolean = false

        /**
         * Stores userType and userId in the arguments. initView reads userId from this bundle but
         * reads userType from the activity intent, not from here.
         */
        fun getInstance(userType: Int, userId: Long): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val bundle = Bundle()
            bundle.putInt("userType", userType)
            bundle.putLong("userId", userId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Companion form of the YingKe item handler, working on the passed fragment: type 10,
         * slider to beauty10, the xb2 icon in the tenth slot with plain icons elsewhere, and
         * #5B1EFF on label 10 with white on the other labels.
         */
        private fun selectYingKeBeauty10(thiz: LiveRoomFragment, it: View) {
            thiz.type = 10
            thiz.requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty10)
            val bgIv1 = thiz.requireView().findViewById<View>(R.id.re_bg1) as ImageView
            bgIv1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
            val bgIv2 = thiz.requireView().findViewById<View>(R.id.re_bg2) as ImageView
            bgIv2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
            val bgIv3 = thiz.requireView().findViewById<View>(R.id.re_bg3) as ImageView
            bgIv3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
            val bgIv4 = thiz.requireView().findViewById<View>(R.id.re_bg4) as ImageView
            bgIv4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
            val bgIv5 = thiz.requireView().findViewById<View>(R.id.re_bg5) as ImageView
            bgIv5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
            val bgIv6 = thiz.requireView().findViewById<View>(R.id.re_bg6) as ImageView
            bgIv6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
            val bgIv7 = thiz.requireView().findViewById<View>(R.id.re_bg7) as ImageView
            bgIv7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
            val bgIv8 = thiz.requireView().findViewById<View>(R.id.re_bg8) as ImageView
            bgIv8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
            val bgIv9 = thiz.requireView().findViewById<View>(R.id.re_bg9) as ImageView
            bgIv9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
            val bgIv10 = thiz.requireView().findViewById<View>(R.id.re_bg10) as ImageView
            bgIv10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb2
            val bgIv11 = thiz.requireView().findViewById<View>(R.id.re_bg11) as ImageView
            bgIv11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
            val bgIv12 = thiz.requireView().findViewById<View>(R.id.re_bg12) as ImageView
            bgIv12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
            val textView1 = thiz.requireView().findViewById<View>(R.id.beauty_text1) as TextView
            textView1.setTextColor(Color.parseColor("#FFFFFF"))
            val textView2 = thiz.requireView().findViewById<View>(R.id.beauty_text2) as TextView
            textView2.setTextColor(Color.parseColor("#FFFFFF"))
            val textView3 = thiz.requireView().findViewById<View>(R.id.beauty_text3) as TextView
            textView3.setTextColor(Color.parseColor("#FFFFFF"))
            val textView4 = thiz.requireView().findViewById<View>(R.id.beauty_text4) as TextView
            textView4.setTextColor(Color.parseColor("#FFFFFF"))
            val textView5 = thiz.requireView().findViewById<View>(R.id.beauty_text5) as TextView
            textView5.setTextColor(Color.parseColor("#FFFFFF"))
            val textView6 = thiz.requireView().findViewById<View>(R.id.beauty_text6) as TextView
            textView6.setTextColor(Color.parseColor("#FFFFFF"))
            val textView7 = thiz.requireView().findViewById<View>(R.id.beauty_text7) as TextView
            textView7.setTextColor(Color.parseColor("#FFFFFF"))
            val textView8 = thiz.requireView().findViewById<View>(R.id.beauty_text8) as TextView
            textView8.setTextColor(Color.parseColor("#FFFFFF"))
            val textView9 = thiz.requireView().findViewById<View>(R.id.beauty_text9) as TextView
            textView9.setTextColor(Color.parseColor("#FFFFFF"))
            val textView10 = thiz.requireView().findViewById<View>(R.id.beauty_text10) as TextView
            textView10.setTextColor(Color.parseColor("#5B1EFF"))
            val textView11 = thiz.requireView().findViewById<View>(R.id.beauty_text11) as TextView
            textView11.setTextColor(Color.parseColor("#FFFFFF"))
            val textView12 = thiz.requireView().findViewById<View>(R.id.beauty_text12) as TextView
            textView12.setTextColor(Color.parseColor("#FFFFFF"))
        }

        /**
         * Selects type 11 the same way: slider to beauty11, the seg2 icon in the eleventh slot and
         * the highlight colour on label 11.
         */
        private fun selectYingKeBeauty11(thiz: LiveRoomFragment, it: View) {
            thiz.type = 11
            thiz.requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty11)
            val bgIv1 = thiz.requireView().findViewById<View>(R.id.re_bg1) as ImageView
            bgIv1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
            val bgIv2 = thiz.requireView().findViewById<View>(R.id.re_bg2) as ImageView
            bgIv2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
            val bgIv3 = thiz.requireView().findViewById<View>(R.id.re_bg3) as ImageView
            bgIv3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
            val bgIv4 = thiz.requireView().findViewById<View>(R.id.re_bg4) as ImageView
            bgIv4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
            val bgIv5 = thiz.requireView().findViewById<View>(R.id.re_bg5) as ImageView
            bgIv5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
            val bgIv6 = thiz.requireView().findViewById<View>(R.id.re_bg6) as ImageView
            bgIv6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
            val bgIv7 = thiz.requireView().findViewById<View>(R.id.re_bg7) as ImageView
            bgIv7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
            val bgIv8 = thiz.requireView().findViewById<View>(R.id.re_bg8) as ImageView
            bgIv8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
            val bgIv9 = thiz.requireView().findViewById<View>(R.id.re_bg9) as ImageView
            bgIv9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
            val bgIv10 = thiz.requireView().findViewById<View>(R.id.re_bg10) as ImageView
            bgIv10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
            val bgIv11 = thiz.requireView().findViewById<View>(R.id.re_bg11) as ImageView
            bgIv11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg2
            val bgIv12 = thiz.requireView().findViewById<View>(R.id.re_bg12) as ImageView
            bgIv12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
            val textView1 = thiz.requireView().findViewById<View>(R.id.beauty_text1) as TextView
            textView1.setTextColor(Color.parseColor("#FFFFFF"))
            val textView2 = thiz.requireView().findViewById<View>(R.id.beauty_text2) as TextView
            textView2.setTextColor(Color.parseColor("#FFFFFF"))
            val textView3 = thiz.requireView().findViewById<View>(R.id.beauty_text3) as TextView
            textView3.setTextColor(Color.parseColor("#FFFFFF"))
            val textView4 = thiz.requireView().findViewById<View>(R.id.beauty_text4) as TextView
            textView4.setTextColor(Color.parseColor("#FFFFFF"))
            val textView5 = thiz.requireView().findViewById<View>(R.id.beauty_text5) as TextView
            textView5.setTextColor(Color.parseColor("#FFFFFF"))
            val textView6 = thiz.requireView().findViewById<View>(R.id.beauty_text6) as TextView
            textView6.setTextColor(Color.parseColor("#FFFFFF"))
            val textView7 = thiz.requireView().findViewById<View>(R.id.beauty_text7) as TextView
            textView7.setTextColor(Color.parseColor("#FFFFFF"))
            val textView8 = thiz.requireView().findViewById<View>(R.id.beauty_text8) as TextView
            textView8.setTextColor(Color.parseColor("#FFFFFF"))
            val textView9 = thiz.requireView().findViewById<View>(R.id.beauty_text9) as TextView
            textView9.setTextColor(Color.parseColor("#FFFFFF"))
            val textView10 = thiz.requireView().findViewById<View>(R.id.beauty_text10) as TextView
            textView10.setTextColor(Color.parseColor("#FFFFFF"))
            val textView11 = thiz.requireView().findViewById<View>(R.id.beauty_text11) as TextView
            textView11.setTextColor(Color.parseColor("#5B1EFF"))
            val textView12 = thiz.requireView().findViewById<View>(R.id.beauty_text12) as TextView
            textView12.setTextColor(Color.parseColor("#FFFFFF"))
        }

        /**
         * Selects type 12 the same way: slider to beauty12, the sxeg2 icon in the twelfth slot and
         * the highlight colour on label 12.
         */
        private fun selectYingKeBeauty12(thiz: LiveRoomFragment, it: View) {
            thiz.type = 12
            thiz.requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                .setProgress(CacheData.beauty12)
            val bgIv1 = thiz.requireView().findViewById<View>(R.id.re_bg1) as ImageView
            bgIv1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
            val bgIv2 = thiz.requireView().findViewById<View>(R.id.re_bg2) as ImageView
            bgIv2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
            val bgIv3 = thiz.requireView().findViewById<View>(R.id.re_bg3) as ImageView
            bgIv3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
            val bgIv4 = thiz.requireView().findViewById<View>(R.id.re_bg4) as ImageView
            bgIv4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
            val bgIv5 = thiz.requireView().findViewById<View>(R.id.re_bg5) as ImageView
            bgIv5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
            val bgIv6 = thiz.requireView().findViewById<View>(R.id.re_bg6) as ImageView
            bgIv6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
            val bgIv7 = thiz.requireView().findViewById<View>(R.id.re_bg7) as ImageView
            bgIv7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
            val bgIv8 = thiz.requireView().findViewById<View>(R.id.re_bg8) as ImageView
            bgIv8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
            val bgIv9 = thiz.requireView().findViewById<View>(R.id.re_bg9) as ImageView
            bgIv9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
            val bgIv10 = thiz.requireView().findViewById<View>(R.id.re_bg10) as ImageView
            bgIv10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
            val bgIv11 = thiz.requireView().findViewById<View>(R.id.re_bg11) as ImageView
            bgIv11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
            val bgIv12 = thiz.requireView().findViewById<View>(R.id.re_bg12) as ImageView
            bgIv12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg2
            val textView1 = thiz.requireView().findViewById<View>(R.id.beauty_text1) as TextView
            textView1.setTextColor(Color.parseColor("#FFFFFF"))
            val textView2 = thiz.requireView().findViewById<View>(R.id.beauty_text2) as TextView
            textView2.setTextColor(Color.parseColor("#FFFFFF"))
            val textView3 = thiz.requireView().findViewById<View>(R.id.beauty_text3) as TextView
            textView3.setTextColor(Color.parseColor("#FFFFFF"))
            val textView4 = thiz.requireView().findViewById<View>(R.id.beauty_text4) as TextView
            textView4.setTextColor(Color.parseColor("#FFFFFF"))
            val textView5 = thiz.requireView().findViewById<View>(R.id.beauty_text5) as TextView
            textView5.setTextColor(Color.parseColor("#FFFFFF"))
            val textView6 = thiz.requireView().findViewById<View>(R.id.beauty_text6) as TextView
            textView6.setTextColor(Color.parseColor("#FFFFFF"))
            val textView7 = thiz.requireView().findViewById<View>(R.id.beauty_text7) as TextView
            textView7.setTextColor(Color.parseColor("#FFFFFF"))
            val textView8 = thiz.requireView().findViewById<View>(R.id.beauty_text8) as TextView
            textView8.setTextColor(Color.parseColor("#FFFFFF"))
            val textView9 = thiz.requireView().findViewById<View>(R.id.beauty_text9) as TextView
            textView9.setTextColor(Color.parseColor("#FFFFFF"))
            val textView10 = thiz.requireView().findViewById<View>(R.id.beauty_text10) as TextView
            textView10.setTextColor(Color.parseColor("#FFFFFF"))
            val textView11 = thiz.requireView().findViewById<View>(R.id.beauty_text11) as TextView
            textView11.setTextColor(Color.parseColor("#FFFFFF"))
            val textView12 = thiz.requireView().findViewById<View>(R.id.beauty_text12) as TextView
            textView12.setTextColor(Color.parseColor("#5B1EFF"))
        }
    }


    /**
     * Runs with the view present: it resets the shared live state, reads the role and anchor id,
     * binds the incoming-call banner, wires the click handlers and asks for permissions, whose
     * callback picks the push or play setup. Room data arrives later, from permissionInit for the
     * anchor and from onResume for viewers.
     */
    override fun initView() {
        // isLive in the base library's CacheData is the shared live stage: 0 here, 2 once the
        // anchor's start page loads, 1 while live or watching. The preview tap, the keyboard
        // listener and onExitClick branch on it.
        com.callenia.baselibrary.utils.CacheData.isLive = 0
        Constants.isOnLiveRoom = true
        old_userid = otherid

        // activity!! requires an attached host activity; the role comes from its intent, default
        // 0.
        userType = activity?.intent!!.getIntExtra("userType", 0)

        // Throws when the fragment has no arguments; a bundle without "userId" yields 0.
        otherid = arguments?.getLong("userId")!!
        // The right-down banner is set up before the role-specific work and does not depend on
        // room data.
        initLiveRoomRightDownBanner()

        // 保存当前主播ID
        CacheData.anchorId = otherid
        // Host callbacks for incoming calls: the banner is allowed only when the current user is
        // not the given anchor, caller changes are saved to callUserId, and answering hands three
        // steps to IncomingCallLiveRoomExitCoordinator.answerThenExit. onBeforeAnswer returns
        // false when the fragment has no activity and true once the hand-off is made.
        incomingCallBannerManager = IncomingCallBannerManager(object : IncomingCallBannerManager.HostCallback {
            override fun canShowIncomingCall(anchorId: Long): Boolean = CacheData.mUserId != anchorId

            override fun onCallerChanged(callerId: Long) {
                callUserId = callerId
            }

            override fun onBeforeAnswer(launchAnswer: () -> Unit): Boolean {
                val activity = activity ?: return false
                // Set before answering so that, if this fragment resumes later, onResume loads
                // room info again.
                isnext = true
                IncomingCallLiveRoomExitCoordinator.answerThenExit(
                    {
                        ToastUtil.showToast("？")
                        finishActivity()
                        EventBus.getDefault().post(AnchorRefreshEvent(true))
                    },
                    { activity.finish() },
                    launchAnswer,
                )
                return true
            }
        }).also { it.bind(requireView()) }
        logIfEnabled { LogUtil.d(TAG, "initView" + otherid + "  " + old_userid) }
        // Viewers start with ismore cleared so the first keyboard hide restores the bottom bar.
        if (userType == 2) {
            ismore = false
        }
        // Permission handling comes after the view lookups because its callback uses mContentView
        // and starts the push or play setup.
        permissionInit()

        //主播编辑直播房间名称
        requireView().findViewById<ImageView>(R.id.live_edit_icon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.live_edit_roomname).setCursorVisible(true)
            requireView().findViewById<EditText>(R.id.live_edit_roomname).requestFocus()
            KeyboardUtil.openKeybord(requireView().findViewById<EditText>(R.id.live_edit_roomname), activity)
        }

        // Shows the cursor on touch down and returns false, so the EditText still handles the
        // touch itself.
        requireView().findViewById<EditText>(R.id.live_edit_roomname).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(
                v: View?,
                event: MotionEvent?
            ): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    requireView().findViewById<EditText>(R.id.live_edit_roomname).setCursorVisible(true)
                }
                return false
            }
        })


        // Guest slot taps: getOrNull returns for a position outside the list. For positions 0 to
        // 2, a slot with roomId 0 shows that slot's placeholder image on live_guest_bg and a
        // filled slot hides it; for example, position 1 with roomId 0 shows the second image and
        // sends no request.
        guestAdapter.setOnItemChildClickListener { _, view, position ->

            val dat = guestData?.getOrNull(position) ?: return@setOnItemChildClickListener
            when (position) {
                0 -> {
                    if (guestData != null && guestData?.size!! > 0) {
                        if (guestData!![0].roomId == 0L) {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.VISIBLE)
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_live_guest_bg1)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                    }

                }

                1 -> {

                    if (guestData != null && guestData?.size!! > 1) {
                        if (guestData!![1].roomId == 0L) {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.VISIBLE)
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_live_guest_bg2)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                    }


                }

                2 -> {

                    if (guestData != null && guestData?.size!! > 2) {
                        if (guestData!![2].roomId == 0L) {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.VISIBLE)
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_live_guest_bg3)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)
                    }


                }
            }
            // Zero marks an empty slot, so no request is made for it; the request sends the
            // current user, the anchor and the slot's roomId, and a success opens the card.
            if (dat.roomId != 0L) {
                hideSoftKeyboard()
                apiService.getLiveRoomUserInfo(
                        getLiveRoomUserInfoReq(
                                CacheData.mUserId,
                                otherid,
                                dat.roomId
                        )
                ).compose(SchedulerUtils.ioToMain())
                        .retryWhen(
                                RetryWithDelay()
                        )
                        .subscribe({ data -> showUserCardResult(this, data) }, { showErrorToast(it) })

            }

        }

        // Throttled to one open per 1000 ms through LiveGlobal.fctime1, a timestamp held outside
        // this fragment.
        requireView().findViewById<RelativeLayout>(R.id.live_starlight_re).setOnClickListener {
            if (System.currentTimeMillis() - LiveGlobal.fctime1 > 1000) {
                LiveGlobal.fctime1 = System.currentTimeMillis()
                openRankPage(this, it)
            }

        }
        requireView().findViewById<ImageView>(R.id.live_guest_bg).setOnClickListener {
            hideGuestBg(this, it)

        }
        // Passes 1 as the first argument of shareToWxUrl2. The flag is reset by a raw thread after
        // sleep(1000), inside finally, so an interrupt also resets it.
        requireView().findViewById<ImageView>(R.id.live_friend_share).setOnClickListener {
            if (iswechatfriend == false) {
                iswechatfriend = true
                shareLiveRoomWx1(this, it)

                // The worker thread only sleeps and resets the flag; it touches no views.
                object : Thread() {
                    override fun run() {
                        try {
                            sleep(1000);
                        } catch (e: Exception) {
                            e.printStackTrace();
                        } finally {
                            iswechatfriend = false
                        }
                    }
                }.start();
            }
        }
        // Same debounce as the button above, passing 0 to shareToWxUrl2.
        requireView().findViewById<ImageView>(R.id.live_wechat_share).setOnClickListener {
            if (iswechat == false) {
                iswechat = true
                shareLiveRoomWx0(this, it)

                object : Thread() {
                    override fun run() {
                        try {
                            sleep(1000);
                        } catch (e: Exception) {
                            e.printStackTrace();
                        } finally {
                            iswechat = false
                        }
                    }
                }.start();
            }

        }

        // Tapping the entrance banner is throttled to 500 ms through LiveGlobal.fctime2. It
        // reloads gift_sent_kiss.json into anim_kiss, makes the view visible, and then sends a
        // follow request for the anchor.
        requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).setOnClickListener {
            if (System.currentTimeMillis() - LiveGlobal.fctime2 > 500) {
                LiveGlobal.fctime2 = System.currentTimeMillis()
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).visibility = View.GONE
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).setAnimation("gift_sent_kiss.json")
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).visibility = View.VISIBLE
                // The previous end listener is replaced on every tap, and it hides the view when
                // the animation ends.
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).removeAllAnimatorListeners()
                requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: android.animation.Animator?) {

                        }

                        override fun onAnimationEnd(animation: android.animation.Animator?) {

                            requireView().findViewById<LottieAnimationView>(R.id.anim_kiss).visibility = View.GONE

                        }

                        override fun onAnimationCancel(animation: android.animation.Animator?) {
                        }

                        override fun onAnimationRepeat(animation: android.animation.Animator?) {
                        }

                    })


                // The follow request goes out on every accepted tap; the code does not check
                // whether the anchor is already followed.
                followAnchor(this, it)

            }
        }

        // Only viewers open the anchor's card from the header.
        requireView().findViewById<RelativeLayout>(R.id.live_anchor_info_lin).setOnClickListener {
            if (userType == 2) {

                onUserCardClick(this, it)
            }
        }

        // The send button's tag doubles as an enabled flag: sendMessage sends only when it is 1,
        // and the text watcher below sets 1 for non-empty text and 0 otherwise, switching the
        // background to match.
        requireView().findViewById<TextView>(R.id.live_send).setTag(0)
        requireView().findViewById<TextView>(R.id.live_send).setOnClickListener {

            sendMessage(this, it)

        }
        requireView().findViewById<EditText>(R.id.live_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // s?.length!! throws if the watcher receives a null Editable.
                if (s?.length!! > 0) {
                    requireView().findViewById<TextView>(R.id.live_send).setTag(1)
                    requireView().findViewById<TextView>(R.id.live_send)
                        .setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_ff005a_bg)
                } else {
                    requireView().findViewById<TextView>(R.id.live_send).setTag(0)
                    requireView().findViewById<TextView>(R.id.live_send)
                        .setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_live_send)
                }
            }

        })
        // An empty click listener makes the input bar clickable, so taps on it are consumed
        // instead of reaching the preview underneath.
        requireView().findViewById<LinearLayout>(R.id.live_edit_lin).setOnClickListener {

        }

        // The placeholder text focuses the chat input and opens the keyboard.
        requireView().findViewById<TextView>(R.id.live_edit_view).setOnClickListener {

            requireView().findViewById<EditText>(R.id.live_edit).requestFocus()
            KeyboardUtil.openKeybord(requireView().findViewById<EditText>(R.id.live_edit), activity)

        }



        // The admin list is fetched from the server on every tap, with no throttle.
        requireView().findViewById<ImageView>(R.id.live_manage).setOnClickListener {

            loadAdminList(this, it)


        }


        requireView().findViewById<ImageView>(R.id.live_share).setOnClickListener {

            showShareDialog(this, it)

        }


        // Throttled through LiveGlobal.fctime, the same timestamp the follow button uses, so a
        // follow tap within one second of a gift tap is dropped, and the reverse too; loadGiftList
        // adds its own 1000 ms check.
        requireView().findViewById<ImageView>(R.id.live_gift).setOnClickListener {
            if (System.currentTimeMillis() - LiveGlobal.fctime > 1000 * 1) {
                LiveGlobal.fctime = System.currentTimeMillis()

                loadGiftList(this, it)
            }


        }

        requireView().findViewById<ImageView>(R.id.live_cover_img).setOnClickListener {


            pickImageFromGallery(this, it)


        }


        requireView().findViewById<TextView>(R.id.live_follow).setOnClickListener {


            if (System.currentTimeMillis() - LiveGlobal.fctime > 1000) {
                LiveGlobal.fctime = System.currentTimeMillis()
                followAnchor(this, it)
            }

        }

        // Constants.locationSwitch 0 shows the open icon and 1 the closed one;
        // toggleLocationSwitch flips both, and startLive turns 0 into locationStatus 1.
        val locationSwitch = requireView().findViewById<ImageView>(R.id.live_location_switch)
        locationSwitch.setOnClickListener {
            toggleLocationSwitch(this, it)
        }
        if (Constants.locationSwitch == 0) {
            locationSwitch.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        } else {
            locationSwitch.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        }
        requireView().findViewById<EditText>(R.id.live_edit_roomname).setOnClickListener {

        }
        // startLive reads the room name from live_edit_roomname at the moment of the tap.
        requireView().findViewById<TextView>(R.id.start_live).setOnClickListener {

            startLive(this, it)

        }
        // Before going live this closes the activity directly, with no exit request.
        requireView().findViewById<ImageView>(R.id.start_live_close).setOnClickListener {
            requireActivity().finish()

        }
        requireView().findViewById<ImageView>(R.id.live_close).setOnClickListener {
            onExitClick()
        }
        // Hidden at start; its listener opens the beauty reset dialog if the button is shown
        // later.
        requireView().findViewById<ImageView>(R.id.live_set_beauty).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.live_set_beauty).setOnClickListener {


            DialogHelper().showBeauty_CZ(requireActivity())

        }
        // The rules page opens for any role value except 0; the URL joins the request domain, a
        // fixed path and the login app id.
        requireView().findViewById<LinearLayout>(R.id.live_agreement_lin).setOnClickListener {
            if (userType != 0) {

                AppUtil.jumpToMyWebPage(activity, CacheData3.requestDomain + "/h5/live_rules_fl?ptId=" + CacheData.loginAppId, "直播规则", false)

            }

        }

        // Tap on the preview: a viewer with a known anchor forces isLive to 1 first. With isLive 1
        // it sets ismore and shows the bottom bar while hiding the start bar, input bar and guest
        // image; otherwise it restores the pre-live layout. It returns false so the video view
        // still receives the touch.
        requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(
                v: View?,
                event: MotionEvent?
            ): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    if (otherid != 0L && userType == 2) {
                        com.callenia.baselibrary.utils.CacheData.isLive = 1
                    }
                    if (com.callenia.baselibrary.utils.CacheData.isLive == 1) {
                        ismore = true
                        requireView().findViewById<LinearLayout>(R.id.live_bottom_lin).setVisibility(
                            View.VISIBLE
                        )
                        requireView().findViewById<LinearLayout>(R.id.live_startlive_bottom_lin)
                            .setVisibility(View.GONE)
                        requireView().findViewById<LinearLayout>(R.id.live_edit_lin).setVisibility(
                            View.GONE
                        )
                        requireView().findViewById<ImageView>(R.id.live_guest_bg).setVisibility(View.GONE)

                    } else {
                        requireView().findViewById<LinearLayout>(R.id.live_agreement_lin)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.live_startlive_bottom_lin)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<LinearLayout>(R.id.beauty_lin).setVisibility(View.GONE)
                        requireView().findViewById<EditText>(R.id.live_edit_roomname)
                            .setCursorVisible(false)
                    }
                    // Hiding the keyboard leads to keyBoardHide, which reads the ismore value set
                    // just above.
                    hideSoftKeyboard()
                }


                return false
            }
        })

        // Throttled to one reject per 1000 ms through LiveGlobal.dashan; isnext is set so a later
        // onResume reloads the room.
        requireView().findViewById<ImageView>(R.id.live_call_refuse).setOnClickListener {

            if (System.currentTimeMillis() - LiveGlobal.dashan > 1000 * 1) {
                LiveGlobal.dashan = System.currentTimeMillis()
                isnext = true
                onRejectCallClick()
            }


        }


    }



    /**
     * Result handler for the guest card: code 0 casts data to getLiveRoomUserInfoData, which
     * throws ClassCastException for another type, and opens the card with that user id and the
     * anchor id; other codes show the server message.
     */
    private fun <T> showUserCardResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "显示用户卡片结果 ${result.code}"
        }

        if (result.code == 0) {
            val helper = DialogHelper2()
            val a = (result.data as getLiveRoomUserInfoData).userId
            val b = fragment.otherid
            val data = (result.data as getLiveRoomUserInfoData)
            helper.showLiveUserCard(
                a,
                b,
                data,
                fragment.requireContext(),
                object : MsgCallback {
                    override fun onUpdate(number: Int) {
                    }
                })

        } else {
            ToastUtil.showToast(result.msg)
        }
    }


    private fun showErrorToast(e: Throwable) {
        ToastUtil.showToast(e.message)
    }


    /**
     * Plays the file at httpDownloader.videoFilepath in live_animview; the path must point to an
     * existing file.
     */
    private fun playVideo(fragment: LiveRoomFragment, v: View) {
        val liveAnimView: AnimView = fragment.requireView().findViewById(R.id.live_animview)
        val videoFilepath = fragment.httpDownloader.videoFilepath
        liveAnimView.startPlay(File(videoFilepath))
    }


    /**
     * Clears isnext before leaving, so the onResume on return re-adds listeners and restarts play
     * instead of reloading room info.
     */
    private fun openRankPage(fragment: LiveRoomFragment, v: View) {
        fragment.isnext = false
        fragment.startActivity(Intent(fragment.activity, LiveRankActivity::class.java))
        AppUtil.trackEvent(KBaseAgent.context, "click_xingguangzhi_Live");
    }


    private fun hideGuestBg(fragment: LiveRoomFragment, v: View) {
        val liveGuestBg = fragment.requireView().findViewById<ImageView>(R.id.live_guest_bg)
        liveGuestBg.setVisibility(View.GONE)
    }



    // 微信分享
    private fun shareLiveRoomWx1(fragment: LiveRoomFragment, v: View) {
        // Share type 1 with the activity and liveData3's d, e, f and g, each dereferenced with !!.
        ShareUtils().shareToWxUrl2(
            1,
            fragment.requireActivity(),
            fragment.liveData3?.d!!,
            fragment.liveData3?.e!!,
            fragment.liveData3?.f!!,
            fragment.liveData3!!.g!!
        )
    }


    private fun shareLiveRoomWx0(fragment: LiveRoomFragment, v: View) {
        ShareUtils().shareToWxUrl2(
            0,
            fragment.requireActivity(),
            fragment.liveData3?.d!!,
            fragment.liveData3?.e!!,
            fragment.liveData3?.f!!,
            fragment.liveData3!!.g!!
        )
    }


    /**
     * Opens the card of the banner entry at the head of viplist; updateViewTime(1000) throttles it
     * and an empty queue sends nothing.
     */
    private fun showViplistUserCard(fragment: LiveRoomFragment, v: View) {
        if (AppUtils.updateViewTime(1000)) {
            fragment.hideSoftKeyboard()
            val item = fragment.viplist.firstOrNull()

            if (item != null) {
                fragment.apiService.getLiveRoomUserInfo(
                    getLiveRoomUserInfoReq(
                        CacheData.mUserId,
                        fragment.otherid,
                        item.userId
                    )
                )
                    .compose(SchedulerUtils.ioToMain())
                    .retryWhen(RetryWithDelay())
                    .subscribe({ result: HttpResult<*> ->
                        showViplistUserCardResult(
                            fragment,
                            result
                        )
                    }) { error: Throwable ->
                        ToastUtil.showToast(error.message)
                    }
            }
        }

    }


    /**
     * Same handling as showUserCardResult, for the VIP banner card.
     */
    private fun <T> showViplistUserCardResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "VIP列表用户卡片结果 ${result.code}"
        }

        if (result.code == 0) {
            val helper = DialogHelper2()
            val a = (result.data as getLiveRoomUserInfoData).userId
            val b = fragment.otherid
            val data = (result.data as getLiveRoomUserInfoData)
            helper.showLiveUserCard(
                a,
                b,
                data,
                fragment.requireContext(),
                object : MsgCallback {
                    override fun onUpdate(number: Int) {
                    }
                })

        } else {
            ToastUtil.showToast(result.msg)
        }
    }


    /**
     * Requests the anchor's own info, passing otherid both as the room and as the target, and
     * hands the result to showCardResultFromClick.
     */
    private fun onUserCardClick(fragment: LiveRoomFragment, v: View) {
        fragment.hideSoftKeyboard()

        fragment.apiService.getLiveRoomUserInfo(
            getLiveRoomUserInfoReq(
                CacheData.mUserId,
                fragment.otherid,
                fragment.otherid
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*> ->
                showCardResultFromClick(
                    fragment,
                    result
                )
            }) { error: Throwable ->
                ToastUtil.showToast(error.message)
            }
    }


    /**
     * Same card flow as showUserCardResult, reached from the anchor header.
     */
    private fun <T> showCardResultFromClick(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "从点击显示用户卡片结果 ${result.code}"
        }

        if (result.code == 0) {
            val helper = DialogHelper2()
            val a = (result.data as getLiveRoomUserInfoData).userId
            val b = fragment.otherid
            val data = (result.data as getLiveRoomUserInfoData)
            helper.showLiveUserCard(a, b, data, fragment.requireContext(), object : MsgCallback {
                override fun onUpdate(number: Int) {
                }
            })
        } else {
            ToastUtil.showToast(result.msg)
        }
    }


    /**
     * Sends only when the button tag equals 1 and updateViewTime(1000) allows it; the text goes as
     * type 1 with the current user and the anchor. v.tag is an Any?, so the check is boxed
     * equality against the Int set by the text watcher.
     */
    private fun sendMessage(fragment: LiveRoomFragment, v: View) {
        if (v.tag == 1 && AppUtils.updateViewTime(1000)) {
            fragment.apiService.sendLiveRoomMessage(
                sendLiveRoomMessageReq(
                    CacheData.mUserId,
                    fragment.otherid,
                    1,
                    fragment.requireView().findViewById<EditText>(R.id.live_edit).text.toString()
                )
            )
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*> ->
                    onSendMessageResult(
                        fragment,
                        result
                    )
                }) { error: Throwable ->
                    onSendMessageError(
                        fragment,
                        error
                    )
                }
        }

    }


    /**
     * The input is cleared on both outcomes; a failure also shows the server message.
     */
    private fun <T> onSendMessageResult(fragment: LiveRoomFragment, result: HttpResult<T>) {
        fragment.logIfEnabled {
            "发送消息结果 ${result.code}"
        }

        if (result.code == 0) {
            fragment.requireView().findViewById<EditText>(R.id.live_edit).setText("")
        } else {
            fragment.requireView().findViewById<EditText>(R.id.live_edit).setText("")
            ToastUtil.showToast(result.msg)
        }
    }


    /**
     * Transport errors are only logged; the input keeps its text.
     */
    private fun onSendMessageError(fragment: LiveRoomFragment, error: Throwable) {
        fragment.logIfEnabled {
            "发送消息错误 - " + error.message
        }
    }


    /**
     * Switches from the bottom bar to the input bar and opens the keyboard, which also posts
     * LiveTouch(false).
     */
    private fun showEditInput(fragment: LiveRoomFragment, v: View) {
        AppUtil.trackEvent(KBaseAgent.context, "click_liaotian_Live");
        fragment.requireView().findViewById<LinearLayout>(R.id.live_bottom_lin).setVisibility(View.GONE)
        fragment.requireView().findViewById<LinearLayout>(R.id.live_edit_lin).setVisibility(View.VISIBLE)
        fragment.showSoftKeyboard(fragment.requireActivity())
    }


    /**
     * Uses CacheData.anchorId, which initView and onResume set to otherid, rather than otherid
     * itself.
     */
    private fun loadAdminList(fragment: LiveRoomFragment, v: View) {
        fragment.apiService.getLiveRoomAdminList(
            UserReq(
                CacheData.mUserId,
                CacheData.anchorId
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*> -> showAdminListResult(fragment, result) }
            ) { error: Throwable ->
                onAdminListError(
                    fragment,
                    error
                )
            }
    }


    /**
     * Passes the list and its pageSize to the manage dialog; a code other than 0 shows the
     * message.
     */
    private fun <T> showAdminListResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "显示管理员列表结果 ${result.code}"
        }

        if (result.code == 0) {

            DialogHelper().showLiveManageDialog(
                fragment.requireActivity(),
                result.data as getLiveRoomAdminListData,
                (result.data as getLiveRoomAdminListData).pageSize,
                object : MsgCallback {
                    override fun onUpdate(number: Int) {
                    }
                })

        } else {
            ToastUtil.showToast(result.msg)
        }
    }


    private fun onAdminListError(fragment: LiveRoomFragment, error: Throwable) {
        fragment.logIfEnabled {
            "获取管理员列表错误 - " + error.message
        }
    }


    /**
     * The anchor gets the dialog flag true with LiveShareCallback, any other role false with
     * RoomShareCallback; a tracking event is sent either way.
     */
    private fun showShareDialog(fragment: LiveRoomFragment, v: View) {

        if (fragment.userType == 1) {
            DialogHelper().showLiveShareDialog(fragment.requireActivity(), true, LiveShareCallback(fragment))
        } else {
            DialogHelper().showLiveShareDialog(fragment.requireActivity(), false, RoomShareCallback(fragment))
        }
        AppUtil.trackEvent(KBaseAgent.context, "click_share_Live");
    }


    /**
     * Requests gift list 2 for the current user; success opens the gift dialog in
     * showGiftListResult.
     */
    private fun loadGiftList(fragment: LiveRoomFragment, v: View) {
        if (AppUtils.updateViewTime(1000)) {
            // 发送请求
            fragment.apiService.getGiftList(giftlistReq(CacheData.mUserId, 2))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe({ result: HttpResult<*> ->
                    showGiftListResult(
                        fragment,
                        result
                    )
                }) { error: Throwable ->
                    onGiftListError(
                        fragment,
                        error
                    )
                }
        }

    }


    /**
     * Code 0 opens the gift dialog and sends a tracking event; other codes show the server
     * message.
     */
    private fun <T> showGiftListResult(
        fragment: LiveRoomFragment,
        result: HttpResult<T>
    ) {
        fragment.logIfEnabled {
            "显示礼物列表结果 ${result.code}"
        }

        if (result.code == 0) {
            // The dialog gets the gift list, GiftSendCallback for sends, the user's sex and a
            // label naming this panel.
            DialogHelper2().showGiftDialog(
                fragment.requireActivity(),
                result.data as GiftList,
                GiftSendCallback(fragment),
                CacheData.mSex,
                "直播：礼物面板"
            )
            AppUtil.trackEvent(KBaseAgent.context, "click_gift_Live");
        } else {
            ToastUtil.showToast(result.msg)
        }
    }


    /**
     * Errors while loading gifts are only logged.
     */
    private fun onGiftListError(fragment: LiveRoomFragment, error: Throwable) {
        fragment.logIfEnabled {
            "获取礼物列表错误 - " + error.message
        }
    }


    /**
     * Gallery access waits for the WRITE_EXTERNAL_STORAGE check; the grant callback opens the
     * picker.
     */
    private fun pickImageFromGallery(fragment: LiveRoomFragment, v: View) {
        PermissionXUtil.check(fragment.activity, {
            openGalleryPicker(fragment)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)


    }



    /**
     * Selection mode 1 with request code 188, which onActivityResult matches to upload the first
     * chosen photo as the room cover.
     */
    private fun openGalleryPicker(fragment: LiveRoomFragment) {
        PictureSelectorUtils.openGallery(fragment)
            .setSelectionMode(1)
            .setPermissionsInterceptListener(PicturePermissionListener())
            .forResult(188)
    }


    /**
     * Follows the anchor in CacheData.anchorId; the tracking event is sent when the request is
     * made, before the result arrives.
     */
    private fun followAnchor(fragment: LiveRoomFragment, v: View) {
        // 发送请求
        fragment.apiService.follow(
            Follow(
                CacheData.mUserId,
                mutableListOf(CacheData.anchorId)
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<*> ->
                onFollowResult(
                    fragment,
                    result
                )
            }) { error: Throwable ->
                ToastUtil.showToast(error.message)
            }
        AppUtil.trackEvent(KBaseAgent.context, "click_guanzhu_Live");
    }


    /**
     * Success hides the follow button; failures show the server message.
     */
    private fun <T> onFollowResult(fragment: LiveRoomFragment, result: HttpResult<T>) {
        fragment.logIfEnabled {
            "关注结果 ${result.code}"
        }

        if (result.code == 0) {
            ToastUtil.showToast("已成功关注TA")
            val textView =
                fragment.requireView().findViewById<TextView>(R.id.live_follow)
            textView.setVisibility(View.GONE)
        } else {
            ToastUtil.showToast(result.msg)
        }
    }


    /**
     * Flips Constants.locationSwitch between 0 and 1 and swaps the icon to match.
     */
    private fun toggleLocationSwitch(fragment: LiveRoomFragment, v: View) {
        if (Constants.locationSwitch == 1) {
            fragment.requireView().findViewById<ImageView>(R.id.live_location_switch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
            Constants.locationSwitch = 0
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.live_location_switch)
                .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
            Constants.locationSwitch = 1
        }
    }


    /**
     * Shows the room-name cursor; the handlers in initView do the same inline.
     */
    private fun enableRoomNameCursor(fragment: LiveRoomFragment, v: View) {
        fragment.requireView().findViewById<EditText>(R.id.live_edit_roomname).setCursorVisible(true)
    }


    /**
     * Does nothing until liveData3 has loaded. The request carries the room name from the field,
     * an empty third argument and the location status; the response is cast to
     * HttpResult<startliveData> for onStartLiveResult.
     */
    private fun startLive(fragment: LiveRoomFragment, v: View) {
        fragment.liveData3?.let { liveData ->
            val locationStatus = if (Constants.locationSwitch == 0) 1 else 0
            fragment.apiService.startLive(
                startliveRqe(
                    CacheData.mUserId,
                    fragment.requireView().findViewById<EditText>(R.id.live_edit_roomname).text.toString(),
                    "",
                    locationStatus
                )
            )
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { result: HttpResult<*> ->
                    @Suppress("UNCHECKED_CAST")
                    fragment.onStartLiveResult(
                        result as HttpResult<startliveData>
                    )
                }
        }
    }


    /**
     * 观众端播放器初始化
     */
    fun LookLiveInit() {
        // Viewer setup: isLive becomes 1, the start panel is hidden, and a player is created with
        // an observer and the preview as render view. Playback starts later, in onResume, once
        // room info returns.
        com.callenia.baselibrary.utils.CacheData.isLive = 1
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility = View.GONE
        // 初始化
        mLivePlayr = V2TXLivePlayerImpl(context)
        // 注册监听
        mLivePlayr!!.setObserver(object : V2TXLivePlayerObserver() {
            fun onConnected(player: V2TXLivePlayer?, extraInfo: Bundle?) {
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
            // The render view is the same preview the anchor path pushes from.
            mLivePlayr!!.setRenderView(requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview))
        }
    }


    /**
     * 主播端推流初始化
     */
    fun startLiveInit() {
        // Uses the plain pusher path; the YingKe and HuoShan variants below build the same pusher
        // with custom frame processing.
        startLiveInitTencent()
    }


    /**
     * 腾讯云初始化
     */
    private fun startLiveInitTencent() {
        // Order: start panel shown, RTC-mode pusher created, 640x480 encoding, preview render
        // view, mirrored encoding, then microphone and camera; startCamera(true) asks for the
        // front camera.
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
        // Like the plain path, but initBeautyYingKe runs first, custom texture processing is
        // enabled, and the observer is set before startCamera, so the first camera frame already
        // passes through onProcessVideoFrame.
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility = View.VISIBLE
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
                    // First frame: records the height, creates GL resources at the frame size,
                    // sets whitening and smoothing to 1.0 and replays beauty3 to beauty12 as
                    // reshape indices 0 to 9, each scaled by 0.01; beauty3 of 45 becomes 0.45 at
                    // index 0.
                    textureheight = srcFrame!!.height
                    beautyHelper.yingKeCreateGLResource(
                        this@LiveRoomFragment.requireContext(),
                        srcFrame.width,
                        textureheight
                    )
                    // Cleared right after resource creation, so later frames skip this block until
                    // a size change re-arms it.
                    onepd = false
                    // 设置美白
                    beautyWhite(true, 1.0)
                    // 设置磨皮
                    smooth(true, 1.0)
                    // These calls run on the frame callback; reshape hands each parameter set to
                    // runOnRenderThread instead of applying it inline.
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
                // A frame whose height differs from the one the resources were built for releases
                // them, re-arms onepd and returns without writing the destination texture; the
                // next frame rebuilds at its own size. Resources built for 1280 and a 720 frame
                // lead to a rebuild at 720.
                if (textureheight > 0 && srcFrame?.height != textureheight) {
                    beautyHelper.yingKeDestroyGLResource() // 反初始化美颜
                    onepd = true
                    return 0
                }
                var dstTexture: V2TXLiveTexture? = null
                if (dstFrame != null) {
                    dstTexture = dstFrame.texture
                }
                // The processed texture id replaces the destination's; the source width, height
                // and texture id go in with a fixed 90.
                if (dstTexture != null) {
                    // 美颜处理后的纹理写入输出帧
                    dstTexture.textureId = beautyHelper.yingkeProcessTexture1(
                        srcFrame!!.width,
                        srcFrame.height,
                        srcFrame.texture.textureId,
                        90
                    )
                }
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
                // Teardown order is halt, interrupt, then recycle; an exception is printed so the
                // pusher's GL teardown continues.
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
        // Code 0 stores the data, starts pushing with its field a when a pusher exists, and
        // switches to the live layout; other codes show the message and leave the start panel up.
        if (response.code == 0) {
            liveData1 = response.data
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
        // A live anchor, isLive 1, confirms through a close dialog with
        // LiveRoomFragmentLiveRoomListener; any other case sends the exit request and finishes
        // when it returns, whatever its code.
        if (userType == 1 && com.callenia.baselibrary.utils.CacheData.isLive == 1) {
            DialogHelper().showCloseDialog(
                requireActivity(),
                "确认结束直播间吗？",
                "狠心结束",
                "再等等"
            , LiveRoomFragmentLiveRoomListener(this))
        } else {
            apiService.exitLiveRoom(UserReq(CacheData.mUserId, otherid))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { onExitResult(it) }
        }
        AppUtil.trackEvent(KBaseAgent.context, "click_tuichu_Live")
    }


    private fun onExitResult(result: HttpResult<*>) {
        logIfEnabled { Log.i("look_live_log", "" + result.code) }
        finishActivity()
    }


    /**
     * 主播web主页
     */
    private fun onHostPageClick() {
        // Opens liveData3's b in the web page with an empty title.
        AppUtil.jumpToMyWebPage(activity, liveData3?.b, "", false)
    }


    /**
     * 直播中拒绝来电
     */
    private fun onRejectCallClick() {
        // Rejects the incoming call while in this room. The room id is read once from
        // VideoChatHelper and captured, so the success handler rejects that same id even if
        // another call changes it meanwhile.
        CallAgent.track("正在直播中，拒绝接听", AppUtils.longToStr(callUserId))
        val videoCallRoomId = VideoChatHelper.getVideoCallRoomId()
        // Reject body: the current user, the caller, the fixed 2, an empty string, the captured
        // room id and the fixed 1.
        val reject = VideoCallReject(CacheData.mUserId, callUserId, 2, "", videoCallRoomId, 1)
        apiService.rejectCall(reject)
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ onRejectResult(it, videoCallRoomId) }, { ToastUtil.showToast(it.message) })
        // The banner is dismissed right away, before the response arrives.
        incomingCallBannerManager?.dismiss()
    }


    private fun onRejectResult(result: HttpResult<*>, roomIdNew: String) {
        logIfEnabled { Log.i("host_live_log", "拒绝接听过滤 " + result.code) }
        if (result.code == 0) {
            // Server accepted the reject; the call component is then told to reject the captured
            // room id.
            App.sCall().reject(roomIdNew)
        } else {
            ToastUtil.showToast(result.msg)
        }
    }


    /** The HuoShan helper takes TRTC frames: the pusher's texture frame is handed over as one (its output texture is copied back). */
    private fun V2TXLiveVideoFrame.toTrtcFrame() = com.tencent.trtc.TRTCCloudDef.TRTCVideoFrame().also { f ->
        f.pixelFormat = com.tencent.trtc.TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D
        // The buffer type and texture id are copied, with both EGL contexts, so the helper works
        // on the pusher's own texture; width, height and rotation follow.
        f.bufferType = com.tencent.trtc.TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE
        f.texture = com.tencent.trtc.TRTCCloudDef.TRTCTexture().also { it.textureId = texture.textureId; it.eglContext10 = texture.eglContext10; it.eglContext14 = texture.eglContext14 }
        f.width = width; f.height = height; f.rotation = rotation
    }


    /**
     * TRTC初始化
     */
    private fun  startLiveInitHuoShan(){
        // HuoShan setup: the helper is created and its permission check run before the panel and
        // pusher, then texture processing is enabled and the observer set before the camera
        // starts.
        beautyHelper.createHuoShan(activity)
        beautyHelper.checkPermissionHuoShan()
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility =View.VISIBLE

        initBeautyHUoShan()
        // Same RTC pusher settings as the plain path: 640x480, preview render view and mirrored
        // encoding.
        mLivePusher = V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC)
        mLivePusher?.setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam(V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x480))
        mLivePusher?.setRenderView(requireView().findViewById<TXCloudVideoView>(R.id.liveroom_preview))

        mLivePusher?.setEncoderMirror(true)
        mLivePusher?.startMicrophone()
        // Texture 2D input with texture buffers, so onProcessVideoFrame receives GL textures
        // rather than byte buffers.
        mLivePusher?.enableCustomVideoProcess(true, V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D, V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture)


        mLivePusher?.setObserver(object :V2TXLivePusherObserver(){
            override fun onGLContextCreated() {
                super.onGLContextCreated()
                // Engine setup runs when the GL context is created, and onepd is re-armed so the
                // next frame replays the cached values.
                beautyHelper.initHuoShan()
                beautyHelper.startHuoShan(context)
                onepd =true
                Log.e("videocaiji2","初始化")
            }

            override fun onProcessVideoFrame(srcFrame: V2TXLiveDef.V2TXLiveVideoFrame, dstFrame: V2TXLiveDef.V2TXLiveVideoFrame): Int {
                // Frames are processed when the device manager can report the camera facing;
                // otherwise the destination keeps its texture and 0 is returned.
                if (mLivePusher!=null&&mLivePusher?.deviceManager != null&&mLivePusher?.deviceManager?.isFrontCamera!=null){
                    val isFront = mLivePusher?.deviceManager!!.isFrontCamera

                    // When the resources are ready the engine is initialised, cached values are
                    // applied once, effect updates are processed and the frame is rendered through
                    // setFrontCameraHuoShan; before that, frames go through setBackCameraHuoShan.
                    // Both receive the facing flag.
                    if (beautyHelper.isResourceReadyHuoShan) {
                        beautyHelper.initHuoShan()
                        // Replay of the saved panel: beauty 1 to 17, then the chosen filter with
                        // its own slot (20 with 0, 21 to 30 with filter_1 to filter_10, 32 with
                        // filter_11), then makeup 31 with 0 or 33 with filter_12. For
                        // filter_select 24 that is beauty(24, filter_4).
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
                            if (data.filter_select2== 31){
                                beauty(data.filter_select2,0)
                            }else if (data.filter_select2 ==33){
                                beauty(data.filter_select2,data.filter_12)
                            }
                            // Cleared after the replay so later frames only process effect updates
                            // and render.
                            onepd =false
                        }
                        beautyHelper.processEffectUpdateEventHuoShan()
                        val dst = dstFrame.toTrtcFrame()
                        beautyHelper.setFrontCameraHuoShan(srcFrame.toTrtcFrame(),dst,isFront)
                        // dst is a separate TRTC object, so without this assignment the pusher
                        // would send its original destination texture.
                        dstFrame.texture.textureId = dst.texture.textureId
                    }else{
                        val dst = dstFrame.toTrtcFrame()
                        // Before resources are ready the frame still goes through the helper, and
                        // its result texture id is used the same way.
                        beautyHelper.setBackCameraHuoShan(srcFrame.toTrtcFrame(),dst,isFront)
                        dstFrame.texture.textureId = dst.texture.textureId
                    }
                }
                return 0
            }

            override fun onGLContextDestroyed() {
                super.onGLContextDestroyed()
                // Releases the HuoShan engine with the GL context it was created on.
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

        // Camera start comes last, after the observer, so the GL context and frame callbacks are
        // in place for the first frame.
        mLivePusher?.startCamera(true)
    }




    /**
     * Switches to the live layout for both roles: guest list horizontal, the live close button in
     * place of the start one, the start panel hidden and gift banners bound. The anchor branch
     * fills the header from liveData1; the viewer branch rebuilds the chat from liveData2 and
     * plays its own entrance banner. IM listeners are registered at the end, after the chat
     * adapter exists.
     */
    fun showLiveView(){

        // The guest adapter was built over guestData, which the heartbeat fills later.
        requireView().findViewById<RecyclerView>(R.id.live_guest_list).adapter = guestAdapter
        requireView().findViewById<RecyclerView>(R.id.live_guest_list).layoutManager = LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.live_guest_list).context,LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<ImageView>(R.id.start_live_close).visibility =View.GONE
        requireView().findViewById<ImageView>(R.id.live_close).visibility =View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.start_live_Re).visibility =View.GONE
        // Gift banners need the RewardLayout bound here before gift messages call put on it.
        mGiftUtils.initGiftListener(requireView().findViewById<RewardLayout>(R.id.live_gift_content),requireContext())
        if (userType ==1){
            // java.util.Timer rejects a task that is already scheduled, so this anchor branch can
            // run once per fragment instance.
            mTimer.schedule(mTimerTask, 0,1000);
            // The anchor is marked live, which changes what preview taps, keyboard hides and the
            // close button do.
            com.callenia.baselibrary.utils.CacheData.isLive =1
            requireView().findViewById<TextView>(R.id.live_follow).visibility =View.GONE
            requireView().findViewById<ImageView>(R.id.live_wifi_icon).visibility =View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.live_re).visibility =View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.live_time).visibility =View.VISIBLE
            requireView().findViewById<ImageView>(R.id.live_manage).visibility =View.VISIBLE
            // The header name view gets liveData1's d and the avatar view its e.
            requireView().findViewById<TextView>(R.id.live_anchor_name).text = liveData1?.d
            GlideUtilNew.loadCircle( requireView().findViewById<ImageView>(R.id.live_anchor_img),liveData1?.e)
            // The first chat entry is liveData1's c tagged Live:PositiveEnergy; c is dereferenced
            // with !!.
            messageData.add(LiveRoomMsg(liveData1?.c!!, "Live:PositiveEnergy"))
            // A new adapter is created over messageData; the IM handlers notify whichever adapter
            // is current.
            messageAdapter = LiveMsgAdapter(messageData)
            val manager = LinearLayoutManager(requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).context, RecyclerView.VERTICAL, false)
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).layoutManager = manager
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).adapter = messageAdapter
            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message).setHasFixedSize(true)
        }else{
            // Viewer chat starts fresh, with liveData2's f as the notice entry, dereferenced with
            // !!.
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
            // A true e hides the follow button, false shows it.
            if (liveData2!!.e){
                requireView().findViewById<TextView>(R.id.live_follow).visibility =View.GONE
            }else{
                requireView().findViewById<TextView>(R.id.live_follow).visibility =View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.live_anchor_name).text = liveData2?.c
            GlideUtilNew.loadCircle( requireView().findViewById<ImageView>(R.id.live_anchor_img),liveData2?.d)

            val data  = CacheData
            // Local entry for the current user with type 2L and level k; the IM text handler drops
            // type-2 messages from this user, so this local entry is the one shown.
            val msg = LiveRoomTextMsg(2L, data.mUserId, data.mSex,
                0, liveData2!!.k, data.mNick,
                "加入了直播间", data.mAvatar, false, false,0,"","")
            val msg2 = LiveRoomMsg(msg, "Live:Text")
            messageData.add(msg2)
            messageAdapter?.notifyDataSetChanged()
            logIfEnabled {
                LogUtil.d(TAG, "messageData size" + messageData.size)
            }

            requireView().findViewById<MaxHeightRecyclerView>(R.id.lv_message)?.scrollToPosition(messageData.size - 1)

            // The viewer's own entrance goes to viplist with l, m and n; the animator end listener
            // removes it when this first banner ends.
            viplist.add(LiveRoomTextMsg(2L, data.mUserId, data.mSex,
                0, liveData2?.k!!, data.mNick, "", data.mAvatar, false, false,liveData2!!.l,liveData2!!.m,liveData2!!.n))

            // The first banner uses liveData2's n as background, the user's avatar and nickname, o
            // as content and k as level.
            GlideUtilNew.load(requireView().findViewById<ImageView>(R.id.live_join_anim_bg),liveData2?.n)
            GlideUtilNew.loadCircle(requireView().findViewById<ImageView>(R.id.live_join_img),data.mAvatar)
            requireView().findViewById<TextView>(R.id.live_join_content).text = liveData2?.o
            requireView().findViewById<TextView>(R.id.live_join_name).text = data.mNick
            requireView().findViewById<FrameLayout>(R.id.liveRichFl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).text = "${liveData2?.k}"
            // setRichIcon skips negative levels; k is converted with toInt.
            setRichIcon(liveData2?.k!!.toInt(),requireView().findViewById<FrameLayout>(R.id.liveRichFl))
            requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin).visibility =View.VISIBLE
            // Alpha keyframes 0, 1, 1, 1 split 6000 ms into three 2000 ms segments: the banner
            // fades in over 2000 ms and then holds for 4000 ms.
            val objectAnimator = ObjectAnimator.ofFloat(requireView().findViewById<RelativeLayout>(R.id.live_join_anim_lin),
                "alpha",
                0f,
                1f, 1f, 1f)
            objectAnimator.duration =6000
            animator.play(objectAnimator)
            // Started before LiveRoomListener attaches the end listener at the end of this method;
            // the animation ends later on the main thread, so the listener is in place by then.
            animator.start()
            // A non-empty m plays in live_join_svga, hidden when it finishes if the view still
            // exists; an empty or null m hides that view.
            if (liveData2?.m!=null&&liveData2?.m!=""){
                requireView().findViewById<SVGAImageView>(R.id.live_join_svga).visibility = View.VISIBLE
                GiftAnimView(requireView().findViewById<SVGAImageView>(R.id.live_join_svga),activity).loadAnimation(liveData2!!.m,false, object :GiftAnimListener.PlayFinishListener{
                    override fun finished() {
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
        LiveRoomListener()
    }


    /**
     * 初始化右下角轮播图
     */
    private fun initLiveRoomRightDownBanner() {
        // Reads the current value of the banner flow; a null value or an empty list hides the
        // banner and returns.
        val banners =
            GlobalBannerHelper.bannerListFlow.value?.liveRoomRightDownBanner ?: emptyList()
        val bannerView = requireView().findViewById<Banner<banner, LiveRoomRightDownBannerAdapter>>(com.zenvivik.jml.R.id.live_room_right_down_banner)
        if (banners.isEmpty()) {
            bannerView.gone()
            return
        }
        bannerView.visible()
        bannerView.setIndicator(CircleIndicator(requireContext()))
        bannerView.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        bannerView.setAdapter(LiveRoomRightDownBannerAdapter(banners.toMutableList()))
        // Ties the banner's start and stop to the view lifecycle rather than the fragment's.
        bannerView.addBannerLifecycleObserver(viewLifecycleOwner)
    }


    /**
     * Posts LiveTouch(false) before focusing the chat input and opening the keyboard;
     * hideSoftKeyboard posts LiveTouch(true).
     */
    fun showSoftKeyboard(activity: Activity) {
        EventBus.getDefault().post(LiveTouch(false))
        requireView().findViewById<EditText>(R.id.live_edit).requestFocus()
        KeyboardUtil.openKeybord(requireView().findViewById<EditText>(R.id.live_edit), activity)
    }


    /**
     * Clears focus and closes the keyboard for both the room-name field and the chat input, then
     * posts LiveTouch(true). It uses requireView, so callers such as finishActivity need the view
     * present.
     */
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


    /**
     * Each resume keeps the screen on, restores CacheData.anchorId and installs the keyboard
     * listener. For viewers it registers EventBus, then either loads room info when isnext is true
     * or re-adds the IM listeners and restarts playback.
     */
    override fun onResume() {
        super.onResume()
        Constants.isOnLiveRoom = true
        val window = activity?.window
        // FLAG_KEEP_SCREEN_ON stays on the window while this activity shows it; the shown code
        // does not clear it.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // onDestroy sets the shared anchor id to 0, so a resume restores it from otherid.
        CacheData.anchorId = otherid
        //键盘弹出监听
        SoftKeyBoardListener.setListener(
            requireActivity(),
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                // A keyboard hide while isLive is 1 restores the bottom bar and hides the input
                // bar, start bar and guest image, unless ismore was set by a preview tap just
                // before.
                override fun keyBoardHide(height: Int) {
                    logIfEnabled {
                        LogUtil.d(
                            TAG,
                            " 键盘隐藏： " + com.callenia.baselibrary.utils.CacheData.isLive + "  ismore " + ismore
                        )
                    }
                    if (com.callenia.baselibrary.utils.CacheData.isLive == 1) {
                        if (!ismore) {
                            // The view may be gone when the keyboard hides, so the lookup is
                            // checked before the requireView calls.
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
                    // Reset after every hide, so ismore suppresses at most one restore.
                    ismore = false
                }
            })

        logIfEnabled { LogUtil.d(TAG, "onResume " + otherid + isnext) }
        if (userType == 2) {
            //注册eventbus
            if (!EventBus.getDefault().isRegistered(this)) {
                logIfEnabled { LogUtil.d(TAG, "onResume eventbus注册") }
                EventBus.getDefault().register(this)
            } else logIfEnabled { LogUtil.d(TAG, "onResume eventbus已经注册过了") }

            //添加直播流
            if (isnext) {
                // The host must be LiveActivity, or the cast throws; its old_userid is sent as the
                // previous anchor.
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
                    .subscribe { it: HttpResult<getLiveRoomInfoData>? ->
                        logIfEnabled { LogUtil.d(TAG, "getLiveRoomInfo: result :${it}") }
                        // Success clears isJoinRoom so the heartbeat re-checks group membership,
                        // stores the data, starts playback with its field a, builds the live
                        // layout and starts the heartbeat. Failure flags the home list for
                        // refresh, shows the message and finishes.
                        if (it!!.code == 0) {
                            isJoinRoom = false
                            liveData2 = it.data
                            mLivePlayr?.startPlay(it.data!!.a)
                            showLiveView()
                            LiveHeart()
                        } else {
                            CacheData.ishomeLiveRefresh = true
                            ToastUtil.showToast(it.msg)
                            finishActivity()
                        }
                    }
                // Cleared as soon as the request is sent, not when it returns, so a pause and
                // resume in between do not send it again.
                isnext = false
            } else {
                // The IM listeners removed in onPause are added back.
                groupListener?.let { V2TIMManager.getInstance().addGroupListener(it) }
                simpleMsgListener?.let { V2TIMManager.getInstance().addSimpleMsgListener(it) }
                // Restarts playback only with room data, a non-null a and a player.
                if (liveData2 != null && liveData2!!.a != null && mLivePlayr != null) {
                    mLivePlayr?.startPlay(liveData2?.a)
                }
            }
        }
    }



    /**
     * Builds one JSON parameter object for the YingKe engine: resource and temp paths under the
     * app's external files dir plus "handdetect", and the key reshape[index] set to num, or 0 when
     * disabled. It is applied on the render thread; reshape(true, 2, 0.34) sets the third key to
     * 0.34. With no context the path text starts with "null".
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
            runOnRenderThread { beautyHelper.yingkeApplyParams(4003, true, json) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    /**
     * Same JSON shape as reshape, with the key beauty_white.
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
     * Same JSON shape as reshape, with the key beauty_smooth.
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
        // Resets the twelve YingKe values to fixed defaults, applies them and moves the slider to
        // the selected type's new value. Here beauty3 to beauty12 go to reshape indices 0 to 9 in
        // order, as in the first-frame block, while beautyYingKe maps several types to other
        // indices.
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

        beautyWhite(true, CacheData.beauty1 * 0.01)
        smooth(true, CacheData.beauty2 * 0.01)
        reshape(true, 0, CacheData.beauty3 * 0.01)
        reshape(true, 1, CacheData.beauty4 * 0.01)
        reshape(true, 2, CacheData.beauty5 * 0.01)
        reshape(true, 3, CacheData.beauty6 * 0.01)
        reshape(true, 4, CacheData.beauty7 * 0.01)
        reshape(true, 5, CacheData.beauty8 * 0.01)
        reshape(true, 6, CacheData.beauty9 * 0.01)
        reshape(true, 7, CacheData.beauty10 * 0.01)
        reshape(true, 8, CacheData.beauty11 * 0.01)
        reshape(true, 9, CacheData.beauty12 * 0.01)

        // The slider moves after the values are applied; a type outside 1 to 12 leaves it
        // unchanged.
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

    /**
     * Resets the seventeen HuoShan beauty values and twelve filter values, moves the slider to the
     * current type's value as a fraction, and reapplies beauty 1 to 17 plus makeup 33; filters 20
     * to 32 get their stored values reset but are not reapplied here.
     */
    fun Beauty_cz_HuoShan(){
        CacheData.beauty1 = 50
        CacheData.beauty2 = 50
        CacheData.beauty3 = 65
        CacheData.beauty4 = 10
        CacheData.beauty5 = 60
        CacheData.beauty6 = 64
        CacheData.beauty7 = 55
        CacheData.beauty8 = 60
        CacheData.beauty9 = 69
        CacheData.beauty10 = 50
        CacheData.beauty11 = 50
        CacheData.beauty12 = 50
        CacheData.beauty13 = 57
        CacheData.beauty14 = 50
        CacheData.beauty15 = 50
        CacheData.beauty16 = 0
        CacheData.beauty17 = 0
        CacheData.filter_1 = 50
        CacheData.filter_2 = 50
        CacheData.filter_3 = 50
        CacheData.filter_4 = 50
        CacheData.filter_5 = 50
        CacheData.filter_6 = 50
        CacheData.filter_7 = 50
        CacheData.filter_8 = 50
        CacheData.filter_9 = 50
        CacheData.filter_10 = 50
        CacheData.filter_11 = 50
        CacheData.filter_12 = 50

        when (type) {
            // The HuoShan slider takes a fraction: beauty1 of 50 becomes 0.5f.
            1 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty1 * 0.01).toFloat())
            2 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty2 * 0.01).toFloat())
            3 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty3 * 0.01).toFloat())
            4 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty4 * 0.01).toFloat())
            5 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty5 * 0.01).toFloat())
            6 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty6 * 0.01).toFloat())
            7 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty7 * 0.01).toFloat())
            8 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty8 * 0.01).toFloat())
            9 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty9 * 0.01).toFloat())
            10 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty10 * 0.01).toFloat())
            11 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty11 * 0.01).toFloat())
            12 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty12 * 0.01).toFloat())
            13 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty13 * 0.01).toFloat())
            14 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty14 * 0.01).toFloat())
            15 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty15 * 0.01).toFloat())
            16 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty16 * 0.01).toFloat())
            17 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty17 * 0.01).toFloat())
            21 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_1 * 0.01).toFloat())
            22 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_2 * 0.01).toFloat())
            23 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_3 * 0.01).toFloat())
            24 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_4 * 0.01).toFloat())
            25 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_5 * 0.01).toFloat())
            26 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_6 * 0.01).toFloat())
            27 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_7 * 0.01).toFloat())
            28 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_8 * 0.01).toFloat())
            29 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_9 * 0.01).toFloat())
            30 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_10 * 0.01).toFloat())
            32 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_11 * 0.01).toFloat())
            33 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_12 * 0.01).toFloat())
        }

        // beauty routes by build channel, so these reach the HuoShan engine in the BUILD_TYPE_1
        // channel.
        beauty(1, CacheData.beauty1)
        beauty(2, CacheData.beauty2)
        beauty(3, CacheData.beauty3)
        beauty(4, CacheData.beauty4)
        beauty(5, CacheData.beauty5)
        beauty(6, CacheData.beauty6)
        beauty(7, CacheData.beauty7)
        beauty(8, CacheData.beauty8)
        beauty(9, CacheData.beauty9)

        beauty(10, CacheData.beauty10)
        beauty(11, CacheData.beauty11)
        beauty(12, CacheData.beauty12)
        beauty(13, CacheData.beauty13)
        beauty(14, CacheData.beauty14)
        beauty(15, CacheData.beauty15)
        beauty(16, CacheData.beauty16)
        beauty(17, CacheData.beauty17)


        // Only the makeup slot is reapplied from the filter group; its intensity becomes 0.5f
        // after the reset.
        beauty(33, CacheData.filter_12)


    }


    /**
     * 直播间的美颜推流(火山)
     */
    private fun beautyHuoShan(type: Int, process: Int) {
        // Stores the value in its slot and updates the engine. Types 1, 2, 16 and 17 use the
        // beauty_Android_standard node, 3 to 13 reshape_standard, and 14 and 15 beauty_4Items,
        // each with key reshape[type - 1] and intensity process / 100; type 3 with 45 sets
        // reshape[2] to 0.45f. Unlisted types change nothing.
        when (type) {
            1 -> {
                CacheData.beauty1 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            2 -> {
                CacheData.beauty2 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            3 -> {
                CacheData.beauty3 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            4 -> {
                CacheData.beauty4 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            5 -> {
                CacheData.beauty5 = process

                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            6 -> {
                CacheData.beauty6 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            7 -> {
                CacheData.beauty7 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            8 -> {
                CacheData.beauty8 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            9 -> {
                CacheData.beauty9 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            10 -> {
                CacheData.beauty10 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            11 -> {
                CacheData.beauty11 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            12 -> {
                CacheData.beauty12 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            13 -> {
                CacheData.beauty13 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }

            14 -> {
                CacheData.beauty14 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("beauty_4Items", reshape[type - 1], (process * 0.01).toFloat())
            }
            15 -> {
                CacheData.beauty15 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("beauty_4Items", reshape[type - 1], (process * 0.01).toFloat())
            }
            16-> {
                CacheData.beauty16 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            17-> {
                CacheData.beauty17 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            // Type 20 selects no filter: the named filter is cleared and the style's Filter_ALL
            // intensity is set to 0.
            20 -> {

                CacheData.filter_select = type
                beautyHelper.setFilterHuoShan("")
                beautyHelper.updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Filter_ALL", 0f)
            }
            // Types 21 to 30 record filter_select, save the value in filter_1 to filter_10, load
            // their named filter and set its intensity.
            21 -> {
                CacheData.filter_select = type
                CacheData.filter_1 = process
                beautyHelper.setFilterHuoShan("Filter_38_F1")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            22 -> {
                CacheData.filter_select = type
                CacheData.filter_2 = process
                beautyHelper.setFilterHuoShan("Filter_23_Po1")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat());
            }
            23 -> {
                CacheData.filter_select = type
                CacheData.filter_3 = process
                beautyHelper.setFilterHuoShan("Filter_24_Po2")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            24 -> {
                CacheData.filter_select = type
                CacheData.filter_4 = process
                beautyHelper.setFilterHuoShan("Filter_37_L5")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            25 -> {
                CacheData.filter_select = type
                CacheData.filter_5 = process
                beautyHelper.setFilterHuoShan("Filter_05_10")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            26 -> {
                CacheData.filter_select = type
                CacheData.filter_6 = process
                beautyHelper.setFilterHuoShan("Filter_03_20")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            27 -> {
                CacheData.filter_select = type
                CacheData.filter_7 = process
                beautyHelper.setFilterHuoShan("Filter_29_Po7")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            28 -> {
                CacheData.filter_select = type
                CacheData.filter_8 = process
                beautyHelper.setFilterHuoShan("Filter_30_Po8")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            29 -> {
                CacheData.filter_select = type
                CacheData.filter_9 = process
                beautyHelper.setFilterHuoShan("Filter_27_Po5")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            30 -> {
                CacheData.filter_select = type
                CacheData.filter_10 = process
                beautyHelper.setFilterHuoShan("Filter_10_11")
                beautyHelper.updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Types 31 and 33 record filter_select2 for the makeup row; 31 sets the style's
            // Makeup_ALL to 0, and 33 sets it from the value and saves filter_12.
            31 -> {
                CacheData.filter_select2 = type
                beautyHelper.updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Makeup_ALL", 0f)
            }
            // Type 32 clears the named filter and drives the style's Filter_ALL intensity with the
            // value saved in filter_11.
            32 -> {
                CacheData.filter_select = type
                CacheData.filter_11 = process
                beautyHelper.setFilterHuoShan("")
                beautyHelper.updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Filter_ALL", (process * 0.01).toFloat())
            }
            33 -> {
                CacheData.filter_select2 = type
                CacheData.filter_12 = process
                beautyHelper.updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Makeup_ALL", (process * 0.01).toFloat())
            }

        }

    }


    /**
     * 直播间的美颜推流（赢科）
     */
    private fun beautyYingKe(type: Int, process: Int) {
        // Maps YingKe items to engine keys: 1 whitening, 2 smoothing, and 3 to 12 onto reshape
        // indices 0, 1, 5, 7, 2, 3, 4, 6, 8 and 9. Type 6 with 12 sets index 7 to 0.12; other
        // types do nothing.
        when (type) {
            1 -> {//美白
                CacheData.beauty1 = process
                beautyWhite(true, process * 0.01)
            }
            2 -> {//磨皮
                CacheData.beauty2 = process
                smooth(true, process * 0.01)
            }
            3 -> {
                CacheData.beauty3 = process
                reshape(true, 0, process * 0.01)
            }
            4 -> {
                CacheData.beauty4 = process
                reshape(true, 1, process * 0.01)
            }
            5 -> {
                CacheData.beauty5 = process
                reshape(true, 5, process * 0.01)
            }
            6 -> {
                CacheData.beauty6 = process
                reshape(true, 7, process * 0.01)
            }
            7 -> {
                CacheData.beauty7 = process
                reshape(true, 2, process * 0.01)
            }
            8 -> {
                CacheData.beauty8 = process
                reshape(true, 3, process * 0.01)
            }
            9 -> {
                CacheData.beauty9 = process
                reshape(true, 4, process * 0.01)
            }
            10 -> {
                CacheData.beauty10 = process
                reshape(true, 6, process * 0.01)
            }
            11 -> {
                CacheData.beauty11 = process
                reshape(true, 8, process * 0.01)
            }
            12 -> {
                CacheData.beauty12 = process
                reshape(true, 9, process * 0.01)
            }
        }
    }


    /**
     * Queues the runnable on the YingKe render thread, so engine parameters are applied there
     * rather than on the caller's thread.
     */
    fun runOnRenderThread(runnable: Runnable) {
        beautyHelper.yingKeRunOnRenderThread(runnable)
    }


    /**
     * 美颜设置
     */
    fun initBeautyHUoShan() {
        // Wires the HuoShan panel through synthetic view accessors, which need the fragment view;
        // both reset buttons open the same dialog.
        beauty_cz1.setOnClickListener {
            val beautyCommonDialog = DialogHelper()
            beautyCommonDialog.showBeauty_CZ(
                (requireActivity())
            )
        }
        beauty_cz2.setOnClickListener {
            val beautyCommonDialog = DialogHelper()
            beautyCommonDialog.showBeauty_CZ(
                (requireActivity())
            )
        }
        // The slider starts at beauty1 as a fraction.
        white_rosy_process_huoshan.setProgress((0.01 * beauty1).toFloat())
        // Item taps select: type is set and setbeautyValHuoShan moves the slider and highlight;
        // these handlers do not call beauty themselves.
        lin_mb.setOnClickListener {
            type = 1
            setbeautyValHuoShan(1)
        }
        lin_mp.setOnClickListener {
            type = 2
            setbeautyValHuoShan(2)
        }
        lin_sl.setOnClickListener {
            type = 3
            setbeautyValHuoShan(3)
        }
        lin_xl.setOnClickListener {
            type = 4
            setbeautyValHuoShan(4)
        }
        lin_zl.setOnClickListener {
            type = 5
            setbeautyValHuoShan(5)
        }
        lin_dy.setOnClickListener {
            type = 6
            setbeautyValHuoShan(6)
        }
        lin_yj.setOnClickListener {
            type = 7
            setbeautyValHuoShan(7)
        }
        lin_seg.setOnClickListener {
            type = 8
            setbeautyValHuoShan(8)
        }
        lin_sb.setOnClickListener {
            type = 9
            setbeautyValHuoShan(9)
        }
        lin_cb.setOnClickListener {
            type = 10
            setbeautyValHuoShan(10)
        }
        lin_zbtx.setOnClickListener {
            type = 11
            setbeautyValHuoShan(11)
        }
        lin_xbcd.setOnClickListener {
            type = 12
            setbeautyValHuoShan(12)
        }
        lin_sxeg.setOnClickListener {
            type = 13
            setbeautyValHuoShan(13)
        }
        lin_qhyq.setOnClickListener {
            type = 14
            setbeautyValHuoShan(14)
        }
        lin_qflw.setOnClickListener {
            type = 15
            setbeautyValHuoShan(15)
        }
        lin_rh.setOnClickListener {
            type = 16
            setbeautyValHuoShan(16)
        }
        lin_qq.setOnClickListener {
            type = 17
            setbeautyValHuoShan(17)
        }
        // Beauty tab: shows its row, selects item 1 and reapplies beauty1.
        beauty_tab1.setOnClickListener {
            beauty_tab1.setTextColor(Color.WHITE)
            beauty_tab2.setTextColor(Color.parseColor("#8E8E93"))
            beauty_tab3.setTextColor(Color.parseColor("#8E8E93"))
            beauty_horizon1.visibility = View.VISIBLE
            beauty_horizon2.visibility = View.GONE
            beauty_horizon3.visibility = View.GONE
            Log.e("filter_val", "f2  " + filter_select2 + "  " + filter_12)
            Log.e("filter_val", "f1  " + filter_select + "  " + filter_11)
            type = 1
            setbeautyValHuoShan(1)
            beauty(type, beauty1)
        }
        // Makeup tab: selects the saved makeup type filter_select2 and reapplies it, 31 with 0 or
        // 33 with filter_12.
        beauty_tab2.setOnClickListener {
            beauty_tab2.setTextColor(Color.WHITE)
            beauty_tab1.setTextColor(Color.parseColor("#8E8E93"))
            beauty_tab3.setTextColor(Color.parseColor("#8E8E93"))
            beauty_horizon2.visibility = View.VISIBLE
            beauty_horizon1.visibility = View.GONE
            beauty_horizon3.visibility = View.GONE
            Log.e("filter_val", "f2  " + filter_select2 + "  " + filter_12)
            Log.e("filter_val", "f1  " + filter_select + "  " + filter_11)
            type = filter_select2
            setbeautyValHuoShan(filter_select2)
            if (filter_select2 == 31) {
                beauty(filter_select2, 0)
            } else if (filter_select2 == 33) {
                beauty(filter_select2, filter_12)
            }


        }
        // Filter tab: selects filter_select and reapplies it with its own saved value, as in the
        // frame replay.
        beauty_tab3.setOnClickListener {
            beauty_tab3.setTextColor(Color.WHITE)
            beauty_tab1.setTextColor(Color.parseColor("#8E8E93"))
            beauty_tab2.setTextColor(Color.parseColor("#8E8E93"))
            beauty_horizon3.visibility = View.VISIBLE
            beauty_horizon1.visibility = View.GONE
            beauty_horizon2.visibility = View.GONE
            Log.e("filter_val", "f2  " + filter_select2 + "  " + filter_12)
            Log.e("filter_val", "f1  " + filter_select + "  " + filter_11)

            type = filter_select
            setbeautyValHuoShan(filter_select)
            when (filter_select) {
                20 -> {
                    beauty(filter_select, 0)
                }
                21 -> {
                    beauty(filter_select, filter_1)
                }
                22 -> {
                    beauty(filter_select, filter_2)
                }
                23 -> {
                    beauty(filter_select, filter_3)
                }
                24 -> {
                    beauty(filter_select, filter_4)
                }
                25 -> {
                    beauty(filter_select, filter_5)
                }
                26 -> {
                    beauty(filter_select, filter_6)
                }
                27 -> {
                    beauty(filter_select, filter_7)
                }
                28 -> {
                    beauty(filter_select, filter_8)
                }
                29 -> {
                    beauty(filter_select, filter_9)
                }
                30 -> {
                    beauty(filter_select, filter_10)
                }
                32 -> {
                    beauty(filter_select, filter_11)
                }
            }
        }
        // Filter taps select the type, update the panel and apply the saved strength at once; 20
        // applies 0.
        lin_filter0.setOnClickListener {
            type = 20
            setbeautyValHuoShan(20)
            beauty(type, 0)
        }
        lin_filter1.setOnClickListener {
            type = 21
            setbeautyValHuoShan(21)
            beauty(type, filter_1)
        }
        lin_filter2.setOnClickListener {
            type = 22
            setbeautyValHuoShan(22)
            beauty(type, filter_2)
        }
        lin_filter3.setOnClickListener {
            type = 23
            setbeautyValHuoShan(23)
            beauty(type, filter_3)
        }
        lin_filter4.setOnClickListener {
            type = 24
            setbeautyValHuoShan(24)
            beauty(type, filter_4)
        }
        lin_filter5.setOnClickListener {
            type = 25
            setbeautyValHuoShan(25)
            beauty(type, filter_5)
        }
        lin_filter6.setOnClickListener {
            type = 26
            setbeautyValHuoShan(26)
            beauty(type, filter_6)
        }
        lin_filter7.setOnClickListener {
            type = 27
            setbeautyValHuoShan(27)
            beauty(type, filter_7)

        }
        lin_filter8.setOnClickListener {
            type = 28
            setbeautyValHuoShan(28)
            beauty(type, filter_8)

        }
        lin_filter9.setOnClickListener {
            type = 29
            setbeautyValHuoShan(29)
            beauty(type, filter_9)
        }
        lin_filter10.setOnClickListener {
            type = 30
            setbeautyValHuoShan(30)
            beauty(type, filter_10)
        }
        // Makeup taps: 31 applies 0 and 33 applies filter_12.
        lin_styte0.setOnClickListener {
            type = 31
            setbeautyValHuoShan(31)
            beauty(type, 0)
        }
        lin_styte1.setOnClickListener {
            type = 33
            setbeautyValHuoShan(33)
            beauty(type, filter_12)
        }
        // Opens a full-screen popup with a horizontal bar for the current type: max 0 for 20 and
        // 31, max 100 with the saved value for filters 21 to 30 and 33, and beauty1 for any other
        // type.
        lin_filter11.setOnClickListener {
            val popupView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.view_dialog_fu, null)
            val mDialog = PopupWindow(
                popupView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // A transparent background with outside touch and focus enabled lets a tap outside the
            // popup dismiss it.
            mDialog.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.animationStyle = R.style.BottomPopupAnimation
            mDialog.isOutsideTouchable = true
            mDialog.isTouchable = true
            mDialog.isFocusable = true
            mDialog.showAtLocation(it, Gravity.BOTTOM, 0, 0)
            popupView.findViewById<HorizontalProgressBar>(R.id.pro_val).apply {
                when (type) {
                    20 -> {
                        setParams(0f, 0.0)
                    }
                    21 -> {
                        setParams(100f, filter_1.toDouble())
                    }
                    22 -> {
                        setParams(100f, filter_2.toDouble())
                    }
                    23 -> {
                        setParams(100f, filter_3.toDouble())
                    }
                    24 -> {
                        setParams(100f, filter_4.toDouble())
                    }
                    25 -> {
                        setParams(100f, filter_5.toDouble())
                    }
                    26 -> {
                        setParams(100f, filter_6.toDouble())
                    }
                    27 -> {
                        setParams(100f, filter_7.toDouble())
                    }
                    28 -> {
                        setParams(100f, filter_8.toDouble())
                    }
                    29 -> {
                        setParams(100f, filter_9.toDouble())
                    }
                    30 -> {
                        setParams(100f, filter_10.toDouble())
                    }
                    31 -> {
                        setParams(0f, 0.0)
                    }
                    33 -> {
                        setParams(100f, filter_12.toDouble())
                    }
                    else -> {
                        setParams(100f, beauty1.toDouble())
                    }
                }
                // The bar's progress is truncated to an int and applied to whatever type is
                // current when it moves.
                setOnProgressChangeListener { progress ->
                    beauty(type, progress.toInt())
                }
            }
        }

        // Progress arrives as a fraction and is scaled to an int percentage, 0.37 giving 37; on
        // the negativeable types a fraction such as -0.2 gives -20.
        white_rosy_process_huoshan.setOnProgressChangedListener(
            object : ProgressBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    progressBar: ProgressBar,
                    progress: Float,
                    isFormUser: Boolean
                ) {
                    Log.e("prosizexxx", "" + progress)
                    beauty(type, (progress * 100).toInt())
                }

                override fun onProgressEnd(
                    progressBar: ProgressBar,
                    progress: Float,
                    isFormUser: Boolean
                ) {

                }
            })
    }



    private var mLikeCount = 0

    private var mIsShowAllBt = false

    private var mFloatType = ""

    private var mInvitationState = -1 // 1同意  2拒绝 3无人接 -1没有观众


    private var mMSeekBar: MSeekBar? = null

    private var linBeauty: FrameLayout? = null

    private var beautyGLSurfaceView : com.xiaofeng.beauty.BeautyGLSurfaceView? = null

    private var mLiveTimer = 0L

    private var mLiveTimerState = true // true显示 false隐藏

    private var gameControl: ImageView? = null

    private var mGiftListId: MutableList<Int> = mutableListOf() // 礼物列表id


    private var mDgtReportList: MutableList<ReportReasonByReflect.DataDTO.DataListDTO?>? = null

    private var isAddNotifyMsg = false//是否已经添加过通告

    /**
     * Resolved once, on first access, through mFragment; if read before the view exists it stays
     * null for the fragment's life.
     */
    private val bottomDesView by lazy { mFragment?.findViewById<LiveFromBottomThreeShowLayout>(R.id.bottom_des) }

    /**
     * Presenter built with this fragment at construction time.
     */
    private val mPresenter = LivePresenter(this)


    // 观众列表适配器
    private var mAudienceAdapter: AudienceAdapter? = null


    // 直播间当前开启的小游戏保存index缓存列表
    private var mCacheLivingGameList: ArrayList<Int> = arrayListOf()



    // 初始化美颜
    fun initBeauty() {
        //初始化美颜
        if (ConfigValue.CHANNEL == Constant.BUILD_TYPE_3) {
            //银客直播
            beautyHelper.yingKeInit(requireActivity(), frameLayout)
            // YingKe order: init on frameLayout, switch camera, then enable; the switch button
            // runs the reverse, disabling, switching and re-initialising.
            cameraView.switchCamera()
            beautyHelper.yingKeSwitch(true)
            //直播间美颜按钮点击
            initBeautyYingKe()
            mFragment?.findViewById<View>(R.id.switch_camera_container)?.visibility = View.VISIBLE
            mFragment?.findViewById<View>(R.id.switch_camera_container)?.setOnClickListener {
                beautyHelper.yingKeSwitch(false)
                cameraView.switchCamera()
                beautyHelper.yingKeInit(requireActivity(), frameLayout)
            }
        } else if (ConfigValue.CHANNEL == Constant.BUILD_TYPE_1) {//火山语音
            linBeauty = mFragment?.findViewById<FrameLayout?>(R.id.live_beauty_lin1)
            linBeauty!!.findViewById<ImageView>(R.id.beauty_tag)
            mMSeekBar = mFragment?.findViewById<MSeekBar>(R.id.white_rosy_process)
            // HuoShan channel: the MSeekBar applies its progress to the current type on every
            // change.
            mMSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                    beauty(type, p1)
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {}
                override fun onStopTrackingTouch(p0: SeekBar?) {}
            })
            mFragment?.findViewById<LinearLayout>(R.id.test_lin)?.setOnClickListener {
            }
        } else if (ConfigValue.CHANNEL == Constant.BUILD_TYPE_2) {//视OO直播
            // BUILD_TYPE_2 channel: a BeautyGLSurfaceView is built on frameLayout with the
            // FURenderer beauty type, and its listener switches the camera view.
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
        // An empty listener consumes taps on the beauty panel. The twelve item handlers below set
        // type before calling setProgress, so the slider listener, if it fires for that change,
        // applies the new item's own stored value.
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
        // Selected-state pattern for each item: its icon switches to the "2" variant and its label
        // to #5B1EFF, while the other icons and labels return to plain and white.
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
                override fun onStartTrackingTouch(p0: SeekBar?) {

                }

                override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {
                    beauty(type, p1)
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {

                }
            })
    }


    // 火山美颜
    fun huoshanBeauty() {
        // Rebinds the item views to types 31 to 42 with filter_11 to filter_22; a later
        // setOnClickListener replaces an earlier one, so whichever setup runs last owns these
        // views. beautyHuoShan has branches for 31 to 33, so in the BUILD_TYPE_1 channel 34 to 42
        // reach only CacheData.filter.
        mFragment?.findViewById<LinearLayout>(R.id.lin_mb)?.setOnClickListener {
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

        // The sixth item is bound through its re_bg6 image rather than a lin_ container.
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
        // Routes by build channel: BUILD_TYPE_2 does nothing here, BUILD_TYPE_1 goes to
        // beautyHuoShan, and BUILD_TYPE_3 stores the value and calls the helper setters with
        // process / 100f.
        if (ConfigValue.CHANNEL == Constant.BUILD_TYPE_2) {// 视oo直播间美颜汇报步骤
        } else if (ConfigValue.CHANNEL == Constant.BUILD_TYPE_1) {// 火山语音直播间美颜汇报步骤
            // The value is stored in the selected item's own slot and applied. It is also kept in
            // the single CacheData.filter field.
            beautyHuoShan(type, process)
            CacheData.filter = process
        } else if (ConfigValue.CHANNEL == Constant.BUILD_TYPE_3) {// 银科
            when (type) {
                //美白
                1 -> {
                    // Whitening drives three setters with one value: 60 sets brighten, skin and
                    // smooth to 0.6.
                    CacheData.beauty1 = process
                    beautyHelper.setVisualBrighten(process / 100f)
                    beautyHelper.setBeautySkin(process / 100f)
                    beautyHelper.setBeautySmooth(process / 100f)
                }
                //美牌
                2 -> {
                    CacheData.beauty2 = process
                    // Type 2 drives the filter level with the value as a fraction, 80 giving 0.8.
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
                    // Type 12 sets slender lift and chin lift together, the same setters as types
                    // 3 and 10, so the last of these applied holds.
                    CacheData.beauty12 = process
                    val data = process / 100f
                    beautyHelper.setBeautyFaceSlenderLift(data)
                    beautyHelper.setBeautyFaceChinLift(data)
                }
            }
        }
    }



    //火山美颜
    // Shows or hides the top bar, sets the slider range and value, and marks the
    // chosen beauty or filter item in the panel.
    fun setbeautyValHuoShan(type: Int) {
        // Types 20 and 31 are the no-effect options and hide the slider row.
        if (type == 20 || type == 31) {
            beauty_top_lin.visibility = View.GONE
        } else {
            beauty_top_lin.visibility = View.VISIBLE
        }
        if (type in 20..30) beauty_text33.setTextColor(Color.parseColor("#8E8E93"))
        // Types 3 and 5 to 13 use a -50 to 50 scale with negative values allowed; other types show
        // 0 to 100.
        when (type) {
            3, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                beauty_right_text.text = "50"
                beauty_left_text.text = "-50"
                white_rosy_process_huoshan.setNegativeable(true)
            }
            else -> {
                beauty_right_text.text = "100"
                beauty_left_text.text = "0"
                white_rosy_process_huoshan.setNegativeable(false)
            }
        }
        // Beauty items 1 to 17 set the slider from their slot, give their own re_bg the selected
        // background and their label white, and grey the rest. Filters show line_bg number type
        // minus 19 and whiten beauty_text number type minus 1, so 21 shows line_bg2 and whitens
        // beauty_text20, while 20 whitens beauty_text30.
        when (type) {
            1 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty1).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            2 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty2).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            3 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty3).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            4 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty4).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            5 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty5).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            6 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty6).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            7 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty7).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            8 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty8).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            9 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty9).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            10 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty10).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            11 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty11).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            12 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty12).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            13 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty13).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            14 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty14).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            15 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty15).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            16 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty16).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            17 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty17).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#FFFFFF"))
            }
            // No slider update for type 20, since its row is hidden above.
            20 -> {
                line_bg1.visibility = View.VISIBLE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#FFFFFF"))
            }
            21 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_1).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.VISIBLE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            22 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_2).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.VISIBLE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            23 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_3).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.VISIBLE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            24 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_4).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.VISIBLE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            25 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_5).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.VISIBLE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            26 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_6).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.VISIBLE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            27 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_7).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.VISIBLE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            28 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_8).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.VISIBLE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            29 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_9).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.VISIBLE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            30 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_10).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.VISIBLE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Makeup none: the first style marker and beauty_text31 are selected and the slider is
            // left as is.
            31 -> {
                styteline_bg1.visibility = View.VISIBLE
                styteline_bg2.visibility = View.GONE
                beauty_text31.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text32.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 32 sits after 31 in the numbering but belongs to the line_bg row. It reads
            // filter_11, shows line_bg12, greys beauty_text20..30 and whitens beauty_text33.
            // beauty_text33 is turned grey above for types 20..30.
            32 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_11).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.VISIBLE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text33.setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Makeup style: slider from filter_12, the second marker and beauty_text32 selected.
            33 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_12).toFloat())
                styteline_bg1.visibility = View.GONE
                styteline_bg2.visibility = View.VISIBLE
                beauty_text31.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text32.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }


    // Beauty-option click handlers: each selects a beauty type, restores its saved
    // seek bar progress, resets the preview icons and highlights the selected label.
    private fun initBeautyYingKeLambda99(view: View) {
        // Selects type 7 through the synthetic views: slider to beauty7, the et2 icon in slot 7
        // and the highlight on label 7.
        type = 7
        white_rosy_process_yingke.setProgress(CacheData.beauty7)
        re_bg1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
        re_bg2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
        re_bg3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
        re_bg4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
        re_bg5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
        re_bg6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
        re_bg7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et2
        re_bg8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
        re_bg9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
        re_bg10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
        re_bg11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
        re_bg12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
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
    }


    /**
     * Same as the handler above for type 8, with the sb2 icon and label 8.
     */
    private fun initBeautyYingKeLambda100(view: View) {
        type = 8
        white_rosy_process_yingke.setProgress(CacheData.beauty8)
        re_bg1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
        re_bg2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
        re_bg3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
        re_bg4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
        re_bg5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
        re_bg6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
        re_bg7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
        re_bg8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb2
        re_bg9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
        re_bg10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
        re_bg11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
        re_bg12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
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
    }


    /**
     * Same for type 9, with the zx2 icon and label 9.
     */
    private fun initBeautyYingKeLambda101(view: View) {
        type = 9
        white_rosy_process_yingke.setProgress(CacheData.beauty9)
        re_bg1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
        re_bg2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
        re_bg3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
        re_bg4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
        re_bg5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
        re_bg6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
        re_bg7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
        re_bg8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
        re_bg9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx2
        re_bg10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
        re_bg11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
        re_bg12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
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
    }


    override fun onDestroyView() {
        // The banner manager is released while its bound view still exists, before the base class
        // tears the view down.
        incomingCallBannerManager?.release()
        incomingCallBannerManager = null
        super.onDestroyView()
    }


    /**
     * Final cleanup: resets call and live state, drops EventBus for viewers, stops the player and
     * pusher, clears the chat, cancels the timer, removes the IM listeners and the pending
     * heartbeat.
     */
    override fun onDestroy() {
        super.onDestroy()
        logIfEnabled { LogUtil.d(TAG, "onDestroy$otherid") }
        callUserId = 0
        com.callenia.baselibrary.utils.CacheData.isLive = 0
        CacheData.anchorId=0
        // In this code viewers register EventBus in onResume, so they unregister here.
        if (userType == 2) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }

        if (mLivePlayr != null) {
            mLivePlayr?.stopPlay()
        }
        // Same stop order as finishActivity: virtual camera, push, camera.
        val pusher = mLivePusher
        if (pusher != null) {
            pusher.stopVirtualCamera()
            pusher.stopPush()
            pusher.stopCamera()
        }
        messageData.clear()
        // The end listener uses requireView, so it is removed before the fragment is gone.
        if (animator != null) animator!!.removeAllListeners()
        // Reading these lazy properties creates them if they were not used yet; a Timer built here
        // is cancelled straight away.
        if (mTimerTask != null) mTimerTask.cancel()
        if (mTimer != null) mTimer.cancel()
        // The IM listeners are removed for both roles, since showLiveView registers them for both.
        if (groupListener != null) V2TIMManager.getInstance().removeGroupListener(groupListener)
        if (simpleMsgListener != null) V2TIMManager.getInstance()
            .removeSimpleMsgListener(simpleMsgListener)
        // Drops a pending heartbeat so LiveHeart does not run after destruction.
        mHandler.removeMessages(101)
    }

    fun isJoinRoom(): Boolean {
        return isJoinRoom
    }


    fun setJoinRoom(joinRoom: Boolean) {
        isJoinRoom = joinRoom
    }


    /**
     * Heartbeat request for the room. Success updates the viewer count, anchor level, starlight
     * text, manage button and guest rooms, and for viewers schedules the next beat; failures stop
     * quietly, show a ban dialog or finish. A transport error is only logged and schedules
     * nothing, so the chain stops until LiveHeart is called again.
     */
    fun LiveHeart() {
        logIfEnabled { LogUtil.d(TAG,"LiveHeart") }
        val list: MutableList<Long> = ArrayList()
        list.add(otherid)
        apiService.refreshLiveRoomData(UserReq(CacheData.mUserId, otherid))
            .compose(SchedulerUtils.ioToMain()).retryWhen(RetryWithDelay()).subscribe(
                { result: HttpResult<refreshLiveRoomData> ->

                    logIfEnabled { LogUtil.d(TAG, "LiveHeart----" + result.code + result.msg + Thread.currentThread().name+result.data?.cursor+result.data?.total) }


                    if (result.code == 0) {
                        val body = result.data
                        // body!! requires data on success; code holds the delay in seconds for the
                        // next beat.
                        heart_time = body!!.code
                        requireView().findViewById<TextView>(R.id.live_user_num).text = body!!.total.toString()
                        // A positive anchor level shows the level row; in both cases the level
                        // text and icon are filled.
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
                        // Roles 1 and 2 see the manage button; other roles have it hidden.
                        if (role == 1 || role == 2) {
                            requireView().findViewById<ImageView>(R.id.live_manage).setVisibility(View.VISIBLE)
                        } else {
                            requireView().findViewById<ImageView>(R.id.live_manage).setVisibility(View.GONE)
                        }
                        // The list is refilled in place; rooms!! requires a non-null rooms list.
                        guestData.clear()
                        guestData.addAll(body!!.rooms!!)
                        guestAdapter.notifyDataSetChanged()
                        //继续心跳
                        if (userType == 2) {
                            mHandler.sendEmptyMessageDelayed(101, heart_time * 1000L)
                        }
                        if (!isJoinRoom) {
                            V2TIMManager.getGroupManager().getJoinedGroupList(LiveHeartGroupListCallback(this))

                        }
                    } else {
                        // An exact match on this fixed server message returns with no toast, no
                        // finish and no next beat.
                        if (result.msg == "您已被踢出直播间") {
                            return@subscribe
                        }
                        // Codes 2, 7 and 31 stop the anchor's push and show the ban dialog; other
                        // failure codes show the message and finish.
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


    override fun onPause() {
        super.onPause()
        logIfEnabled { LogUtil.d(TAG,"onPause ") }
        // Marks the app as outside the room; onResume sets it back.
        Constants.isOnLiveRoom = false
        if (userType == 2) {
            // Viewers detach from IM and stop playback while paused; onResume re-adds both
            // listeners and restarts play when isnext is false.
            V2TIMManager.getInstance().removeGroupListener(groupListener)
            V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener)
            mLivePlayr?.stopPlay()
        }
    }


    override fun handleMsg(msg: Message?) {
        if (msg != null) {
            // Message 101 is the heartbeat; other codes are ignored.
            if (msg.what == 101) {
                logIfEnabled { LogUtil.d(TAG,"handleMsg") }
                LiveHeart()
            }
        }
    }


    /**
     * Hides the keyboard, resets isLive, stops any pusher and calls finishAndRemoveTask, which
     * finishes the activities in this task and removes it from the recent tasks list.
     */
    @SuppressLint("CheckResult")
    fun finishActivity() {
        hideSoftKeyboard()
        com.callenia.baselibrary.utils.CacheData.isLive = 0
        mLivePusher?.stopVirtualCamera()
        mLivePusher?.stopPush()
        mLivePusher?.stopCamera()
        activity?.finishAndRemoveTask()
    }



    /**
     * Sent when the room list moves to another item. Viewers stop playback and the heartbeat; when
     * firstjoin is false the IM listeners and EventBus registration are dropped until onResume
     * adds them back. isnext is set so that resume reloads room info, and the banner animation is
     * cancelled, which also runs its end listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LiveItemStartEve(eve: LiveItemStart) {
        if (userType == 2) {
            mLivePlayr?.stopPlay()
            mHandler.removeMessages(101)//卸载心跳
        }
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
        isnext = true
        animator.cancel()
    }


    /**
     * Forwards the call event with the current user, this room's anchor, CacheData.anchorId, the
     * fixed 4 and a label for answering from a live room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LiveCallEve(eve: LiveCallEve) {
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

    /**
     * Plays one gift SVGA on animationView1. An empty URL or missing activity returns before
     * isplay is set and leaves the entry in list. On finish it clears isplay, removes the head and
     * plays the new head, or stops the view when list is empty.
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
        GiftAnimView.loadAnimation(url, false,object :GiftAnimListener.PlayFinishListener{
            override fun finished() {
                isplay=false
                list?.let {
                    if (it.size>0){
                        // The finished entry is the head, so removing index 0 advances the queue;
                        // with [u, u] the first finish plays u again and the second stops the
                        // view.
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

            override fun step() {
                isplay = true
            }
        })
    }

    /**
     * Code 188 is the cover picker; an empty selection returns and otherwise the first local path
     * is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 188) {
            try {
                // data may be null when the picker is cancelled; it is passed to
                // obtainSelectorList as is, and the catch covers IOException.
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


    /**
     * Uploads the picked cover under client/liveCover/ with a name of the current millis plus
     * .png. On success the server gets the key client/liveCover/<userId>_<fileName>, and the same
     * key prefixed with mOssPath is loaded into the cover image; user 42 and file 123.png give
     * client/liveCover/42_123.png.
     */
    fun uploadImg(img: String) {
        val name = System.currentTimeMillis().toString() + ".png"
        UploadUtils.upload2(
            "client/liveCover/",
            name,
            img,
            1,
            object : UploadListener {
                @SuppressLint("CheckResult")
                override fun uploadSuccess(fileName: String, fileType: Int) {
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
                            { result: HttpResult<Any> ->
                                logIfEnabled { LogUtil.d(TAG, "upload----" + result.code + result.msg) }
                                // Code 0 shows the new cover from the full URL and the server
                                // message; other codes only show the message.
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
                // Upload failures show the helper's error text and leave the cover unchanged.
                override fun uploadFail(errMsg: String) {
                    ToastUtil.showToast(errMsg)
                }
            },
            requireActivity(),
            CacheData.mUserId
        )
    }


    //弹出进入直播间的用户动画
    fun playVipAnim(event: LiveRoomTextMsg) {
        // Shows one entrance banner. The check covers a missing badge view; mContentView itself
        // throws without a view. The VIP badge follows isVip, then background, avatar, text, name
        // and wealth level are filled before the 6000 ms fade, 2000 ms in and 4000 ms held.
        if (mContentView.findViewById<ImageView>(R.id.live_join_vip) == null) {
            return
        }
        if (event.isVip()) {
            mContentView.findViewById<ImageView>(R.id.live_join_vip).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<ImageView>(R.id.live_join_vip).visibility = View.GONE
        }
        GlideUtilNew.load(
            mContentView.findViewById<ImageView>(R.id.live_join_anim_bg),
            event.comeBg
        )
        GlideUtilNew.loadCircle(
            mContentView.findViewById<ImageView>(R.id.live_join_img),
            event.headImg
        )
        mContentView.findViewById<TextView>(R.id.live_join_content).text = event.content
        mContentView.findViewById<TextView>(R.id.live_join_name).text = event.nickname
        mContentView.findViewById<FrameLayout>(R.id.liveRichFl)
            .findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).text =
            event.wealthLevel.toString() + ""
        setRichIcon(
            event.wealthLevel
                .toInt(), mContentView.findViewById<FrameLayout>(R.id.liveRichFl)
        )
        mContentView.findViewById<RelativeLayout>(R.id.live_join_anim_lin).visibility = View.VISIBLE
        val flash = ObjectAnimator.ofFloat(
            mContentView.findViewById<RelativeLayout>(R.id.live_join_anim_lin), "alpha",
            0f, 1.0f, 1.0f, 1.0f
        )
        flash.duration = 6000 // 闪烁时长
        // play adds the fade to the shared set and start runs it; the end listener from
        // LiveRoomListener then advances viplist.
        animator.play(flash)
        animator.start()
        // A non-empty rideUrl plays in live_join_svga and hides it on finish; otherwise that view
        // is hidden.
        if (mContentView.findViewById<SVGAImageView>(R.id.live_join_svga) != null) {
            if (event.rideUrl != null && event.rideUrl != "") {
                mContentView.findViewById<SVGAImageView>(R.id.live_join_svga).visibility =
                    View.VISIBLE
                GiftAnimView(
                    mContentView.findViewById<SVGAImageView>(R.id.live_join_svga),
                    activity
                ).loadAnimation(event.rideUrl, false, object : GiftAnimListener.PlayFinishListener {
                    override fun finished() {
                        if (mContentView.findViewById<SVGAImageView>(R.id.live_join_svga) != null) {
                            mContentView.findViewById<SVGAImageView>(R.id.live_join_svga).setVisibility(
                                View.GONE
                            )
                        }
                    }

                    override fun step() {

                    }
                })
            } else {
                mContentView.findViewById<SVGAImageView>(R.id.live_join_svga).visibility =
                    View.GONE
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }


    //接收到服务端发送到cmd，相关操作
    fun CmdMsg(bean: LiveRoomCMDMsg) {
        // Ends the session from a server command. The anchor calls endLive and, on code 0, opens
        // EndLiveActivity with type 1 plus the command's title and content; on failure the anchor
        // stays in the room. Viewers request the audience end page and open it with type 2, or
        // finish with the message on failure.
        if (userType == 1) {
            apiService.endLive(UserId(CacheData.mUserId))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { result ->
                    logIfEnabled { "endLive====>$result" }
                    if (result.code == 0) {
                        val mIntent = Intent(activity, EndLiveActivity::class.java)
                        mIntent.putExtra("userid", CacheData.anchorId)
                        mIntent.putExtra("type", 1)
                        mIntent.putExtra("end_live_data", result.data as Serializable?)
                        mIntent.putExtra("title", bean.title)
                        mIntent.putExtra("content", bean.content)
                        startActivity(mIntent)
                        finishActivity()
                    }
                }
        } else {
            apiService.audienceEndLivePage(UserReq(CacheData.mUserId, otherid))
                .compose(SchedulerUtils.ioToMain())
                .retryWhen(RetryWithDelay())
                .subscribe { result ->
                    logIfEnabled { "挂断请求=============>$result" }
                    if (result.code == 0) {
                        val mLiveIntent = Intent(activity, EndLiveActivity::class.java)
                        mLiveIntent.putExtra("userid", CacheData.anchorId)
                        mLiveIntent.putExtra("type", 2)
                        mLiveIntent.putExtra("end_live_data", result.data as Serializable?)
                        startActivity(mLiveIntent)
                        finishActivity()
                    } else {
                        finishActivity()
                        ToastUtil.showToast(result.msg)
                    }
                }
        }
    }


    //权限申请
    fun permissionInit() {
        // Asks for camera, microphone and storage access. With result 1 the anchor prepares the
        // pusher and loads the start page, and any other role sets up the player; otherwise a
        // toast appears and the pre-live close button is shown.
        PermissionAgent.checkRequest2(
            activity,
            { result: Int ->
                if (result == 1) {
                    if (userType == 1) {
                        // Pusher setup starts before the start-page request, so the camera preview
                        // runs while the data loads.
                        startLiveInit()
                        apiService.startLivePage(UserId(CacheData.mUserId))
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe { result ->
                                logIfEnabled { "startLivePage===${result}" }
                                if (result.code == 0) {
                                    // isLive 2 marks the start page as loaded; the preview tap
                                    // treats it as pre-live.
                                    com.callenia.baselibrary.utils.CacheData.isLive = 2
                                    liveData3 = result.data
                                    // c!! requires the flag; true shows the location row. The
                                    // cover loads with corner radius 6, and a non-empty h
                                    // pre-fills the room name.
                                    if (result.data.c!!) {
                                        mContentView.findViewById<LinearLayout>(R.id.live_location_lin).visibility =
                                            View.VISIBLE
                                    } else {
                                        mContentView.findViewById<LinearLayout>(R.id.live_location_lin).visibility =
                                            View.GONE
                                    }
                                    GlideUtilNew.loadRound(
                                        mContentView.findViewById<ImageView>(R.id.live_cover_img),
                                        result.data.a,
                                        GlideEnum.ALL,
                                        6
                                    )

                                    if (liveData3?.h != null && liveData3?.h != "") {
                                        mContentView.findViewById<EditText>(R.id.live_edit_roomname)
                                            .setText(liveData3?.h)
                                    }
                                }
                            }
                        // Before going live the anchor sees the start-page close button, which
                        // finishes without an exit request.
                        mContentView.findViewById<ImageView>(R.id.start_live_close).visibility =
                            View.VISIBLE
                        mContentView.findViewById<ImageView>(R.id.live_close).visibility =
                            View.GONE
                    } else {
                        logIfEnabled{"sdvbsf "}
                        mContentView.findViewById<ImageView>(R.id.start_live_close).visibility =
                            View.GONE
                        mContentView.findViewById<ImageView>(R.id.live_close).visibility =
                            View.VISIBLE
                        // Viewers and any other role set up the player; playback waits for
                        // onResume's room info.
                        LookLiveInit()
                    }
                } else {
                    ToastUtil.showToast("没有权限")
                    mContentView.findViewById<ImageView>(R.id.start_live_close).visibility =
                        View.VISIBLE
                    mContentView.findViewById<ImageView>(R.id.live_close).visibility = View.GONE
                }
            },
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeevent(event: NetworkChangeEvent) {
        // Connected: the anchor shows the wifi icon, and a viewer hides the loading view and
        // restarts play with liveData2's a. Disconnected: the anchor shows the no-wifi icon, a
        // viewer shows loading, and both get a toast.
        if (event.isConnected()) {
            if (userType == 1) {
                mContentView.findViewById<ImageView>(R.id.live_wifi_icon)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_living_icon_wifi)
            } else {
                mContentView.findViewById<SVGAImageView>(R.id.live_loding_bg).visibility = View.GONE
                mLivePlayr?.startPlay(liveData2?.a)
            }
        } else {
            if (userType == 1) {
                mContentView.findViewById<ImageView>(R.id.live_wifi_icon)
                    .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_living_icon_nowifi)
            } else {
                mContentView.findViewById<SVGAImageView>(R.id.live_loding_bg).visibility = View.VISIBLE
            }
            ToastUtil.showToast("当前无网络连接，请检查网络")
        }
    }


    // Runs the block only when logging is switched on in the config.
    fun logIfEnabled(block: () -> Unit) {
        if (ConfigValue.openLog()) block()
    }


    // The top-level string field values of the message JSON; text inside body is not read.
    private fun msgTypes(json: String): Set<String> = try {
        // A message can match several branches if several string fields hold type names; invalid
        // JSON gives the empty set, so no branch runs.
        val obj = JSONObject(json)
        obj.keys().asSequence().mapNotNull { obj.opt(it) as? String }.toSet()
    } catch (e: JSONException) {
        emptySet()
    }


    override fun lazyLoad() {
    }


    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_live_fragment_tencent
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
    }


    private fun setRichIcon(lev: Int, view: View) {
        // Negative levels are skipped; otherwise the wealth-level background for lev is loaded
        // into ivLevelIcon with a default placeholder.
        if (lev < 0) return
        ImageLoaderUtils.loadRoundIcon(
            view.findViewById<ImageView>(R.id.ivLevelIcon),
            ChatResourceLoader.getChatRoomWealthLevelBg(lev),
            placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
        )
    }
}
