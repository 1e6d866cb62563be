/*
 * Turns an epoch-millisecond timestamp into a short display label by comparing its year and
 * day-of-year with the current time in the default time zone and calendar. Today gives the time of
 * day, the day before gives a fixed label, other days this year give month and day, and everything
 * else gives the full date.
 */
@file:JvmName("DateKt")

package com.daltavia.frame.utils.ktx

import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

fun Long.formatAsDisplayTime(): String {
    val currentCalendar = Calendar.getInstance()
    val currentYear = currentCalendar.get(Calendar.YEAR)
    val currentDayOfYear = currentCalendar.get(Calendar.DAY_OF_YEAR)

    val targetCalendar = Calendar.getInstance()
    targetCalendar.timeInMillis = this
    val targetYear = targetCalendar.get(Calendar.YEAR)
    val targetDayOfYear = targetCalendar.get(Calendar.DAY_OF_YEAR)

    return when {
        currentYear == targetYear && currentDayOfYear == targetDayOfYear -> {
            // If formatting fails, the label is an empty string rather than an exception reaching
            // the caller.
            try {
                TimeUtils.getSafeDateFormat("HH:mm").format(targetCalendar.time).orEmpty()
            } catch (ex: Exception) {
                ""
            }
        }

        // This only matches inside the same year: for 1 January against 31 December the years
        // differ, so the full-date format is used. A later day this year gives a negative
        // difference and falls to the month-day case.
        currentYear == targetYear && currentDayOfYear - targetDayOfYear == 1 -> {
            "昨天"
        }

        currentYear == targetYear -> {
            try {
                TimeUtils.getSafeDateFormat("M月d日").format(targetCalendar.time).orEmpty()
            } catch (ex: Exception) {
                ""
            }
        }

        else -> {
            try {
                TimeUtils.getSafeDateFormat("yyyy年M月d日").format(targetCalendar.time).orEmpty()
            } catch (ex: Exception) {
                ""
            }
        }
    }
}
