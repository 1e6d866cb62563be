/*
 * Hosts one voice chat room: it requests the room's enter details from ChatRoomViewModel, shows
 * page-status and error views, and then places a live-room or ended-room fragment over a
 * background image loaded from the room details. Room identity lives in public fields that
 * initView can refill from the app-scoped GlobalChatRoomViewModel.restartInfo, and that
 * onNewIntent refills by injection before it reloads. Event bus handlers on the main thread react
 * to background changes, room close and room reset. A reset tears down RTC, mic and music state,
 * stores the event as restartInfo, finishes this activity and starts a fresh instance, which reads
 * that restartInfo in initView.
 */
package com.daltavia.module_chatroom.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.callenia.baselibrary.em.FloatScreenTypeEnum
import com.callenia.baselibrary.manager.FloatScreenFullPlayHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.hjq.window.EasyWindowManager
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomActivityChatRoomBinding
import com.daltavia.module_chatroom.event.ChatRoomUpdateBgEvent
import com.daltavia.module_chatroom.fragment.ChatRoomFragment
import com.daltavia.module_chatroom.fragment.ChatRoomOverFragment
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomMusicViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomViewModel
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.bean.ChatRoomEnterDetailsBean
import com.daltavia.pins_chatroom.constant.ChatRoomType
import com.daltavia.pins_chatroom.event.ChatRoomCloseEvent
import com.daltavia.pins_chatroom.event.ChatRoomRefreshRoomListEvent
import com.daltavia.pins_chatroom.event.ChatRoomResetEvent
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomMicManageViewModel
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_rtc.trtc.TRTCEngine
import com.daltavia.pins_rtc.utils.MusicPlayerHelper
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  语聊房Activity
 */
class ChatRoomActivity : BaseActivity() {

    private lateinit var mBinding: ThreexdjyChatroomActivityChatRoomBinding

    /**
     * 实例化全局ChatRoomViewModel (使用应用级 ViewModelProvider)
     */
    private val globalRoomViewModel by lazy {
        // Taken from the app-level provider, so restartInfo and mRoomDetails outlive this
        // activity, and the next instance started by onResetRoomEvent can read them.
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomViewModel::class.java)
    }

    /**
     * 实例化全局ChatRoomMicManageViewModel
     */
    private val micManageViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalChatRoomMicManageViewModel::class.java)
    }

    /**
     * Scoped to this activity, unlike the two global view models, so each new instance starts with
     * fresh request and page state.
     */
    private val mViewModel: ChatRoomViewModel by viewModels()

    private val lrcViewModel: ChatRoomMusicViewModel by viewModels()

    private val followViewMode: ChatRoomFollowViewModel by viewModels()

    /**
     * The last details delivered by mLiveData4RoomDetails; switchRoomViewByStatus does nothing
     * while this is null.
     */
    private var mRoomDetailsBean: ChatRoomEnterDetailsBean? = null

    /**
     * 点击的对方ID
     */
    @JvmField
    var mUserId: Long = 0

    /**
     * 进房类型
     */
    @JvmField
    var mEnterType: Int = 0

    /**
     * 房间id
     */
    @JvmField
    var mRoomId: Long = 0

    /**
     * 房间类型
     */
    @JvmField
    var mRoomType: Int = 0

    /**
     * 来源
     */
    @JvmField
    var mSource: String = ""

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomActivityChatRoomBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the display awake for as long as the room window is showing.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //验证是否重启语聊房
        globalRoomViewModel.restartInfo?.also {
            // A pending restart overrides any values put into these fields for this instance.
            mRoomId = it.roomID
            mRoomType = it.roomType
            mEnterType = it.enterType
            mSource = it.source
            mUserId = it.userId
            // Cleared after one use so that a later, unrelated creation of the activity does not
            // re-enter the previous room.
            globalRoomViewModel.restartInfo = null
        }
        initPageState()
        registerViewClick()
        observeLiveDataChange()
        //初始化服务器时间
        ServerTimeUtil.init(AppAccountHelper.getUserId())
    }

    /**
     * 收到新的 Intent 时更新数据并重新加载房间
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.d(TAG, "语聊房接收消息啊 chatRoomActivity onNewIntent ")
        //更新Intent
        setIntent(intent)

        //TheRouter 注入数据
        TheRouter.inject(this)

        // Reloads the room with the fields just injected, then closes floating windows as initData
        // always does.
        initData()
    }

    override fun initData() {
        loadRoomDetail()
        //关闭所有悬浮窗
        EasyWindowManager.cancelAllWindow()
    }

    override fun onResume() {
        super.onResume()
        // Registered after super.onResume and unregistered in onPause before super.onPause, so the
        // handler is only attached while the activity is in the foreground.
        FloatScreenFullPlayHelper.registerActivityFloatScreenHandler(
            this, FloatScreenTypeEnum.VOICE_ROOM
        )
    }

    override fun onPause() {
        FloatScreenFullPlayHelper.unRegisterActivityFloatScreenHandler(this)
        super.onPause()
    }

    override fun useEventBus() = true

    /**
     * 加载详情信息
     */
    private fun loadRoomDetail() {
        // Sends whatever the three fields hold now; onNewIntent, the error retry and initData all
        // come through here.
        mViewModel.requestEnterRoom(mRoomId, mRoomType, mEnterType)
    }

    /**
     * 页面各状态统一入口监听
     */
    private fun initPageState() {
        mViewModel.mLiveData4PageStatus.observe(this) {
            mBinding.pageStatusView.showViewByStatus(it)
        }

        //处理页面异常信息
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            //被踢出提示，需弹窗
            if (13 == it.first) {
                // The kick-out dialog is raised through the global view model with mSource, and
                // the activity finishes right after.
                globalRoomViewModel.showKickedOutDialog(it.second, mSource)
                finish()
            } else if (1 == it.first) {
                //房间关闭提示，并 finish
                ToastUtil.showToast(it.second)
                // Tells other screens to refresh their room lists before this one finishes.
                EventBusUtils.postEvent(ChatRoomRefreshRoomListEvent("进房-房间关闭"))
                finish()
            } else {
                // Any other code keeps the activity open and shows the shared error view with a
                // retry action.
                handleErrorView(it.first, it.second)
            }
        }
    }

    /**
     * LiveData livedata 数据观察者
     */
    private fun observeLiveDataChange() {
        mViewModel.mLiveData4RoomDetails.observe(this) {
            // A null value is stored too, which also clears the global copy; only non-null details
            // redraw the room.
            mRoomDetailsBean = it
            globalRoomViewModel.mRoomDetails = it
            if (it != null) handleRoomDetails(it)
        }
    }

    private fun handleRoomDetails(roomDetailsBean: ChatRoomEnterDetailsBean) {

        // The background is set before the fragment swap, and both come from the same details
        // object.
        updateRoomBg(roomDetailsBean.roomBg)

        switchRoomViewByStatus(roomDetailsBean.isOver)
    }

    /**
     * 根据房间状态切换界面
     */
    private fun switchRoomViewByStatus(overed: Boolean) {
        mRoomDetailsBean?.also {
            val baseFragment: BaseFragment = if (overed) {
                // The music view model is closed only on the ended-room path, before the ended
                // fragment is created.
                lrcViewModel.closeRoom()
                ChatRoomOverFragment.newInstance(mRoomId, mRoomType, it)
            } else {
                ChatRoomFragment.newInstance(mRoomId, mRoomType, it, mSource)
            }
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // replace swaps whichever fragment is in the container, and the same tag is used for
            // both fragment kinds.
            transaction.replace(
                mBinding.chatRoomFragmentContainer.id,
                baseFragment,
                ChatRoomFragment.toString()
            ).commit()
        }
    }

    /**
     * error view 统一样式处理
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    private fun handleErrorView(errorCode: Int, errorMsg: String?) {
        // If the page status view has no error view, no retry callback is wired and the error
        // shows nothing custom.
        mBinding.pageStatusView.errorView?.let { errorView ->
            CommonPageStatusViewHelper.setCommonErrorViewDetails(
                errorView, errorCode, errorMsg.orEmpty()
            ) { onRetryButtonClick(it) }
        }
    }

    /**
     * 重试按钮点击回调
     */
    private fun onRetryButtonClick(errorCode: Int) {
        // The error code passed in is ignored; every retry repeats the same enter request with the
        // current fields.
        loadRoomDetail()
    }

    /**
     * 更新房间背景
     */
    private fun updateRoomBg(roomBg: String?) {
        // Clears the previous Glide request first so an older, slower load cannot overwrite the
        // new background.
        releaseRoomBg()
        ImageLoaderUtils.loadRoundIcon(
            imageView = mBinding.ivRoomBg,
            path = AppUtils.getCompletePath(roomBg),
            placeholderResId = R.mipmap.threexdjy_chatroom_shape_room_default_bg_ic
        )
    }

    /**
     * 房间背景更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRoomBgEvent(event: ChatRoomUpdateBgEvent) {
        updateRoomBg(event.roomBg)
    }

    /**
     * 房间关闭更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseRoomEvent(event: ChatRoomCloseEvent) {
        // A close that comes from a video call keeps the room: it only marks the room flags as
        // active, and it neither finishes nor swaps fragments.
        if (event.isFromVideoCall) {
            Constants.isOnChatRoom = true
            Constants.isOnChatRoomActivity = true
        } else {
            EasyWindowManager.cancelAllWindow()

            //用户主动点击关闭
            if (event.fromUser) {
                // The first argument is true only when the stored global details say the room is a
                // personal room; with null details it is false.
                globalRoomViewModel.handleExitRoom(
                    globalRoomViewModel.mRoomDetails?.roomType == ChatRoomType.CHAT_ROOM_PERSONAL.type, event.closeType
                )
                finish()
            } else {
                // A close not started by the user keeps the activity open and shows the ended-room
                // fragment built from the last cached details.
                switchRoomViewByStatus(true)
                globalRoomViewModel.resetRoomInfo()
            }
        }
    }

    /**
     * 重启语聊房
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetRoomEvent(event: ChatRoomResetEvent) {
        LogUtil.d(TAG, "语聊房接收消息啊 重启语聊房")

        //释放房间背景
        releaseRoomBg()
        //重置上麦点击状态
        micManageViewModel.resetSelfMicInfoClickState()
        //重置TRTCEngine信息
        TRTCEngine.getInstance().apply {
            // The RTC engine is marked as coming from another room before it exits the current
            // one.
            setFromOtherRoom(true)
            exitRoom()
        }
        //下麦
        micManageViewModel.restartDownMic()
        //构建Intent
        val intent = Intent(this, ChatRoomActivity::class.java)
        //释放音乐播放器
        MusicPlayerHelper.getInstance().recycleRes()
        //更新上麦信息
        micManageViewModel.updateSelfMicInfoResult(null, "从语聊房跳转另一个语聊房")
        //修改上麦状态
        micManageViewModel.updateMicStatus(0)
        //更新restartInfo
        globalRoomViewModel.restartInfo = event
        //重置房间信息
        globalRoomViewModel.resetRoomInfo()
        //重置房间详情信息
        globalRoomViewModel.mRoomDetails = null
        //删除全部Fragment实例
        removeAllFragments()
        //结束当前Activity
        finish()
        //开启新的实例
        startActivity(intent)
        // The new instance gets no extras on its Intent; it enters the room through the
        // restartInfo stored above, and the fade replaces the default transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun removeAllFragments() {
        // One transaction removes every fragment the manager knows about, so nothing from the old
        // room stays when the activity is replaced.
        val transaction = supportFragmentManager.beginTransaction()
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            // The removal destroys each fragment through the fragment manager, and the commit runs
            // immediately allowing state loss, so the fragments are gone before finish even if
            // state was already saved.
            transaction.remove(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        // Pops back stack entries as well, because removing fragments in a transaction does not
        // clear entries that were already recorded.
        supportFragmentManager.popBackStack(null, 1)
    }

    private fun registerViewClick() {
    }

    override fun onDestroy() {
        // The background request is released before super.onDestroy, while the binding and
        // activity can still be used.
        releaseRoomBg()
        super.onDestroy()
    }

    private fun releaseRoomBg() {
        // mBinding is lateinit, so this guard keeps an early call from throwing before the layout
        // has been inflated.
        if (!::mBinding.isInitialized) {
            return
        }
        try {
            // An exception from Glide is only printed, so the image view is still cleared on the
            // next step.
            Glide.with(this).clear(mBinding.ivRoomBg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBinding.ivRoomBg.setImageDrawable(null)
    }
}
