/*
 * Routes taps and long presses on chat message rows back into the owning ChatActivity, reading its
 * other user id, IM info and presenter. Tip clicks are matched by substrings of the message text
 * and the user's sex. Custom-message clicks are matched by the JSON text of the custom element.
 * Guard cards are matched by a CallModel parsed from that element with Gson. Network requests go
 * through ChatModel and are mapped by ResultMapper, and their disposables are handed to the
 * activity's presenter, whose view is checked as attached first.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.callenia.baselibrary.bean.PersonaDynamicRequest
import com.callenia.baselibrary.bean.Test2
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.LogUtil
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo
import com.tencent.qcloud.tuikit.tuichat.model.CallModel
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder

import zyxd.fish.live.R
import zyxd.fish.live.session.UserSession
import zyxd.fish.live.net.rx.ResultMapper
import zyxd.fish.live.manager.GuardManager
import zyxd.fish.live.mvp.model.ChatModel
import zyxd.fish.live.mvp.presenter.ChatPresenterContactError
import zyxd.fish.live.mvp.presenter.ChatPresenterContactSuccess
import zyxd.fish.live.mvp.presenter.ChatPresenterExchangeError
import zyxd.fish.live.mvp.presenter.ChatPresenterExchangeSuccess
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.ChatUtils
import zyxd.fish.live.utils.DebugLogUtil
import zyxd.fish.live.utils.MessageBuilder
import zyxd.fish.live.utils.PreferenceDelegate
import zyxd.fish.live.utils.ToastUtils

/**
 * 聊天界面消息项点击监听器
 * 处理消息项的点击、长按、头像点击、VIP 点击等事件
 */
class ChatActivityItemClickListener(
    private val activity: ChatActivity
) : MessageBaseHolder.OnItemClickListener {
    
    override fun onVipClick(view: View?) {
        AppUtils.startActivity(activity, VipMemberCenterActivity::class.java, false)
    }
    
    override fun onMessageLongClick(
        view: View?,
        position: Int,
        messageInfo: MessageInfo?
    ) {
        LogUtil.d("chat211", "${activity.messageInfo2?.timMessage}---")
        
        // Type 0 copies the message's extra as text, and type 48 only shows a toast; any other
        // type or a null message does nothing.
        if (messageInfo?.msgType == 0) {
            activity.copyText((messageInfo.extra as Any).toString())
        } else if (messageInfo?.msgType == 48) {
            ToastUtils.showToast(activity, activity as Activity, "语音消息长按")
        }
    }
    
    override fun onMessageTipClick(
        view: View?,
        position: Int,
        messageInfo: MessageInfo?
    ) {
        // 防抖（2s）
        if (!AppUtils.updateViewTime(2000)) return
        
        LogUtil.d("chatdynamic", messageInfo?.extra.toString())
        
        // The video button inside an intimacy tip is matched by view id before any text rule, so
        // it wins even when the text also matches a later rule.
        when (view?.id) {
            R.id.chatIntimacyVideo -> {
                LogUtil.d("亲密度达标提示打视频点击---")
                activity.doVideoLogic()
                return
            }
        }
        
        // The text rules below run in order and each returns once handled. When the sex check
        // fails, control falls through to the next rule: a 剩余聊天次数 tip tapped by a user whose sex
        // value is 0 is still tested against the remaining phrases.
        if (messageInfo?.extra.toString().contains("剩余聊天次数")) {
            if (UserSession.getSex() == 1) {
                LogUtil.logLogic("前往首充优惠啊")
                DebugLogUtil.openFirstRechargeOffer()
                return
            }
        }
        
        if (messageInfo?.extra.toString().contains("您还有系统赠送的免费视频金币")) {
            if (UserSession.getSex() == 1) {
                activity.doVideoLogic()
                return
            }
        }
        
        if (messageInfo?.extra.toString().contains("快给他拨打视频吧")) {
            if (UserSession.getSex() == 0) {
                activity.doVideoLogic()
                return
            }
        }
        
        // For the dynamic tip, the profile page is launched, then the tapped view is hidden and
        // the chat list refreshed; iminfo must be non-null here for the nickname lookup.
        if (messageInfo?.extra.toString().contains("最新朋友圈动态&")) {
            AppUtil.trackEvent(activity as Context, "click_ViewM_InMsgPage")
            // Assigning to this delegated local passes the dynamic's id to PreferenceDelegate
            // under a key equal to the other user's id.
            var friendsId by PreferenceDelegate(activity.otherId, "")
            friendsId = activity.iminfo?.dynamicObj?.a.toString()
            
            LogUtil.d("chatdynamic", activity.otherId)
            
            val bundle = hashMapOf<String, Any?>().apply {
                put("userId", AppUtil.parseLong(activity.otherId))
                put("nickName", activity.iminfo!!.tName)
            }
            view?.visibility = View.GONE
            AppUtils.startActivity(activity as Activity, DynamicPersonPage::class.java, bundle, false)
            activity.updateChatAdapterList(0)
            return
        }
        
        // The agreement text opens agreement page 9; as the last rule it needs no return.
        if (messageInfo?.extra.toString().contains("交换联系方式服务协议")) {
            ChatUtils.openAgreement(activity as Context, 9)
        }
    }
    
    override fun onMessagechatClick(
        view: View?,
        position: Int,
        messageInfo: MessageInfo?
    ) {
        if (!AppUtils.updateViewTime(2000)) return
        
        if (messageInfo == null) return
        
        // Only messages with element type 2 are read, because their custom element's bytes are
        // decoded as UTF-8 JSON text next.
        val timMessage = messageInfo.getTimMessage() ?: return
        if (timMessage.getElemType() != 2) return
        
        val customElem = timMessage.getCustomElem() ?: return
        val data = String(customElem.getData(), Charsets.UTF_8)
        
        // Branches are picked by substring checks on that JSON: chatcontact with action 9 opens
        // the contact form, 10 accepts an exchange and 11 views the peer's details, while other
        // actions are ignored.
        when {
            data.contains("chatcontact") && data.contains("\"action\":9") -> {
                AppUtils.startActivity(
                    activity,
                    SetContactInformationActivity::class.java,
                    false
                )
                AppUtil.trackEvent(activity as Context, "click_GoToFill_InInviteFill_InMsgPage")
            }
            data.contains("chatcontact") && data.contains("\"action\":10") -> {
                // The IM timestamp is in seconds, so it is multiplied by 1000 before being
                // compared with the current milliseconds; a request sent 25 hours ago therefore
                // shows the expiry toast instead of being accepted.
                val now = System.currentTimeMillis()
                if (AppUtil.isOverOneDay(now, messageInfo.getTimMessage().getTimestamp() * 1000)) {
                    ToastUtils.showToast(activity, activity as Activity, "24小时未处理交换联系方式请求，请求已过期")
                } else {
                    val presenter = activity.mPresenter
                    // The request carries my id, the peer id and 1, and its result goes to the
                    // exchange success and error handlers bound to the activity's presenter.
                    val request = PersonaDynamicRequest(UserSession.getMyId(), AppUtil.parseLong(activity.otherId), 1)
                    Log.i("exchangeContactDetails", request.toString())
                    // The view is checked before the request chain is built, and the resulting
                    // disposable is registered with the presenter alongside its other
                    // subscriptions.
                    presenter.checkViewAttached()
                    val disposable = ChatModel.exchangeContactDetails(request).a(ResultMapper())
                        .a(ChatPresenterExchangeSuccess(presenter), ChatPresenterExchangeError(presenter))
                    presenter.addSubscription(disposable)
                }
                // The agree event is tracked whether or not the request had expired.
                AppUtil.trackEvent(activity as Context, "click_AgreeExchange_ExchangeContactDetails_InMsgPage")
            }
            data.contains("chatcontact") && data.contains("\"action\":11") -> {
                val presenter = activity.mPresenter
                val test = Test2(UserSession.getMyId(), AppUtil.parseLong(activity.otherId))
                Log.i("getviewContactDetails", test.toString())
                presenter.checkViewAttached()
                // Viewing contact details follows the same check, map, subscribe and register
                // sequence as the exchange branch, with its own success and error handlers.
                val call = ChatModel.getViewContactDetails(test)
                val disposable = call.a(ResultMapper())
                    .a(ChatPresenterContactSuccess(presenter), ChatPresenterContactError(presenter))
                presenter.addSubscription(disposable)
                AppUtil.trackEvent(activity as Context, "click_ViewContactDetailsBT_ExchangeContactDetails_InMsgPage")
            }
        }
    }
    
    override fun onUserIconClick(
        view: View?,
        position: Int,
        messageInfo: MessageInfo?
    ) {
        LogUtil.d("Chat点击", "view = ${view?.id}")
        
        // The left avatar opens the peer's profile only when otherId is non-empty; the right
        // avatar opens the current user's own profile.
        when (view?.id) {
            R.id.left_user_icon_view -> {
                LogUtil.d("Chat点击", "左")
                if (!TextUtils.isEmpty(activity.otherId)) {
                    ChatUtils.openUserProfile(activity as Context, AppUtil.parseLong(activity.otherId))
                }
            }
            R.id.right_user_icon_view -> {
                LogUtil.d("Chat点击", "右")
                ChatUtils.openOwnProfile(activity as Activity, UserSession.getMyId())
            }
        }
    }
    
    override fun onGuardCardClick(
        view: View?,
        position: Int,
        messageInfo: MessageInfo?,
        layout: LinearLayout?
    ) {
        // Guard cards are ignored for sex value 0, and also when the message, its custom element
        // or its data is missing or cannot be parsed into a CallModel.
        if (UserSession.getSex() == 0) return
        if (messageInfo == null) return
        
        val timMessage = messageInfo.getTimMessage() ?: return
        LogUtil.d("---聊天页面守护卡片点击事件---${timMessage.toString()}")
        
        val customElem = timMessage.getCustomElem() ?: return
        val data = customElem.getData() ?: return
        LogUtil.d("聊天页面守护卡片点击事件1--${activity.otherId}--V2TIMCustomElem--data--$data")
        
        val model = Gson().fromJson(String(data, Charsets.UTF_8), CallModel::class.java) ?: return
        LogUtil.d("聊天页面守护卡片点击事件2--${activity.otherId}--CallModel--$model")
        
        when (view?.id) {
            R.id.chatGuardCancel -> {
                // 拒绝守护
                LogUtil.d("chat点击--守护拒绝--${activity.otherId}")
                // Refusal first sends a chatguard custom message to the peer, then hides the card,
                // then reports the refusal through GuardManager with the card's action; otherId
                // must parse as an Int.
                val act = MessageBuilder.createCustomData(activity.otherId, "chatguard")
                val createdMsg = MessageBuilder.createMessageInfo(act)
                activity.toSendMessage2(createdMsg, false, "拒绝守护提示", null)
                layout?.visibility = View.GONE
                GuardManager.getInstance().refuseGuard(
                    activity as Activity,
                    activity.otherId.toInt(),
                    model.action,
                    ChatActivityGuardCardTaskListener(this, timMessage)
                )
            }
            R.id.chatGuardSure -> {
                // Acceptance requires a custom element whose JSON contains both action and
                // businessID.
                if (timMessage.getElemType() != 2) return
                LogUtil.d("chat点击--守护同意1--${activity.otherId}--V2TIMMessage--elemType--${timMessage.getElemType()}")
                
                val dataStr = String(data, Charsets.UTF_8)
                if (dataStr.contains("action") && dataStr.contains("businessID")) {
                    LogUtil.d("chat点击--守护同意3--${activity.otherId}--CallModel--$model")
                    // Action 20 maps to 1 and any other value to 2, so a card with action 21
                    // passes 2 to acceptGuard together with the gold, price, days and goods id
                    // from the CallModel.
                    val action = if (model.action == 20) 1 else 2
                    GuardManager.getInstance().acceptGuard(
                        activity as Activity,
                        activity.otherId.toInt(),
                        activity.iminfo?.f,
                        model.viewGold,
                        model.viewPrice,
                        model.viewDays,
                        model.goodsId,
                        action,
                        timMessage
                    )
                }
            }
        }
    }
}
