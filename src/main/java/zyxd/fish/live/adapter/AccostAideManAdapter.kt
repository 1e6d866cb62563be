/*
 * Binds QuickAccostUserManBean items to the rows of a BaseQuickAdapter list. For each row, convert
 * writes the nickname into three text views and may swap in a remark name fetched asynchronously.
 * It shows or hides profile lines depending on which fields are filled, then delegates to
 * doVideoView for a video or avatar and to daSanView for the action button. The action button
 * either sends a hello through HelloPaiPaiPre and clears the item's isDaSan flag on success, or
 * opens a chat. View tags tie each holder to the item it currently shows, so late callbacks skip
 * holders that were rebound.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.QuickAccostUserManBean
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.ui.view.FixedTextureVideoView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.SystemUtil

/**
 * The list passed in becomes the adapter's data; items are changed in place when a hello succeeds.
 */
class AccostAideManAdapter(data: MutableList<QuickAccostUserManBean>) : BaseQuickAdapter<QuickAccostUserManBean, BaseViewHolder>(R.layout.threexdjy_accost_aide_man_adapter, data) {

    /**
     * Created on the first hello click and shared by every row.
     */
    private val helloPaiPaiPre by lazy {
        HelloPaiPaiPre()
    }

    /**
     * Called on every bind, including for recycled holders, so each view it touches is set in both
     * branches to clear what the previous item left.
     */
    override fun convert(holder: BaseViewHolder, item: QuickAccostUserManBean) {
        holder.setText(R.id.accostAideManName, item.nickName)
            .setText(R.id.accostAideManName2, item.nickName)
            .setText(R.id.accostAideManName3, item.nickName)

        // The plain nickname is shown first. The remark name replaces it only when it is non-empty
        // and differs from item.avatar, and only while the holder still shows this user.
        holder.itemView.setTag(R.id.accostAideManName, item.userId)
        AppUtil.getRemarkName(item.userId, item.nickName) { remarkName ->
            if (remarkName != null && holder.itemView.getTag(R.id.accostAideManName) == item.userId) {
                val name = remarkName as String
                if (!TextUtils.isEmpty(name) && item.avatar != name) {
                    holder.setText(R.id.accostAideManName, name)
                        .setText(R.id.accostAideManName2, name)
                        .setText(R.id.accostAideManName3, name)
                }
            }
        }

        if (item.hasPrivilege) {
            holder.getView<ImageView>(R.id.accostAideManPrivilege).visibility = View.VISIBLE
        } else {
            holder.getView<ImageView>(R.id.accostAideManPrivilege).visibility = View.GONE
        }

        // The row is hidden only when age and height are both negative and weight is null or
        // empty; otherwise each child decides alone, e.g. age 25, height -1, weight "" shows the
        // row with just "25岁".
        if (item.age < 0 && item.height < 0 && item.weight.isNullOrEmpty()) {
            holder.getView<LinearLayout>(R.id.accostAideManInfo1).visibility = View.GONE
        } else {
            holder.getView<LinearLayout>(R.id.accostAideManInfo1).visibility = View.VISIBLE

            if (item.age >= 0) {
                holder.getView<TextView>(R.id.accostAideManAge).visibility = View.VISIBLE
                holder.setText(R.id.accostAideManAge, "${item.age}岁")
            } else {
                holder.getView<TextView>(R.id.accostAideManAge).visibility = View.GONE
            }

            if (item.height > 0) {
                holder.getView<TextView>(R.id.accostAideManHeight).visibility = View.VISIBLE
                holder.setText(R.id.accostAideManHeight, "身高 ${item.height}cm")
            } else {
                holder.getView<TextView>(R.id.accostAideManHeight).visibility = View.GONE
            }

            // Weight is a string compared by character with "0": "60" is greater and shown, while
            // "0" and "-1" are not.
            if (!TextUtils.isEmpty(item.weight) && item.weight.compareTo("0") > 0) {
                holder.getView<TextView>(R.id.accostAideManWeight).visibility = View.VISIBLE
                holder.setText(R.id.accostAideManWeight, "体重 ${item.weight}kg")
            } else {
                holder.getView<TextView>(R.id.accostAideManWeight).visibility = View.GONE
            }
        }

        val hometown = item.hometown
        val job = item.job
        val character = item.character

        // Same pattern: the row hides only when all three fields are empty, and each filled field
        // shows its own text.
        if (hometown.isNullOrEmpty() && job.isNullOrEmpty() && character.isNullOrEmpty()) {
            holder.getView<LinearLayout>(R.id.accostAideManInfo2).visibility = View.GONE
        } else {
            holder.getView<LinearLayout>(R.id.accostAideManInfo2).visibility = View.VISIBLE
            if (!hometown.isNullOrEmpty()) {
                holder.getView<TextView>(R.id.accostAideManHometown).visibility = View.VISIBLE
                holder.setText(R.id.accostAideManHometown, hometown)
            } else {
                holder.getView<TextView>(R.id.accostAideManHometown).visibility = View.GONE
            }

            if (!job.isNullOrEmpty()) {
                holder.getView<TextView>(R.id.accostAideManJob).visibility = View.VISIBLE
                holder.setText(R.id.accostAideManJob, job)
            } else {
                holder.getView<TextView>(R.id.accostAideManJob).visibility = View.GONE
            }

            if (!character.isNullOrEmpty()) {
                holder.getView<TextView>(R.id.accostAideManCharacter).visibility = View.VISIBLE
                holder.setText(R.id.accostAideManCharacter, character)
            } else {
                holder.getView<TextView>(R.id.accostAideManCharacter).visibility = View.GONE
            }
        }

        val tagDesc = item.tagDesc

        if (tagDesc.isNullOrEmpty()) {
            holder.getView<LinearLayout>(R.id.accostAideManTag).visibility = View.GONE
        } else {
            holder.getView<LinearLayout>(R.id.accostAideManTag).visibility = View.VISIBLE
            holder.setText(R.id.accostAideManTagDesc, tagDesc)
        }

        doVideoView(holder, item)
        daSanView(holder, item)

        // The ids are registered and bound on each bind so that taps on the row and on the video
        // button reach the adapter's item-child click listener.
        addChildClickViewIds(R.id.accostAideManItem)
        addChildClickViewIds(R.id.accostAideManToVideo)

        bindViewClickListener(holder, R.id.accostAideManItem)
        bindViewClickListener(holder, R.id.accostAideManToVideo)
    }

    /**
     * Any playback left from the previous binding is stopped first; a non-empty videoUrl then
     * plays in the video view, otherwise the avatar image is shown instead.
     */
    private fun doVideoView(holder: BaseViewHolder, bean: QuickAccostUserManBean) {
        val videoView = holder.getView<FixedTextureVideoView>(R.id.accostAideManVideo)
        val accostAideManIv = holder.getView<ImageView>(R.id.accostAideManIv)

        stopVideoView(videoView)

        if (!TextUtils.isEmpty(bean.videoUrl)) {
            videoView?.visibility = View.VISIBLE
            accostAideManIv?.visibility = View.GONE

            // Sizes are in pixels: on a 1080 by 2340 screen the video gets width 1080 - 92 = 988
            // and height 1170, half the screen height.
            val videoWidth = (SystemUtil.getWidthPx(ZyBaseAgent.getApplication()) - 46 * 2).toDouble()
            val videoHeight = ((SystemUtil.getHeightPx(ZyBaseAgent.getApplication()) * 0.5).toDouble())

            AppUtil.playVideo(videoView, videoWidth.toInt(), bean.videoUrl, null, bean.userId, videoHeight.toInt())
        } else {
            videoView?.visibility = View.GONE
            accostAideManIv?.visibility = View.VISIBLE

            GlideUtilNew.loadRoundIcon(holder.getView(R.id.accostAideManIv), bean.avatar, GlideEnum.TOP, 12)
        }
    }

    /**
     * A null view or one that is not playing makes this a no-op.
     */
    private fun stopVideoView(videoView: FixedTextureVideoView?) {
        if (videoView?.isPlaying == true) {
            videoView.pause()
            videoView.stopPlayback()
        }
    }

    /**
     * Refreshes the button look, then replaces its click listener so that it captures this bean.
     */
    private fun daSanView(holder: BaseViewHolder, bean: QuickAccostUserManBean) {
        updateDaSanView(holder, bean)
        daSanClick(holder, bean)
    }

    /**
     * isDaSan picks the icon, label and colour together; the false branch shows the message style.
     */
    private fun updateDaSanView(holder: BaseViewHolder, bean: QuickAccostUserManBean) {
        val accostAideManMsg = holder.getView<ImageView>(R.id.accostAideManMsg)
        val accostAideManMsgTxt = holder.getView<TextView>(R.id.accostAideManMsgTxt)

        if (bean.isDaSan) {
            accostAideManMsg.setImageResource(R.mipmap.threexdjy_home_dashan_icon)
            accostAideManMsgTxt.setText(R.string.home_dasan_txt)
            accostAideManMsgTxt.setTextColor(ContextCompat.getColor(accostAideManMsgTxt.context, R.color.color_FC4646))
        } else {
            accostAideManMsg.setImageResource(R.mipmap.threexdjy_home_message_icon)
            accostAideManMsgTxt.setText(R.string.home_msg_txt)
            accostAideManMsgTxt.setTextColor(ContextCompat.getColor(accostAideManMsgTxt.context, R.color.color_B85CE6))
        }
    }

    /**
     * The tag records which bean this holder shows, so the hello callback can tell whether the
     * holder has since been rebound.
     */
    private fun daSanClick(holder: BaseViewHolder, bean: QuickAccostUserManBean) {
        holder.itemView.setTag(R.id.accostAideManSendLl, bean)
        holder.getView<LinearLayout>(R.id.accostAideManSendLl).setOnClickListener {
            // When isDaSan is set the tap sends a hello; otherwise it opens a private chat, and
            // each path is tracked under its own event name.
            if (bean.isDaSan) {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_SayHiBT_OnlineNotification_Male")
                helloPaiPaiPre.helloBack(bean.userId, bean.nickName, "搭讪助手", object : CallBackAny {
                    override fun onBack(code: Int, msg: String?, data: Any?) {
                        // Only code 0 clears isDaSan. The bean keeps false, so a later bind of
                        // this item shows the message style even if the view is not refreshed now.
                        if (code == 0) {
                            bean.isDaSan = false
                            // Identity comparison: a recycled holder now tagged with another bean
                            // is left untouched.
                            if (holder.itemView.getTag(R.id.accostAideManSendLl) === bean) {
                                updateDaSanView(holder, bean)
                            }
                        }
                    }
                })
            } else {
                AppUtil.trackEvent(ZyBaseAgent.getApplication(), "click_PrivateChatBT_OnlineNotification_Male")
                AppUtil.startChatActivity(bean.userId, bean.nickName, bean.avatar, "搭讪助手")
            }
        }
    }
}
