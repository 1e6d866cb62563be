/*
 * Stores the message list font level and turns it into sizes, clamping every level to 0..2 on read
 * and on save.
 */
package com.callenia.baselibrary.utils

object ConversationFontSizeUtils {

    private const val SMALL_TEXT_DP = 14f
    private const val MEDIUM_TEXT_DP = 18.199999f
    private const val LARGE_TEXT_DP = 22.4f

    /**
     * An unset key yields 0, the small size.
     */
    fun getSavedLevel(): Int = normalizeLevel(MMKVCommonUtils.getInt(MMKVCommonKey.MESSAGE_LIST_FONT_LEVEL, 0))

    fun saveLevel(level: Int) {
        MMKVCommonUtils.putInt(MMKVCommonKey.MESSAGE_LIST_FONT_LEVEL, normalizeLevel(level))
    }

    /**
     * Bold titles default to true when unset.
     */
    fun isTitleBoldEnabled(): Boolean = MMKVCommonUtils.getBoolean(MMKVCommonKey.MESSAGE_LIST_TITLE_BOLD, true)

    fun saveTitleBoldEnabled(enabled: Boolean) {
        MMKVCommonUtils.putBoolean(MMKVCommonKey.MESSAGE_LIST_TITLE_BOLD, enabled)
    }

    fun getTextSizeDp(level: Int = getSavedLevel()): Float {
        return when (normalizeLevel(level)) {
            2 -> LARGE_TEXT_DP
            1 -> MEDIUM_TEXT_DP
            else -> SMALL_TEXT_DP
        }
    }

    /**
     * For example, level 2 gives 22.4 / 14 = 1.6 and level 1 about 1.3.
     */
    fun getTextScale(level: Int = getSavedLevel()): Float {
        return getTextSizeDp(level) / SMALL_TEXT_DP
    }

    /**
     * For example, a 16 dp base at level 2 becomes 25.6 dp.
     */
    fun getScaledTextSizeDp(textSizeDp: Float, level: Int = getSavedLevel()): Float {
        return textSizeDp * getTextScale(level)
    }

    fun levelFromProgress(progress: Int, max: Int): Int {
        // A zero or negative max always yields level 0; otherwise max plays no further part.
        if (max <= 0) {
            return 0
        }
        return normalizeLevel(progress)
    }

    fun progressFromLevel(level: Int, max: Int): Int {
        // For example, level 2 with max 1 gives 1.
        return normalizeLevel(level).coerceAtMost(max)
    }

    private fun normalizeLevel(level: Int): Int = level.coerceIn(0, 2)
}
