package com.daltavia.pins_conversation.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.callenia.baselibrary.utils.ConversationFontSizeUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_conversation.ui3.R
import com.daltavia.pins_conversation.ui3.databinding.ThreexdjyConversationItemHeaderUnrepliedBinding
import com.daltavia.pins_conversation.utils.showConversationUnreadText
import kotlin.math.roundToInt

class UnrepliedHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ThreexdjyConversationItemHeaderUnrepliedBinding =
        ThreexdjyConversationItemHeaderUnrepliedBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            ArmsUtils.dp2px(66f)
        )
        // 头像
        binding.ivAvatar.setAvatar(
            R.mipmap.threexdjy_conversation_ic_unreplied,
            0,
            placeholderAvatar = R.mipmap.threexdjy_conversation_ic_unreplied
        )
        refreshTextSizes()
    }

    fun updateInfo(title: String, unreadCount: Int) {
        binding.tvName.text = title
        binding.tvUnreadCount.visibility = if (unreadCount > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvUnreadCount.showConversationUnreadText(
            if (unreadCount > 99) {
                "99+"
            } else {
                "$unreadCount"
            }
        )
    }

    fun refreshTextSizes() {
        val factor = when (ConversationFontSizeUtils.getSavedLevel()) {
            1 -> 1.1f
            2 -> 1.2f
            else -> 1f
        }
        val targetHeight = (68f * factor * resources.displayMetrics.density).roundToInt()
        if (layoutParams.height != targetHeight) {
            layoutParams = layoutParams.apply {
                height = targetHeight
            }
        }
        binding.tvName.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ConversationFontSizeUtils.getScaledTextSizeDp(14f)
        )
        binding.tvContent.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            ConversationFontSizeUtils.getScaledTextSizeDp(12f)
        )
    }
}
