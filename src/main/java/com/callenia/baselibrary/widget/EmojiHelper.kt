/*
 * Turns chat text into a Spannable where emoji tokens are drawn as images. init reads the names
 * from a string array and decodes each matching asset into a concurrent cache on an IO thread.
 * buildEmotionSpannable finds tokens with a regex and attaches an ImageSpan only for tokens
 * already in that cache. Text built before loading finishes therefore stays plain.
 */
package com.callenia.baselibrary.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import com.callenia.baselibrary.R
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.extras.doOnIOThread
import com.callenia.baselibrary.extras.getContext
import com.callenia.baselibrary.extras.yes
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * @描述: emoji 解析的类帮助类
 */
object EmojiHelper {
    /**
     * Matches a bracketed run of Chinese or word characters, or a single symbol in one of the
     * listed Unicode ranges.
     */
    private val sPatternEmotion =
        Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

    private var emotionNameList: Array<String>? = null

    fun getEmotionNameList(): Array<String>? {
        // Loads lazily, and runs init again whenever the list is null or empty.
        emotionNameList.isNullOrEmpty().yes { init() }
        return emotionNameList
    }

    fun init() {
        emotionNameList =
            getContext().resources.getStringArray(R.array.emoji_filter)
        // The names are set synchronously but the bitmaps arrive later, so callers can get the
        // list before any image is cached.
        doOnIOThread {
            emotionNameList?.forEach { name ->
                loadAssetsBitmap(getEmotionPath(name))?.apply {
                    // The cache key is the name itself, so a match gets an image only when its
                    // text equals a list entry exactly.
                    emojiBitmap[name] = this
                }
            }
        }
    }


    private fun loadAssetsBitmap(path: String): Bitmap? {
        try {
            val res = getContext().resources
            val options =
                BitmapFactory.Options()
            // Declaring the source as 480 dpi makes the decoder scale to the device density, for
            // example half size on a 240 dpi screen.
            options.inDensity = 480
            options.inScreenDensity = res.displayMetrics.densityDpi
            options.inTargetDensity = res.displayMetrics.densityDpi
            val size = 32.dp2px()
            return getContext().assets.open(path).use { stream ->
                BitmapFactory.decodeStream(
                    stream,
                    Rect(0, 0, size, size), options
                )
            }
        } catch (e: java.lang.Exception) {
            // A missing or broken asset returns null, so that name simply gets no cache entry.
            e.printStackTrace()
        }
        return null
    }

    private fun getEmotionPath(name: String): String {
        return "emoji/$name.webp"
    }

    /**
     * 表情名称到位图的缓存
     */
    private val emojiBitmap = ConcurrentHashMap<String, Bitmap>()

    private fun getImgByName(name: String): Bitmap? {
        return emojiBitmap[name]
    }

    /**
     * 解析表情数据
     */
    fun buildEmotionSpannable(text: String, size: Int): Spannable {
        val matcher = sPatternEmotion.matcher(text)
        val sb = SpannableString(text)
        // Each match is looked up on its own; tokens without a cached bitmap keep their text.
        while (matcher.find()) {
            val key = matcher.group()
            getImgByName(key)?.let {
                val start = matcher.start()
                sb.setSpan(
                    createImageSpanByRes(it, size),
                    start,
                    start + key.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return sb
    }

    /**
     * 表情转化为ImageSpan
     */
    private fun createImageSpanByRes(bitmap: Bitmap, size: Int): ImageSpan {
        val spanSize = getImageSpanSize(size)
        val drawable =
            BitmapDrawable(
                getContext().resources, Bitmap.createScaledBitmap(
                    bitmap, spanSize, spanSize, true
                )
            )
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        // ImageSpan lays out by the drawable's bounds, so they are set to its intrinsic size.
        drawable.setBounds(0, 0, if (w > 0) w else 0, if (h > 0) h else 0)
        return ImageSpan(drawable)
    }

    /**
     * 表情大小
     */
    private fun getImageSpanSize(size: Int): Int {
        // Integer math enlarges by 1.3, for example 72 px becomes 936 / 10 = 93 px.
        return size * 13 / 10
    }
}
