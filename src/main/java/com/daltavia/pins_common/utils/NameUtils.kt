/*
 * Normalises a nickname already set in a TextView and colours it by membership level. The boolean
 * overload maps SVIP to a three-colour gradient, VIP to one orange colour and everyone else to the
 * given colour, then calls the list overload. That overload trims invisible characters from both
 * ends, optionally cuts the text to a code-point limit, and fixes left-to-right layout and minimum
 * height. Finally it either installs a horizontal gradient shader or sets a plain text colour. The
 * text must be set on the view before styling, because the view's current text is what gets
 * processed and measured.
 */
package com.daltavia.pins_common.utils

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.R

object NameUtils {

    private val svipNameColors = intArrayOf(Color.parseColor("#AE00FF"), Color.parseColor("#FF00F2"), Color.parseColor("#FF0000"))

    fun applyNickNameStyle(textView: TextView, isSvip: Boolean, isVip: Boolean, color: Int = ArmsUtils.getColor(R.color.color_1C1C1E), limit: Int? = null) {
        applyNickNameStyle(
            textView,
            if (isSvip) {
                svipNameColors.toList()
            } else if (isVip) {
                listOf(ArmsUtils.getColor(R.color.color_FF8800))
            } else {
                listOf(color)
            },
            color,
            limit = if (!isSvip && !isVip) null else limit,
        )
    }

    /**
     * 去除昵称字符串头尾不可排版字符
     *
     * 会移除以下字符：
     * - 空格及所有不大于 \u0020 的控制字符（包括 \n、\r、\t、\u000B）
     * - 不可断行空格：\u00A0
     * - 全角空格字符：\u3000
     * - 零宽字符：\u200B、\u200C、\u200D
     * - Zero Width No-Break Space：\uFEFF
     *
     * 该方法不会修改字符串中间内容，仅针对开头和结尾的连续无效字符进行移除。
     *
     * @param nickName 原始昵称字符串
     * @return 去除头尾无效字符后的字符串
     */
    private fun sanitizeNickName(nickName: CharSequence?): String {
        val text = nickName?.toString().orEmpty()
        if (text.isEmpty()) return ""

        var start = 0
        var end = text.length - 1
        var isStartScan = true // 标记当前是否在扫描开头,true本身为前进标志,false为后退标志

        while (start <= end) {
            val charIndex = if (isStartScan) start else end
            val char = text[charIndex]
            val isInvalidChar = char <= ' ' || when (char) {
                '\u00A0', '\u3000', '\uFEFF', // 空字符
                '\u200B',   // Zero Width Space
                '\u200C', // Zero Width Non-Joiner
                '\u200D', // Zero Width Joiner
                -> true

                else -> false
            }

            if (isStartScan) {
                if (isInvalidChar) {
                    start++
                } else {
                    // 找到有效字符，切换到从尾部扫描
                    isStartScan = false
                }
            } else {
                if (isInvalidChar) {
                    end--
                } else {
                    // 同时找到有效字符，结束扫描
                    break
                }
            }
        }
        return text.substring(start, end + 1)
    }

    fun applyNickNameStyle(textView: TextView, colors: List<Int>?, defaultTextColor: Int = ArmsUtils.getColor(R.color.color_1C1C1E), limit: Int? = null) {
        val sanitized = sanitizeNickName(textView.text)
        val displayText = limitNickName(sanitized, limit)
        // Only rewrites the text when trimming or limiting changed it.
        if (displayText != textView.text?.toString()) {
            textView.text = displayText
        }
        textView.textDirection = View.TEXT_DIRECTION_LTR
        textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        textView.includeFontPadding = false
        textView.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        val originalMinHeight = textView.minHeight
        val fontMetricsHeight = textView.lineHeight
        val drawable = textView.compoundDrawables.mapNotNull { it }.maxByOrNull { it.bounds.height() }
        // The height is at least one line or the tallest compound drawable, so an emptied or short
        // name does not collapse the view.
        textView.minHeight = maxOf(
            originalMinHeight,
            fontMetricsHeight,
            drawable?.bounds?.height() ?: 0,
        )

        // Cleared first so a gradient from an earlier call does not linger on a reused TextView.
        textView.paint.shader = null
        if ((colors?.size ?: -1) > 1) {
            // The gradient spans the measured text width, at least 1 pixel, so the shader never
            // gets a zero-length span.
            val width = textView.paint.measureText(textView.text.toString()).coerceAtLeast(1f)
            textView.paint.shader = LinearGradient(
                0f,
                0f,
                width,
                0f,
                colors!!.toIntArray(),
                null,
                Shader.TileMode.CLAMP
            )
        } else {
            textView.setTextColor(colors?.firstOrNull() ?: defaultTextColor)
        }

        textView.invalidate()
    }

    private fun limitNickName(nickName: String, limit: Int?): String {
        // A null or non-positive limit returns the name unchanged.
        val safeLimit = limit?.takeIf { it > 0 } ?: return nickName
        val nickNameCodePointCount = nickName.codePointCount(0, nickName.length)
        // 如果不大于限制值，则无需数据限制
        if (nickNameCodePointCount <= safeLimit) {
            return nickName
        }

        // Counts in code points so surrogate pairs stay whole: "ab😀c" with limit 3 has 4 code
        // points, the offset is 4 chars, and the result is "ab😀".
        val endIndex = nickName.offsetByCodePoints(0, safeLimit)
        return nickName.substring(0, endIndex)
    }
}
