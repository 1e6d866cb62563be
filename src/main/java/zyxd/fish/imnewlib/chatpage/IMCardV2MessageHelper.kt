/*
 * Renders a V2 card chat message inside an IMLoadHolder and drives its "pin" and "like" buttons.
 * load parses the message JSON into IMCardV2Bean and fills the title, body text, colors and
 * background, using fallbacks where values are missing. It then hides the button row while
 * queryPinState asks the IM SDK whether the chat partner's c2c conversation is pinned. bindButtons
 * combines that flag with the pin and follow flags stored in the message's cloud custom data to
 * set up each button. Clicks go to pin or follow, which write the new flag back into the message
 * on success and rebind; each async callback first checks that the holder still shows the same
 * message ID.
 */
package zyxd.fish.imnewlib.chatpage

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.IMCloudInfo
import com.callenia.baselibrary.bean.MsgCustomInfoBean
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GsonHelper
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.round.RoundTextView
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.bean.IMCardV2Bean
import zyxd.fish.imnewlib.bean.IMCardV2State
import zyxd.fish.imnewlib.chatpage.holder.IMLoadHolder
import zyxd.fish.imnewlib.util.IMNMsgParser

/**
 * IM 卡片 V2 消息处理辅助类。
 */
class IMCardV2MessageHelper {

    companion object {
        private const val TAG = "IMCardV2MessageHelper"

        /**
         * 标记页面级"喜欢"状态：将页面数据中的 i1 置为 1。
         */
        internal fun markPageFollowStateLiked(baseInfo: impageinfo?) {
            // Null page data is ignored; the field written as the page-level liked flag is
            // topicCount, set to 1.
            if (baseInfo != null) {
                baseInfo.topicCount = 1
            }
        }
    }

    /**
     * Holds the follow request used by the like button.
     */
    private val chatPageModel = ChatPageModel()

    fun load(baseHolder: RecyclerView.ViewHolder, message: V2TIMMessage, baseInfo: impageinfo?) {
        log("IM卡片V2消息Id：" + message.msgID)
        // Other holder types are skipped entirely.
        if (baseHolder !is IMLoadHolder) {
            return
        }

        val content = IMNMsgParser.getContent(message)
        // Empty content, or JSON that fails to parse on the next line, returns before any view is
        // touched, so the holder keeps what it showed before.
        if (TextUtils.isEmpty(content)) {
            return
        }

        log("IM卡片V2收到的消息内容：$content")
        val cardBean = parseCardMessage(content) ?: return
        // isCurrentView compares against this tag when SDK or network callbacks arrive, since by
        // then the holder may have been recycled for another message.
        baseHolder.itemView.tag = message.msgID

        val titleTextView = baseHolder.getView(R.id.tv_im_card_v2_title) as TextView?
        titleTextView?.let {
            // An empty title falls back to a built-in default, and the color falls back to #FF1A76
            // when missing or unparsable.
            val title = if (TextUtils.isEmpty(cardBean.title)) {
                "聊得不错呀~"
            } else {
                cardBean.title
            }
            it.text = title
            it.setTextColor(parseColor(cardBean.titleColor, Color.parseColor("#FF1A76")))
        }

        val contentTextView = baseHolder.getView(R.id.tv_im_card_v2_content) as TextView?
        contentTextView?.let {
            val content = if (TextUtils.isEmpty(cardBean.content)) {
                "把Ta置顶，不错过任何消息或点个「喜欢」记录这份好感"
            } else {
                cardBean.content
            }
            it.text = content
            it.setTextColor(parseColor(cardBean.contentColor, Color.parseColor("#4A4A4D")))
        }

        val bgImageView = baseHolder.getView(R.id.iv_im_card_v2_bg) as ImageView?
        bgImageView?.let {
            // Clearing first stops a recycled holder from showing the previous message's
            // background while a remote image loads.
            it.setImageDrawable(null)
            if (TextUtils.isEmpty(cardBean.bgUrl)) {
                it.setImageResource(R.mipmap.threexdjy_chat_page_im_card_v2_bg)
            } else {
                ImageLoaderUtils.loadIconNoBg(it, cardBean.bgUrl)
            }
        }

        (baseHolder.getView(R.id.ll_im_card_v2_buttons) as LinearLayout?)?.visibility = View.INVISIBLE
        // The button row was just made INVISIBLE, which keeps its space, until this query leads to
        // bindButtons deciding the button states.
        queryPinState(baseHolder, message, baseInfo)
    }

    private fun parseCardMessage(data: String): IMCardV2Bean? {
        return try {
            // First tries the wrapped envelope form and takes its body; a null envelope or a null
            // body falls back to parsing the same string as a bare IMCardV2Bean.
            val info = GsonHelper.getGson().fromJson(
                data,
                object : TypeToken<CommonNewCustomImMsgBean<IMCardV2Bean>>() {}.type
            ) as CommonNewCustomImMsgBean<IMCardV2Bean>?
            info?.body ?: GsonHelper.getGson().fromJson(data, IMCardV2Bean::class.java)
        } catch (e: Exception) {
            // Any parse exception yields null, which makes load stop early.
            log("IM卡片V2消息解析失败：" + e.message)
            null
        }
    }

    private fun queryPinState(baseHolder: IMLoadHolder, message: V2TIMMessage, baseInfo: impageinfo?) {
        // With no chat partner ID there is no conversation to look up, so the buttons are bound as
        // not pinned.
        if (TextUtils.isEmpty(Constants.chatPageUserId)) {
            if (isCurrentView(baseHolder, message)) {
                bindButtons(baseHolder, message, false, baseInfo)
            }
            return
        }

        // The ID is "c2c_" plus the partner's user ID, so user 123 gives "c2c_123"; pin builds it
        // the same way.
        val conversationId = "c2c_" + Constants.chatPageUserId
        V2TIMManager.getConversationManager().getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                // A null conversation counts as not pinned, and a query error below is treated the
                // same way.
                val isPinned = conversation != null && conversation.isPinned()
                if (isCurrentView(baseHolder, message)) {
                    bindButtons(baseHolder, message, isPinned, baseInfo)
                }
            }

            override fun onError(code: Int, desc: String?) {
                log("IM卡片V2查询置顶状态失败：$code,$desc")
                if (isCurrentView(baseHolder, message)) {
                    bindButtons(baseHolder, message, false, baseInfo)
                }
            }
        })
    }

    /**
     * Runs after the pin query and again after every pin or like result, so it resets text, alpha,
     * enabled state and listeners each time because holders are reused.
     */
    private fun bindButtons(baseHolder: IMLoadHolder, message: V2TIMMessage, conversationPinned: Boolean, baseInfo: impageinfo?) {
        val pinButton = baseHolder.getView(R.id.tv_im_card_v2_pin) as RoundTextView?
        val likeButton = baseHolder.getView(R.id.tv_im_card_v2_like) as RoundTextView?
        if (pinButton == null || likeButton == null) {
            return
        }

        (baseHolder.getView(R.id.ll_im_card_v2_buttons) as LinearLayout?)?.visibility = View.VISIBLE
        val cloudInfo = IMNMsgParser.getCloudInfo(message)
        // These flags come from the message's cloud custom data, where markPinState and
        // markFollowState store 1 after a successful action; missing cloud info makes both false.
        val messagePinned = cloudInfo != null && cloudInfo.getImCardV2PinState() == 1
        val messageFollowed = cloudInfo != null && cloudInfo.getImCardV2FollowState() == 1
        // IMCardV2State.from turns the conversation flag and the two message flags into the
        // visibility and enabled states for both buttons.
        val buttonState =
            IMCardV2State.from(conversationPinned, messagePinned, messageFollowed)

        pinButton.visibility = if (buttonState.showPinButton) View.VISIBLE else View.GONE

        if (buttonState.likeButtonEnabled) {
            likeButton.text = "喜欢Ta"
            likeButton.alpha = 1f
            likeButton.isEnabled = true
            likeButton.isClickable = true
            // The listener captures this bind's conversationPinned value, so follow can rebind
            // without querying again.
            likeButton.setOnClickListener(View.OnClickListener { _ ->
                follow(message, baseHolder, conversationPinned, likeButton, baseInfo)
            })
        } else {
            likeButton.text = "已喜欢Ta"
            // A disabled button is dimmed to 0.4 alpha and loses its listener.
            likeButton.alpha = 0.4f
            likeButton.isEnabled = false
            likeButton.isClickable = false
            likeButton.setOnClickListener(null)
        }

        if (buttonState.pinButtonEnabled) {
            pinButton.text = "置顶Ta"
            pinButton.alpha = 1f
            pinButton.isEnabled = true
            pinButton.isClickable = true
            pinButton.setOnClickListener(View.OnClickListener { _ ->
                pin(message, baseHolder, pinButton, baseInfo)
            })
        } else {
            pinButton.text = "已置顶Ta"
            pinButton.alpha = 0.4f
            pinButton.setOnClickListener(null)
            pinButton.isEnabled = false
            pinButton.isClickable = false
        }
    }

    private fun pin(message: V2TIMMessage, baseHolder: IMLoadHolder, pinButton: RoundTextView, baseInfo: impageinfo?) {
        // Disabled at once so repeat taps cannot send a second pin request while one is pending.
        pinButton.isEnabled = false
        pinButton.isClickable = false
        val conversationId = "c2c_" + Constants.chatPageUserId
        V2TIMManager.getConversationManager().pinConversation(conversationId, true, object : V2TIMCallback {
            override fun onSuccess() {
                ToastUtil.showToast("已置顶Ta")
                // Storing 1 in the message's cloud data keeps the pinned state when the message is
                // bound again later, not only in this view.
                markPinState(message, 1)
                if (isCurrentView(baseHolder, message)) {
                    bindButtons(baseHolder, message, true, baseInfo)
                }
            }

            override fun onError(code: Int, desc: String?) {
                ToastUtil.showToast("置顶失败，请稍后重试")
                if (isCurrentView(baseHolder, message)) {
                    // On failure the button is rebound as unpinned, which enables it again if the
                    // state allows.
                    bindButtons(baseHolder, message, false, baseInfo)
                }
            }
        })
    }

    private fun follow(message: V2TIMMessage, baseHolder: IMLoadHolder, conversationPinned: Boolean, likeButton: RoundTextView, baseInfo: impageinfo?) {
        likeButton.isEnabled = false
        likeButton.isClickable = false
        chatPageModel.follow(AppUtils.toLong(Constants.chatPageUserId), object : RequestDataBack {
            override fun onSuccess(resultData: Any?, msg: String?, tipsMsg: String?, code: Int, msgCode: Int?, customData: Any?, customFlag: Int) {
                // Only code 0 counts as success; any other code shows the server message, or a
                // default text when that message is empty.
                if (code == 0) {
                    ToastUtil.showToast("已喜欢Ta")
                    // Updates both the page data and the message's stored flag, then rebinds with
                    // the unchanged conversation pin flag.
                    markPageFollowStateLiked(baseInfo)
                    markFollowState(message, 1)
                    if (isCurrentView(baseHolder, message)) {
                        bindButtons(baseHolder, message, conversationPinned, baseInfo)
                    }
                } else {
                    ToastUtil.showToast(if (TextUtils.isEmpty(msg)) "喜欢失败，请稍后重试" else msg)
                    if (isCurrentView(baseHolder, message)) {
                        bindButtons(baseHolder, message, conversationPinned, baseInfo)
                    }
                }
            }

            // A failed request rebinds with the same flags, so the like button is enabled again
            // for another try.
            override fun onFail(msg: String?, code: Int, customData: Any?, customFlag: Int) {
                ToastUtil.showToast(if (TextUtils.isEmpty(msg)) "喜欢失败，请稍后重试" else msg)
                if (isCurrentView(baseHolder, message)) {
                    bindButtons(baseHolder, message, conversationPinned, baseInfo)
                }
            }
        })
    }

    private fun isCurrentView(baseHolder: IMLoadHolder, message: V2TIMMessage): Boolean {
        val tag = baseHolder.itemView.tag
        // True only while the tag set in load still equals this message's ID; a recycled holder
        // carries another ID, so late callbacks leave it alone.
        return tag is String && TextUtils.equals(tag, message.msgID)
    }

    /**
     * Null or empty strings, and strings Color.parseColor rejects such as "12345", return
     * defaultColor.
     */
    private fun parseColor(color: String?, defaultColor: Int): Int {
        if (TextUtils.isEmpty(color)) {
            return defaultColor
        }
        return try {
            Color.parseColor(color)
        } catch (ignored: Exception) {
            defaultColor
        }
    }

    /**
     * Reuses any existing custom info and cloud info so that only the pin field changes, creates
     * empty ones when absent, then writes the whole object back through
     * IMNMsgParser.modifyCloudInfo2.
     */
    private fun markPinState(message: V2TIMMessage, state: Int) {
        var customInfo: MsgCustomInfoBean? = IMNMsgParser.getCustomInfo(message)
        if (customInfo == null) {
            customInfo = MsgCustomInfoBean()
        }

        var cloudInfo = customInfo.getCloudInfo()
        if (cloudInfo == null) {
            cloudInfo = IMCloudInfo()
        }

        cloudInfo.setImCardV2PinState(state)
        customInfo.setCloudInfo(cloudInfo)
        IMNMsgParser.modifyCloudInfo2(message, customInfo)
    }

    /**
     * Same read-modify-write as markPinState, but for the follow field.
     */
    private fun markFollowState(message: V2TIMMessage, state: Int) {
        var customInfo: MsgCustomInfoBean? = IMNMsgParser.getCustomInfo(message)
        if (customInfo == null) {
            customInfo = MsgCustomInfoBean()
        }

        var cloudInfo = customInfo.getCloudInfo()
        if (cloudInfo == null) {
            cloudInfo = IMCloudInfo()
        }

        cloudInfo.setImCardV2FollowState(state)
        customInfo.setCloudInfo(cloudInfo)
        IMNMsgParser.modifyCloudInfo2(message, customInfo)
    }

    private fun log(message: String) {
        // Logging happens only when ConfigValue.isOpenLog is on.
        if (ConfigValue.isOpenLog) {
            LogUtil.d(TAG, message)
        }
    }
}
