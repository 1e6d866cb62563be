/*
 * Decides whether an incoming IM message should pop a banner at the top of the foreground
 * activity, then builds, animates and removes that banner. The public show runs a chain of
 * early-return filters (page lists, group rules, content checks, per-account switches) and, on the
 * UI thread or through a posted task, hands off to the private show. That method inflates the
 * layout, slides it in, fills it according to the type argument and schedules animationOutTask(0)
 * 3000 ms later to slide it out and call remove. showView, animationView, the two animation sets,
 * weakShowActivity and the two pending Runnables are shared state. remove and onDestroy reset all
 * of it, so every banner starts from a freshly inflated view and new animation sets.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.FloatBannerInfoMsg
import com.callenia.baselibrary.bean.SystemMsgBody
import com.callenia.baselibrary.bean.SystemSecretaryRes
import com.callenia.baselibrary.bean.offUserInfobean
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.GsonHelper
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.tencent.imsdk.conversation.ConversationUtil
import com.tencent.imsdk.conversation.IMConversationManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_appconfig.helper.GlobalSwitchHelper
import com.daltavia.pins_chatroom.viewmodel.GlobalChatRoomViewModel
import com.daltavia.pins_imbase.bean.OnlineNotifyBean
import org.json.JSONObject
import zyxd.fish.imnewlib.bean.IMNFateAngelBean
import java.lang.ref.WeakReference
import kotlin.text.Charsets

//消息通知浮窗显示控制类
class IMMsgFloat {
    /**
     * Task posted to ZyBaseAgent.HANDLER when show is called off the UI thread; each run compares
     * itself to this field, so only the most recently posted task acts.
     */
    private var executeTask: Runnable? = null
    /**
     * Holds the delayed Runnable that calls animationOutTask(0); it is created once per banner and
     * nulled by clearPendingTasks, so the next banner posts a fresh one.
     */
    private var animationInTask: Runnable? = null
    private val TAG = "IMMsgFloat_"
    /**
     * The inflated banner layout; null between banners, because clearCurrentView drops it on every
     * remove.
     */
    private var showView: View? = null//浮窗动画区域
    /**
     * The pushInAppParent view inside showView that receives the in and out animations; set in
     * animationIn.
     */
    private var animationView //动画view
            : LinearLayout? = null
    /**
     * Pixel height for 104dp, computed once in initView and used as the slide distance of both
     * animations.
     */
    private var height //高度
            = 0
    /**
     * Kept weak so a shown banner does not keep its activity alive; replaced each time a new
     * banner is shown.
     */
    private var weakShowActivity: WeakReference<Activity?>? = null//显示浮窗的页面
    /**
     * Built lazily in initView and nulled by clearAnimations after every remove, so each banner
     * gets a new set.
     */
    private var animationSetIn //浮窗进入动画
            : AnimationSet? = null
    private var animationSetOut //浮窗离场动画
            : AnimationSet? = null

    //浮窗参数
    private var params: LinearLayout.LayoutParams? = null
    /**
     * Pages whose simple class name is here get the pushInAppIntervalView spacer shown (see
     * setTopMargin).
     */
    private val fullPageList: MutableSet<String?> = LinkedHashSet()//完全显示名单
    /**
     * A page listed here blocks the banner before any other page check. SpeedDatingBoyActivity is
     * in both lists, so it never shows a banner.
     */
    private val forbidPageList: MutableSet<String?> = LinkedHashSet()//禁止显示名单
    /**
     * Exact message texts, compared with AppUtils.getContent, that suppress the banner unless
     * showBubble is true.
     */
    private val forbidContentList: MutableSet<String?> = LinkedHashSet()
    /**
     * Created on first use in parseSecretMessage and dropped in onDestroy.
     */
    private var gson: Gson? = null

    /**
     * Entries are compared to activity.javaClass.simpleName, so each must equal a simple class
     * name exactly, without the package.
     */
    init {
        fullPageList.add("PersonaHomePage2")
        fullPageList.add("EditMyInfoPage")
        fullPageList.add("PersonaHomePage3Own")
        fullPageList.add("SignTrueLoveActivity")
        fullPageList.add("AlbumMyActivity")
        fullPageList.add("VipMemberCenterActivity")
        fullPageList.add("NotifyMsgPage")
        fullPageList.add("MineShareActivity")
        fullPageList.add("ChatRoomListSearchActivity")
        fullPageList.add("SpeedDatingBoyActivity")
        fullPageList.add("SpeedDatingHomeActivity")
        fullPageList.add("MessageOfficialActivity")
        fullPageList.add("SystemInfoActivity")
        fullPageList.add("TopicDetailsActivity")
        fullPageList.add("RechargeCenterActivity")
        fullPageList.add("MessageOnlineNotifyActivity")
        forbidPageList.add("IMNChatActivity")
        forbidPageList.add("AnswerActivity")
        forbidPageList.add("CallActivity")
        forbidPageList.add("RealPersonVerifySubmitActivity")
        forbidPageList.add("RealPersonVerifyActivity")
        forbidPageList.add("AuthedRealPersonActivity")
        forbidPageList.add("LiveDetectActivity")
        forbidPageList.add("RegisterPageStyle2")
        forbidPageList.add("LiveActivity")
        forbidPageList.add("FamilyChatActivity")
        forbidPageList.add("ChatRoomActivity")
        forbidPageList.add("SpeedDatingBoyActivity")
        forbidContentList.add("[语音通话]")
        forbidContentList.add("[视频通话]")
        forbidContentList.add("user_typing_status")
    }

    /**
     * 按消息类型填充浮窗内容
     */
    private fun loadContent(message: V2TIMMessage, showBubble: Boolean, type: Int) {
        // Types 3 and 4 fill the pushInAppFloatMsgWx container and every other type fills
        // pushInAppFloatMsg; the unused one is hidden so only one is visible.
        var pushInAppFloatMsg: LinearLayout? = null
        if (type == 3 || type == 4) { //类型3、4使用另一套布局
            pushInAppFloatMsg = showView?.findViewById<View>(R.id.pushInAppFloatMsgWx) as LinearLayout?
            showView?.findViewById<LinearLayout>(R.id.pushInAppFloatMsgWx)?.visible()
            showView?.findViewById<LinearLayout>(R.id.pushInAppFloatMsg)?.gone()
        } else {
            pushInAppFloatMsg =
                showView?.findViewById<View>(R.id.pushInAppFloatMsg) as LinearLayout?
            showView?.findViewById<LinearLayout>(R.id.pushInAppFloatMsgWx)?.gone()
            showView?.findViewById<LinearLayout>(R.id.pushInAppFloatMsg)?.visible()
        }

        // Children are looked up inside the chosen container, so both containers need these ids; a
        // missing id gives null and the safe calls below skip that view.
        val pushInAppIcon = pushInAppFloatMsg?.findViewById<View>(R.id.pushInAppIcon) as ImageView?
        val pushInAppName = pushInAppFloatMsg?.findViewById<View>(R.id.pushInAppName) as TextView?
        val pushInAppMsg = pushInAppFloatMsg?.findViewById<View>(R.id.pushInAppMsg) as TextView?
        val pushInAppReply = pushInAppFloatMsg?.findViewById<View>(R.id.pushInAppReply) as TextView?
        val pushInappBad = pushInAppFloatMsg?.findViewById<View>(R.id.pushInapp_bad) as ImageView?
        val bubbleLabel = pushInAppFloatMsg?.findViewById<View>(R.id.pushInAppReplyParent) as LinearLayout?
        pushInappBad?.gone()
        pushInAppMsg?.setTextColor(Color.parseColor("#999999"))
        bubbleLabel?.visible()
        //系统消息
        when (type) {
            // Dispatch on type; a type outside 0 to 5 leaves the layout's own default texts in
            // place.
            0 -> loadSystem(
                pushInAppIcon,
                pushInAppName,
                pushInAppReply,
                pushInAppMsg,
                message
            )
            //普通消息
            1 -> loadUserMessage(
                message,
                pushInAppIcon,
                pushInAppName,
                pushInAppReply,
                pushInAppMsg,
                pushInappBad
            )

            //系统小秘书消息
            2, 3 -> loadSecretMessage(
                message,
                pushInAppIcon,
                pushInAppName,
                pushInAppReply,
                pushInAppMsg,
                type
            )
            4 -> {
                loadWxTransferAccount(message,pushInAppIcon,pushInAppName,pushInAppMsg)
            }
            // Online-notify banner: no reply label, content comes from the custom element's JSON.
            5 -> {
                bubbleLabel?.gone()
                val customElem = message.customElem
                // Custom data is decoded as UTF-8; a missing element gives "", and then nothing is
                // filled.
                var json = customElem?.data?.toString(Charsets.UTF_8) ?: ""
                if (json.isNotEmpty()) {
                    // A parse failure gives null, so the body block is skipped and the views keep
                    // their defaults.
                    val onlineNotifyBean = try {
                        GsonFactory.getSingletonGson()
                            .fromJson<OnlineNotifyBean>(json, object : TypeToken<OnlineNotifyBean>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    onlineNotifyBean?.body?.apply {
                        val name = this.name ?: ""
                        val avatar = this.avatar ?: ""
                        GlideUtilNew.loadCircleIcon(pushInAppIcon, avatar)
                        pushInAppName?.text = "上线通知"
                        // Only the first "%s" is replaced: template "%s is online" with name "Amy"
                        // becomes "Amy is online". A null pushContent sets the text to null.
                        pushInAppMsg?.text =
                            this.pushContent?.replaceFirst("%s", name)
                        pushInAppReply?.text = this.buttonContent ?: ""
                    }
                }
            }
        }
    }

    /**
     * Fills the banner for secretary-style messages, from the offline push info for type 3 and
     * from the parsed message body for any other type.
     */
    private fun loadSecretMessage(
        message: V2TIMMessage?,
        pushInAppIcon: ImageView?,
        pushInAppName: TextView?,
        pushInAppReply: TextView?,
        pushInAppMsg: TextView?,
        type: Int
    ) {
        when (type) {
            3 -> {
                // Type 3 sets nothing when the message has no offline push info; a null title or
                // desc falls back to a fixed text.
                val offlinePushInfo = message?.offlinePushInfo
                offlinePushInfo ?: return
                val title = offlinePushInfo.title
                val desc = offlinePushInfo.desc
                pushInAppName?.text = title ?: "系统小秘书"
                pushInAppMsg?.text = desc ?: "查看"
            }
            else -> {
                // The reply label and icon are set before parsing, so they remain even when
                // parseSecretMessage returns null.
                pushInAppReply?.text = "查看"
                pushInAppIcon?.setImageResource(R.mipmap.threexdjy_secretary_icon)
                val systemSecretaryRes = parseSecretMessage(message!!)
                systemSecretaryRes ?: return
                val title = systemSecretaryRes.title
                val content = systemSecretaryRes.content
                // A null or empty parsed title falls back to the fixed secretary heading.
                pushInAppName?.text =
                    if (systemSecretaryRes.title != null && !TextUtils.isEmpty(systemSecretaryRes.title)) title else "系统小秘书"
                pushInAppMsg?.text = content
            }
        }
    }

    /**
     * 入口
     * showBubble 为true时跳过消息内容过滤
     */
    fun show(message: V2TIMMessage?, showBubble: Boolean, type: Int) {
        // Logging only; it runs before the null check, so a null message is logged too.
        if (ConfigValue.isOpenLog) {
            LogUtil.print(TAG, "transfer 消息通知信息:${type}_" + AppUtils.getContent(message))
            LogUtil.print(TAG, "transfer 消息通知信息:" + message?.userID + "_" + message?.groupID + "_" + message?.faceUrl)
        }
        // Every check below returns early. First come a null message, a self-sent message, a read
        // message and the app push switch.
        message ?: return
        if (message.isSelf) return
        // Type 4 skips the read check, so it is shown even when already read.
        if (type != 4) {
            if (message.isRead) return
        }
        if (!AppUtils.isOpenAppPush()) {
            return
        }
        // The page currently reported by ZyBaseAgent; if it is finishing, nothing further happens.
        val activity = ZyBaseAgent.getActivity()
        if (!AppUtils.isPageFinish(activity)) {
            val className = activity.javaClass.simpleName

            if (forbidPageList.contains(className)) return

            //如果当前对话是语音房信息, 且不是同一个群聊 不显示浮窗
            val groupId = message.groupID
            // A group id containing "voice_room" never shows. Another group message shows only
            // when no chat room details are held, or when they belong to the same group.
            if (!groupId.isNullOrBlank()) {
                if (groupId.contains("voice_room")) return
                val mChatRoomDetailsBean = globalRoomViewModel.mRoomDetails
                if (mChatRoomDetailsBean != null) {
                    val mRoomGroupId = mChatRoomDetailsBean.groupId
                    if (!TextUtils.equals(mRoomGroupId, groupId)) return
                }
            }

            //首页聊天tab原有IM消息 下方浮窗不展示
            if (Constants.clickBottomIndex == HomePageIndex.CHAT && TextUtils.equals("HomePage", className)) return
            //过滤管家消息
            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                // Substring match on the raw custom data, which String(ByteArray) decodes with the
                // platform default charset.
                if (message.customElem != null &&
                    String(message.customElem.data).contains("\"type\":\"AI_CHAT_ASSISTANT\"")
                ) {
                    return
                }
            }
            //过滤群提示消息
            if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) return
            //过滤群tip，以及家族心愿单信息
            if (!message.groupID.isNullOrEmpty()) {
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    //过滤到家族系统的tip消息
                    if (message.sender == "family_system") return
                    //过滤家族红点消息，和互动，以及家族心愿单
                    if (message.customElem != null && message.customElem.data != null) {
                        val json = String(message.customElem.data)
                        if (json.contains("Family:Biz:Tip")) return
                        if (json.contains("Family:Biz:RedPoint")) return
                        if (json.contains("Family:Biz:JoinApply")) return
                        if (json.contains("Family:Biz:JoinShow")) return
                        if (json.contains("Family:Biz:activeRewardChange")) return
                    }
                    if (message.offlinePushInfo.title == null) return
                }
                //家族免打扰
                if (GlobalSwitchHelper.familyDoNotDisturbSwitch) return
            }

            // showBubble true skips all three content filters.
            if (!showBubble) {
                //过滤空消息
                if (TextUtils.isEmpty(getMsgContent(message))) {
                    return
                }
                //过滤屏蔽内容
                val msgContent = AppUtils.getContent(message)
                if (!TextUtils.isEmpty(msgContent)) {
                    if (forbidContentList.contains(msgContent)) {
                        return
                    }
                }

                //过滤空消息
                if (TextUtils.isEmpty(msgContent) && TextUtils.isEmpty(ConversationUtil.getConversationLastContent(message))) {
                    return
                }
            }

            //系统/管家身份开关判断
            if (message.userID != null) {
                if (message.userID == "system_secretary") {
                    //系统小秘书
                    if (CacheData.LittleSwitch == 0) return
                }
                if (message.userID == "nights_service") {
                    //系统消息
                    if (CacheData.SystemSwitch == 0) {
                        when (message.elemType) {
                            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                val content = message.customElem?.data?.toString(Charsets.UTF_8)
                                if (content?.contains("SystemNotice") == true) {
                                    return
                                }
                            }
                        }
                    }
                }
            }


            // Type 0 needs a title or content from getSystemMessageText, the same source
            // loadSystem later uses, so an empty system banner is never built.
            if (type == 0) {
                val titleAndContent = getSystemMessageText(message)
                val title = titleAndContent.first
                val content = titleAndContent.second
                if (title.isNullOrBlank() && content.isNullOrBlank()) return
            }
            // UI thread path: cancel any posted task and remove the current banner from the
            // activity that holds it (the previous one if still alive, else the current one). Then
            // record this activity and build.
            if (AppUtils.isUiThread()) {
                clearExecuteTask()
                val activity1 = getShowActivity()
                if (!AppUtils.isPageFinish(activity1)) {
                    remove(activity1)
                } else {
                    remove(activity)
                }
                weakShowActivity?.clear()
                weakShowActivity = WeakReference(activity)
                show(message, showBubble, className, type)
            } else {
                // Off-thread path: the activity is held weakly and checked again when the task
                // runs, because it may finish before the post is handled.
                val activity2 = WeakReference(activity)
                synchronized(this) {
                    clearExecuteTask()
                    val task = object : Runnable {
                        override fun run() {
                            synchronized(this@IMMsgFloat) {
                                // A task replaced by a newer one does nothing. The field is cleared
                                // first so clearExecuteTask inside remove does not try to cancel the
                                // task that is running.
                                if (executeTask !== this) return
                                executeTask = null
                                val current = activity2.get()
                                // A task whose activity was collected or is finishing does
                                // nothing, and the earlier banner stays.
                                if (current != null && !AppUtils.isPageFinish(current)) {
                                    val activity3 = getShowActivity()
                                    if (!AppUtils.isPageFinish(activity3)) {
                                        remove(activity3)
                                    } else {
                                        remove(current)
                                    }
                                    weakShowActivity?.clear()
                                    weakShowActivity = WeakReference(current)
                                    show(message, showBubble, className, type)
                                }
                            }
                        }
                    }
                    // Assigned under the same lock the task takes, so a task cannot run before it
                    // is recorded as the latest.
                    executeTask = task
                    ZyBaseAgent.HANDLER.post(task)
                }
            }
        }
    }

    /**
     * Build order matters: initView detaches the old view and inflates a new one, then the in
     * animation starts and the out task is posted, then click handling and content are set. The
     * view is attached last with addContentView.
     */
    private fun show(message: V2TIMMessage, showBubble: Boolean, className: String, type: Int) {
        val release = getShowActivity()
        if (AppUtils.isPageFinish(release)) return
        initView(release)
        // The sets are nulled after every remove, and initView recreates them. If inflation was
        // skipped for lack of a context, showView stays null and nothing is attached.
        if (showView == null || animationSetIn == null || animationSetOut == null) return
        showView!!.visible()
        animationIn()
        animationOut()
        setTopMargin(className)
        setClickListener(message, showBubble, type)
        loadContent(message, showBubble, type)
        // addContentView places the banner in the activity's content frame, on top of the existing
        // content.
        release?.addContentView(showView, params)
    }

    /**
     * App-scoped view model, fetched on first access; only mRoomDetails is read, to match group
     * messages to the joined room.
     */
    private val globalRoomViewModel: GlobalChatRoomViewModel by lazy {
        ArmsUtils.appViewModelProvider()
            .get(GlobalChatRoomViewModel::class.java)
    }

    //点击动作处理
    private fun setClickListener(message: V2TIMMessage, showBubble: Boolean, type: Int) {
        // Hands the view, message, this instance and the show arguments to the lazily created
        // IMMsgFloatScroll.
        if (showView == null) return
        scrollListener.setScrollListener(showView!!, message, this, showBubble, type)
    }

    //微信审核转账
    private fun loadWxTransferAccount(
        message: V2TIMMessage?,
        pushInAppIcon: ImageView?,
        pushInAppName: TextView?,
        pushInAppMsg: TextView?
    ) {
        //接收转账信息回调
        var msgString = AppUtils.getContent(message)
        // Empty content leaves the layout's default texts.
        if (TextUtils.isEmpty(msgString)) return
        try {
            // Parse errors are caught and printed, leaving the views unchanged; a null body does
            // the same.
            var msg = Gson().fromJson(msgString, FloatBannerInfoMsg::class.java)
            val body = msg.body
            body?.apply {
                pushInAppName?.text = this.text
                pushInAppMsg?.text = this.desc
                GlideUtilNew.load(pushInAppIcon, this.icon)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //解析系统秘书内容
    private fun parseSecretMessage(message: V2TIMMessage): SystemSecretaryRes? {
        // Malformed content yields null here, as does a failed Gson step below.
        val content = IMConversationManager.getContent(message)
        if (TextUtils.isEmpty(content)) return null
        var jsonObj = try { JSONObject(content) } catch (e: Exception) { return null }
        var body = ""
        var user = ""
        // Content containing SystemSecretaryNotice is read from "body" and tagged
        // system_secretary_v2, anything else from "data". optString gives "" when the key is
        // absent, so the empty check returns null.
        if (content.contains("SystemSecretaryNotice")) {
            body = jsonObj.optString("body")
            user = "system_secretary_v2"
        } else {
            body = jsonObj.optString("data")
            user = "system_secretary"
        }
        if (TextUtils.isEmpty(body)) return null
        if (gson == null) {
            gson = Gson()
        }
        return try {
            var systemSecretaryRes = gson!!.fromJson(body, SystemSecretaryRes::class.java)
            // The parsed result also records the sender tag, the message's random value as its id
            // and the message timestamp.
            systemSecretaryRes.apply {
                msgUserName = user
                msgId = message.random//消息ID，唯一表示一条消息
                timeStamp = message.timestamp//时间
            }
            systemSecretaryRes
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Fills a system banner. When there is no content, the title becomes the message line under a
     * fixed heading: title "X" with empty content shows heading "系统消息" and text "X".
     */
    private fun loadSystem(
        pushInAppIcon: ImageView?,
        pushInAppName: TextView?,
        pushInAppReply: TextView?,
        pushInAppMsg: TextView?,
        message: V2TIMMessage
    ) {
        pushInAppReply?.text = "查看"
        pushInAppIcon?.setImageResource(R.mipmap.system_icon)
        val titleAndContent = getSystemMessageText(message)
        val title = titleAndContent.first
        val content = titleAndContent.second
        if (TextUtils.isEmpty(content)) {
            pushInAppName?.text = "系统消息"
            pushInAppMsg?.text = title
        } else {
            pushInAppName?.text = title
            pushInAppMsg?.text = content
        }
    }

    /**
     * Returns a (title, content) pair built from the offline push info, with gaps filled from the
     * message's JSON body. Both parts may be null or empty.
     */
    private fun getSystemMessageText(message: V2TIMMessage): Pair<String?, String?> {
        var title: String? = ""
        var content: String? = ""
        val offlinePushInfo = message.offlinePushInfo
        if (offlinePushInfo != null) {
            title = offlinePushInfo.title
            content = offlinePushInfo.desc
        }
        // An empty title takes the push desc. Title null with desc "D" gives ("D", "D"), and no
        // parsing is needed.
        if (TextUtils.isEmpty(title)) title = content

        //推送信息不全时从消息体中补全标题和内容
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            // Only runs when a part is still empty. Unparsable JSON, or JSON that is not an
            // object, leaves the pair as it is.
            val messageContent = AppUtils.getContent(message)
            if (!TextUtils.isEmpty(messageContent)) { // 系统消息
                val root = try {
                    GsonHelper.getGson().fromJson(messageContent, JsonElement::class.java)
                } catch (e: Exception) {
                    null
                }
                val jsonObject = root?.takeIf { it.isJsonObject }?.asJsonObject
                if (jsonObject != null) {
                    val bodyObject = jsonObject.get("body")?.takeIf { it.isJsonObject }?.asJsonObject
                    val messageContentBody = bodyObject?.get("content")?.takeIf { !it.isJsonNull }
                    // Spaces and bold tags are stripped and line breaks become commas:
                    // "<b>New</b><br/>gift" becomes "New,gift".
                    val replaceContent = messageContentBody?.asString?.replace(" ", "")
                        ?.replace("<b>", "")?.replace("</b>", "")
                        ?.replace("<br/>", ",")
                    if (TextUtils.isEmpty(title)) {
                        title = replaceContent
                    }
                    // Content is taken from body.content only when the push info had a non-empty
                    // title.
                    if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(offlinePushInfo?.title)) {
                        content = replaceContent
                    }
                    if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                        // Last fallback: whichever part is still empty is taken from
                        // body.systemMsgBody parsed as SystemMsgBody.
                        val bodyElement = bodyObject?.get("systemMsgBody")?.takeIf { it.isJsonObject }
                        val bodyContent = bodyElement?.let {
                            GsonHelper.getGson().fromJson(it, SystemMsgBody::class.java)
                        }
                        if (TextUtils.isEmpty(title)) {
                            title = bodyContent?.title
                        }
                        if (TextUtils.isEmpty(content)) {
                            content = bodyContent?.content
                        }
                    }
                }
            }
        }
        return Pair(title, content)
    }

    private fun getMsgContent(
        message: V2TIMMessage?
    ): String {
        // A null last content gives "", which show treats as an empty message.
        return fateAngelText(ConversationUtil.getConversationLastContent(message) ?: return "")
    }

    /**
     * FateAngel payloads of body type 2 count as empty, and any other FateAngel payload is
     * replaced with a fixed greeting. Other text, and a payload that does not parse, is returned
     * as it is.
     */
    private fun fateAngelText(msg: String): String {
        // Text without "FateAngel" is returned unchanged.
        if (msg.contains("FateAngel")) {
            val fateAngelBean = try {
                Gson().fromJson(msg, IMNFateAngelBean::class.java)
            } catch (e: Exception) {
                return msg
            } ?: return ""
            val fateAngelBody = fateAngelBean.body ?: return ""
            //缘分天使消息
            if (fateAngelBody.type == 2) {
                return ""
            }
            return "你好 "
        }
        return msg
    }

    /**
     * Fills a chat banner: name, avatar and text come from the message, with group messages taking
     * the name and avatar from their offline push data.
     */
    private fun loadUserMessage(
        message: V2TIMMessage?,
        pushInAppIcon: ImageView?,
        pushInAppName: TextView?,
        pushInAppReply: TextView?,
        pushInAppMsg: TextView?,
        pushInappBad: ImageView?
    ) {
        // This uses getMsgContent's FateAngel handling so the text shown matches the text that
        // passed the filter. The extra icon here marks a greeting that was generated.
        var msg = ConversationUtil.getConversationLastContent(message) ?: return
        if (msg.contains("FateAngel")) {
            // Empty means the payload is not shown; a payload that does not parse comes back
            // unchanged and is shown as it is.
            val content = fateAngelText(msg)
            if (content.isEmpty()) return
            if (content != msg) {
                pushInappBad?.visible()
                msg = content
            }
        }

        // The one-to-one branch uses nickname or a fixed fallback plus faceUrl as the avatar. The
        // group branch prefers the push title as the name.
        pushInAppReply?.text = "回复"
        if (message?.groupID.isNullOrEmpty()) {
            if (message?.nickName.isNullOrBlank()) {
                pushInAppName?.text = "聊天消息"
            } else {
                pushInAppName?.text = message?.nickName
            }
            GlideUtilNew.loadCircleIcon(pushInAppIcon, message!!.faceUrl)
        } else {
            if (!message?.offlinePushInfo?.title.isNullOrBlank()) {
                pushInAppName?.text = message?.offlinePushInfo?.title
            } else if (message?.nickName.isNullOrBlank()) {
                pushInAppName?.text = "家族消息"
            } else {
                pushInAppName?.text = message?.nickName
            }
            // Group text is prefixed with the nickname: nickname "Amy" with push desc "hi" gives
            // "Amy:hi". Without a desc, the last-content text is used after the colon.
            msg = if (message?.offlinePushInfo?.desc != null) {
                "${message?.nickName}:${message?.offlinePushInfo?.desc}"
            } else {
                "${message?.nickName}:$msg"
            }
            // The push ext bytes are parsed as offUserInfobean, and its icon replaces the avatar
            // when present; parse errors are printed and ignored.
            if (message?.offlinePushInfo?.ext != null) {
                try {
                    val gson = Gson()
                    val json = message.offlinePushInfo?.ext?.let { String(it) }
                    val data = gson.fromJson(json, offUserInfobean::class.java)
                    data?.takeIf { it.icon != null }?.let {
                        GlideUtilNew.loadCircleIcon(pushInAppIcon, it.icon)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        pushInAppMsg?.text = msg
        // Only these two exact texts are coloured red; loadContent resets the colour for the next
        // banner.
        if (TextUtils.equals(msg, "[语音]") || TextUtils.equals("[礼物消息]", msg)) {
            pushInAppMsg?.setTextColor(Color.parseColor("#FE1D1D"))
        }
        // A voice_room group shows the message's faceUrl, replacing any icon set from ext.
        if (!message!!.groupID.isNullOrEmpty()) {
            val conversationId = message!!.groupID
            if (conversationId.contains("voice_room")) {
                GlideUtilNew.loadCircleIcon(pushInAppIcon, message!!.faceUrl)
            }
        }
    }

    /**
     * The spacer view is shown on full-list pages or when Constants.isOnMyBasePage is set, and
     * hidden otherwise.
     */
    private fun setTopMargin(className: String) {
        val interval = showView?.findViewById<View>(R.id.pushInAppIntervalView)
        if (fullPageList.contains(className) || Constants.isOnMyBasePage) {
            interval?.visible()
        } else {
            interval?.gone()
        }
    }

    /**
     * Needs showView to be non-null; the private show checks this before calling.
     */
    private fun animationIn() { //animation是父布局
        animationView = showView!!.findViewById<LinearLayout>(R.id.pushInAppParent)
        showView!!.visible()
        animationView?.visible()
        animationView?.startAnimation(animationSetIn)
    }

    /**
     * Posts the dismissal 3000 ms after the banner appears. clearPendingTasks removes it when a
     * newer banner replaces this one, so an old timer cannot dismiss the new banner.
     */
    private fun animationOut() {
        if (animationInTask == null) {
            animationInTask = Runnable { animationOutTask(0) }
        }
        ZyBaseAgent.HANDLER.postDelayed(animationInTask!!, 3000)
    }

    /**
     * Created on first click setup and reused for every banner.
     */
    private val scrollListener: IMMsgFloatScroll by lazy {
        IMMsgFloatScroll()
    }

    /**
     * Null when no banner has been shown, after onDestroy, or once the activity has been
     * collected.
     */
    private fun getShowActivity(): Activity? {
        return if (weakShowActivity != null) {
            weakShowActivity!!.get()
        } else null
    }

    /**
     * Type 1 removes the banner at once, type 0 plays the exit animation first. A finishing
     * activity is still passed to remove so the tasks and views are cleared.
     */
    fun animationOutTask(type: Int) {
        val activity = getShowActivity()
        if (AppUtils.isPageFinish(activity)) { //判断Activity是否已经被结束了
            remove(activity)
            return
        }
        if (type == 1) {
            remove(activity!!)
            return
        }
        // The view is removed once the exit animation has finished, unless another float has
        // replaced it by then.
        animationView?.let { animationView->
            val out = animationSetOut
            if (out != null) {
                // Captured so the end callback can tell whether a newer banner replaced this one.
                // The post moves removal out of the animation callback.
                val shown = showView
                out.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        ZyBaseAgent.HANDLER.post {
                            if (shown != null && showView === shown) remove(activity)
                        }
                    }
                })
                animationView.startAnimation(out)
                return
            }
        }
        // With no animation view or no exit set, the banner is hidden and removed immediately.
        showView?.gone()
        animationView?.gone()
        remove(activity)
    }

    //初始化动画View
    private fun initView(activity: Activity?) {
        // Example: at density 3, 104dp gives 312 px, so the banner slides in from 312 px above its
        // place.
        if (height == 0) height = AppUtils.dip2px(104f)
        if (params == null) params =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        if (animationSetIn == null) {
            // Alpha 0 to 1 and a slide from -height to 0, 300 ms each; AnimationSet(true) runs
            // both together with one shared interpolator.
            animationSetIn = AnimationSet(true)
            val alpha: Animation = AlphaAnimation(0.0f, 1.0f) // 透明的渐变
            alpha.duration = 300
            animationSetIn!!.addAnimation(alpha)
            val trans =
                TranslateAnimation(0f, 0f, -height.toFloat(), 0f) //Y轴 从布局顶部外的-height位置移入
            trans.duration = 300f.toLong()
            animationSetIn!!.addAnimation(trans)
        }
        if (animationSetOut == null) {
            // Mirror of the in set: it fades to 0 while sliding up by height over 300 ms.
            animationSetOut = AnimationSet(true)
            val alpha: Animation = AlphaAnimation(1.0f, 0.0f)
            alpha.duration = 300
            animationSetOut!!.addAnimation(alpha)
            val trans = TranslateAnimation(0f, 0f, 0f, -height.toFloat())
            trans.duration = 300f.toLong()
            animationSetOut!!.addAnimation(trans)
        }

        // Detaches the previous banner before inflating, so at most one banner view is held.
        clearCurrentView()

        // Falls back to the application context when there is no activity. The null root leaves
        // the layout parameters to addContentView.
        val context = activity ?: KBaseAgent.application.applicationContext
                                ?: return
        //context为空，下面不执行
        showView = LayoutInflater.from(context).inflate(R.layout.threexdjy_float_msg_layout, null)
    }

    /**
     * Cancels posted tasks and clears the held view, then removes any pushInAppParent view still
     * found in the activity. The finally block always clears the view fields and animations, so
     * the next show rebuilds everything.
     */
    private fun remove(activity: Activity?) {
        try {
            clearPendingTasks()
            clearCurrentView()

            if (!AppUtils.isPageFinish(activity)) {
                val current = activity?.findViewById<LinearLayout>(R.id.pushInAppParent)
                val parent = current?.parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(current)
                }
            }

            if (AppUtils.isPageFinish(activity)) return
            // Second pass on the content frame directly, matching where addContentView attaches
            // the banner.
            val currentView =
                activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            val currentChild =
                currentView?.findViewById<View>(R.id.pushInAppParent)
            if (currentChild != null) {
                currentView.removeView(currentChild)
            }
            showView?.gone()
            if (showView != null && currentView != null) {
                currentView.removeView(showView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            clearCurrentView()
            clearAnimations()
        }
    }

    /**
     * Beyond remove, also forgets the shown activity and the cached Gson, so a later show starts
     * with no prior state.
     */
    fun onDestroy(activity: Activity) {
        remove(activity)
        clearPendingTasks()
        clearAnimations()
        weakShowActivity?.clear()
        weakShowActivity = null
        gson = null
    }

    /**
     * Removes the posted show task from the handler; a task already running is stopped by the
     * identity check instead.
     */
    private fun clearExecuteTask() {
        executeTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
        }
        executeTask = null
    }

    /**
     * Cancels both the pending show and the pending dismissal.
     */
    private fun clearPendingTasks() {
        clearExecuteTask()
        animationInTask?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
        }
        animationInTask = null
    }

    /**
     * Cancel and reset stop any running animation; nulling the fields drops the exit listener with
     * the set, and initView rebuilds fresh sets.
     */
    private fun clearAnimations() {
        animationSetIn?.cancel()
        animationSetIn?.reset()
        animationSetIn = null
        animationSetOut?.cancel()
        animationSetOut?.reset()
        animationSetOut = null
    }

    /**
     * Detaches listeners and animations and takes the view out of its parent, so the old banner
     * keeps no handlers after it is replaced.
     */
    private fun clearCurrentView() {
        animationView?.clearAnimation()
        animationView = null
        showView?.setOnClickListener(null)
        showView?.setOnTouchListener(null)
        showView?.clearAnimation()
        val parent = showView?.parent
        if (parent is ViewGroup) {
            parent.removeView(showView)
        }
        showView = null
    }

    companion object

}
