/*
 * Binds each DynamicNotifyMsg to an interaction notice row: avatar, name and time, a media preview
 * chosen by mediaType, and one of the like, comment or invite sections chosen by category.
 * item.read decides whether the row shows the dynamicDeleted view instead of the preview.
 * gotoDynamicDetailPage checks the same flag before opening the post and shows a toast instead.
 * Avatar taps open the sender's profile under the conditions checked in the listener. The reply
 * view is registered for child clicks, so the owner handles reply taps.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.DynamicNotifyMsg
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.zenvivik.jml.R

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

// 动态互动消息通知
class DynamicNotifyAdapter(data: MutableList<DynamicNotifyMsg>, private val viewTag: Int) :
    BaseQuickAdapter<DynamicNotifyMsg, BaseViewHolder>(R.layout.threexdjy_item_dynamic_notify, data) {

    override fun convert(holder: BaseViewHolder, item: DynamicNotifyMsg) {

        GlideUtilNew.loadRoundIcon(holder.getView(R.id.avatarIv), item.avatar, GlideEnum.ALL, 3)
        holder.setText(R.id.notifyName, item.nickname).setText(R.id.notifyTime, item.time)
        // With read true, both preview parts are hidden and no notifyPic listener is set in this
        // bind.
        if (item.read) {
            holder.setGone(R.id.notifyPicBg, true)
            holder.setGone(R.id.notifyContent, true)
            holder.setGone(R.id.dynamicDeleted, false)
        } else {
            holder.setGone(R.id.dynamicDeleted, true)
            val mediaType = item.mediaType
            // 1文字，2图片，3视频
            when (mediaType) {
                // For text posts, mediaUrl holds the text; if it is empty, the picture and text
                // are hidden.
                1 -> {
                    if (!TextUtils.isEmpty(item.mediaUrl)) {
                        holder.setGone(R.id.notifyPicBg, true)
                        holder.setGone(R.id.notifyContent, false)
                        holder.setText(R.id.notifyContent, item.mediaUrl)
                    } else {
                        holder.setGone(R.id.notifyPicBg, true)
                        holder.setGone(R.id.notifyContent, true)
                    }
                }
                // Picture and video posts load mediaUrl as a rounded thumbnail with radius 9; only
                // video (3) shows the play icon. Any mediaType other than 1, 2 or 3 changes none
                // of the preview views.
                2, 3 -> {
                    if (!TextUtils.isEmpty(item.mediaUrl)) {
                        holder.setGone(R.id.notifyPicBg, false)
                        holder.setGone(R.id.notifyContent, true)
                        GlideUtilNew.loadRound(
                            holder.getView(R.id.notifyIv),
                            item.mediaUrl,
                            GlideEnum.ALL,
                            9
                        )
                        if (item.mediaType == 3) {
                            holder.setGone(R.id.notifyPlayIv, false);
                        } else {
                            holder.setGone(R.id.notifyPlayIv, true);
                        }
                    } else {
                        holder.setGone(R.id.notifyPicBg, true)
                        holder.setGone(R.id.notifyContent, true)
                    }
                }
            }

            holder.getView<LinearLayout>(R.id.notifyPic)
                .setOnClickListener { gotoDynamicDetailPage(item) }
        }
        holder.getView<FrameLayout>(R.id.avatarFl).setOnClickListener {
            // The profile opens only for a positive id that is not the current user and whose sex
            // differs from CacheData.mSex; e.g. a message from a user of the same sex does
            // nothing.
            if (item.sex != CacheData.mSex && item.id != CacheData.mUserId && item.id > 0) {
                MFGT.gotoUserInfoActivity(context, item.id, "互动通知")
            }
        }
        // Categories 1 and 3 show only their marker, and 2 shows the comment block plus the reply
        // row. A category outside 1 to 3 leaves all four sections as they were.
        when (item.category) {
            1 -> {
                // 点赞
                holder.setGone(R.id.notifyComment, true)
                holder.setGone(R.id.notifyZan, false)
                holder.setGone(R.id.notifyAit, true)
                holder.setGone(R.id.notifyReplay, true)
            }
            2 -> {
                // 评论
                holder.getView<LinearLayout>(R.id.notifyComment)
                    .setOnClickListener { gotoDynamicDetailPage(item) }
                holder.setGone(R.id.notifyComment, false)
                holder.setGone(R.id.notifyZan, true)
                holder.setGone(R.id.notifyAit, true)
                holder.setGone(R.id.notifyReplay, false)
                // Each reply line is hidden when its text is null or empty, rather than left
                // blank.
                if (!TextUtils.isEmpty(item.content)) {
                    holder.setGone(R.id.notifyReplyTxt, false)
                    holder.setText(R.id.notifyReplyTxt, item.content)
                } else {
                    holder.setGone(R.id.notifyReplyTxt, true)
                }
                if (!TextUtils.isEmpty(item.replyContent2)) {
                    holder.setGone(R.id.notifyReplyTxt2, false)
                    holder.setText(R.id.notifyReplyTxt2, item.replyContent2)
                } else {
                    holder.setGone(R.id.notifyReplyTxt2, true)
                }

                //评论/回复状态
                if (item.top && item.deleted) {
                    holder.setGone(R.id.replyDeleted, false)
                    holder.setGone(R.id.replyDeleted2, true)
                } else {
                    if (item.top) {
                        holder.setGone(R.id.replyDeleted2, false)
                    } else {
                        holder.setGone(R.id.replyDeleted2, true)
                    }
                    if (item.deleted) {
                        holder.setGone(R.id.replyDeleted, false)
                    } else {
                        holder.setGone(R.id.replyDeleted, true)
                    }
                }
            }
            3 -> {
                // 激请
                holder.setGone(R.id.notifyComment, true)
                holder.setGone(R.id.notifyZan, true)
                holder.setGone(R.id.notifyAit, false)
                holder.setGone(R.id.notifyReplay, true)
            }
        }
        addChildClickViewIds(R.id.notifyReplay)
        bindViewClickListener(holder, R.id.notifyReplay)
    }

    /**
     * msg.image and msg.createdAt are passed as the detail page arguments, and the page is opened
     * from the current activity that ZyBaseAgent gives.
     */
    private fun gotoDynamicDetailPage(msg: DynamicNotifyMsg) {
        if (msg.read) {
            ToastUtil.showToast("该动态已被删除")
        } else {
            MFGT.gotoDynamicDetailAt(
                ZyBaseAgent.getActivity(),
                msg.image,
                msg.createdAt
            )
        }
    }

}
