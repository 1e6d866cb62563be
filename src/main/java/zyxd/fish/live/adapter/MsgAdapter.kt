/*
 * Renders each live-room chat message as one row of a RecyclerView built on BaseQuickAdapter. The
 * single convert method picks one of three sections of the item layout: a video-call reminder for
 * msgtype 5, a game row handed to CallGame for msgtype 4, and a general section for everything
 * else. Inside the general section, a non-empty nick selects a user row whose text is a
 * SpannableString with color ranges computed from the nick length. An empty nick selects the
 * system, chat-prompt or share-prompt rows instead. Taps on the user, chat and share rows are
 * reported through the default EventBus as chatuserinfo events.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.DisplayManager
import com.zenvivik.jml.R

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.event.chatuserinfo
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.ui.fragment.live.MessageBean

/**
 * Every message type shares this one row layout, and convert only toggles which child sections are
 * visible.
 */
class MsgAdapter(data: MutableList<MessageBean>) : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.threexdjy_item_live_room_msg, data) {

    private val mDialogHelper by lazy { msgAdapterMDialogHelper2() }

    private var pd=1

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        // Rows are recycled, so all three top-level sections are hidden first and only the
        // matching one is shown again; without this, a row reused from another message type would
        // show two sections at once.
        holder.getView<LinearLayout>(R.id.callVideoComeRemindParent).visibility = View.GONE
        holder.getView<LinearLayout>(R.id.callGameParent).visibility = View.GONE
        holder.getView<RelativeLayout>(R.id.callOtherParent).visibility = View.GONE

        if (item.msgtype == 5) {
            val callVideoComeRemindContentTv = holder.getView<TextView>(R.id.callVideoComeRemindContent)
            holder.getView<LinearLayout>(R.id.callVideoComeRemindParent).visibility = View.VISIBLE
            val content = "系统提示：" + item.nick + "正在给你拨打视频，请不要让他等太久哦"
            callVideoComeRemindContentTv.text = content
            // The color list and the phrase list are built in the same order, so the prefix pairs
            // with the first color and the nick with the second.
            val list: ArrayList<String> = ArrayList()
            list.add("#FFFF3B30")
            list.add("#FFF7E117")
            val list2 = ArrayList<String>()
            list2.add("系统提示：")
            list2.add(item.nick)
            AppUtils.specialTextColor(callVideoComeRemindContentTv, list2, list)
        } else if (item.msgtype == 4) {
            holder.getView<LinearLayout>(R.id.callGameParent).visibility = View.VISIBLE
            // CallGame fills game rows entirely; this adapter only makes their container visible.
            CallGame.loadGameMsg(holder.getView(R.id.callGameParent), item)
        } else {
            holder.getView<RelativeLayout>(R.id.callOtherParent).visibility = View.VISIBLE

            // In the general section the nick decides the layout: a named sender gets the user
            // row, while a null or empty nick falls through to the system, chat-prompt and
            // share-prompt rows.
            if (!TextUtils.isEmpty(item.nick)) {
                holder.getView<RelativeLayout>(R.id.layout_system_msg).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.layout_user_msg).visibility = View.VISIBLE
                holder.getView<LinearLayout>(R.id.live_chat_lin).visibility = View.GONE
                holder.getView<LinearLayout>(R.id.live_share_lin).visibility = View.GONE
                // This tap posts the sender id as an Int, while the blank-nick rows below post -1
                // and -2, so listeners can tell the three kinds of tap apart.
                holder.getView<LinearLayout>(R.id.layout_user_msg).setOnClickListener {
                    EventBus.getDefault().post(chatuserinfo(item.senderId.toInt()))
                }
                // The level badge background is always the level-0 image; only the number text
                // changes with userLv.
                holder.getView<View>(R.id.layout_user_avatar_level).setBackgroundResource(R.mipmap.threexdjy_lv_0)
                // Branch order matters: the gift flag is checked before the system-message flag
                // and before msgtype 11, so a message with several of these set is drawn as a
                // gift.
                if (item.isGiftMsg) {
                    if (item.userInLiveType == 1) {
                        holder.getView<ImageView>(R.id.live_ck).visibility = View.VISIBLE
                    } else {
                        holder.getView<ImageView>(R.id.live_ck).visibility = View.GONE
                    }
                    val msg = item.nick + " " + item.msg
                    val spannableString = android.text.SpannableString(msg)
                    val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.live_user_text))
                    // Worked example for a 3-character nick: the nick color covers indices 0 up to
                    // 4 (the nick plus the space), white covers 3 up to 7, and the gift-number
                    // color runs from 7 to the end. Because the end index is nick.length + 4,
                    // item.msg needs at least 3 characters here, or setSpan throws.
                    spannableString.setSpan(colorSpan, 0, item.nick.length + 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)

                    val colorSpan1 = ForegroundColorSpan(context.resources.getColor(R.color.white))
                    spannableString.setSpan(
                        colorSpan1,
                        item.nick.length,
                        item.nick.length + 4,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    val colorSpan2 = if (item.isGiftMsg) {

                        ForegroundColorSpan(context.resources.getColor(R.color.live_gift_num))

                    } else {

                        ForegroundColorSpan(context.resources.getColor(R.color.white))

                    }

                    spannableString.setSpan(
                        colorSpan2,
                        item.nick.length + 4,
                        spannableString.length,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )


                    // LeadingMarginSpan.Standard uses the dip2px result as the first-line indent
                    // and 0 for every later line; the !! throws if dip2px returns null.
                    val scale = DisplayManager.dip2px(0f)!!
                    val leadingMarginSpan = LeadingMarginSpan.Standard(scale, 0)
                    spannableString.setSpan(
                        leadingMarginSpan,
                        0,
                        spannableString.length,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // Every user-row branch ends with this same pair of calls, which sets the
                    // styled text and the level number together.
                    holder.setText(R.id.tv_msg, spannableString)
                            .setText(R.id.tv_user_level, item.userLv.toString())

                } else if (item.isIsxtmessge) {
                    Log.e("usermm", item.msg)
                    holder.getView<ImageView>(R.id.live_ck).visibility = View.GONE
                    // This drops the first two characters of item.msg, so msg must be at least 2
                    // characters long or substring throws; a 6-character msg, for example, keeps
                    // its last 4.
                    val msg = item.nick + " " + item.msg.substring(2, item.msg.length)

                    val spannableString = SpannableString(msg)
                    val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.live_user_text))
                    val colorSpan1 = ForegroundColorSpan(context.resources.getColor(R.color.live_gift_num2))
                    // The nick color covers the nick plus the space, and live_gift_num2 starts at
                    // nick.length, overlapping the space, and runs to the end.
                    spannableString.setSpan(colorSpan, 0, item.nick.length + 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(
                        colorSpan1,
                        item.nick.length,
                        spannableString.length,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    val scale = DisplayManager.dip2px(0f)!!
                    val leadingMarginSpan = LeadingMarginSpan.Standard(scale, 0)
                    spannableString.setSpan(
                        leadingMarginSpan,
                        0,
                        spannableString.length,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.setText(R.id.tv_msg, spannableString)
                            .setText(R.id.tv_user_level, item.userLv.toString())
                } else if (item.msgtype == 11) {
                    holder.getView<ImageView>(R.id.live_ck).visibility = View.GONE
                    val msg = "升级提示: " + "恭喜" + item.nick + "等级升到" + item.userLv + "级!"
                    val spannableString = SpannableString(msg)
                    val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.live_text_the))
                    val colorSpan1 = ForegroundColorSpan(context.resources.getColor(R.color.live_user_text))
                    val colorSpan2 = ForegroundColorSpan(context.resources.getColor(R.color.live_text_the))
                    val colorSpan3 = ForegroundColorSpan(context.resources.getColor(R.color.live_user_text))

                    // The fixed offsets depend on the prefix: "升级提示: " is 6 characters and "恭喜" is
                    // 2, which gives 8. So 0..8 is the prefix, then the nick, then the 4-character
                    // "等级升到", then the level and the closing text. With a 5-character nick the
                    // spans are 0-8, 8-13, 13-17, and 17 to the end.
                    spannableString.setSpan(colorSpan, 0, 8, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(colorSpan1, 8, item.nick.length + 8, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                    spannableString.setSpan(
                        colorSpan2,
                        item.nick.length + 8,
                        item.nick.length + 8 + 4,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableString.setSpan(
                        colorSpan3,
                        item.nick.length + 8 + 4,
                        spannableString.length,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )

                    val scale = DisplayManager.dip2px(0f)!!
                    val leadingMarginSpan = LeadingMarginSpan.Standard(scale, 0)
                    spannableString.setSpan(
                        leadingMarginSpan,
                        0,
                        spannableString.length,
                        SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.setText(R.id.tv_msg, spannableString)
                            .setText(R.id.tv_user_level, item.userLv.toString())
                    Log.e("msgtype", item.msgtype.toString())

                } else {

                    // In this branch and in the gift branch the live_ck icon follows
                    // userInLiveType; the other user branches always hide it.
                    if (item.userInLiveType == 1) {
                        holder.getView<ImageView>(R.id.live_ck).visibility = View.VISIBLE
                    } else {
                        holder.getView<ImageView>(R.id.live_ck).visibility = View.GONE
                    }

                    // Two fixed strings, two written forms of the same word, get the arrival
                    // styling; any other text is drawn as a chat line.
                    if (item.msg == "来了" || item.msg == "來了") {
                        val msg = item.nick + " " + item.msg
                        val spannableString = SpannableString(msg)
                        val colorSpan =
                            ForegroundColorSpan(context.resources.getColor(R.color.live_user_text))
                        val colorSpan2 =
                            ForegroundColorSpan(context.resources.getColor(R.color.live_text_the))
                        // The nick and the space take the user color, and the theme color starts
                        // at nick.length and covers the rest.
                        spannableString.setSpan(
                            colorSpan,
                            0,
                            item.nick.length + 1,
                            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        spannableString.setSpan(
                            colorSpan2,
                            item.nick.length,
                            spannableString.length,
                            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        val scale = DisplayManager.dip2px(0f)!!
                        val leadingMarginSpan = LeadingMarginSpan.Standard(scale, 0)
                        spannableString.setSpan(
                            leadingMarginSpan,
                            0,
                            spannableString.length,
                            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        holder.setText(R.id.tv_msg, spannableString)
                                .setText(R.id.tv_user_level, item.userLv.toString())
                    } else {

                        // A colon and two spaces separate the nick from the text; the user color
                        // spans 0 up to nick.length + 1, which is the nick plus the colon.
                        val msg = item.nick + ":  " + item.msg
                        val spannableString = SpannableString(msg)
                        val colorSpan =
                            ForegroundColorSpan(context.resources.getColor(R.color.live_user_text))
                        spannableString.setSpan(
                            colorSpan,
                            0,
                            item.nick.length + 1,
                            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        val colorSpan2 = if (item.isGiftMsg) {

                            ForegroundColorSpan(context.resources.getColor(R.color.live_gift_num))

                        } else {

                            ForegroundColorSpan(context.resources.getColor(R.color.white))

                        }

                        spannableString.setSpan(
                            colorSpan2,
                            item.nick.length,
                            spannableString.length,
                            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                        )

                        val scale = DisplayManager.dip2px(0f)!!
                        val leadingMarginSpan = LeadingMarginSpan.Standard(scale, 0)
                        spannableString.setSpan(
                            leadingMarginSpan,
                            0,
                            spannableString.length,
                            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.setText(R.id.tv_msg, spannableString)
                                .setText(R.id.tv_user_level, item.userLv.toString())
                    }
                }
            } else {
                // These listeners are attached on every blank-nick bind, but the chat row is
                // visible only for msgtype 15 and the share row only for msgtype 16.
                holder.getView<LinearLayout>(R.id.live_chat_lin).setOnClickListener {
                    EventBus.getDefault().post(chatuserinfo(-1))
                }
                holder.getView<LinearLayout>(R.id.live_share_lin).setOnClickListener {
                    EventBus.getDefault().post(chatuserinfo(-2))
                }
                // msgtype 15 and 16 each show only their own prompt row and hide every other row
                // in the section.
                if (item.msgtype == 15) {
                    holder.getView<RelativeLayout>(R.id.layout_system_msg).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.layout_user_msg).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.live_chat_lin).visibility = View.VISIBLE
                    holder.getView<LinearLayout>(R.id.live_share_lin).visibility = View.GONE
                } else if (item.msgtype == 16) {
                    holder.getView<RelativeLayout>(R.id.layout_system_msg).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.layout_user_msg).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.live_chat_lin).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.live_share_lin).visibility = View.VISIBLE
                } else {
                    // The text can contain the marker anywhere, but the red span always covers
                    // characters 0 up to 5, which is the length of the prefix built for type-5
                    // reminders; a message shorter than 5 characters would make setSpan throw.
                    if (item.msg.contains("系统提示")) {

                        holder.getView<RelativeLayout>(R.id.layout_system_msg).visibility = View.VISIBLE

                        holder.getView<TextView>(R.id.tip_msg).setTextColor(Color.WHITE)

                        val msg = item.msg

                        val spannableString = android.text.SpannableString(msg)
                        val colorSpan =
                            ForegroundColorSpan(context.resources.getColor(R.color.color_FF4444))
                        spannableString.setSpan(
                            colorSpan,
                            0,
                            5,
                            SpannableString.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.getView<TextView>(R.id.tip_msg)
                                .text = spannableString
                    } else {
                        holder.getView<TextView>(R.id.tip_msg)
                                .text = item.msg
                        // An empty message hides the system row as well, so an item with both nick
                        // and msg blank shows nothing inside this section.
                        holder.getView<View>(R.id.layout_system_msg)
                                .visibility = if (TextUtils.isEmpty(item.msg)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }

                    // These rows are hidden after the system row is set up, so only the system row
                    // can remain for these messages.
                    holder.getView<LinearLayout>(R.id.live_chat_lin).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.live_share_lin).visibility = View.GONE
                    holder.getView<LinearLayout>(R.id.layout_user_msg).visibility = View.GONE
                }
            }
        }
    }
}
