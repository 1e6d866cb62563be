package com.callenia.baselibrary.trakerpoint

/**
 * When TrackerPoint uploads its events: at the next launch (the default), at once, or every few
 * minutes.
 */
enum class UploadCategory(val value: Int) {
    NEXT_LAUNCH(0), REAL_TIME(1), NEXT_KNOWN_MINUTER(2);

    companion object {
        fun getCategory(value: Int): UploadCategory = values().firstOrNull { it.value == value } ?: NEXT_LAUNCH
    }
}
