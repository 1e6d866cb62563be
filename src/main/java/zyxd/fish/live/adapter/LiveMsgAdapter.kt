/*
 * Renders live-room chat messages in one row layout that holds four containers, and the message
 * type string decides which one is visible: text chat, gift, system notice or positive-energy tip.
 * Each typed body is rebuilt from item.body through a Gson round trip, then laid out with coloured
 * spans and a wealth-level badge drawn by setRichIcon. Tapping a text message or a gift sender's
 * name posts a UsercardEve on the EventBus and fetches that user's live-room card with ids from
 * CacheData. It then shows the card through DialogHelper2, or toasts the server message or error.
 * The Retrofit service is built lazily and shared by all rows.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.LiveRoomGiftMsg
import com.callenia.baselibrary.bean.LiveRoomMsg
import com.callenia.baselibrary.bean.LiveRoomSystemMsg
import com.callenia.baselibrary.bean.LiveRoomTextMsg
import com.callenia.baselibrary.bean.getLiveRoomUserInfoData
import com.callenia.baselibrary.bean.getLiveRoomUserInfoReq
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.google.gson.Gson
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.api.ApiService
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.UsercardEve
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.DialogHelper2
import zyxd.fish.live.utils.ToastUtil

class LiveMsgAdapter(data: MutableList<LiveRoomMsg>) :
    BaseQuickAdapter<LiveRoomMsg, BaseViewHolder>(R.layout.threexdjy_live_room_msg, data) {


    private val mDialogHelper by lazy {
        DialogHelper()
    }
    /**
     * Created on the first click in any row and reused by every later request from this adapter.
     */
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(
            ApiService::class.java
        )
    }


    /**
     * Every branch sets all four containers because holders are recycled. A row that last showed a
     * gift must have the gift container hidden again when it is rebound as text.
     */
    override fun convert(helper: BaseViewHolder, item: LiveRoomMsg) {
        when (item.type) {
            "Live:Text" -> {
                // item.body is serialised back to JSON and parsed as LiveRoomTextMsg, turning
                // whatever object Gson produced for the body into the typed message. The gift and
                // system branches do the same with their own classes.
                val body = Gson().toJson(item.body)
                val textMsg = Gson().fromJson(body, LiveRoomTextMsg::class.java)
                helper.getView<LinearLayout>(R.id.live_gift_lin).visibility = View.GONE
                helper.getView<RelativeLayout>(R.id.live_msg_tip_lin).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.live_system_msg_lin).visibility = View.GONE
                helper.getView<RelativeLayout>(R.id.live_msg_lin).visibility = View.VISIBLE

                //财富等级
                val tvRichFl = helper.getView<View>(R.id.tvRichFl)
                val tvLevelNum = tvRichFl.findViewById<TextView>(R.id.tvLevelNum)
                tvLevelNum.text = "" + textMsg.wealthLevel.toString()
                // The badge number is set first, and setRichIcon then loads the icon only for a
                // non-negative level.
                setRichIcon(textMsg.wealthLevel.toInt(), tvRichFl)

                //点击消息弹出用户名片
                helper.getView<TextView>(R.id.text_msg_content).setOnClickListener { v: View? ->
                    EventBus.getDefault().post(UsercardEve())
                    // The card is requested for the sender of this message, seen from the current
                    // user in the current anchor's room.
                    val mData = getLiveRoomUserInfoReq(
                        CacheData.mUserId,
                        CacheData.anchorId,
                        textMsg.userId
                    )
                    // retryWhen lets RetryWithDelay decide whether a failed request is
                    // resubscribed; only a failure it gives up on reaches the toast in the second
                    // lambda.
                    apiService.getLiveRoomUserInfo(mData)
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe({ result: HttpResult<*> ->
                            Log.e("getLiveRoomUserInfo", result.toString())
                            // Code 0 is the only success path. data is cast to
                            // getLiveRoomUserInfoData twice, once for its userId and once as the
                            // card payload.
                            if (result.code == 0) {
                                DialogHelper2().showLiveUserCard(
                                    (result.data as getLiveRoomUserInfoData).userId,
                                    CacheData.anchorId,
                                    result.data as getLiveRoomUserInfoData, context,
                                    object : MsgCallback {
                                        override fun onUpdate(c: Int) {
                                        }
                                    })
                            } else {
                                ToastUtil.showToast(result.msg)
                            }
                        }, { throwable ->
                            ToastUtil.showToast(throwable.message)
                        })
                }

                // getType picks the layout. Type 1 writes "nickname: content" and adds the manager
                // badge when identity is 2. Type 2 writes the nickname followed by a space. Type 3
                // paints nickname and content in one colour.
                when (textMsg.getType()) {
                    // Identity 2 shows the manager icon and uses a five-character prefix; every
                    // other identity hides the icon and uses a four-character one.
                    1L -> if (textMsg.identity == 2) {
                        helper.getView<TextView>(R.id.text_manage_icon).visibility = View.VISIBLE
                        val s2 = textMsg.nickname.toString() + ": "
                        // Color.alpha(0) evaluates to 0, a fully transparent colour, so the prefix
                        // takes up width but is not seen. For nickname "Ann" and content "hi", s2
                        // is "Ann: " (5 characters) and the text is 12 characters long: 0–5
                        // transparent, 5–10 pink, 10–12 grey.
                        val msg = SpannableStringBuilder("力等级房管" + s2 + textMsg.content)
                        msg.setSpan(
                            ForegroundColorSpan(Color.alpha(0)),
                            0,
                            5,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        msg.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFBBD3")),
                            5,
                            s2.length + 5,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The content span starts where the nickname ends and runs to the full
                        // length, so it always covers the whole message body, whatever its length.
                        msg.setSpan(
                            ForegroundColorSpan(Color.parseColor("#E4E4E4")),
                            s2.length + 5,
                            msg.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        helper.setText(R.id.text_msg_content, msg)
                    } else {
                        // The icon is hidden explicitly because a recycled holder may still show
                        // it from a manager message.
                        helper.getView<TextView>(R.id.text_manage_icon).visibility = View.GONE
                        val s2 = textMsg.nickname.toString() + ": "
                        // With the four-character prefix, nickname "Bo" and content "ok" give s2
                        // "Bo: " (4 characters): 0–4 transparent, 4–8 pink, 8–10 grey.
                        val msg = SpannableStringBuilder("占位占位" + s2 + textMsg.content)
                        msg.setSpan(
                            ForegroundColorSpan(Color.alpha(0)),
                            0,
                            4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        msg.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFBBD3")),
                            4,
                            s2.length + 4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        msg.setSpan(
                            ForegroundColorSpan(Color.parseColor("#E4E4E4")),
                            s2.length + 4,
                            msg.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        helper.setText(R.id.text_msg_content, msg)
                    }

                    // Same spans as a plain type-1 message, but the nickname is followed by a
                    // space rather than a colon.
                    2L -> {
                        helper.getView<TextView>(R.id.text_manage_icon).visibility = View.GONE
                        val s2 = textMsg.nickname.toString() + " "
                        val msg = SpannableStringBuilder("占位占位" + s2 + textMsg.content)
                        msg.setSpan(
                            ForegroundColorSpan(Color.alpha(0)),
                            0,
                            4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        msg.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFBBD3")),
                            4,
                            s2.length + 4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        msg.setSpan(
                            ForegroundColorSpan(Color.parseColor("#E4E4E4")),
                            s2.length + 4,
                            msg.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        helper.setText(R.id.text_msg_content, msg)
                    }

                    // Only two spans are applied here, so everything after the transparent prefix,
                    // nickname and content alike, is pink.
                    3L -> {
                        helper.getView<TextView>(R.id.text_manage_icon).visibility = View.GONE
                        val s2 = textMsg.nickname.toString() + " "
                        // 昵称和内容同色显示
                        val msg = SpannableStringBuilder("占位占位" + s2 + textMsg.content)
                        msg.setSpan(
                            ForegroundColorSpan(Color.alpha(0)),
                            0,
                            4,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        msg.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFBBD3")),
                            4,
                            msg.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        helper.setText(R.id.text_msg_content, msg)
                    }
                }
            }

            "Live:Gift" -> {
                // Gift rows show only the gift container; the sender's name is a plain text view,
                // not part of a spanned string.
                helper.getView<LinearLayout>(R.id.live_gift_lin).visibility = View.VISIBLE
                helper.getView<RelativeLayout>(R.id.live_msg_tip_lin).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.live_system_msg_lin).visibility = View.GONE
                helper.getView<RelativeLayout>(R.id.live_msg_lin).visibility = View.GONE


                val body = Gson().toJson(item.body)
                val giftMsg = Gson().fromJson(body, LiveRoomGiftMsg::class.java)

                //财富等级
                val giftRichFl = helper.getView<View>(R.id.giftRichFl)
                val tvLevelNum = giftRichFl.findViewById<TextView>(R.id.tvLevelNum)
                tvLevelNum.text = "" + giftMsg.wealthLevel.toString()

                // The gift row has its own badge view, giftRichFl, which setRichIcon fills the
                // same way as the text row's badge.
                setRichIcon(giftMsg.wealthLevel.toInt(), giftRichFl)

                //用户昵称
                helper.setText(R.id.live_gift_username, "" + giftMsg.nickname.toString())

                //礼物数量
                helper.setText(R.id.live_gift_num, "x" + giftMsg.giftNum.toString())

                //礼物图片
                GlideUtilNew.load(
                    helper.getView(R.id.live_gift_giftbg),
                    giftMsg.giftUrl
                )

                //点击名字弹出用户名片
                helper.getView<TextView>(R.id.live_gift_username)
                    .setOnClickListener { v: View? ->
                        EventBus.getDefault().post(UsercardEve())
                        // The card is requested for the gift sender, seen from the current user in
                        // the current anchor's room.
                        val mData = getLiveRoomUserInfoReq(
                            CacheData.mUserId,
                            CacheData.anchorId,
                            giftMsg.userId
                        )
                        apiService.getLiveRoomUserInfo(mData)
                            .compose(SchedulerUtils.ioToMain())
                            .retryWhen(RetryWithDelay())
                            .subscribe({ result: HttpResult<*> ->
                                Log.e("getLiveRoomUserInfo", result.toString())
                                // On code 0 the card opens exactly as in the text branch; any
                                // other code toasts result.msg.
                                if (result.code == 0) {
                                    DialogHelper2().showLiveUserCard(
                                        (result.data as getLiveRoomUserInfoData).userId,
                                        CacheData.anchorId,
                                        result.data as getLiveRoomUserInfoData, context,
                                        object : MsgCallback {
                                            override fun onUpdate(c: Int) {
                                            }
                                        })

                                } else {
                                    ToastUtil.showToast(result.msg)
                                }
                            }, { throwable ->
                                ToastUtil.showToast(throwable.message)
                            })
                    }
            }

            //系统消息
            "Live:System" -> {
                // System notices show only the system container and carry no click handler.
                helper.getView<LinearLayout>(R.id.live_system_msg_lin).visibility = View.VISIBLE
                helper.getView<LinearLayout>(R.id.live_gift_lin).visibility = View.GONE
                helper.getView<RelativeLayout>(R.id.live_msg_tip_lin).visibility = View.GONE
                helper.getView<RelativeLayout>(R.id.live_msg_lin).visibility = View.GONE
                val body = Gson().toJson(item.body)
                val systemMsg = Gson().fromJson(body, LiveRoomSystemMsg::class.java)

                // The title is painted pink and the content in its own colour. For title "Tip" and
                // content "hello", 0–3 is pink and 3–8 uses contentColor.
                val msg = SpannableStringBuilder(systemMsg.title + systemMsg.content)
                msg.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFBBD3")),
                    0,
                    systemMsg.title.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Color.parseColor throws on a missing or malformed value (for example "null" or
                // "FFF" without a '#'), so such a value falls back to the default content colour.
                msg.setSpan(
                    ForegroundColorSpan(
                        try {
                            Color.parseColor("" + systemMsg.contentColor)
                        } catch (e: Exception) {
                            Color.parseColor("#E4E4E4")
                        }
                    ),
                    systemMsg.title.length,
                    msg.toString().length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // The spanned title and content are written into the system container's text view.
                helper.setText(R.id.live_system_msg, msg)
            }

            //正能量
            "Live:PositiveEnergy" -> {
                // Positive-energy rows show only the tip container and use item.body directly,
                // with no typed parsing.
                helper.getView<LinearLayout>(R.id.live_gift_lin).visibility = View.GONE
                helper.getView<LinearLayout>(R.id.live_system_msg_lin).visibility = View.GONE
                helper.getView<RelativeLayout>(R.id.live_msg_tip_lin).visibility = View.VISIBLE
                helper.getView<RelativeLayout>(R.id.live_msg_lin).visibility = View.GONE
                // String concatenation shows the body's toString after six leading spaces.
                helper.setText(R.id.live_msg_tip, "      " + item.body)
            }
        }


    }

    /**
     * Loads the round wealth-level icon into the badge's ivLevelIcon for a non-negative level. For
     * a negative level it loads nothing and leaves the icon as the holder last had it.
     */
    private fun setRichIcon(wealthLevel: Int, tvRichFl: View) {
        if (wealthLevel >= 0) {
            val ivLevelIcon = tvRichFl.findViewById<ImageView>(R.id.ivLevelIcon)
            // ChatResourceLoader maps the level to the icon location that ImageLoaderUtils loads,
            // with the default grade background shown as the placeholder.
            val chatRoomWealthLevelBg = ChatResourceLoader.getChatRoomWealthLevelBg(wealthLevel)
            ImageLoaderUtils.loadRoundIcon(
                ivLevelIcon,
                chatRoomWealthLevelBg,
                placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
            )
        }
    }


}
