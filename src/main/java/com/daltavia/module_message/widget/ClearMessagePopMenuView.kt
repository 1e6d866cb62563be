/*
 * A popup overlay that lists string conditions from MessageClearPopMenuViewAdapter and hides
 * itself on any tap. Tapping an item marks it as the adapter's current condition and then passes
 * the same string to the registered listener. Tapping the root hides the popup without changing
 * the condition. getCurrentCondition reads whatever the adapter last recorded.
 */
package com.daltavia.module_message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.SimpleItemAnimator
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_message.activity.MessageClearPopMenuViewAdapter
import com.daltavia.module_message.databinding.ThreexdjyMessageViewClearMessageBinding

class ClearMessagePopMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as the parent. It must be declared before the init block so that the
     * binding exists when initAdapter runs.
     */
    private val binding = ThreexdjyMessageViewClearMessageBinding.inflate(LayoutInflater.from(context), this)

    private var onItemClickListener: ((String) -> Unit)? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this adapter is
     * ready before initAdapter attaches it.
     */
    private val adapter = MessageClearPopMenuViewAdapter()

    init {
        initAdapter()
        initCLick()
    }

    private fun initAdapter() {
        binding.recyclerView.run {
            itemAnimator?.apply {
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }
                changeDuration = 0
                addDuration = 0
                moveDuration = 0
                removeDuration = 0
            }
            // After the animator is tuned, it is removed entirely, so condition changes redraw
            // with no item animation.
            itemAnimator = null
            adapter = this@ClearMessagePopMenuView.adapter
        }
        // The popup hides before the lookup, so it closes even when the position is stale and
        // getItemOrNull returns null. In that case no condition is updated and no listener is
        // called.
        adapter.setOnItemClickListener { _, _, position ->
            visibility = GONE
            adapter.getItemOrNull(position)?.let {
                adapter.updateCondition(it)
                onItemClickListener?.invoke(it)
            }
        }
    }

    /**
     * Only item taps change this value here.
     */
    fun getCurrentCondition() = adapter.currentCondition

    private fun initCLick() {
        // Hides the popup without touching the selected condition or calling the listener.
        binding.root.click {
            visibility = GONE
        }
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }
}
