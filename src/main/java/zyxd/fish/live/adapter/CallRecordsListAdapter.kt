/*
 * Binds each CallRecord to a call-history row: avatar, ID, a video marker, the styled peer name, a
 * status icon picked by durationSec, an optional duration text and the peer number. The name may
 * later be swapped for a remark name that AppUtil.getRemarkName delivers asynchronously, so the
 * user id is kept as a view tag for the callback to check. formatTime builds the duration text
 * from a second count, and the video button is registered for child clicks.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.CallRecord
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.NameUtils

import zyxd.fish.live.utils.AppUtil

// 通话记录
class CallRecordsListAdapter(data: MutableList<CallRecord>) :
    BaseQuickAdapter<CallRecord, BaseViewHolder>(
        R.layout.threexdjy_item_call_records_user, data
    ) {
    override fun convert(holder: BaseViewHolder, item: CallRecord) {
        // 头像
        GlideUtilNew.loadRoundIcon(
            holder.getView(R.id.call_records_iv_avatar),
            item.peerAvatar,
            GlideEnum.ALL,
            3
        )

        holder.setText(R.id.call_records_id, "ID：" + item.userId)

        // Shown only when item.video is true; GONE also frees its space in the layout.
        holder.getView<View>(R.id.call_records_user_state)
            .setVisibility(if (item.video) View.VISIBLE else View.GONE)
        val nameView = holder.getView<TextView>(R.id.call_records_tv_nick)
        val defColor = ArmsUtils.getColor(R.color.message_list_default_nickname_color)
        nameView.text = item.peerName
        NameUtils.applyNickNameStyle(nameView, item.nameBadge, item.nameStyle, defColor)

        // 备注 (applied only while the row still shows this user)
        nameView.setTag(R.id.call_records_tv_nick, item.userId)
        AppUtil.getRemarkName(item.userId, item.peerName) { remarkName1 ->
            if (remarkName1 != null && nameView.getTag(R.id.call_records_tv_nick) == item.userId) {
                // The cast throws if the callback gives a non-String value; the remark replaces
                // the name only when it is non-empty and differs from peerName.
                val remarkName = remarkName1 as String
                if (!TextUtils.isEmpty(remarkName)
                    && item.peerName != remarkName
                ) {
                    nameView.setText(remarkName)
                    // Styling is applied again with the same arguments, so the remark text carries
                    // the same badge and style as the peer name.
                    NameUtils.applyNickNameStyle(nameView, item.nameBadge, item.nameStyle, defColor)
                }
            }
        }

        // Values 1 and 4 share one icon; 1 hides both texts, 2 shows only the status text, and 3
        // and 4 show only the duration. Any other value changes none of these views.
        when (item.durationSec) {
            1 -> {
                holder.setImageResource(
                    R.id.call_records_status_img,
                    R.mipmap.threexdjy_call_records_missed_my_icon
                )
                holder.getView<TextView>(R.id.call_records_status_txt).setVisibility(View.GONE)
                holder.getView<TextView>(R.id.call_records_all_time).setVisibility(View.GONE)
            }
            2 -> {
                holder.setImageResource(
                    R.id.call_records_status_img,
                    R.mipmap.threexdjy_call_records_missed_icon
                )
                holder.getView<TextView>(R.id.call_records_status_txt).setVisibility(View.VISIBLE)
                holder.getView<TextView>(R.id.call_records_all_time).setVisibility(View.GONE)
            }
            3 -> {
                holder.setImageResource(
                    R.id.call_records_status_img,
                    R.mipmap.threexdjy_call_records_pass_icon
                )
                holder.getView<TextView>(R.id.call_records_status_txt).setVisibility(View.GONE)
                holder.getView<TextView>(R.id.call_records_all_time).setVisibility(View.VISIBLE)
                // fee is the second count given to formatTime; e.g. 125 shows 时长:2分5秒. A fee of 0
                // or less leaves the text as it was.
                if (item.fee > 0) {
                    holder.setText(R.id.call_records_all_time, "时长:" + formatTime(item.fee))
                }
            }
            4 -> {
                holder.setImageResource(
                    R.id.call_records_status_img,
                    R.mipmap.threexdjy_call_records_missed_my_icon
                )
                holder.getView<TextView>(R.id.call_records_status_txt).setVisibility(View.GONE)
                holder.getView<TextView>(R.id.call_records_all_time).setVisibility(View.VISIBLE)
                if (item.fee > 0) {
                    holder.setText(R.id.call_records_all_time, "时长:" + formatTime(item.fee))
                }
            }
        }

        // A null or blank peerNumber leaves the date view's text untouched.
        if (!item.peerNumber.isNullOrBlank()) {
            holder.setText(R.id.call_records_date, item.peerNumber)
        }

        addChildClickViewIds(R.id.call_records_video)
        bindViewClickListener(holder, R.id.call_records_video)
    }

    /**
     * Divides by 3600 and 60: 45 gives 45秒, 125 gives 2分5秒, and 3725 gives 1时2分5秒 (3725/3600 = 1,
     * 125/60 = 2, 3725%60 = 5); the parts are not zero-padded.
     */
    fun formatTime(second: Long): String {
        val m: Long = 60
        val h: Long = 60 * m
        val hh = second / h
        if (hh < 1) {
            val mm = second / m
            return if (mm < 1) {
                "${second}秒"
            } else "${mm}分" + (second % m).toString() + "秒"
        }
        return "${hh}时" + (second % h / m).toString().toString() + "分" + (second % m).toString() + "秒"
    }

}
