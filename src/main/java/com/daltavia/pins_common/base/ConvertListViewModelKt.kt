/*
 * Decides whether an empty result on refresh clears the shown list.
 */
@file:JvmName("ConvertListViewModelKt")

package com.daltavia.pins_common.base

fun shouldClearRefreshDataForEmptyState(isRefresh: Boolean, errorCode: Int): Boolean {
    return isRefresh && 1001 == errorCode
}
