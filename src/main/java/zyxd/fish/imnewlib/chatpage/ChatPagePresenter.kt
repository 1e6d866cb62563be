/*
 * Drives a one-to-one chat screen. It reads up to 50 history messages, marks them read in the
 * background and shows any peer profile stored in their local data. It then fetches a fresh
 * profile, and that success fans out into quick-hello, red-packet, entrance, diamond-task, guard
 * and video-show requests whose results go to the nullable view. It also caches a
 * suggestion-content token for five minutes, with a used flag, and runs token requests through a
 * retry callback that a shared cancel flag can stop. onDestroy resets state and drops the view, so
 * later callbacks reach no view.
 */
package zyxd.fish.imnewlib.chatpage

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.callenia.baselibrary.bean.C2cCommonInfo
import com.callenia.baselibrary.bean.GetSuggestionTokenRsp
import com.callenia.baselibrary.bean.IncomeDiamondTaskInfo
import com.callenia.baselibrary.bean.RedPkgTaskInfo
import com.callenia.baselibrary.bean.UserReq
import com.callenia.baselibrary.bean.VideoShowRespond
import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.callback.CallBackAny
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.EventInitUnReadConversation
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.event.EventReciprocal
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.BannerLocation
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.QuickHelloHelper
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadMediaManager
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.daltavia.pins_common.bean.IMConversationBean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.bean.IMNMsgLocalBean
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgImageHelper
import zyxd.fish.imnewlib.data.IMMsgDataHelper
import zyxd.fish.imnewlib.gift.QuicklyGiftHelper
import zyxd.fish.imnewlib.manager.RedPkgBoyHelper

/**
 * Every view call goes through a safe call, so once onDestroy sets view to null, any network
 * answer that arrives later changes fields but draws nothing.
 */
class ChatPagePresenter(
    var view: ChatPageView?
) : ChatPagePresenterImpl {

    /**
     * Internal so that the helper callback classes, which receive this presenter, can log under
     * the same prefix.
     */
    internal val tag = "ChatPagePresenter_"

    /**
     * Set by initUserInfo; startInitUserInfoData dereferences it with !!, so initUserInfo must run
     * before that path is reached.
     */
    private var mDataHelper: IMMsgDataHelper? = null
    /**
     * Stays false until the first full profile load succeeds; updateUserInfo does nothing while it
     * is false.
     */
    private var hasInitUserInfo = false

    private var quickHelloGirlHelper: QuickHelloHelper? = null  // 召唤女生的真心话大冒险
    private var quickHelloFreelyHelper: QuickHelloHelper? = null // 召唤女生自由话题

    /**
     * Copied from userInfo after each fresh profile load and used only to show the guard info.
     */
    private var dataInfo: impageinfo? = null


    // 缓存的话术请求凭证对象
    internal var cachedSuggestionTokenRsp: GetSuggestionTokenRsp? = null
    /**
     * Milliseconds since epoch at caching time; 0 means nothing is cached.
     */
    private var tokenCacheTime = 0L  // token 缓存时间戳
    /**
     * Set by markTokenAsUsed; a used token is not reused even inside the five-minute window, and
     * caching a new token clears it.
     */
    private var isTokenUsed = false
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private val TOKEN_CACHE_DURATION = 5 * 60 * 1000L // 5分钟缓存有效期

    // 推荐内容加载错误常量
    val suggestionLoadError = "网络繁忙，请稍后再试"

    // 用于取消推荐内容请求的标志
    internal var isSuggestionRequestCancelled = false
    /**
     * On cancel, all its pending callbacks and messages are removed and the reference is dropped.
     */
    internal var currentSuggestionRequestHandler: Handler? = null

    // 是否显示快捷招呼
    var showQuickHello = true

    // 是否显示快捷消息
    var showQuickMessage = true

    // 对方用户信息
    var userInfo: impageinfo? = null

    // 历史消息列表中的第一条消息
    var lastMessageInit: V2TIMMessage? = null

    // 红包任务信息
    var redPkgInfo: RedPkgTaskInfo? = null

    /**
     * Supplied from outside; while null, the entrance and banner requests are skipped without
     * error.
     */
    var entranceIconHelper: EntranceIconHelper? = null
    var quicklyGiftHelper: QuicklyGiftHelper? = null

    /**
     * Created on first use; onDestroy calls its onDestroy, which creates it first if nothing used
     * it yet.
     */
    private val model: ChatPageModel by lazy {
        ChatPageModel()
    }

    /**
     * Holds the receive and reply messages that checkAngelState picks out of the history list.
     */
    val redPkgHelper: RedPkgBoyHelper by lazy {
        RedPkgBoyHelper()
    }

    /**
     * Sets the back-reference on every call, but asks for the quick-gift config only when
     * AppUtils.updateViewTime3(300) returns true. It runs both from initOperationNetUser and from
     * receiveOperationNetUserData.
     */
    override fun initOperationQuickGift() {
        quicklyGiftHelper?.chatPresent = this
        if (AppUtils.updateViewTime3(300)) {
            quicklyGiftHelper?.requestQuicklyGiftConfig()
        }
    }

    // 查询奖励任务中心任务提示内容
    override fun initRewardTaskRequest(activity: IMNChatActivity?, isActiveCenter: Boolean) {
        // Stops early when there is no activity, when the home-init switch x2 is absent, or when
        // it is false.
        if (activity == null) {
            return
        }
        val rewardTaskSwitch = SwitchHelper.getHomeInit()?.x2 ?: return
        if (!rewardTaskSwitch) {
            return
        }
        val rewardTasksTopView = activity.findViewById<View>(R.id.rewardTasksTopView)
        val rewardTasksName = activity.findViewById<TextView>(R.id.rewardTasksName)
        val rewardTasksDesc = activity.findViewById<TextView>(R.id.rewardTasksDesc)
        val rewardTasksBtn = activity.findViewById<TextView>(R.id.rewardTasksBtn)
        val rewardTasksClose = activity.findViewById<ImageView>(R.id.rewardTasksClose)
        // The cast requires the view's parent to be a LinearLayout, or a ClassCastException is
        // thrown.
        val layoutParams = rewardTasksTopView.layoutParams as LinearLayout.LayoutParams
        // With the activity center shown the bar sits at the top (margin 0); otherwise it is
        // pushed down by 90 dp converted to pixels.
        if (isActiveCenter) {
            layoutParams.topMargin = 0
        } else {
            layoutParams.topMargin = AppUtils.dip2px(90.0f)
        }
        rewardTasksTopView.layoutParams = layoutParams
        // toLong throws NumberFormatException if the chat user id is not numeric.
        val req = UserReq(CacheData.mUserId, Constants.chatPageUserId.toLong())
        model.getImPageInfoTipsContent(req, ChatPagePresenterRewardTaskRequest(rewardTasksTopView, rewardTasksBtn, rewardTasksClose, rewardTasksName, rewardTasksDesc))
    }

    /**
     * Resets the init flag, keeps the data helper, and asks the IM SDK for up to 50 messages of
     * this conversation starting from the newest (lastMsg null). The result goes to a callback
     * that holds this presenter, the lifecycle owner and the chat user id.
     */
    override fun initUserInfo(chatUserId: String, dataHelper: IMMsgDataHelper, lifecycleOwner: LifecycleOwner) {
        hasInitUserInfo = false
        mDataHelper = dataHelper
        // 获取历史消息
        val options = V2TIMMessageListGetOption()
        options.getType = 1
        options.count = 50
        options.userID = Constants.chatPageUserId
        options.lastMsg = null
        V2TIMManager.getMessageManager().getHistoryMessageList(options, ChatPagePresenterLocalHistoryMsgCallback(lifecycleOwner, this, chatUserId))
    }

    /**
     * Order matters here. Marking read and parsing cached profile come first, so the cached
     * profile reaches the view before the network one. The message cache is then requested with
     * the same list, the fresh profile is fetched, and red-packet messages are scanned last.
     */
    internal fun startInitUserInfoData(list: List<V2TIMMessage>?, toUid: String, owner: LifecycleOwner) {
        // 一进入聊天界面将收到的消息显示为已读
        markMessageRead(list, owner)
        // 解析缓存消息中是否有保存对方用户信息
        parseCacheUserInfo(list)
        if (!list.isNullOrEmpty()) {
            // The first element of the returned list is kept as the reference message.
            lastMessageInit = list[0]
            logIfEnabled { LogUtil.print(tag, "当前的消息信息数据大小：" + list.size) }
        }
        // 打印消息的 cloudCustomData
        if (ConfigValue.isOpenLog && list != null) {
            for (message in list) {
                LogUtil.e("cloudCustomData:", message.cloudCustomData)
            }
        }
        // 本地有用户信息，用本地信息
        userInfo?.let { // 将对方用户信息回调到外部处理
            // Flags the profile as cached before the view sees it, then passes it to the data
            // helper too.
            it.isCache = true
            view?.initUerInfoSuccess(it)
            mDataHelper?.setUserBaseInfo(userInfo)
        }
        // 请求缓存消息
        mDataHelper!!.requestMessageCache(this, list)
        // 请求新的用户信息
        requestNewUserInfo(toUid)

        //检测红包天使的消息
        checkAngelState(list)
    }

    /**
     * Does nothing for a null or empty list. Otherwise it copies the list and, on the IO
     * dispatcher in the owner's lifecycleScope, hands the copy to the two-argument
     * markMessageRead, so the background work runs on its own snapshot.
     */
    private fun markMessageRead(list: List<V2TIMMessage>?, owner: LifecycleOwner) {
        if (list.isNullOrEmpty()) {
            return
        }
        val copyList = list.toMutableList()
        owner.lifecycleScope.launch(Dispatchers.IO) {
            markMessageRead(this@ChatPagePresenter, copyList)
        }
    }

    /**
     * Skipped when the user's gender is 0, for an empty list, or once both messages are already
     * known. The first receive message is kept, and a later reply message clears it and becomes
     * the answer. Trace for [A receive, B reply, C receive]: A is stored, B clears A and is stored
     * as the answer, and C is then stored as the receive message.
     */
    override fun checkAngelState(list: List<V2TIMMessage>?) {
        // 女生交友 不用这个功能
        if (AppUtils.getMyGender() == 0) {
            return
        }
        // 没有消息列表
        if (list.isNullOrEmpty()) {
            return
        }
        // 已经找到 接收消息和回复消息
        if (redPkgHelper.receiveMessage != null && redPkgHelper.answerMessage != null) {
            return
        }
        for (message in list) {
            if (redPkgHelper.receiveMessage == null) {
                if (AppUtils.isReceiveMessage(message)) {
                    redPkgHelper.receiveMessage = message
                    // continue keeps the message just taken as the receive message from also being
                    // tested as a reply.
                    continue
                }
            }
            if (redPkgHelper.answerMessage == null) {
                if (AppUtils.isReplyMessage(message)) {
                    redPkgHelper.receiveMessage = null
                    redPkgHelper.answerMessage = message
                }
            }
        }
    }

    // 从缓存消息中解析对方用户信息
    private fun parseCacheUserInfo(value: List<V2TIMMessage>?) {
        if (value.isNullOrEmpty()) {
            return
        }
        if (userInfo != null) {
            return
        }
        for (v2TIMMessage in value) {
            val localCustomData = v2TIMMessage.localCustomData
            if (TextUtils.isEmpty(localCustomData)) {
                continue
            }
            if (!localCustomData.contains("IMNMsgLocalBean")) {
                continue
            }
            try {
                val bean = Gson().fromJson(
                    localCustomData,
                    IMNMsgLocalBean::class.java
                )
                if (bean.userInfo != null) {
                    userInfo = bean.userInfo
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            if (userInfo != null) {
                return
            }
        }
    }

    // 请求对方用户信息，如果有，则更新
    internal fun requestNewUserInfo(toUid: String) {
        model.loadUserInfo(toUid, object : RequestDataBack {
            override fun onFail(errorMsg: String?, errorCode: Int, customData: Any?, customFlag: Int) {
                ToastUtil.showToast(errorMsg)
            }

            override fun onSuccess(
                value: Any?,
                successMsg: String?,
                tipsMsg: String?,
                msgCode: Int,
                onlineCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                value ?: return
                if (value !is impageinfo) {
                    return
                }
                userInfo = value
                mDataHelper?.setUserBaseInfo(userInfo)
                checkQuickHelloState()
                mDataHelper?.requestMessageRemote(value)
                CacheData.checkCheatSwitch = userInfo!!.v1
                view?.let {
                    it.initUerInfoSuccess(userInfo!!)
                    it.initUerInfoSuccess2(userInfo!!)
                    it.loadGiftIconGuide(userInfo!!)
                    it.loadSendPictureIcon(userInfo!!)
                }
                hasInitUserInfo = true
                EventBus.getDefault().post(EventReciprocal())

                // 初始化红包男
                if (value.p2) {
                    redPkgHelper.init()
                } else {
                    updateInputHintBoy()
                }
                initOperationNetUser()
                initOperationLeftBottom(entranceIconHelper)
                // 请求收益钻石任务
                requestIncomeDiamondTaskInfo(value)
                // 更新 dataInfo
                dataInfo = userInfo
                // 展示守护信息
                dataInfo?.let {view?.loadGuard(it)}

                //视频秀
                initVideoShow()
            }
        })
    }

    // 将对方用户信息更新到本地
    override fun updateUserInfo(chatUserId: String) {
        if (!hasInitUserInfo) {
            return
        }
        model.loadUserInfo(chatUserId, object : RequestDataBack {
            override fun onFail(errorMsg: String?, errorCode: Int, customData: Any?, customFlag: Int) {
                ToastUtil.showToast(errorMsg)
            }

            override fun onSuccess(
                value: Any?,
                successMsg: String?,
                tipsMsg: String?,
                msgCode: Int,
                onlineCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                value ?: return
                if (value !is impageinfo) {
                    return
                }
                userInfo = value
                mDataHelper?.setUserBaseInfo(userInfo)
                CacheData.checkCheatSwitch = userInfo!!.v1
                view?.updateUerInfoSuccess(userInfo!!)
            }
        })
    }

    /**
     * 加载 召唤女生的话题
     * chatType
     *  0：真心话大冒险
     *  1：自由话题
     */
    override fun loadQuickHelleGirl(userInfo: impageinfo, chatType: Int) {
        if (AppUtils.getMyGender() == 1) {
            return
        }

        if (!showQuickHello) {
            view?.refreshQuickHelloQuickMsgEnterView(false, showQuickMessage)
            return
        }

        val helper = if (chatType == 1) {
            if (quickHelloFreelyHelper == null) {
                quickHelloFreelyHelper = QuickHelloHelper()
            }
            quickHelloFreelyHelper
        } else {
            if (quickHelloGirlHelper == null) {
                quickHelloGirlHelper = QuickHelloHelper()
            }
            quickHelloGirlHelper
        }
        helper?.getHelloData(1, ChatPagePresenterLoadQuickHelleGirlCallback(helper,this, chatType), chatType)
    }

    /**
     * 隐藏 召唤女生 和 自由话题按钮
     */
    override fun hideQuickHelleGirl(flag: Int) {
        // The flag argument is ignored; both entries are hidden and both flags stay false until
        // checkQuickHelloState sets them again or onDestroy resets them.
        showQuickMessage = false
        showQuickHello = false
        view?.refreshQuickHelloQuickMsgEnterView(false, false)
    }

    override fun priceSetting(event: EventPriceSetting) {
        model.priceSetting(AppUtils.toLong(Constants.chatPageUserId), ChatPagePresenterPriceSettingCallback(event))
    }

    override fun priceReport(event: EventPriceSetting) {
        // reportInfo is dereferenced with !!, so an event without it throws.
        val info = event.reportInfo!!
        model.priceReport(info, ChatPagePresenterPriceReportCallback())
    }

    /**
     * Branches are checked in order. Example: score 3 with callCount 5 shows the intimacy dialog
     * even on init. The warning dialog shows only on init and only until the no-remind preference
     * is set. Otherwise one photo is picked, with the camera off while the floating video is
     * shown.
     */
    override fun clickSendPictureIcon(activity: IMNChatActivity, userInfo: impageinfo, dataHelper: IMMsgDataHelper, isInit: Boolean) {
        when {
            userInfo.score < userInfo.callCount -> {
                view?.showPicturesIntimacyDialog()
            }

            isInit && !SpUtils2.getBoolean(SpKey.KEY_SEND_PICTURE_NOT_REMIND, false) -> {
                view?.showPicturesWarningDialog()
            }

            else -> {
                val manager = UploadMediaManager()
                manager.setCameraState(!Constants.isShowFloatVideo)
                manager.getPhotoLocalPath(
                    activity, null,
                    1,
                    1
                ) { selectedPaths, selectMediaDatas ->
                    if (selectedPaths.isNullOrEmpty()) {
                        return@getPhotoLocalPath
                    }
                    // Only the first selected path is sent.
                    val filePath = selectedPaths[0]
                    filePath ?: return@getPhotoLocalPath
                    if (!TextUtils.isEmpty(filePath)) {
                        val messageSender = IMSendMsgImageHelper()
                        messageSender.sendPicture(filePath, Constants.chatPageUserId, dataHelper, null) // 发送图片
                    }
                }
            }
        }
    }

    /**
     * Skipped when the user's gender is 0. A failure only refreshes the hint; an answer that is
     * not a RedPkgTaskInfo clears the stored task and passes null to the view.
     */
    override fun requestRedPkgTask() {
        // 女生交友 不用这个功能
        if (AppUtils.getMyGender() == 0) {
            return
        }
        model.requestRedPkgTask(object : RequestDataBack {
            override fun onFail(errorMsg: String?, errorCode: Int, customData: Any?, customFlag: Int) {
                updateInputHintBoy()
            }

            override fun onSuccess(
                value: Any?,
                successMsg: String?,
                tipsMsg: String?,
                msgCode: Int,
                onlineCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                if (value == null || value !is RedPkgTaskInfo) {
                    redPkgInfo = null
                    view?.loadRedPkgTask(null)
                } else {
                    redPkgInfo = value
                    view?.loadRedPkgTask(value)
                }
                updateInputHintBoy()
            }
        })
    }

    /**
     * With no stored task it reports id 0 and step 0. Otherwise step is total + 1; for example,
     * total 2 reports step 3.
     */
    override fun reportRedPkgTask() {
        var id = 0
        var step = 0
        redPkgInfo?.let {
            id = it.taskId
            step = it.total + 1
        }
        model.reportRedPkgTask(id, step, object : RequestDataBack {
            override fun onFail(errorMsg: String?, errorCode: Int, customData: Any?, customFlag: Int) {
                updateInputHintBoy()
            }

            override fun onSuccess(
                value: Any?,
                successMsg: String?,
                tipsMsg: String?,
                msgCode: Int,
                onlineCode: Int?,
                customData: Any?,
                customFlag: Int
            ) {
                if (value == null || value !is RedPkgTaskInfo) {
                    // Marks the current task finished instead of dropping it, so
                    // updateInputHintBoy falls through to the profile-based hints.
                    redPkgInfo?.L_Finish = true
                    view?.loadRedPkgTask(null)
                } else {
                    redPkgInfo = value
                    view?.loadRedPkgTask(value)

                    // 提示内容不为空时展示提示
                    if (!TextUtils.isEmpty(value.rewardText)) {
                        ToastUtil.showToast(value.rewardText)
                    }
                }
                updateInputHintBoy()
            }
        })
    }

    /**
     * Skipped when the user's gender is 0. An unfinished red-packet task takes priority. Next, g2
     * above 0 gives the free-chat hint. A missing profile, a null g2 or a g2 of 0 gives the
     * default hint.
     */
    override fun updateInputHintBoy() {
        // 女生交友 不用这个功能
        if (AppUtils.getMyGender() == 0) {
            return
        }
        if (redPkgInfo != null && !redPkgInfo!!.L_Finish) {
            view?.updateInputHintBoy("回复得恋爱补贴...")
            return
        }
        if (userInfo != null
            && userInfo!!.g2 != null
            && userInfo!!.g2!! > 0
        ) {
            view?.updateInputHintBoy("免费与她畅聊...")
        } else {
            view?.updateInputHintBoy("撩她...")
        }
    }

    override fun requestGiftInfo(resultBack: RequestDataBack) {
        model.requestGiftInfo(resultBack)
    }

    /**
     * 1、是否展示快捷招呼
     *
     * 2、是否展示快捷消息
     */
    override fun checkQuickHelloState() {
        if (TextUtils.isEmpty(Constants.chatPageUserId)) {
            return
        }
        val startTime = System.currentTimeMillis()
        logIfEnabled { LogUtil.print(tag,"当前的快捷招呼状态啊：start") }
        val req = UserReq(AppUtils.getUserId(), Constants.chatPageUserId.toLong())
        model.getC2cCommonInfo(req, object : RequestDataBack {
            override fun onSuccess(value: Any?, successMsg: String?, tipsMsg: String?, msgCode: Int, onlineCode: Int?, customData: Any?, customFlag: Int) {
                // The log helper object receives the start time taken before the request, along
                // with the raw answer.
                logIfEnabled( ChatPagePresenterCheckQuickHelloStateLog(this@ChatPagePresenter,value,startTime))
                if (msgCode != 0 || value == null || value !is C2cCommonInfo) {
                    return
                }
                showQuickHello = value.enabled
                showQuickMessage = value.visible
                view?.refreshQuickHelloQuickMsgEnterView(
                    value.enabled, value.visible
                )
                if (showQuickHello && userInfo != null) {
                    loadQuickHelleGirl(userInfo!!, 0)
                    loadQuickHelleGirl(userInfo!!, 1)
                }
                if (showQuickMessage && userInfo != null) {
                    view?.loadQuickMessage(userInfo!!)
                }
                // 真心话大冒险展示，出现新人引导
                if (value.helloGuide != null && value.helloGuide?.helloGuide!!) {
                    // 更新招呼分组缓存
                    QuickHelloHelper.updateHelloGroupCache(value.helloGuide?.helloGroup)
                    view?.loadHelloGuideView(value.helloGuide!!)
                }
            }

            override fun onFail(errorMsg: String?, errorCode: Int, customData: Any?, customFlag: Int) {

            }
        })
    }

    /**
     * Asks for the two left-bottom entrance locations; events of these types are handled by
     * receiveOperationLeftBottomData.
     */
    override fun initOperationLeftBottom(entranceIconHelper: EntranceIconHelper?) {
        val list = arrayListOf(BannerLocation.CHAT_PAGE_LEFT_BOTTOM_1, BannerLocation.CHAT_PAGE_LEFT_BOTTOM_2)
        entranceIconHelper?.pushEntranceEvent(list)
    }

    override fun receiveOperationLeftBottomData(event: EventBannerInfo) {

        // Ignored until a profile is held, and after onDestroy clears it. Types other than the two
        // left-bottom locations are ignored, and event.info is cast to a banner list without a
        // check.
        if (this.userInfo == null) {
            return
        }
        when (event.type) {
            BannerLocation.CHAT_PAGE_LEFT_BOTTOM_1 -> {
                view?.loadOperationLeftBottomUp(event.info as MutableList<banner>?)
            }

            BannerLocation.CHAT_PAGE_LEFT_BOTTOM_2 -> {
                view?.loadOperationLeftBottomDown(event.info as MutableList<banner>?)
            }
        }
    }

    /**
     * A non-zero code or a wrong type passes null to the view. The operation position is updated
     * after any success answer but not after a failure.
     */
    override fun initVideoShow() {
        model.requestVideoShow(object : RequestDataBack {
            override fun onFail(errorMsg: String?, errorCode: Int, customData: Any?, customFlag: Int) {
            }

            override fun onSuccess(value: Any?, successMsg: String?, tipsMsg: String?, msgCode: Int, onlineCode: Int?, customData: Any?, customFlag: Int) {
                if (msgCode == 0 && value is VideoShowRespond) {
                    view?.loadVideoShow(value)
                } else {
                    view?.loadVideoShow(null)
                }
                view?.updateMoveOperationPosition()
            }

        })
    }

    // 查询 未读会话
    override fun initOperationNetUser() {
        initOperationQuickGift()
        //查询 未读会话
        val event = EventInitUnReadConversation(Constants.chatPageUserId)
        EventBus.getDefault().post(event)
    }

    // 未读会话返回
    override fun receiveOperationNetUserData(info: IMConversationBean.Conversation?) {
        view?.loadNextUnReadUser(info)
        initOperationQuickGift()
    }

    //聊天界面的 banner广告
    override fun initOperationBanner() {
        val list = arrayListOf(BannerLocation.CHAT_PAGE_AD)
        entranceIconHelper?.pushEntranceEvent(list)
    }

    /**
     * A null or empty list is ignored, so the view keeps whatever it showed before.
     */
    override fun receiveOperationBannerData(info: MutableList<banner>?) {
        if (info == null || info.size == 0) {
            return
        }
        view?.loadOperationBanner(info)
    }

    /**
     * 请求是否有收益钻石奖励任务
     */
    override fun requestIncomeDiamondTaskInfo(info: impageinfo) {
        if (!info.r4) {
            return
        }
        model.getInfoDiamondTaskInfo(object : RequestDataBack {
            override fun onFail(errorMsg: String?, errorCode: Int, customData: Any?, customFlag: Int) {
            }

            override fun onSuccess(value: Any?, successMsg: String?, tipsMsg: String?, msgCode: Int, onlineCode: Int?, customData: Any?, customFlag: Int) {
                if (msgCode == 0 && value is IncomeDiamondTaskInfo) {
                    // 如果返回 true 则是收缩面板
                    if (!SpUtils2.getBoolean(SpKey.KEY_INCOME_DIAMOND_UI_SHRINK, false)) {
                        view?.loadDiamondTask(value)
                    } else {
                        view?.loadDiamondTaskShrink(value)
                    }
                }
            }
        })
    }

    override fun reportInviteVerify(type: Int) {
        model.reportVerify(type, ChatPagePresenterReportInviteVerifyCallback())
    }

    // 一键召回的接口
    override fun requestCallOnline(timeMinutes: Int?, resultBack: RequestDataBack) {
        model.requestCallOnline(timeMinutes, resultBack)
    }

    override fun summonOnlinePage(resultBack: RequestDataBack) {
        model.summonOnlinePage(resultBack)
    }

    // 获取推荐数据接口
    // sceneType -> 3: 使用缓存的话术请求凭证进行自动加载
    fun requestSuggestionContentToken(sceneType: Int,resultBack: CallBackAny?) {
        // sceneType 为 3 且有缓存的token时，使用缓存
        if (sceneType == 3 && hasCachedValidToken()) {
            logIfEnabled { LogUtil.d(tag,"使用缓存的话术请求凭证进行自动加载") }
            requestSuggestionContentByTokenWithRetry(
                cachedSuggestionTokenRsp?.a!!,
                cachedSuggestionTokenRsp?.b!!,
                cachedSuggestionTokenRsp?.c!!,
                resultBack
            )
            return
        }
        // 申请token
        model.applySuggestionContentToken(sceneType, SuggestionTokenCallback(resultBack, this, sceneType))
    }

    // 使用token重试模式请求话题信息的方法
    fun requestSuggestionContentByTokenWithRetry(token: String, maxRetryCount: Int, retryIntervalSeconds: Int,resultBack: CallBackAny?) {
        val currentRetryCount = Ref.IntRef()
        isSuggestionRequestCancelled = false
        executeSuggestionRequest(this,token, resultBack,currentRetryCount, maxRetryCount,retryIntervalSeconds)
    }

    /**
     * Takes the presenter explicitly so the retry callback can call it again with the same
     * counter. Every attempt checks the cancel flag first.
     */
    internal fun executeSuggestionRequest(presenter: ChatPagePresenter,token: String, resultBack: CallBackAny?,
                                                 retryCount: Ref.IntRef, maxRetryCount: Int, intervalSeconds: Int) {
        // 检查是否已被取消
        if (presenter.isSuggestionRequestCancelled) {
            presenter.logIfEnabled { LogUtil.d(presenter.tag,"推荐话题请求已被取消，停止重试") }
            return
        }
        presenter.model.getSuggestionContentByToken(
            token, SuggestionRetryCallback(resultBack,presenter, retryCount, token, maxRetryCount, intervalSeconds))
    }

    // 缓存话术请求凭证对象
    internal fun cacheSuggestionTokenRsp(suggestionTokenRsp: GetSuggestionTokenRsp) {
        cachedSuggestionTokenRsp = suggestionTokenRsp
        tokenCacheTime = System.currentTimeMillis()
        isTokenUsed = false
        logIfEnabled { LogUtil.d(tag,"缓存话术请求凭证对象: ${suggestionTokenRsp.a}, 重试次数: ${suggestionTokenRsp.b}, 重试间隔: ${suggestionTokenRsp.c}秒") }
    }

    // 检查是否有有效的缓存 token
    private fun hasCachedValidToken(): Boolean {
        if (cachedSuggestionTokenRsp?.a.isNullOrEmpty() || isTokenUsed) {
            return false
        }
        // 检查token是否过期
        val currentTime = System.currentTimeMillis()
        return if (currentTime - tokenCacheTime > TOKEN_CACHE_DURATION) {
            clearCachedToken()
            false
        } else {
            true
        }
    }

    // 标记当前 token 为已使用
    internal fun markTokenAsUsed() {
        isTokenUsed = true
        logIfEnabled { LogUtil.d(tag,"标记话术请求凭证为已使用") }
    }

    // 清除缓存的 token
    private fun clearCachedToken() {
        cachedSuggestionTokenRsp = null
        tokenCacheTime = 0L
        isTokenUsed = false
        logIfEnabled { LogUtil.d(tag,"清除缓存的话术请求凭证对象") }
    }

    // 取消推荐内容请求
    fun cancelCurrentSuggestionRequest() {
        if (isSuggestionRequestCancelled) return
        isSuggestionRequestCancelled = true
        currentSuggestionRequestHandler?.removeCallbacksAndMessages(null)
        currentSuggestionRequestHandler = null
        logIfEnabled { LogUtil.d(tag,"已取消正在进行的推荐请求") }
    }

    /**
     * The quick flags return to their default true, and the token request is cancelled before the
     * cache is cleared. The hello helpers are released and dropped so loadQuickHelleGirl would
     * build new ones. The view is cleared last.
     */
    fun onDestroy() {
        userInfo = null
        showQuickMessage = true
        showQuickHello = true
        // 取消推荐内容请求并清除缓存
        cancelCurrentSuggestionRequest()
        clearCachedToken()
        model.onDestroy()
        quickHelloGirlHelper?.release()
        quickHelloFreelyHelper?.release()
        quickHelloGirlHelper = null
        quickHelloFreelyHelper = null

        view = null
    }

    /**
     * The block, and so any log string it builds, runs only when ConfigValue.openLog() is true.
     */
    fun logIfEnabled(block: () -> Unit) {
        when {
            ConfigValue.openLog() -> block()
        }
    }

}
