// Stand-in for the conversation list's text-scale helpers: sizes follow the message-list font level of ConversationFontSizeUtils.
package com.daltavia.pins_conversation.utils

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.utils.ConversationFontSizeUtils
import com.daltavia.frame.utils.ArmsUtils
import kotlin.math.roundToInt

/** A size in px grown by the font level's scale. */
fun applyConversationIconScale(px: Int): Int = (px * ConversationFontSizeUtils.getTextScale()).roundToInt()

/** Sets this view's height to [heightDp] grown by the font level's scale. */
fun View.applyConversationScaledHeight(heightDp: Float) {
    val h = ArmsUtils.dp2px(ConversationFontSizeUtils.getScaledTextSizeDp(heightDp))
    val lp = layoutParams
    if (lp != null) {
        lp.height = h
        layoutParams = lp
    } else {
        minimumHeight = h
    }
}

fun TextView.applyConversationScaledTextSize(textSizeDp: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConversationFontSizeUtils.getScaledTextSizeDp(textSizeDp))
}

/** The conversation name: the level's text size, bold when the title-bold setting is on. */
fun TextView.applyConversationNameTextSize() {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConversationFontSizeUtils.getTextSizeDp())
    typeface = if (ConversationFontSizeUtils.isTitleBoldEnabled()) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

/** Sets an unread badge's text at the level's scale; its callers show or hide the badge. */
fun TextView.showConversationUnreadText(text: CharSequence) {
    this.text = text
    applyConversationScaledTextSize(10f)
}

/** The visitors header's texts: the first one as a name, the others as 12dp content. */
fun View.applyConversationVisitorsHeaderTextSizes() {
    val texts = ArrayList<TextView>()
    fun collect(v: View) {
        if (v is TextView) texts.add(v)
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
    }
    collect(this)
    texts.forEachIndexed { i, tv -> if (i == 0) tv.applyConversationNameTextSize() else tv.applyConversationScaledTextSize(12f) }
}
