package com.daltavia.pins_appconfig.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

/**
 * Text helpers: colours each occurrence of special words (such as "@name" mentions) in a text.
 */
object CommonUtil {

    /** Colours every occurrence of each word of [specialList] with [color] ("#AARRGGBB"). */
    fun specialTextColor(text: String, specialList: List<String>?, color: String): SpannableString {
        val span = SpannableString(text)
        specialList?.forEach { word ->
            forEachOccurrence(text, word) { start ->
                span.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }

    /**
     * Colours every occurrence of each key of [specialMap] with its value ("#AARRGGBB") and makes it
     * clickable: a tap calls [onClick] with the word.
     */
    fun specialTextColor(text: String, specialMap: Map<String, String>?, onClick: (String) -> Unit): SpannableString {
        val span = SpannableString(text)
        specialMap?.forEach { (word, color) ->
            forEachOccurrence(text, word) { start ->
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = onClick(word)

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor(color)
                        ds.isUnderlineText = false
                    }
                }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }

    private inline fun forEachOccurrence(text: String, word: String, action: (Int) -> Unit) {
        if (word.isEmpty()) return
        var start = text.indexOf(word)
        while (start >= 0) {
            action(start)
            start = text.indexOf(word, start + word.length)
        }
    }
}
