// Stand-in for the conversation row's name text: one line, sized by the message-list font level.
package com.daltavia.pins_conversation.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.daltavia.pins_conversation.utils.applyConversationNameTextSize

class ConversationNameTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        applyConversationNameTextSize()
    }
}
