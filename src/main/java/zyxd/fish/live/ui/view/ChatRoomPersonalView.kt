/*
 * Shows a profile page's chat-room entry. updateDataView stores the room info, user id and self
 * flag. If the info is null it hides the entry row; otherwise it shows the row with the room name
 * and a level badge and icon. Spacing depends on a sibling view passed in, shown flush against it
 * or set apart by a divider and top padding. Tapping the row opens that room using the stored room
 * id, so updateDataView must have run with non-null info before any tap.
 */
package zyxd.fish.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.bean.PersonChatRoomInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatRoomPersonalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val TAG = "ChatRoomPersonalView"

    private var chatRoomInfo: PersonChatRoomInfo? = null

    private var userId = 0L

    private var isMe = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.threexdjy_persona_chatroom_view, this, true)
        // Only the inner row gets the listener, so once the row is hidden nothing in this view
        // responds to taps.
        findViewById<LinearLayout>(R.id.personalChatRoomItem)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.personalChatRoomItem -> {
                // The launch uses the current top activity rather than this view's context, and
                // nothing happens when that activity is not a FragmentActivity.
                val activity = ActivityUtils.getTopActivity()
                if (activity is FragmentActivity) {
                    ChatRoomPinsRouter.launchChatRoomActivity(
                        activity,
                        chatRoomInfo?.roomId!!,
                        8,
                        "个人主页入口"
                    )
                }
            }
        }
    }

    fun updateDataView(
        chatRoomInfo: PersonChatRoomInfo?, userId: Long, isMe: Boolean, liveView: View
    ) {
        this.chatRoomInfo = chatRoomInfo
        this.isMe = isMe
        this.userId = userId

        if (chatRoomInfo != null) {
            // A visible sibling means the entries sit flush, with no divider and zero padding.
            // When the sibling is hidden or gone, the divider shows and 25dp, converted to pixels
            // by dip2px, is added above the row.
            if (liveView.visibility == View.VISIBLE) {
                findViewById<View>(R.id.divideLine).visibility = View.GONE
                findViewById<LinearLayout>(R.id.personalChatRoomItem).setPadding(0, 0, 0, 0)
            } else {
                findViewById<View>(R.id.divideLine).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.personalChatRoomItem).setPadding(
                    0, AppUtils.dip2px(25f), 0, 0
                )
            }

            findViewById<LinearLayout>(R.id.personalChatRoomItem).visible()

            val chatRoomNameTv = findViewById<TextView>(R.id.personalChatRoomNameTv)
            val roomName = chatRoomInfo.name
            // Only an empty name falls back to the fixed default label; a whitespace-only name is
            // shown as is, unlike the level check below, which uses isNotBlank.
            chatRoomNameTv.text = if (roomName.isEmpty()) "聊天室" else roomName

            val levelText = chatRoomInfo.level
            if (levelText.isNotBlank()) {
                findViewById<TextView>(R.id.personalChatRoomLevelBadge).text = levelText
                findViewById<FrameLayout>(R.id.personalChatRoomLevelContainer).visible()

                // 加载等级背景图标
                val iconView = findViewById<ImageView>(R.id.personalChatRoomLevelIcon)
                val iconUrl = chatRoomInfo.icon
                // The room's icon URL is loaded into the badge's icon view, with the default grade
                // background as the placeholder.
                ImageLoaderUtils.loadRoundIcon(
                    iconView,
                    iconUrl,
                    placeholderResId = R.mipmap.threexdjy_chatroom_grade_default_bg
                )
            } else {
                // A blank level hides the badge container, so no icon load happens.
                findViewById<FrameLayout>(R.id.personalChatRoomLevelContainer).gone()
            }
        } else {
            // Null info hides the whole row; the divider, padding and level container keep
            // whatever state an earlier call left them in.
            findViewById<LinearLayout>(R.id.personalChatRoomItem)?.gone()
        }
    }
}
