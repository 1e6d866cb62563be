/*
 * Sets the seat-manage mic button's icon, label, bottom margin and background colors from an
 * integer mic status. Status 1 and status 2 each get their own look, and every other value shares
 * a third look. Only status 2 changes the margin, hides the separate icon and alters the
 * background.
 */
package com.daltavia.module_chatroom.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.SpanUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding

object ChatRoomMicButtonBinding {
    fun render(binding: ThreexdjyChatroomIncludeRoomSeatManageLayoutBinding, micStatus: Int) {
        val context = binding.root.context
        // Only status 2 counts as on, and this flag drives the visibility, margin and background
        // steps after the when.
        val micOn = micStatus == 2
        when {
            // Status 1 is checked before the "not 2" branch. So status 1 shows the apply icon,
            // while values such as 0 or 3 show the sit-up icon.
            micStatus == 1 -> {
                binding.ivMicStatus.setImageResource(R.mipmap.threexdjy_chatroom_mic_status_apply_ic)
                binding.tvMicStatus.text = " \u7533\u8bf7\u4e2d "
            }
            micStatus != 2 -> {
                binding.ivMicStatus.setImageResource(R.mipmap.threexdjy_chatroom_mic_status_sit_up_ic)
                binding.tvMicStatus.text = " \u4e0a\u9ea6 "
            }
            else -> {
                binding.ivMicStatus.setImageResource(R.mipmap.threexdjy_chatroom_mic_status_sit_down_ic)
                // The label is built with an inline small icon, and its text is sized 12 dp
                // converted to pixels with rounding. For example, density 2.0 gives (24 +
                // 0.5).toInt() = 24 px.
                val spannableString = SpanUtils()
                    .append(" ")
                    .appendImage(R.mipmap.threexdjy_chatroom_mic_status_sit_down_little_ic, 2)
                    .append("\u4e0b\u9ea6")
                    .setFontSize(((12 * context.resources.displayMetrics.density + 0.5f).toInt()))
                    .append(" ")
                    .create()
                binding.tvMicStatus.text = spannableString
            }
        }
        // The separate icon is hidden for status 2 because the label already carries its own
        // inline icon.
        binding.ivMicStatus.visibility = if (micOn) View.GONE else View.VISIBLE
        binding.cosMicStatusContain.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = if (micOn) ArmsUtils.dp2px(4f) else 0
        }
        val delegate = binding.cosMicStatusContain.delegate
        // The first color is always the translucent black. The second matches it when the mic is
        // on and is the chatroom status color otherwise.
        delegate.setBackgroundColors(
            intArrayOf(
                ContextCompat.getColor(context, R.color.transparent_70_black),
                ContextCompat.getColor(context, if (micOn) R.color.transparent_70_black else R.color.chatroom_mic_status_color)
            )
        )
    }
}
