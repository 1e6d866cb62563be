/*
 * Shortens large counts with a W suffix for ten thousands and a KW suffix for ten millions.
 */
package com.daltavia.pins_chatroom.utils

object ChatRoomUtils {

    fun formatNumber(number: Long): String {
        return when {
            number >= 10000000 -> {
                val n = number.toFloat() / 10000000
                if (n % 1 == 0f) "${n.toInt()}KW" else String.format("%.1fKW", n)
            }
            number >= 10000 -> {
                // For example, 25000 gives 2.5W, 30000 gives 3W, and 9999 is printed unchanged.
                val n = number.toFloat() / 10000
                if (n % 1 == 0f) "${n.toInt()}W" else String.format("%.1fW", n)
            }
            else -> number.toString()
        }
    }
}
