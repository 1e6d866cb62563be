package com.daltavia.module_message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.ui3.databinding.ThreexdjyMessageLayoutTopEntranceBinding

/**
 * Header row with the seen-me and online-service entries; the seen-me unread dot starts hidden.
 */
class TopEntranceLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmField
    val binding = ThreexdjyMessageLayoutTopEntranceBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        updateSeenMeUnreadCount(false)
    }

    fun updateSeenMeUnreadCount(show: Boolean) {
        binding.vSeenMeUnreadCount.visibility = if (show) VISIBLE else GONE
    }

    /**
     * Each call replaces the previous click handler rather than adding another.
     */
    fun setOnSeenMeClick(onClick: () -> Unit) {
        binding.ivSeenMe.click {
            onClick()
        }
    }

    fun setOnOnlineServiceClick(onClick: () -> Unit) {
        binding.ivOnlineService.click {
            onClick()
        }
    }
}
